/*
 * Runs the server requests and chat traffic of a live-room video call on behalf of a
 * LiveRoomCallFragment. Most server calls are composed with the fragment's destroy binding, and
 * their results go either to the fragment or to the CallFragmentSwitcher. Each outgoing chat
 * message takes the same path: createChatMessage builds it, dispatchChatMessage shows it locally
 * as already sent, and sendMessage then hands it to the IM manager for the single sendTarget. The
 * state kept between calls is the id of the last call whose end was requested, which stops endCall
 * from requesting the end of one call twice.
 */
package com.syrabex.applive.helper

import android.annotation.SuppressLint
import com.blankj.utilcode.util.FileUtils
import com.syrabex.applive.R
import com.syrabex.applive.server.api.LiveApiRepo
import com.syrabex.applive.server.request.CallWishRequest
import com.syrabex.applive.ui.activity.LiveRoomCallFragment
import com.syrabex.libbase.utils.file.FilePathUtil
import com.syrabex.libbase.utils.gson.GsonUtil
import com.syrabex.libservice.component.gift.GiftSendInfo
import com.syrabex.libservice.manager.app.AnalyticsManager
import com.syrabex.libservice.manager.call.CallManager
import com.syrabex.libservice.manager.database.entity.im.ChatMessage
import com.syrabex.libservice.manager.message.core.entity.message.impl.BaseUserMessage
import com.syrabex.libservice.manager.message.core.entity.message.impl.ChatGiftMessage
import com.syrabex.libservice.manager.message.im.ImMessageManager
import com.syrabex.libservice.manager.message.im.entity.MessageSendTarget
import com.syrabex.libservice.manager.message.im.entity.chat.ChatCallMessage
import com.syrabex.libservice.manager.message.im.entity.chat.ChatTextMessage
import com.syrabex.libservice.server.api.ServiceApiRepo
import com.syrabex.libservice.server.entity.CallBean
import com.syrabex.libservice.server.entity.UserBean
import com.syrabex.libservice.server.request.BannerRequestEnum
import com.syrabex.libservice.server.request.CallEndRequest
import com.syrabex.libservice.server.request.CallGiftRequest
import com.syrabex.libservice.server.request.CallIdRequest
import com.syrabex.libservice.server.request.LiveRoomAliveRequest
import com.syrabex.libservice.server.request.UpdateRelationRequest
import com.syrabex.libservice.server.result.UserWishBean
import com.syrabex.libservice.utils.CallStatsUtils
import com.syrabex.libservice.utils.UserUtil
import java.util.Locale

/**
 * 直播间连线业务处理类
 **/
@SuppressLint("CheckResult")
class LiveCallPresenter(private val lifecycle: LiveRoomCallFragment,
                        private val mCallMessage: ChatCallMessage,
                        private val mCallFragmentHelper: CallFragmentSwitcher,
                        private var otherUser: UserBean) {
    /**
     * Starts at 0 and is set by endCall before its request is made, so it records the call that
     * was asked to end, whether or not the request succeeded.
     */
    private var lastEndedCallId: Long = 0
    /**
     * Built once at construction from otherUser's id; every message sent through sendMessage goes
     * to this target.
     */
    private val sendTarget = MessageSendTarget(1, otherUser.userId)

    fun loadBanners() {
        ServiceApiRepo.get().requestBanners(BannerRequestEnum.BannerVideoCall)
                .compose(lifecycle.bindUntilEventDestroy())
                .subscribe({

                    // A null or empty banner list is ignored, so the banners already shown stay
                    // unchanged.
                    if (it?.isNotEmpty() == true) {
                        this.mCallFragmentHelper.updateBanners(it)
                    }
                }, { it.printStackTrace() })
    }

    /**
     * Tip, text and gift messages share the same sequence of build, show locally, then send; they
     * differ only in the type passed and in the payload. followOtherUser uses this method for its
     * confirmation line.
     */
    fun sendTipMessage(content: String?) {
        val msg = ChatTextMessage()
        msg.createSendMessage()
        val chatMessage = createChatMessage(256, null, content, msg)
        dispatchChatMessage(chatMessage, true)
        sendMessage(chatMessage)
    }

    /**
     * bean must be non-null, or the !! throws before any request is made. The payer id is read
     * from CallManager's current call, not from bean.
     */
    fun sendGift2(bean: CallBean?, giftSendInfo: GiftSendInfo, sourceType: Int) {
        val request = CallGiftRequest()
        request.callId = bean!!.callId
        request.giftId = giftSendInfo.bean.id
        request.otherId = bean.otherUser.userId
        request.count = giftSendInfo.newNumber
        request.sourceType = sourceType
        request.payerId = CallManager.getInstance().callBean.payUserId
        ServiceApiRepo.get().sendGift(request)
                .compose(this.lifecycle.bindUntilEventDestroy())
                .subscribe({
                    // A null result ends the callback silently, and the fragment is not told about
                    // the send.
                    it ?: return@subscribe
                    val backpackGiftRemain = it.backpackGiftRemain
                    val userWishBean = if (it.userWishInfo != null) it.userWishInfo else null
                    // Passes the remaining backpack count and the wish info, which may be null, to
                    // the fragment.
                    this.lifecycle.iViewSendGiftSuccess(giftSendInfo, backpackGiftRemain, userWishBean)
                }, { it.printStackTrace() })
    }

    /**
     * The gift name becomes the message content, and the gift id, image, count and optional wish
     * are serialized into the extra JSON by createChatMessage.
     */
    fun sendGiftMessage(giftSendInfo: GiftSendInfo, userWishBean: UserWishBean?) {
        val giftBean = giftSendInfo.bean
        val message = ChatGiftMessage()
        message.createSendMessage()
        message.giftId = giftBean.id
        message.extImage = giftBean.pic
        message.count = giftSendInfo.newNumber
        // The wish is attached only when one is given, so the field otherwise keeps the message's
        // own default.
        if (userWishBean != null) {
            message.userWishBean = userWishBean
        }
        val rsg = createChatMessage(32, null, giftBean.name, message)
        dispatchChatMessage(rsg, true)
        sendMessage(rsg)
    }

    fun sendTextMessage(content: String?) {
        val msg = ChatTextMessage()
        msg.createSendMessage()
        val chatMessage = createChatMessage(1, null, content, msg)
        dispatchChatMessage(chatMessage, true)
        sendMessage(chatMessage)
    }

    /**
     * A successful response is ignored, and a failure is only printed.
     */
    fun reportCallConnected() {
        LiveApiRepo.get()
                .callConnected(CallIdRequest(mCallMessage.callId))
                .compose(lifecycle.bindUntilEventDestroy())
                .subscribe({

                }, { it.printStackTrace() })
    }

    fun endCall(callId: Long, closeUserId: Long?, fromType: Int) {
        // 同一通话只请求结束一次
        if (lastEndedCallId == callId) {
            return
        }
        // The id is recorded before the request is sent, so a failed end request is not retried
        // for the same call.
        lastEndedCallId = callId
        val request = CallEndRequest(callId, closeUserId, fromType)
        LiveApiRepo.get().callEnd(request)
                .compose(lifecycle.bindUntilEventDestroy())
                .doFinally() {
                    // doFinally runs after success, after an error, and also when the destroy
                    // binding disposes the stream, so release happens in each of these cases.
                    lifecycle.release()
                }
                .subscribe({
                    CallStatsUtils.reportCallResult(it)
                    // Snapshot files are deleted only after a successful end request.
                    FileUtils.deleteFilesInDir(FilePathUtil.getSnapshotDir())
                }, {
                    it.printStackTrace()
                    // A failed end request is also logged as an analytics event.
                    AnalyticsManager.getInstance().logEventName("call_error_request_end")
                })
    }

    /**
     * The target user comes from mCallMessage rather than from otherUser. On success, a formatted
     * tip naming both users is posted to the chat, and the helper is notified.
     */
    fun followOtherUser() {
        val request = UpdateRelationRequest()
        request.otherId = mCallMessage.otherUser.getUserId()
        request.relationOption = 1
        ServiceApiRepo.get().updateRelation(request)
                .compose(lifecycle.bindUntilEventDestroy())
                .subscribe({
                    val myName = UserUtil.getNickname()
                    val otherName = mCallMessage.otherUser.getNickname()
                    val text = String.format(Locale.getDefault(), lifecycle.getString(R.string.live_call_followed), myName, otherName)
                    sendTipMessage(text)
                    mCallFragmentHelper.notifyFollowSuccess()
                }, { it.printStackTrace() })

    }

    fun loadBackpackGifts() {
        LiveApiRepo.get().getCallBackpackGift()
                .compose(lifecycle.bindUntilEventDestroy())
                .subscribe({ mCallFragmentHelper.setBackpackGift(it) }, { it.printStackTrace() })
    }

    fun loadWishData() {
        val request = CallWishRequest()
        // The anchor and payer ids are read from CallManager's current call at the moment of the
        // request.
        request.anchorId = CallManager.getInstance().callBean.answerId
        request.payerId = CallManager.getInstance().callBean.payUserId
        LiveApiRepo.get().getWishData(request)
                .compose(lifecycle.bindUntilEventDestroy())
                .subscribe({ mCallFragmentHelper.updateCallWish(it) }, { it.printStackTrace() })
    }

    fun checkLiveRoomAlive(roomId: Long, onSuccess: () -> Unit, onError: () -> Unit) {
        val request = LiveRoomAliveRequest(roomId)
        ServiceApiRepo.get().liveRoomAlive(request)
                .subscribe({
                    // onSuccess runs only when existed is 1. Any other value, or a failed request,
                    // calls onError.
                    if (it.existed == 1) {
                        onSuccess.invoke()
                    } else {
                        onError.invoke()
                    }
                }, {
                    onError.invoke()
                })

    }

    private fun dispatchChatMessage(msg: ChatMessage, successFlag: Boolean) {
        // Every message built here is flagged banStorage. Its status is set to 1 only when
        // successFlag is true, and every caller passes true.
        msg.banStorage = true
        if (successFlag) {
            msg.status = 1
        }
        lifecycle.processCallChatMessage(msg)
    }

    private fun sendMessage(msg: ChatMessage) {
        ImMessageManager.getInstance().sendMessage(msg, sendTarget)
    }

    /**
     * The sender is the current user and the receiver is otherUser. extObj is serialized with Gson
     * into the extra field, and every caller passes a null msgId.
     */
    private fun createChatMessage(type: Int, msgId: String?, content: String?, extObj: Any?): ChatMessage {
        return ChatMessage("callMessage",
                msgId,
                type,
                UserUtil.getUserId(),
                otherUser.userId,
                content,
                GsonUtil.toJson(extObj),
                BaseUserMessage(otherUser))
    }

}
