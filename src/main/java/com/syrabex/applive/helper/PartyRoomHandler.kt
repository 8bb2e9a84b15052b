/*
 * Keeps a party room's state in step with room server events and passes each change on to the live
 * room fragment. The listener hands every party message to onPartyMessage. It first copies room
 * variables into mPartyRoomBean and then branches on action and type. Join and leave events
 * rebuild or edit the audience list, and user variable changes go into the matching audience entry
 * and into mMyUserRoomBean. Public messages are parsed from their JSON ext into beans that go to a
 * fragment callback. All fields are converted by PartyRoomParser, and user names are read as
 * numeric user ids throughout.
 */
package com.syrabex.applive.helper

import com.syrabex.applive.ui.activity.LiveRoomFragment
import com.syrabex.libbase.utils.ListUtil
import com.syrabex.libbase.utils.NumberUtil
import com.syrabex.libbase.utils.gson.GsonUtil
import com.syrabex.libbase.utils.logger.L
import com.syrabex.libservice.manager.database.entity.GamePushBean
import com.syrabex.libservice.manager.database.entity.GiftBean
import com.syrabex.libservice.manager.message.core.entity.message.PartyMessage
import com.syrabex.libservice.manager.message.im.MessageManager
import com.syrabex.libservice.manager.message.im.helper.PartyMessageHandler
import com.syrabex.libservice.server.entity.PartyBasicChatBean
import com.syrabex.libservice.server.entity.PartyGiftBean
import com.syrabex.libservice.server.entity.PartyNoticeChatBean
import com.syrabex.libservice.server.entity.PartyNoticeDialogBean
import com.syrabex.libservice.server.entity.PartyResultBean
import com.syrabex.libservice.server.entity.PartyRoomBean
import com.syrabex.libservice.server.entity.PartyRoomUserBean
import com.syrabex.libservice.utils.PartyRoomParser
import sfs2x.client.entities.Room
import sfs2x.client.entities.User
import sfs2x.client.entities.variables.RoomVariable
import sfs2x.client.entities.variables.UserVariable

/**
 * Turns party room messages into updates of mPartyRoomBean and mMyUserRoomBean and reports them to
 * lifecycle. Messages arrive only between start and stop.
 */
class PartyRoomHandler(private val lifecycle: LiveRoomFragment, private val mPartyRoomBean: PartyRoomBean,
                       private val mMyUserRoomBean: PartyRoomUserBean) {


    /**
     * Builds a bean from the user's variables and then adds it to roomAudiences or removes the
     * matching entry. Returns null only when user is null. Removal matches on userId and drops
     * only the first match. Adding does not check for an existing entry with the same id.
     */
    private fun updateAudienceBean(user: User?, isAdd: Boolean): PartyRoomUserBean? {
        if (null == user) {
            return null
        }
        val bean = PartyRoomUserBean()
        fillUserVariables(bean, user)
        if (!isAdd) {
            // 离开房间
            val iterator: MutableIterator<PartyRoomUserBean> = mPartyRoomBean.roomAudiences.iterator()
            while (iterator.hasNext()) {
                val audience: PartyRoomUserBean = iterator.next()
                if (audience.userId == bean.userId) {
                    // The list is changed directly and the loop breaks at once, so next is never
                    // called on the iterator after the list has changed.
                    mPartyRoomBean.roomAudiences.remove(audience)
                    break
                }
            }
        } else {
            // 进入房间
            if(mPartyRoomBean.partyId == bean.userId){
                // 是房主，则不用加到观众列表里面
                return bean
            }

            mPartyRoomBean.roomAudiences.add(bean)
        }

        return bean
    }

    /**
     * Calls onAnchorInRoom if any user's name, read as a number, equals partyId, and calls
     * onAnchorLeaveRoom otherwise. A null room or a null user list counts as the anchor being
     * absent.
     */
    private fun checkAnchorInRoom(room: Room?) {
        if (room != null) {
            room.userList?.forEach {
                if(it.name.toLong() == mPartyRoomBean.partyId){
                    lifecycle.onAnchorInRoom()
                    // forEach is inline, so this return leaves checkAnchorInRoom itself and skips
                    // onAnchorLeaveRoom below.
                    return
                }
            }
        }
        lifecycle.onAnchorLeaveRoom()
    }

    /**
     * One instance is kept so that stop removes exactly the listener that start added.
     */
    private val messageListener = PartyMessageHandler.PartyMessageListener { message -> onPartyMessage(this, message) }

    companion object{

        /**
         * Lives in the companion and takes the handler as a parameter, so the listener passes its
         * own handler in. Each message is logged before dispatch, and unknown actions and types
         * are ignored.
         */
        private fun onPartyMessage(handler: PartyRoomHandler, message: PartyMessage) {
            val room: Room? = message.room
            val user: User? = message.user
            val changeVars: List<String>? = message.changeVars
            L.print(message.action + "   " + message.type)

            when (message.action) {
                "partyMessage" -> {
                    // Runs for every type under this action before the branch, so the callbacks
                    // below already see the updated room fields and viewNum.
                    handler.applyRoomVariables(room, changeVars)

                    when(message.type){
                        1->{
                            // 自己加入房间
                            handler.refreshAudiences(room)
                            handler.fillUserVariables(handler.mMyUserRoomBean, user)
                            handler.lifecycle.onLiveRoomParamsUpdate()
                            handler.checkAnchorInRoom(room)
                            handler.lifecycle.onMyJoin()
                        }
                        3->{
                            // 观众加入房间
                            val bean = handler.updateAudienceBean(user, true)
                            handler.checkAnchorInRoom(room)
                            handler.lifecycle.updateAudienceData()

                            // bean is null when the message carries no user, and in that case from
                            // receives null.
                            val partyChatMessage = PartyBasicChatBean(1)
                            partyChatMessage.from(bean)
                            handler.lifecycle.onAudienceJoin(partyChatMessage)
                        }
                        4->{
                            // 观众离开房间
                            handler.updateAudienceBean(user, false)
                            handler.checkAnchorInRoom(room)
                            handler.lifecycle.updateAudienceData()
                        }
                        5->{
                            // 房间设置改变
                            handler.lifecycle.onLiveRoomParamsUpdate()
                        }
                        6->{
                            // 观众设置属性改变
                            handler.applyUserUpdate(user, changeVars)
                        }
                    }
                }

                "partyMessagePublic" -> {
                    when (message.type) {
                        32->{

                            // 房间关闭
                            val partyResultBean = GsonUtil.fromJson<PartyResultBean>(message.ext, PartyResultBean::class.java)
                            // Unlike the other cases, the parse result reaches onRoomClose even
                            // when it is null.
                            handler.lifecycle.onRoomClose(partyResultBean)
                        }
                        2097152->{
                            // 房间系统消息
                            val bean = GsonUtil.fromJson(message.ext, PartyNoticeChatBean::class.java)
                            // A null parse result drops the message without any callback. The
                            // other public types below follow the same rule.
                            if (bean != null) {
                                bean.showType = 4
                                handler.lifecycle.onLocalClient(bean)
                            }
                        }
                        16->{
                            // 送礼消息
                            var bean = GsonUtil.fromJson(message.ext, PartyGiftBean::class.java)
                            if (bean != null) {
                                bean.content = message.content
                                bean.showType = 3
                                handler.lifecycle.onSendGift(bean)
                            }
                        }
                        4194304->{
                            // 其他房间发出的送礼消息
                            var bean = GsonUtil.fromJson(message.ext, PartyGiftBean::class.java)
                            if (bean != null) {
                                bean.content = message.content
                                bean.showType = 3
                                handler.lifecycle.onOtherRoomGiftAnima(bean)
                            }
                        }
                        131072->{
                            // 游戏消息
                            var bean = GsonUtil.fromJson(message.ext, GamePushBean::class.java)
                            if (bean != null) {
                                handler.lifecycle.onRoomGameAnima(bean)
                            }
                        }
                        32768->{
                            // 送礼消息
                            var bean = GsonUtil.fromJson(message.ext, PartyGiftBean::class.java)
                            if (bean != null) {
                                bean.content = message.content
                                // Only this case copies msgId, and it leaves showType as parsed.
                                bean.msgId = message.msgId
                                handler.lifecycle.onRoomGiftAnima(bean)
                            }
                        }
                        1024->{
                            // 文字聊天消息
                            val bean = GsonUtil.fromJson(message.ext, PartyBasicChatBean::class.java)
                            if (bean != null) {
                                bean.content = message.content
                                bean.showType = 2
                                handler.lifecycle.addChatMessage(bean)
                            }
                        }
                        16384->{
                            // 房间内中间大icon飘窗消息
                            val bean = GsonUtil.fromJson(message.ext, GiftBean::class.java)
                            if (bean != null) {
                                handler.lifecycle.onRoomFloatGift(bean)
                            }
                        }
                        65536->{
                            // 游戏飘窗消息
                            val bean = GsonUtil.fromJson(message.ext, GamePushBean::class.java)
                            if(bean != null){
                                handler.lifecycle.onImFloatGame(bean)
                            }
                        }
                        1->{
                            // 公屏消息
                            val bean = GsonUtil.fromJson(message.ext, PartyNoticeDialogBean::class.java)
                            if (bean != null) {
                                bean.content = message.content
                            }
                        }
                        2->{
                            // 系统通知消息
                            val bean = GsonUtil.fromJson(message.ext, PartyNoticeChatBean::class.java)
                            if (bean != null) {
                                var showType: Int = 0
                                // For example, a null or empty game gives showType 4, and any
                                // other game text gives 7.
                                showType = if(bean.game.isNullOrEmpty()){
                                    4
                                }else{
                                    7
                                }
                                bean.showType = showType
                                bean.content = message.content
                                handler.lifecycle.onSystemNoticeText(bean)
                            }
                        }
                    }
                }
            }


        }
    }

    /**
     * Replaces roomAudiences with a new list built from every user in the room except the one
     * whose id equals partyId. A null room leaves the list unchanged. Because fillUserVariables is
     * used, meeting the current user while building the list also updates mMyUserRoomBean.
     */
    private fun refreshAudiences(room: Room?) {
        if (null == room) {
            return
        }
        val userList = ArrayList<PartyRoomUserBean>()
        for (user in room.userList) {
            val bean = PartyRoomUserBean()
            fillUserVariables(bean, user)
            if(mPartyRoomBean.partyId == bean.userId){
                continue
            }
            userList.add(bean)
        }
        mPartyRoomBean.roomAudiences = userList
    }

    /**
     * Copies room variables into mPartyRoomBean and sets viewNum to the number of users in the
     * room, owner included. A null or empty name list copies every variable; otherwise only the
     * named ones are read with getVariable. A null room changes nothing, viewNum included.
     */
    private fun applyRoomVariables(room: Room?, variables: List<String>?) {
        if (null == room) {
            return
        }
        if (null == variables || variables.isEmpty()) {
            //try to fill all
            val size = room.variables.size
            for (i in 0 until size) {
                val variable = room.variables[i] as RoomVariable
                PartyRoomParser.fillRoomField(mPartyRoomBean, variable.getName(), variable, room)
            }
        } else {
            val size = variables.size
            for (i in 0 until size) {
                val key = variables[i]
                PartyRoomParser.fillRoomField(mPartyRoomBean, key, room.getVariable(key), room)
            }
        }
        val userList = room.userList
        mPartyRoomBean.viewNum = userList.size.toLong()
    }

    /**
     * Copies only the named variables from user into the bean. A change to ban is reported through
     * onMessageBan with the bean's new isBan. A null bean returns null first. Otherwise user must
     * not be null whenever variables is non-empty, because it is dereferenced with !!.
     */
    private fun applyUserVariables(partyRoomUserBean: PartyRoomUserBean?, user: User?, variables: List<String>): PartyRoomUserBean? {
        if (null == partyRoomUserBean) {
            return null
        }

        val size = variables.size
        for (i in 0 until size) {
            val key = variables[i]
            PartyRoomParser.fillUserField(partyRoomUserBean, key, user!!.getVariable(key))
            if(key == "ban"){
                lifecycle.onMessageBan(partyRoomUserBean.userId, partyRoomUserBean.isBan)
            }
        }
        return partyRoomUserBean
    }

    /**
     * Copies every variable of user into the bean, and returns null when either argument is null.
     * When the user is the current user, each variable is also applied to mMyUserRoomBean through
     * applyUserVariables, so a ban variable also fires onMessageBan. Example: user name 42,
     * mMyUserRoomBean.userId 42 and a ban variable write ban into the bean, write it again into
     * mMyUserRoomBean and call onMessageBan(42, isBan).
     */
    private fun fillUserVariables(partyRoomUserBean: PartyRoomUserBean?, user: User?): PartyRoomUserBean? {
        if (null == partyRoomUserBean || null == user) {
            return null
        }

        for (element in user.variables) {
            val variable: UserVariable = element as UserVariable
            PartyRoomParser.fillUserField(partyRoomUserBean, variable.getName(), variable)
            if(mMyUserRoomBean.userId == user.name.toLong()){
                applyUserVariables(mMyUserRoomBean, user, listOf(variable.name))
            }
        }
        return partyRoomUserBean
    }

    /**
     * Applies the changed variables to the first audience whose userId matches, and separately to
     * mMyUserRoomBean when the id is the same. If the current user is also in roomAudiences, both
     * beans are updated and a ban change reaches onMessageBan twice.
     */
    private fun applyUserUpdate(user: User?, list: List<String>?) {
        if(user == null || list == null || ListUtil.isEmpty(list)){
            return
        }

        val userId = NumberUtil.parseLong(user.name)
        // A negative id stops here, so no bean is touched.
        if(userId < 0){
            return
        }

        for(audience in mPartyRoomBean.roomAudiences){
            if(audience.userId == userId){
                applyUserVariables(audience, user, list)
                break
            }
        }

        if(mMyUserRoomBean.userId == userId){
            applyUserVariables(mMyUserRoomBean, user, list)
        }

    }

    /**
     * Must be paired with stop, because the listener holds this handler and its lifecycle.
     */
    fun start(){
        MessageManager.getInstance().addPartyMessageListener(messageListener)
    }

    /**
     * Removes the same listener instance that start added.
     */
    fun stop(){
        MessageManager.getInstance().removePartyMessageListener(messageListener)
    }
}
