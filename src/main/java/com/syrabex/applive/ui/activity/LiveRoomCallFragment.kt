/*
 * Runs a one-to-one video call inside a live room. On view creation it joins the room's call
 * channel with microphone and camera unpublished and client role 2. When the answer request in
 * callAnswer succeeds, switchChannelEx copies the call message into CallManager's bean, turns
 * publishing on with role 1 and builds the calling panel, presenter, tick and charge listener,
 * PornIdentifyManager run and message listener. Incoming IM messages reach onMessage and are
 * routed by action to end the call, refresh the balance warning, or add chat, gift and global
 * entries. release stops these, finishes the activity and opens a call result page.
 */
package com.syrabex.applive.ui.activity

import android.annotation.SuppressLint
import android.view.Gravity
import com.alibaba.android.arouter.launcher.ARouter
import com.donglib.lib.agorafu.AgoraFuManager
import com.syrabex.applive.R
import com.syrabex.applive.databinding.LiveFragmentLiveRoomCallBinding
import com.syrabex.applive.helper.CallFragmentSwitcher
import com.syrabex.applive.helper.LiveCallPresenter
import com.syrabex.applive.server.entiey.message.LiveChatMessage
import com.syrabex.applive.ui.dialog.BeautyDialog
import com.syrabex.applive.ui.dialog.LiveBalancePopup
import com.syrabex.libbase.base.activity.BaseActivity
import com.syrabex.libbase.base.fragment.BaseRxFragment
import com.syrabex.libbase.utils.KVUtil
import com.syrabex.libbase.utils.gson.GsonUtil
import com.syrabex.libbase.utils.logger.L
import com.syrabex.libbase.utils.text.TUtils
import com.syrabex.libservice.component.gift.GiftPageDialog
import com.syrabex.libservice.component.gift.GiftSendInfo
import com.syrabex.libservice.manager.call.CallManager
import com.syrabex.libservice.manager.call.LiveRoomNavigator
import com.syrabex.libservice.manager.call.PornIdentifyManager
import com.syrabex.libservice.manager.database.entity.GiftBean
import com.syrabex.libservice.manager.database.entity.im.ChatMessage
import com.syrabex.libservice.manager.message.im.entity.chat.ChatCallMessage
import com.syrabex.libservice.manager.message.im.helper.CallMessageHandler
import com.syrabex.libservice.manager.message.im.MessageFlags
import com.syrabex.libservice.manager.message.im.MessageManager
import com.syrabex.libservice.manager.party.PartyManager
import com.syrabex.libservice.manager.state.CallStateManager
import com.syrabex.libservice.server.api.ServiceApiRepo
import com.syrabex.libservice.server.entity.CallAnswerRequest
import com.syrabex.libservice.server.entity.CallBean
import com.syrabex.libservice.server.intefaces.ICallEventListener
import com.syrabex.libservice.server.result.CallGlobalResult
import com.syrabex.libservice.server.result.CallResult
import com.syrabex.libservice.server.result.SendGiftResult
import com.syrabex.libservice.server.result.UserWishBean
import com.syrabex.libservice.utils.CallFlowTracker
import com.syrabex.libservice.utils.UserUtil
import com.syrabex.applive.utils.LiveChatMessageUtil
import com.syrabex.applive.manager.LiveChatManager
import com.psd.tracker.HcTracker
import controller.AgoraFuController
import handler.AgoraFuEventHandler
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcConnection
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import calllistener.CallingListener

/**
 * 直播间-视频通话
 */
@SuppressLint("CheckResult")
class LiveRoomCallFragment : BaseRxFragment<LiveFragmentLiveRoomCallBinding>(), CallMessageHandler.CallMessageListener {

    /**
     * Stays null until switchChannelEx sets it after a successful answer; initCallingFragment,
     * setVideoLayout and the end-call paths read it with !!, so they must run only after that
     * point.
     */
    var mCallMessage: ChatCallMessage? = null

    /**
     * Created in initCallingFragment, so until a call is answered every chat, gift, balance and
     * global-message update sent through it with ?. is silently dropped.
     */
    private var mCallFragmentHelper: CallFragmentSwitcher? = null
    /**
     * Built from mCallMessage in initCallingFragment; while null, an OVER control message, a
     * remote user joining or a gift send does nothing.
     */
    var liveRoomCallHelper: LiveCallPresenter? = null

    private var agoraFuController: AgoraFuController = AgoraFuManager.getController()
    /**
     * When true, the own user id is bound to smallSurfaceView and the other user to
     * bigSurfaceView; when false the two views swap. Tapping smallSurfaceView flips it and rebinds
     * both views.
     */
    private var isLocalBig: Boolean = true
    /**
     * Created on the first charge failure and reused for later ones, so only one popup instance
     * exists per fragment; release dismisses it if showing.
     */
    private var balancePopup: LiveBalancePopup? = null

    /**
     * RTC callbacks launch their reporting on this Main-dispatcher scope instead of running it on
     * the thread that delivered the event.
     */
    private val lifecycleScope = CoroutineScope(Dispatchers.Main)

    /**
     * Passed to joinChannelEx, so it receives events for the room's call connection, including
     * snapshots and the remote user joining.
     */
    private val agoraFuEventHandler: AgoraFuEventHandler = object : AgoraFuEventHandler() {
        override fun onSnapshotTaken(
            uid: Int,
            filePath: String?,
            width: Int,
            height: Int,
            type: Int
        ) {
            super.onSnapshotTaken(uid, filePath, width, height, type)
            L.d(TAG + " takeSnapshot", "onSnapshotTaken filePath = $filePath")
            val file = File(filePath!!)
            // A snapshot whose file is missing on disk is ignored and no manager is notified.
            if (!file.exists()) {
                return
            }
            val name = file.name
            // The file name prefix decides the consumer: call_calling_ goes to CallManager,
            // call_porn_ to PornIdentifyManager; the checks are independent and a name with
            // neither prefix is dropped.
            if (name.startsWith("call_calling_")) {//通话中
                CallManager.getInstance().onSnapshotTaken(filePath)
            }
            if (name.startsWith("call_porn_")) {//通话识别中
                PornIdentifyManager.getInstance().onSnapshotTaken(filePath)
            }
        }

        override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
            L.print("直播时接单频道号: $channel")
        }

        override fun onLeaveChannel(stats: IRtcEngineEventHandler.RtcStats) {
            // Reports behavior code 3 for the current call when the channel is left; before any
            // call is answered mCallMessage is null and nothing is reported.
            lifecycleScope.launch {
                mCallMessage?.let {
                    CallFlowTracker.reportCallBehavior(it.getCallId(), 3)
                }
            }
        }

        override fun onUserJoined(uid: Int, elapsed: Int) {
            // Any remote user joining triggers the connected report; before the presenter exists
            // this is a no-op.
            lifecycleScope.launch {
                liveRoomCallHelper?.reportCallConnected()
            }
        }
    }

    override fun initView() {
        // Only the room's call channel is joined here. The calling panel is built later, in
        // switchChannelEx, after an answer succeeds.
        joinChannelEx()
    }

    /**
     * Called only from switchChannelEx after mCallMessage and CallManager's bean are set. The
     * switcher must exist before the presenter, which takes it, and before the CallManager
     * listener, which dereferences it with !!.
     */
    private fun initCallingFragment() {
        mCallFragmentHelper = CallFragmentSwitcher(
            parentFragmentManager,
            R.id.flContent
        )

        liveRoomCallHelper = LiveCallPresenter(
            this,
            mCallMessage!!,
            mCallFragmentHelper!!,
            mCallMessage!!.otherUser
        )
        //通话中
        mCallFragmentHelper?.showCalling(object : CallingListener {
            // Only 1 (follow), 5 (beauty dialog) and 6 (gift dialog) act beyond tracking; 2, 3, 4,
            // 7 and 8 are only tracked, and any other value is ignored.
            override fun onExtraClick(extraType: Int) {
                if (2 == extraType) {
                    HcTracker.get().trackAllFinalClick(getTrackName(), "report")
                } else if (3 == extraType) {
                    HcTracker.get().trackAllFinalClick(getTrackName(), "recharge")
                } else if (4 == extraType) {
                    HcTracker.get().trackAllFinalClick(getTrackName(), "call_message")
                } else if (6 == extraType) {
                    showGiftDialog()
                    HcTracker.get().trackAllFinalClick(getTrackName(), "show_gift")
                } else if (5 == extraType) {
                    // The cast requires the host activity to be a BaseActivity; any other host
                    // throws ClassCastException here.
                    val activity = requireActivity() as BaseActivity<*>
                    val dialog = BeautyDialog(activity)
                    dialog.show()
                    HcTracker.get().trackAllFinalClick(getTrackName(), "show_beauty")
                } else if (1 == extraType) {
                    liveRoomCallHelper?.followOtherUser()
                    HcTracker.get().trackAllFinalClick(getTrackName(), "call_like")
                } else if (7 == extraType) {
                    HcTracker.get().trackAllFinalClick(getTrackName(), "UnderTwoMinutesWarn")
                } else if (8 == extraType) {
                    HcTracker.get().trackAllFinalClick(getTrackName(), "under_two_minutes_recharge")
                }
            }

            override fun onLoadComplete() {
                liveRoomCallHelper?.loadBanners()
                liveRoomCallHelper?.loadBackpackGifts()
            }

            override fun onEndCall() {
                // Ends the call with the current call id, the own user id and 0, the same
                // arguments the OVER control message uses.
                liveRoomCallHelper?.endCall(mCallMessage!!.callId, UserUtil.getUserId(), 0)
            }

            override fun onRelease() {
                // Releases the shared controller obtained from AgoraFuManager when the calling
                // panel reports release.
                agoraFuController.release()
            }

            override fun onSendMessage(content: String) {
                liveRoomCallHelper?.sendTextMessage(content)
            }

            override fun onGiftClick(bean: GiftBean?) {
            }

            override fun onLoadWishData() {
                liveRoomCallHelper?.loadWishData()
            }
        }, true)

        //通话中 回调
        CallManager.getInstance().setEventListener(object : ICallEventListener {
            override fun onCallCheck(result: CallResult?) {
                // The !! holds because this listener is registered only after mCallFragmentHelper
                // was assigned above.
                mCallFragmentHelper!!.setCallResult(result)
            }

            override fun onTick(seconds: Long) {
                mCallFragmentHelper!!.updateTime(seconds)
            }

            override fun onCallChargeFail(msg: String?) {//通话中余额不足
                // the room's low-balance hint fades in and out over the call until it ends
                if (balancePopup == null) balancePopup = LiveBalancePopup(requireContext())
                // The popup is shown only if not already visible, so repeated charge failures keep
                // a single popup while setPopupAlpha runs on every failure.
                if (!balancePopup!!.isShowing) balancePopup!!.showAtLocation(mBinding.root, Gravity.CENTER, 0, 0)
                balancePopup!!.setPopupAlpha()
            }
        })
        // Ticking starts after the listener is set, so the first onTick already reaches the
        // panel's timer.
        CallManager.getInstance().startTicking()

        //开始鉴黄
        val bean = CallManager.getInstance().getCallBean()
        // The bean was refreshed by updateFrom in switchChannelEx, so its callId, callType and
        // isFree belong to the call just answered.
        PornIdentifyManager.getInstance().start(bean.callId, bean.callType, bean.isFree)
        //消息监听
        MessageManager.getInstance().addListener(this)
        // Binds both surface views to the call's channel with isLocalBig still at its initial
        // true.
        setVideoLayout()

        //点击切换画面
        mBinding.smallSurfaceView.setOnClickListener {
            isLocalBig = !isLocalBig
            setVideoLayout()
        }

        // Reports behavior code 1 for the answered call; onLeaveChannel later reports 3 for the
        // same call.
        CallFlowTracker.reportCallBehavior(mCallMessage!!.callId, 1)
        // Resets local call state, then the per-user call_video_count is read with default 0 and
        // stored plus one, so a count of 4 becomes 5.
        CallStateManager.getInstance().getLocalState().reset()

        // 用户统计打电话次数
        KVUtil.putUser("call_video_count", KVUtil.getUser("call_video_count", 0) + 1)
    }

    /**
     * Joins as a silent participant: channel id and token come from PartyManager, the uid is the
     * own user id as Int, and neither track is published until switchChannelEx updates the
     * options.
     */
    private fun joinChannelEx() {
        val connection = RtcConnection(
            PartyManager.getInstance().getCallChannelId(),
            UserUtil.getUserId().toInt()
        )
        val options = ChannelMediaOptions().apply {
            publishMicrophoneTrack = false
            publishCameraTrack = false
            clientRoleType = 2
        }
        agoraFuController.joinChannelEx(
            PartyManager.getInstance().getCallToken(),
            connection,
            options,
            agoraFuEventHandler
        )
    }

    /**
     * Only content exactly equal to OVER ends the call, and only once the presenter exists; any
     * other content is ignored.
     */
    private fun processCallControlMessage(message: ChatMessage) {
        if (message.content == "OVER") {
            if (liveRoomCallHelper != null) {
                liveRoomCallHelper?.endCall(mCallMessage!!.callId, UserUtil.getUserId(), 0)
            }
        }
    }

    /**
     * 处理通话信息
     */
    private fun processCallUpdateMessage(message: ChatMessage) {
        // Unparseable or null ext returns early. The balance warning then requires the current
        // call's id, non-empty content, a positive price and content BALANCE; with rechargeCoin 30
        // and price 60 the second flag is true, with 60 and 60 it is false.
        val result: CallResult = GsonUtil.fromJson(message.ext, CallResult::class.java) ?: return
        if (mCallMessage != null) {
            if (result.callId == mCallMessage!!.callId) {
                if (TUtils.isEmpty(message.content)) {
                    return
                }
                if (result.price <= 0) {
                    return
                }
                if (message.content == "BALANCE") { //更新还能通话的时长
                    val userBalance = result.otherBalance
                    if (null != mCallFragmentHelper) {
                        mCallFragmentHelper!!.notifyBalanceChanged(
                            false,
                            userBalance.rechargeCoin.toLong() < result.price
                        )
                    }

                }
            }
        }
    }

    private fun setVideoLayout() {
        // Uses the call's own channelId rather than PartyManager's call channel id, together with
        // the own user id.
        val connection = RtcConnection(mCallMessage!!.channelId, UserUtil.getUserId().toInt())
        if (isLocalBig) {
            agoraFuController.setRemoteVideoView(
                mBinding.smallSurfaceView,
                UserUtil.getUserId().toInt()
            )
            agoraFuController.setupRemoteVideoEx(
                mBinding.bigSurfaceView,
                mCallMessage!!.otherUser.userId.toInt(),
                connection
            )
        } else {
            agoraFuController.setRemoteVideoView(
                mBinding.bigSurfaceView,
                UserUtil.getUserId().toInt()
            )

            agoraFuController.setupRemoteVideoEx(
                mBinding.smallSurfaceView,
                mCallMessage!!.otherUser.userId.toInt(),
                connection
            )
        }
    }

    /**
     * A gift chosen in the dialog is sent through the presenter using CallManager's current bean
     * and the sourceType carried by the send info.
     */
    private fun showGiftDialog() {
        GiftPageDialog(mContext).apply {
            setDialogStyle(0)
            setDialogShowType(4)
            setOnGiftPageListener { giftSendInfo ->
                liveRoomCallHelper?.sendGift2(
                    CallManager.getInstance()
                        .getCallBean(), giftSendInfo, giftSendInfo.sourceType
                )
            }
        }.show()
    }

    /**
     * 用户打通电话, 进行Channel切换
     */
    private fun switchChannelEx(chatCallMessage: ChatCallMessage) {
        // Must be assigned first, because initCallingFragment and setVideoLayout read it with !!.
        mCallMessage = chatCallMessage

        // Copies the call message into a fresh CallBean, with userToken stored as token, and hands
        // it to CallManager so the ticking, gift and result paths all see this call.
        val callBean = CallBean()
        callBean.otherUser = chatCallMessage.otherUser
        callBean.type = chatCallMessage.type
        callBean.callId = chatCallMessage.callId
        callBean.callType = chatCallMessage.callType
        callBean.price = chatCallMessage.price
        callBean.earnings = chatCallMessage.earnings
        callBean.token = chatCallMessage.userToken
        callBean.channelId = chatCallMessage.channelId
        callBean.isFree = chatCallMessage.isFree
        callBean.discount = chatCallMessage.discount
        callBean.answerId = chatCallMessage.answerId
        callBean.answerToken = chatCallMessage.answerToken
        callBean.setFollow(chatCallMessage.isFollow)
        CallManager.getInstance().updateFrom(callBean)

        val options = ChannelMediaOptions().apply {
            publishMicrophoneTrack = true
            publishCameraTrack = true
            clientRoleType = 1
        }

        val connection = RtcConnection(
            chatCallMessage.channelId,
            UserUtil.getUserId().toInt()
        )
        // Switches the existing connection to publishing microphone and camera with role 1 rather
        // than joining the channel again.
        agoraFuController.updateChannelMediaOptionsEx(options, connection)

        //初始化通话相关面板
        initCallingFragment()
    }

    /**
     *  同意连接
     */
    fun callAnswer(chatCallMessage: ChatCallMessage) {
        // Always answers with acceptance (true). Only a successful response switches the channel
        // and builds the panel; an error is just printed and the fragment stays silent in the room
        // channel.
        val request = CallAnswerRequest(chatCallMessage.callId, true)
        ServiceApiRepo.get().callAnswer(request)
            .compose(bindUntilEventDestroy())
            .subscribe({
                // bindUntilEventDestroy keeps a response arriving after destroy from reaching
                // switchChannelEx.
                this.switchChannelEx(chatCallMessage)
            }, { it.printStackTrace() })
    }

    /**
     * 处理通话中消息
     */
    fun processCallChatMessage(chatMessage: ChatMessage) {
        // Type 32 messages are gifts; toUserGift returning null drops the message, otherwise it
        // goes to both the panel and LiveChatManager, with isCombo mapped to 1 or 0.
        if (chatMessage.type == 32L) { //礼物信息
            val bean = LiveChatMessageUtil.toUserGift(chatMessage)
            if (bean != null) {
                val message = LiveChatMessage(
                    bean.userBean,
                    bean.type,
                    bean.count,
                    bean.name,
                    bean.pic,
                    if (bean.isCombo) 1 else 0,
                    bean.rewardAmount
                )
                mCallFragmentHelper?.addGiftMessage(bean)
                LiveChatManager.getInstance().addMessage(message)
            }
        } else {
            // Every non-gift message is added both to the calling panel and, converted, to
            // LiveChatManager.
            mCallFragmentHelper?.addChatMessage(chatMessage)
            val message = LiveChatMessageUtil.toLiveChatMessage(chatMessage)
            LiveChatManager.getInstance().addMessage(message)
        }
    }

    /**
     * 释放相关资源
     */
    fun release() {
        // Teardown order: restart preview, clear room chat, dismiss the popup, finish the call,
        // remove listeners and stop identification, then finish the activity before choosing a
        // result page.
        agoraFuController.startPreview()

        LiveChatManager.getInstance().clear()
        if (balancePopup?.isShowing == true) balancePopup?.dismiss()
        CallManager.getInstance().finishCall()
        CallManager.getInstance().removeEventListener(null)
        PornIdentifyManager.getInstance().stop()
        MessageManager.getInstance().removeListener(this)
        // 跳转到通话结果页
        requireActivity().finish()
        // In the first callback the bean's fromLiveRoomId is set to the own user id and the
        // /live/callResult route opens with that bean; in the second the navigator opens the
        // result page with the own user id and an empty string.
        liveRoomCallHelper?.checkLiveRoomAlive(UserUtil.getUserId(), {
            CallManager.getInstance().getCallBean().fromLiveRoomId = UserUtil.getUserId().toInt()
            ARouter.getInstance().build("/live/callResult")
                .withParcelable("callBean", CallManager.getInstance().getCallBean())
                .navigation()
        }, {
            LiveRoomNavigator.openResultPage(UserUtil.getUserId(), "")
        })
    }

    override fun onMessage(message: ChatMessage) {
        // Messages with any other action are ignored.
        when (message.action) {
            "singleMessage" -> processCallControlMessage(message)

            "callMessage" -> {
                // Call messages carrying flag 131072 are treated as call updates; all others are
                // chat or gift messages.
                if (MessageFlags.hasFlag(
                        message.type,
                        131072L
                    )
                ) {
                    processCallUpdateMessage(message)
                } else {
                    processCallChatMessage(message)
                }
            }

            "callGlobalMessage" -> { //通话中全局消息
                // Global messages without parseable ext are dropped; the message content is copied
                // into the parsed result before the panel receives it.
                val result: CallGlobalResult =
                    GsonUtil.fromJson(message.ext, CallGlobalResult::class.java) ?: return
                result.content = message.content
                mCallFragmentHelper?.onCallGlobal(result)
            }
        }
    }

    /**
     * After a gift send succeeds, forwards the send info and wish data to the presenter so it can
     * send the gift message.
     */
    fun iViewSendGiftSuccess(sendGiftInfo: GiftSendInfo, result: SendGiftResult, wishData: UserWishBean?) {
        liveRoomCallHelper?.sendGiftMessage(sendGiftInfo, wishData)
    }

}
