/*
 * Runs one live-stream room for either the anchor (the signed-in user whose id equals roomId) or a
 * viewer. initView wires the controls and banners, then initData takes the room bean from
 * PartyManager, starts PartyRoomHandler and LiveRoomActionHelper, and calls createOrJoinChannel.
 * That step asks the server to start or join the room, and joinRoomSuccess then joins the RTC
 * channel with publish options chosen by role. Room events arrive through the public on… methods
 * and the RxBus @Subscribe methods, which update chat, gift animations, banners, games and call
 * handling. They share mPartyRoomBean, myRoomUserBean, currentGameId, isAnchorPick and a
 * main-thread coroutine scope, which exists from initData until release cancels it. Leaving goes
 * through closeRoom, which stops message handling and unregisters from the bus before the server
 * call and the finish.
 */
package com.syrabex.applive.ui.activity

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.fragment.app.activityViewModels
import anim.SimpleAnimationListener
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.donglib.lib.agorafu.AgoraFuManager
import com.donglib.lib.agorafu.AgoraFuState
import com.syrabex.applive.R
import com.syrabex.applive.component.live.party.GiftBatterListener
import com.syrabex.applive.component.live.party.PartyFloatScrollBean
import com.syrabex.applive.component.live.party.PartyFloatScrollClickListener
import com.syrabex.applive.databinding.LiveFragmentLiveRoomBinding
import com.syrabex.applive.helper.GiftJumpHelper
import com.syrabex.applive.helper.LiveRoomActionHelper
import com.syrabex.applive.helper.LuckDiscHelper
import com.syrabex.applive.helper.PartyRoomHandler
import com.syrabex.applive.helper.RechargeDataListener
import com.syrabex.applive.helper.RechargePackageTipsViewModel
import com.syrabex.applive.helper.RechargeResult2
import com.syrabex.applive.server.result.RechargePackageBean
import com.syrabex.applive.ui.dialog.BeautyDialog
import com.syrabex.applive.ui.dialog.GameBetDialog
import com.syrabex.applive.ui.dialog.LiveRoomGiftRankDialog
import com.syrabex.applive.ui.dialog.LiveRoomUserInfoDialog
import com.syrabex.applive.ui.dialog.PartyAudienceDialog
import com.syrabex.applive.ui.dialog.PartyCalledDialog
import com.syrabex.applive.ui.dialog.PartyInputDialog
import com.syrabex.applive.ui.dialog.RechargePackageDialog
import com.syrabex.applive.ui.widget.PartyBannerExtBean
import com.syrabex.applive.ui.widget.PartyBannerRechargeItem
import com.syrabex.applive.utils.GamePushManager
import com.syrabex.baishungame.api.BaishunSource
import com.syrabex.baishungame.api.GameApi
import com.syrabex.baishungame.api.GameApi2
import com.syrabex.libbase.base.activity.BaseActivity
import com.syrabex.libbase.base.fragment.BaseRxFragment
import com.syrabex.libbase.component.dialog.MyDialog
import com.syrabex.libbase.utils.KVUtil
import com.syrabex.libbase.utils.NumberUtil
import com.syrabex.libbase.utils.SnackbarUtil
import com.syrabex.libbase.utils.StringUtil
import com.syrabex.libbase.utils.file.FilePathUtil
import com.syrabex.libbase.utils.gson.GsonUtil
import com.syrabex.libbase.utils.logger.L
import com.syrabex.libservice.component.dialog.RechargeDialog
import com.syrabex.libservice.component.gift.GiftPageDialog
import com.syrabex.libservice.component.gift.LiveRoomMenuDialog
import com.syrabex.libservice.component.web.WebGameDialog
import com.syrabex.libservice.manager.app.GiftManager
import com.syrabex.libservice.manager.app.HawkManager
import com.syrabex.libservice.manager.call.AgoraSnapshotManager
import com.syrabex.libservice.manager.call.CallManager
import com.syrabex.libservice.manager.call.CallWaitingManager
import com.syrabex.libservice.manager.call.LiveRoomNavigator
import com.syrabex.libservice.manager.call.MessageSource
import com.syrabex.libservice.manager.database.entity.GamePushBean
import com.syrabex.libservice.manager.database.entity.GiftBean
import com.syrabex.libservice.manager.message.im.MessageManager
import com.syrabex.libservice.manager.message.im.entity.chat.ChatCallMessage
import com.syrabex.libservice.manager.message.im.session.entity.SessionCount
import com.syrabex.libservice.manager.party.PartyManager
import com.syrabex.libservice.manager.state.CallStateManager
import com.syrabex.libservice.router.RouteNavigator
import com.syrabex.libservice.server.entity.GameBean
import com.syrabex.libservice.server.entity.PartyBasicChatBean
import com.syrabex.libservice.server.entity.PartyBasicUserBean
import com.syrabex.libservice.server.entity.PartyChatFollowBean
import com.syrabex.libservice.server.entity.PartyGiftBean
import com.syrabex.libservice.server.entity.PartyNoticeChatBean
import com.syrabex.libservice.server.entity.PartyResultBean
import com.syrabex.libservice.server.entity.PartyRoomBean
import com.syrabex.libservice.server.entity.PartyRoomUserBean
import com.syrabex.libservice.server.entity.ShortVideoBean
import com.syrabex.libservice.server.impl.bean.ListResult
import com.syrabex.libservice.server.request.BannerRequestEnum
import com.syrabex.libservice.server.result.PartyStartResult
import com.syrabex.libservice.utils.CallFlowTracker
import com.syrabex.libservice.utils.ImageLoader
import com.syrabex.libservice.utils.ServerEnvChecker
import com.syrabex.libservice.utils.UrlUtils
import com.syrabex.libservice.utils.UserUtil
import com.syrabex.modernize.api.interfaces.WebGameService
import com.syrabex.modernize.api.interfaces.WebGameSourceType
import com.syrabex.modernize.api.interfaces.setCurrentWebGameSourceType
import com.psd.tracker.HcTracker
import com.psd.tracker.bean.TrackExtBean
import com.psd.tracker.utils.TrackUtils
import com.dalrivel.rxbus.RxBus
import com.dalrivel.rxbus.Subscribe
import com.dalrivel.rxbus.ThreadMode
import gamereport.GameEntrance
import gamereport.GameReporter
import guessnumber.GuessNumberFloatService
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcConnection
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.rtc.AgoraEngine
import rtcevent.RtcEventHandler

/**
 * 直播间
 */
@Route(path = "/live/LiveRoomFragment")
@SuppressLint("CheckResult")
class LiveRoomFragment : BaseRxFragment<LiveFragmentLiveRoomBinding>(), RechargeDataListener {

    /**
     * Injected by ARouter. initView compares it with the signed-in user id to set isAnchor.
     * Viewers also pass it as the remote uid to render, since the anchor's user id is the room id.
     */
    @Autowired(name = "roomId")
    @JvmField
    var roomId = 0L

    /**
     * Sent to startParty by an anchor who opens a new room. For anyone who joins, it is replaced
     * by the joinParty result. A value of 1 hides the call button, setCallLayout adds the call
     * fragment only for 0, and loadGameMenu receives it.
     */
    @Autowired(name = "liveMode")
    @JvmField
    var liveMode = 0

    /**
     * When true, an anchor also goes through joinParty instead of startParty. checkAnchorBackRoom
     * and a snackbar follow the join request.
     */
    @Autowired(name = "backLiveRoom")
    @JvmField
    var backLiveRoom = false

    /**
     * Taken from AgoraFuManager in initData. It is null until then, so every engine call uses a
     * safe call and does nothing before that point.
     */
    private var agoraFuController: AgoraEngine? = null

    /**
     * Replaced in initData by PartyManager's room bean. That same reference is handed to
     * PartyRoomHandler and LuckDiscHelper, and the room callbacks read micSite0, partyId,
     * nickname, headUrl and currentCoins from it.
     */
    var mPartyRoomBean = PartyRoomBean()
    /**
     * Set for every call that reaches an anchor, and for a viewer who picks up. In closeRoom's
     * viewer branch, a non-null value stops the activity from finishing so the call can take over.
     */
    var chatCallMessage: ChatCallMessage? = null
    /**
     * Handed to PartyRoomHandler. onMyJoin reads its carFloat and isFollowAnchor, and
     * onBusFollowSuccess sets isFollowAnchor to true.
     */
    private val myRoomUserBean = PartyRoomUserBean()

    /**
     * Refilled by clear plus addAll, so the list object given to the gift dialog through
     * setMyGiftData stays the same instance.
     */
    private var myGiftList = arrayListOf<GiftBean>()

    /**
     * Taken from result.isBusy on every server reply. changeDisturbState asks for confirmation
     * only while it is 0, and the menu dialog receives it to show the current state.
     */
    private var disturbState = 0
    /**
     * Cleared when the anchor answers a call inside the room. Other code reads it and sets it
     * through isFinishActivity and setFinishActivity.
     */
    private var isFinishActivity = true
    private var isAnchor = false

    //是否选中主播
    var isAnchorPick = false

    /**
     * Holds the delayed follow prompt. A non-null value keeps onMyJoin from scheduling the prompt
     * a second time.
     */
    private var followJob: Job? = null
    /**
     * Non-null while the no-face countdown runs. showFaceHint starts the countdown only when this
     * is null, and cancels and clears it when a face returns.
     */
    private var faceJob: Job? = null

    /**
     * A Main-dispatcher scope created in initData and cancelled and set to null in release. Any
     * launch made before initData or after release is skipped by the safe call.
     */
    private var lifecycleScope: CoroutineScope? = null

    /**
     * True from the start of a clean-screen slide until its onAnimationEnd. scrollContent ignores
     * calls while it is set.
     */
    private var cleanScreenAnima = false
    /**
     * Built on first use by showGiftDialog. updateGift dismisses it and sets it to null so the
     * next open builds a new one.
     */
    var mGiftPageDialog: GiftPageDialog? = null

    /**
     * Flipped by menu item 1. onChatAudioMessagePlay also reads it, so the microphone is published
     * only when no voice message is playing and this is true.
     */
    private var roomAudioOpen = true

    /**
     * 直播幸运转盘
     */
    private var luckDiscHelper: LuckDiscHelper? = null

    /**
     * Created only by setCallLayout, which runs for an anchor with liveMode 0. onJustReceiveCalled
     * asks it to answer the call when the anchor takes the call in the room.
     */
    private var liveRoomCallFragment: LiveRoomCallFragment? = null
    /**
     * Created in initData with the role flag. Nearly every server request in this fragment goes
     * through it, so calls made before initData do nothing.
     */
    private var liveRoomHelper: LiveRoomActionHelper? = null
    /**
     * Started in initData. closeRoom and release stop it.
     */
    private var liveRoomMessageHelper: PartyRoomHandler? = null

    /**
     * Built once and reused. Each showInputDialog call only changes the target user before showing
     * it.
     */
    private var partyInputDialog: PartyInputDialog? = null

    /**
     * Activity-scoped, so any fragment of the same activity that asks for it gets the same package
     * state, countdown and recharged flag.
     */
    private val rpViewModel by activityViewModels<RechargePackageTipsViewModel>()

    /**
     * Role-dependent parts check isAnchor, which is set first. Buttons that need server data go
     * through liveRoomHelper, which is null until initData, so their clicks do nothing before
     * then.
     */
    override fun initView() {
        isAnchor = roomId == UserUtil.getUserId()
        mBinding.vStatus.layoutParams.height = BarUtils.getStatusBarHeight()

        mBinding.ivClose.setOnClickListener {
            showCloseDialog()
        }
        mBinding.bannerView.setBannerRequestEnum(BannerRequestEnum.FloatLiveRoom)
        mBinding.bannerView.setIndicatorEndMargin(mContext.resources.getDimensionPixelSize(R.dimen.dp_12))
        mBinding.bannerView.setVisibilityForEmptyData(View.INVISIBLE)
        // When a package countdown ends, the view model reloads. A click opens
        // RechargePackageDialog only while the fragment has an activity.
        mBinding.bannerView.setOnRechargePackageListener(object : PartyBannerRechargeItem.RechargeListener {
            override fun onCountdownFinished() {
                rpViewModel.reload()
            }

            override fun onRechargeClick(bean: RechargePackageBean?) {
                activity?.let {
                    RechargePackageDialog(it, bean!!).show()
                }
            }
        })
        // 当前正在进行的游戏不再显示
        mBinding.bannerView.setOnGameShowInterceptListener { t ->
            t == null || currentGameId != t
        }
        // The game banner hides any item whose value is an Int equal to currentGameId. For
        // example, with game 7 running, an item carrying 7 is filtered out and all other items
        // stay.
        mBinding.bannerViewGame.setBannerRequestEnum(BannerRequestEnum.FloatLiveRoomGame)
        mBinding.bannerViewGame.setIndicatorEndMargin(mContext.resources.getDimensionPixelSize(R.dimen.dp_12))
        mBinding.bannerViewGame.setVisibilityForEmptyData(View.INVISIBLE)
        mBinding.bannerViewGame.setOnGameShowInterceptListener { o ->
            !(o is Int && currentGameId == o)
        }
        //显示键盘
        mBinding.llEditChat.setOnClickListener { showInputDialog(null) }

        //设置默认不选中状态
        mBinding.imgMenuTranslation.isSelected = false
        //设置翻译状态
        mBinding.imgMenuTranslation.setOnClickListener { setTranslationState() }

        //礼物
        mBinding.sendGift.setOnClickListener {
            // Tracks the click, then opens the gift dialog addressed to the user on micSite0.
            HcTracker.get().track("livegift", "click", "click", -1L, null)
            showGiftDialog(mPartyRoomBean.micSite0)
        }
        //其他按钮
        if (!isAnchor) {
            // Viewers see a game icon on this button, while the anchor keeps the layout's default
            // image. Both roles open the same menu.
            mBinding.ivMore.setImageResource(R.drawable.live_party_menu_game)
        }
        mBinding.ivMore.setOnClickListener {
            // The menu opens only when the helper has a menuList. The dialog gets the current
            // disturb and microphone states so it can show them.
            liveRoomHelper?.menuList?.let { menuList ->
                LiveRoomMenuDialog(mContext, menuList, disturbState, roomAudioOpen, { liveRoomMenuBean, viewHolder ->
                    when (liveRoomMenuBean.type) {
                        // Type 0 opens the chosen game. Tracking and the game click report happen
                        // only when a gameBean is present.
                        0 -> {
                            jumpWebGame(liveRoomMenuBean.gameBean)
                            if (liveRoomMenuBean.gameBean != null) {
                                HcTracker.get().track(
                                    "livegamecenter", "click", "click", -1L,
                                    TrackUtils.getTrackExtJsonStr(TrackExtBean("type", liveRoomMenuBean.gameBean!!.name))
                                )
                                GameReporter.reportClick(liveRoomMenuBean.gameBean!!.id.toLong(), GameEntrance.LiveRoom)
                            }
                        }

                        // Flips the microphone flag and updates only publishMicrophoneTrack on the
                        // connection for the room channel and the user's own uid. A success toast
                        // follows whether or not the engine exists.
                        1 -> {
                            roomAudioOpen = !roomAudioOpen
                            val channelMediaOptions = ChannelMediaOptions()
                            channelMediaOptions.publishMicrophoneTrack = roomAudioOpen
                            agoraFuController?.updateChannelMediaOptionsEx(
                                channelMediaOptions,
                                RtcConnection(PartyManager.get().channelId, UserUtil.getUserId().toInt())
                            )
                            ToastUtils.showShort(StringUtil.getString(R.string.success))
                        }

                        2 -> {
                            RechargeDialog(mContext).show()
                        }

                        3 -> changeDisturbState()

                        4 -> showBeautyDialog()

                        5 -> ARouter.getInstance().build("/message/MessageActivity").navigation()
                    }

                }).show()
            }

        }

        //礼物收入
        mBinding.tvGiftIncome.setOnClickListener {
            LiveRoomGiftRankDialog(mContext, roomId).show()
        }

        //观众
        mBinding.partyAudienceView.roomType = 1
        // The audience list opens in the same room type that the audience view was given above.
        mBinding.partyAudienceView.setOnClickListener {
            PartyAudienceDialog(mContext).run {
                setRoomType(1)
                show()
            }
        }

        //连击礼物
        mBinding.partyGiftBatterView.setGiftBatterListener(object : GiftBatterListener {
            // Repeats the gift through sendGift, so the balance and stock checks run again. The
            // type is 32 for a gift from the user's own stock and 31 for a bought gift.
            override fun onBatter(giftBean: GiftBean, count: Int, userIds: MutableList<Long>) {
                sendGift(giftBean, count, userIds, if (giftBean.isMyGift) 32 else 31)
                HcTracker.get().track(
                    "liveSendContinuously", "click", "click", -1L,
                    TrackUtils.getTrackExtJsonStr(
                        TrackExtBean("giftid", giftBean.id.toLong()),
                        TrackExtBean("giftname", giftBean.name)
                    )
                )
            }
        })

        //清屏
        mBinding.ivCleanScreen.setOnClickListener { scrollContent(false) }

        //呼叫主播
        if (!isAnchor) {
            // Viewers can start a voice call to the anchor. The anchor's user id is roomId.
            mBinding.clCall.setOnClickListener {
                CallManager.getInstance().startVoiceCall(mContext, roomId)
            }
        }

        //进入用户详情
        if (!isAnchor) {
            // Only viewers get the animated gift button, the looping call button and the
            // anchor-name tap that opens the profile dialog.
            mBinding.sendGift.visibility = View.VISIBLE
            mBinding.sendGift.loadResource(R.drawable.live_call_gift)
            mBinding.sendGift.setLoop(true)

            mBinding.clCall.visibility = View.VISIBLE
            mBinding.callLiveButton.setCallRes(R.drawable.live_party_dialog_info_call)
            mBinding.callLiveButton.setRingState(false)
            mBinding.callLiveButton.startAnim()

            mBinding.llAnchorName.setOnClickListener {
                val partyBasicUserBean = mPartyRoomBean.micSite0
                showUserInfoDialog(partyBasicUserBean)
            }
        }

        // The service is looked up by route. It is kept only when the result is a
        // GuessNumberFloatService, and otherwise it is null and the guess-number game does not
        // open.
        val any = ARouter.getInstance().build("/guess_number/guess_number_float_view").navigation()
        guessNumberFloatService = if (any is GuessNumberFloatService) any else null

        initMarquee()

        mBinding.partyComboGroupView.setRoomId(roomId)

        mBinding.floatScrollView.setOnPartyFloatScrollViewClickListener(object : PartyFloatScrollClickListener {
            // A gift item is handled only for viewers. It fills a missing partyId with this room
            // and passes closeRoom as the second callback. The method returns after any gift item,
            // for both roles.
            override fun onClick(bean: PartyFloatScrollBean) {
                val giftBean = bean.giftBean
                if (giftBean != null) {
                    if (!isAnchor) {
                        if (giftBean.partyId == null) giftBean.partyId = roomId
                        GiftJumpHelper.handleGiftClick(
                            giftBean,
                            { },
                            { closeRoom() }
                        )
                    }
                    return
                }
                val gamePushBean = bean.gamePushBean
                // A game item is opened only when its id differs from the game already running.
                // RxBus first posts the cancel tag so the running game can close, then the source
                // is set to live and the link is followed.
                if (gamePushBean != null) {
                    if (currentGameId != gamePushBean.gameId?.toInt()) {
                        RxBus.get().post("", "tag_room_game_cancel")
                        GameApi2.setSource(BaishunSource.LIVE)
                        setCurrentWebGameSourceType(WebGameSourceType.LIVE)
                        RouteNavigator.navigateByUrlDefault(gamePushBean.linkUrl)
                    }
                }
            }
        })
    }

    /**
     * Returns early while an animation runs or when the overlay is already in the requested state.
     * Opening shows flCleanMode and slides clContent from 0 to the screen width. Closing hides the
     * overlay and slides the content back. Because fillAfter is true, the content stays at the end
     * offset. For example, on a 1080 px wide screen, opening moves the content 1080 px right over
     * 300 ms.
     */
    fun scrollContent(isOpen: Boolean) {
        if (cleanScreenAnima || isOpen && mBinding.flCleanMode.visibility == View.VISIBLE || !isOpen && mBinding.flCleanMode.visibility == View.GONE) {
            return
        }

        cleanScreenAnima = true
        val translateAnimation = if (isOpen) {
            mBinding.flCleanMode.visibility = View.VISIBLE
            TranslateAnimation(0f, ScreenUtils.getScreenWidth().toFloat(), 0f, 0f)
        } else {
            mBinding.flCleanMode.visibility = View.GONE
            TranslateAnimation(ScreenUtils.getScreenWidth().toFloat(), 0f, 0f, 0f)
        }
        translateAnimation.setAnimationListener(object : SimpleAnimationListener {
            //动画结束时调用
            override fun onAnimationEnd(animation: Animation?) {
                cleanScreenAnima = false
            }
        })

        translateAnimation.duration = 300
        translateAnimation.fillAfter = true
        mBinding.clContent.startAnimation(translateAnimation)
    }


    /**
     * Order matters here. The room bean and scope must exist before the handler, helpers and luck
     * disc are built, and createOrJoinChannel runs last because it uses liveRoomHelper.
     */
    override fun initData() {
        mPartyRoomBean = PartyManager.get().partyRoomBean
        lifecycleScope = CoroutineScope(Dispatchers.Main)

        liveRoomMessageHelper = PartyRoomHandler(this, mPartyRoomBean, myRoomUserBean)
        liveRoomMessageHelper?.start()

        agoraFuController = AgoraFuManager.getEngine()

        // The engine is initialized only when AgoraFuState reports that it is not yet initialized.
        // This avoids a second initialization when the engine is already running.
        if (!AgoraFuState.isInitialized()) {
            agoraFuController?.initialize()
        }

        // Chat and arrival views are set to party type 2, and the chat adapter gets this room's
        // partyId.
        mBinding.partyChatView.partyType = 2
        mBinding.partyChatView.adapter.roomType = 2
        mBinding.partyChatView.adapter.currentPartyId = mPartyRoomBean.partyId
        mBinding.partyGifUserCar.partyType = 2

        liveRoomHelper = LiveRoomActionHelper(this, isAnchor)
        // Loads the current disturb state from the server, so the menu opens with the right value.
        liveRoomHelper?.getRoomDisturb(roomId) { result -> disturbState = result.isBusy }

        // Loads the user's own gift stock into myGiftList, keeping the same list instance.
        liveRoomHelper?.loadMyGifts { r ->
            myGiftList.clear()
            myGiftList.addAll(r)
        }

        initLuckDisc()
        createOrJoinChannel()

        // Unread message counts update the badge on the main thread. The subscription ends with
        // the fragment's destroy event.
        MessageManager.getInstance()
            .newCountObservable()
            .compose(bindUntilEventDestroy())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                setNewMsgCount(it)
            }
    }

    /**
     * 直播幸运转盘
     */
    private fun initLuckDisc() {
        // The helper gets the room bean, the role and the current time. Its four callbacks forward
        // join, start, close and create actions to the server helper, and create also passes
        // roomId and the two ratios.
        luckDiscHelper = LuckDiscHelper(
            mContext,
            mBinding.luckDiscIcon,
            mPartyRoomBean,
            isAnchor,
            System.currentTimeMillis()
        )

        luckDiscHelper?.joinCallback = { id ->
            liveRoomHelper?.joinLuckyDiscGame2(id)
        }

        luckDiscHelper?.startCallback = { id ->
            liveRoomHelper?.startLuckyDiscGame2(id)
        }

        luckDiscHelper?.closeCallback = { id ->
            liveRoomHelper?.endLuckyDiscGame2(id)
        }

        luckDiscHelper?.createCallback = { textRatio, graphicRatio ->
            liveRoomHelper?.initLuckyDiscGame2(roomId, textRatio, graphicRatio)
        }
    }

// -------------------------------------------------------------------------------------------------

    private fun changeDisturbState() {
        // Turning disturb on (state 0) needs confirmation in a dialog first. Any other state sends
        // the request at once. Both paths store the returned isBusy value.
        if (disturbState == 0) {
            MyDialog.Builder.create(mContext)
                .setTitle(StringUtil.getString(R.string.live_open_disturb_title))
                .setContent(StringUtil.getString(R.string.live_open_disturb_des))
                .setNegativeListener(StringUtil.getString(R.string.cancel))
                .setPositiveListener(StringUtil.getString(R.string.confirm)) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                    liveRoomHelper?.setRoomDisturb(roomId) { result ->
                        disturbState = result.isBusy
                        ToastUtils.showShort(StringUtil.getString(R.string.success))
                    }
                }
                .build()
                .show()
        } else {
            liveRoomHelper?.setRoomDisturb(roomId) { result ->
                disturbState = result.isBusy
                ToastUtils.showShort(StringUtil.getString(R.string.success))
            }
        }
    }

    /**
     * An anchor opening a new room calls startParty with liveMode. Everyone else, including an
     * anchor returning with backLiveRoom, calls joinParty and takes liveMode from the result
     * before the channel join.
     */
    private fun createOrJoinChannel() {
        if (isAnchor && !backLiveRoom) {
            liveRoomHelper?.startParty(liveMode) { result -> joinRoomSuccess(result) }
        } else {
            liveRoomHelper?.joinParty(roomId) { result ->
                liveMode = result.liveMode
                if (liveMode == 1) {
                    mBinding.clCall.visibility = View.GONE
                }
                joinRoomSuccess(result)
            }
            if (backLiveRoom) {
                liveRoomHelper?.checkAnchorBackRoom(roomId)
                SnackbarUtil.showToast(getString(R.string.live_call_goto_live_room))
            }
        }
    }

    /**
     * Registered on the engine only for the anchor. It reads the integer "faces" from returndata,
     * records it in PartyManager and updates the hint. A null payload, bad JSON or a missing key
     * throws, and the catch only prints the stack trace.
     */
    private val agoraFuEventHandler2 = object : RtcEventHandler() {
        override fun onEvent(
            event: String?,
            callDataID: String?,
            callParam: String?,
            returndata: String?
        ) {
            if (isAnchor) {
                try {
                    val json = JSONObject(returndata)
                    val faces = json.getInt("faces")
                    PartyManager.get().setFaceCount(faces)
                    showFaceHint(faces)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
    /**
     * The event handler given to joinChannelEx for both roles. It covers reconnection, push-stream
     * upkeep, leaving and snapshot results.
     */
    private val agoraFuEventHandler = object : RtcEventHandler() {
        override fun onConnectionStateChanged(state: Int, reason: Int) {
            L.print("直播声网状态: $state   $reason")
            // 该连接状态下重新加入房间
            if (state == 3 && reason == 15) {
                // Posting through a view runs the rejoin on the main thread. The rejoin only
                // refreshes the chat's object id and game source, and does not join the RTC
                // channel again.
                mBinding.vStatus.post {
                    liveRoomHelper?.joinParty(roomId) { result ->
                        mBinding.partyChatView.setObjectId(result.callWaitingId.toString())
                        mBinding.partyChatView.setGameSourceType(WebGameSourceType.LIVE.code)
                    }
                }
            }
        }

        override fun onEvent(
            event: String?,
            callDataID: String?,
            callParam: String?,
            returndata: String?
        ) {
            // Same face-count handling as agoraFuEventHandler2, still limited to the anchor.
            if (isAnchor) {
                try {
                    val json = JSONObject(returndata)
                    val faces = json.getInt("faces")
                    PartyManager.get().setFaceCount(faces)
                    showFaceHint(faces)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Once the anchor's connection joins, the push URL from PartyManager is added to that same
        // channel and uid. Nothing is added if PartyManager has no URL.
        override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
            if (isAnchor) {
                PartyManager.get().publishStreamUrl?.let {
                    agoraFuController?.addPublishStreamUrlEx(
                        it,
                        RtcConnection(channel, uid)
                    )
                }
            }
        }

        // Every push-state change is reported to CallFlowTracker as an error event before any
        // action is taken.
        override fun onRtmpStreamingStateChanged(url: String?, state: Int, errCode: Int) {
            CallFlowTracker.reportError(CallManager.getInstance().callBean.callId, "live_room_rtmp_error", "(state=$state,errCode=$errCode,roomId=$roomId)")
            L.print("推流状态发生改变: $state   $errCode $url")
            // 推流停止时需要移除推流地址
            if (state == 0 && errCode == 100) {
                // The state 0 with error 100 case resets the retry counter and removes the URL
                // from the connection for the call bean's channel.
                republishCount = 0
                url?.let {
                    agoraFuController?.removePublishStreamUrlEx(
                        it,
                        RtcConnection(CallManager.getInstance().callBean.channelId, UserUtil.getUserId().toInt())
                    )
                }
            } else if (state == 4 && errCode != 0 &&
                (errCode == 3 || errCode == 4 || errCode == 5 || errCode == 9 || errCode == 14)
            ) {
                // Only the listed error codes in state 4 lead to a retry. Any other combination is
                // just logged.
                republishStream(state, errCode)
            }
        }

        override fun onError(err: Int) {
            L.print("直播声网错误: $err")
        }

        // Leaving is launched on the main scope. The engine leaves and stops preview unless the
        // anchor took a call in the room, which keeps using the engine.
        override fun onLeaveChannel(stats: IRtcEngineEventHandler.RtcStats?) {
            lifecycleScope?.launch {
                if (!isAnchorPick) {
                    agoraFuController?.leaveChannel()
                    agoraFuController?.stopPreview()
                }
            }
        }

        // Each snapshot is traced, saved through the helper and passed to the face check together
        // with PartyManager's objectId.
        override fun onSnapshotTaken(
            uid: Int,
            filePath: String,
            width: Int,
            height: Int,
            errCode: Int
        ) {
            L.d(
                "$TAG takeSnapshot",
                "onSnapshotTaken filePath = $filePath",
            )
            HcTracker.get().track(
                "LiveRoomFragment", "onSnapshotTaken", "null", -1L,
                TrackUtils.getTrackExtJsonStr(TrackExtBean("filePath", filePath), TrackExtBean("roomId", roomId))
            )
            L.d("LiveRoomFragment", "onSnapshotTaken : filePath=$filePath roomId=$roomId")
            liveRoomHelper?.saveSnapshot(filePath)
            CallWaitingManager.getInstance().checkFace(filePath, PartyManager.get().objectId)
        }
    }

    /**
     * Reset only by the state 0 with error 100 branch. republishStream retries while the count is
     * 0 to 5, so six re-adds happen before it stops, and a retry counts only when a push URL
     * exists.
     */
    private var republishCount = 0

    //推流失败时重新添加推流地址，超过5次不再重试
    private fun republishStream(state: Int, errCode: Int) {
        if (republishCount > 5) return
        PartyManager.get().publishStreamUrl?.let {
            republishCount++
            agoraFuController?.addPublishStreamUrlEx(
                it,
                RtcConnection(
                    CallManager.getInstance().callBean.channelId,
                    UserUtil.getUserId().toInt()
                )
            )
        }
    }

    /**
     * Set in initView from the router lookup. jumpNativeGame uses it to show the guess-number
     * float.
     */
    private var guessNumberFloatService: GuessNumberFloatService? = null

    /**
     * Set when the room is joined. trackExitRoom subtracts it to get the dwell time in seconds.
     */
    private var joinRoomTime = 0L

    /**
     * Tracks room entry with the source and extras of the pending call state, then resets the call
     * state to OtherSource so a later entry does not reuse them.
     */
    private fun joinRoomSuccess(result: PartyStartResult) {
        val callState = LiveRoomNavigator.getCallState()
        val list = ArrayList<TrackExtBean>()
        list.add(TrackExtBean("room_type", "live"))
        list.add(TrackExtBean("room_id", roomId))
        list.add(TrackExtBean("from", callState.source))
        callState.extras?.forEach { list.add(TrackExtBean(it.key, it.value)) }
        HcTracker.get().track("room", "enter", "null", -1L, TrackUtils.getTrackExtJsonStr(*list.toTypedArray()))
        LiveRoomNavigator.setCallState(MessageSource.OtherSource)

        joinRoomTime = System.currentTimeMillis()

        mBinding.partyChatView.setObjectId(result.callWaitingId.toString())
        mBinding.partyChatView.setGameSourceType(WebGameSourceType.LIVE.code)

        // The anchor registers the face listener, turns on video and joins with microphone and
        // camera publishing and client role 1. Viewers join with role 2.
        if (isAnchor) {   //主播
            agoraFuController?.addEventListener(agoraFuEventHandler2)
            // 需要开启视频功能
            agoraFuController?.enableVideo(true)
            agoraFuController?.muteLocalAudioStream(true)
            val mediaOptions = ChannelMediaOptions()
            mediaOptions.publishMicrophoneTrack = true
            mediaOptions.publishCameraTrack = true
            mediaOptions.clientRoleType = 1
            val rtcConnection =
                RtcConnection(PartyManager.get().channelId, UserUtil.getUserId().toInt())
            // A null engine gives -1, so a missing engine counts as a failed join.
            val code = agoraFuController?.joinChannelEx(
                PartyManager.get().token,
                rtcConnection,
                mediaOptions,
                agoraFuEventHandler
            ) ?: -1

            CallFlowTracker.reportEvent(0L, "agora_sfs_join_ex_live", mapOf("channelId" to PartyManager.get().channelId))
            HcTracker.get().track(
                "LiveRoomFragment", "loopScreenShotInitStep", "null", -1L,
                TrackUtils.getTrackExtJsonStr(
                    TrackExtBean("step", "afterJoinChannelEx"),
                    TrackExtBean("roomId", roomId),
                    TrackExtBean("code", "$code")
                )
            )
            if (code < 0) {
                CallFlowTracker.reportEvent(0L, "agora_sfs_live_ex_error", mapOf("channelId" to PartyManager.get().channelId, "code" to "$code"))
                HcTracker.get().track(
                    "LiveRoomFragment", "loopScreenShotInitStep", "null", -1L,
                    TrackUtils.getTrackExtJsonStr(
                        TrackExtBean("step", "joinChannelExFail"),
                        TrackExtBean("roomId", roomId),
                        TrackExtBean("code", "$code")
                    )
                )
                // A negative join code ends the activity. The return skips video setup, snapshots
                // and the call layout.
                finish()
                return
            }

            val videoView = mBinding.surfaceView
            // The anchor's own uid is bound to the surface view so the local stream shows there.
            agoraFuController?.setRemoteVideoView(videoView, UserUtil.getUserId().toInt())

            HcTracker.get().track(
                "LiveRoomFragment", "loopScreenShotInitStep", "null", -1L,
                TrackUtils.getTrackExtJsonStr(
                    TrackExtBean("step", "start"),
                    TrackExtBean("roomId", roomId),
                    TrackExtBean("code", "$code")
                )
            )
            // Snapshot capture starts only after a successful join. setCallLayout then adds the
            // in-room call fragment when liveMode is 0.
            loopScreenShot()
            setCallLayout()
        } else {                               //观众
            // Viewers turn video off, publish nothing and render the anchor's stream, using roomId
            // as the remote uid on the same connection.
            agoraFuController?.enableVideo(false)
            agoraFuController?.muteLocalAudioStream(false)
            val mediaOptions = ChannelMediaOptions()
            mediaOptions.publishMicrophoneTrack = false
            mediaOptions.publishCameraTrack = false
            mediaOptions.clientRoleType = 2
            val rtcConnection = RtcConnection(PartyManager.get().channelId, UserUtil.getUserId().toInt())
            agoraFuController?.joinChannelEx(
                PartyManager.get().token,
                rtcConnection,
                mediaOptions,
                agoraFuEventHandler
            )

            // 渲染远端视图
            val videoView = mBinding.surfaceView
            // The remote view is set up on the connection built above, so the viewer sees the
            // anchor's video in the surface view.
            agoraFuController?.setupRemoteVideoEx(
                videoView,
                roomId.toInt(),
                rtcConnection
            )
            agoraFuController?.setLogLevel(1)
        }

        // These steps run for both roles after the channel join. The game menu depends on
        // liveMode, which a viewer has just received from the server.
        liveRoomHelper?.loadGameMenu(liveMode)
        updateAudienceData()

        // 数据监听
        rpViewModel.getPackageResult().observe(viewLifecycleOwner) {
            // A successful package result goes to the banner only when the view model does not
            // show it as a dialog.
            if (it is RechargeResult2.Success) {
                val data = it.data
                if (!it.showDialog) {
                    onDataChange(data)
                }
            }
        }
        // When the countdown reaches zero or below, onDataChange(null) removes every package
        // banner.
        rpViewModel.getCountdown().observe(viewLifecycleOwner) { countdownTime: Int ->
            if (countdownTime <= 0) {
                onDataChange(null)
            }
        }
        // the room's recharge package (source 1, a live room; a party asks with 0)
        rpViewModel.loadRechargePackage(1)
    }

    /**
     * Passed to stopParty when the anchor closes. It stays 0 unless the no-face countdown sets it
     * to 3 before closing.
     */
    private var closeType = 0

    // 定时抽帧截图：前 limitNum 次按第一档频率，之后按第二档频率（秒）
    private fun loopScreenShot() {
        // The three values come from the config in HawkManager and are read once, so config
        // changes made during the loop are not picked up.
        val firstFrequency = HawkManager.getInstance().config.riskFirstLevelFrequency
        val secondFrequency = HawkManager.getInstance().config.riskSecondLevelFrequency
        val limitNum = HawkManager.getInstance().config.riskIntervalNum

        HcTracker.get().track(
            "LiveRoomFragment", "loopScreenShot", "null", -1L,
            TrackUtils.getTrackExtJsonStr(
                TrackExtBean("frequency1", firstFrequency),
                TrackExtBean("frequency2", secondFrequency),
                TrackExtBean("limitNum", limitNum),
                TrackExtBean("roomId", roomId)
            )
        )
        L.d("LiveRoomFragment", "loopScreenShot : frequency1=$firstFrequency frequency2=$secondFrequency limitNum=$limitNum roomId=$roomId")

        var frequency = firstFrequency
        // Counts captures. For example, with frequencies 10 and 30 and limitNum 3, captures 1 to 3
        // wait 10 s each and every later capture waits 30 s.
        var captureCount = 0L
        // The loop runs until the scope is cancelled in release. An exception ends this coroutine
        // and goes to the handler, which only prints it.
        lifecycleScope?.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
            while (isActive) {
                captureCount++

                if (captureCount > limitNum)
                    frequency = secondFrequency

                val snapshotId = System.currentTimeMillis()
                // Names each file by capture time in milliseconds, so every path is different.
                // onSnapshotTaken receives the path.
                val snapshotPath = "${FilePathUtil.getSnapshotDir()}/party_video_${snapshotId}.0"

                HcTracker.get().track(
                    "LiveRoomFragment", "takeSnapshot", "null", -1L,
                    TrackUtils.getTrackExtJsonStr(
                        TrackExtBean("snapshotPath", snapshotPath),
                        TrackExtBean("roomId", roomId)
                    )
                )
                L.d("LiveRoomFragment", "takeSnapshot : snapshotPath=$snapshotPath roomId=$roomId")

                AgoraSnapshotManager.takeSnapshot(snapshotPath)

                delay(frequency * 1000)
            }
        }
    }

    /**
     * A positive count cancels any running countdown and hides the hint. A count of zero or less
     * starts one 60-second countdown unless one already runs. In debug builds the
     * tagSwitchFaceTracking switch can turn the countdown off.
     */
    private fun showFaceHint(faces: Int) {
        if (faces > 0) {
            if (faceJob != null) {
                faceJob!!.cancel()
                faceJob = null
                lifecycleScope?.launch {
                    mBinding.flFaceHint.visibility = View.GONE
                }
            }
        } else {
            if (ServerEnvChecker.isDebug() && !KVUtil.get("tagSwitchFaceTracking", true)) return
            if (faceJob == null) {
                // 未检测到人脸，倒计时 60 秒后关闭直播间
                faceJob = lifecycleScope?.launch {
                    val time = 60
                    val startTime = System.currentTimeMillis()
                    mBinding.flFaceHint.visibility = View.VISIBLE
                    while (isActive) {
                        // Remaining seconds come from wall-clock time, clamped at 0. The loop
                        // shows "0s", waits one more second and then closes with closeType 3,
                        // about 61 s after the start.
                        var last = time - (System.currentTimeMillis() - startTime) / 1000
                        if (last < 0) {
                            last = 0
                        }
                        mBinding.tvFaceHint.text = StringUtil.getString(R.string.live_dialog_waiting_face_not_tracking_time, last.toString() + "s")
                        delay(1000)
                        if (last == 0L) {
                            closeType = 3
                            closeRoom()
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * 关闭直播间
     */
    private var partyEndMessage: String? = null
    /**
     * Both onClose and onFinish run only inside the server callback. With a trailing lambda, as in
     * onLiveRoomCallUser, Kotlin binds it to onFinish, the last parameter.
     */
    fun closeRoom(
        keepRoom: Boolean = false,
        skipFinish: Boolean = false,
        onClose: (() -> Unit)? = null,
        onFinish: (() -> Unit)? = null
    ) {
        // Exit tracking and unregistering happen before the server reply, so bus events stop
        // arriving even if the request fails.
        trackExitRoom()
        liveRoomMessageHelper?.stop()
        RxBus.get().unregister(this)
        // leaving the room ends its call state (a call taken meanwhile keeps its own); a call the
        // anchor takes in the room holds it, so the call page does not take that call too
        if (CallStateManager.getInstance().isInLiveRoom) {
            if (isAnchorPick) CallStateManager.getInstance().onAnchorCallUser() else CallStateManager.getInstance().reset()
        }
        // The anchor stops the room unless keepRoom is set. On success the order is finish,
        // onClose, the result page with partyEndMessage, then onFinish. With keepRoom the anchor
        // goes through the viewer path instead.
        if (isAnchor && !keepRoom) {//主播
            liveRoomHelper?.stopParty(closeType) {
                finish()
                onClose?.invoke()
                LiveRoomNavigator.openResultPage(roomId, partyEndMessage)
                onFinish?.invoke()
            }
        } else {
            // After quitting, a pending call keeps the activity open. The engine leaves and state
            // 1104 is reported unless the anchor took the call in the room. Without a call, the
            // activity finishes unless skipFinish is set.
            liveRoomHelper?.quitParty(roomId) {//观众
                if (chatCallMessage != null) {
                    if (!isAnchorPick) {
                        agoraFuController?.leaveChannel()
                        CallFlowTracker.reportState(chatCallMessage!!.callId, 1104)
                    }
                } else if (!skipFinish) finish()
                onClose?.invoke()
                onFinish?.invoke()
            }
        }
    }

    /**
     * Dwell time is whole seconds since joinRoomTime. For example, 125,400 ms gives 125.
     */
    private fun trackExitRoom() {
        val now = System.currentTimeMillis()
        HcTracker.get().track(
            "room", "exit", "null", -1L,
            TrackUtils.getTrackExtJsonStr(
                TrackExtBean("room_type", "live"),
                TrackExtBean("room_id", roomId),
                TrackExtBean("dwell_time", (now - joinRoomTime) / 1000)
            )
        )
    }

    /**
     * The send callback passes the text and target user to the helper. A non-null returned message
     * is added to the chat at once.
     */
    private fun showInputDialog(userBean: PartyBasicUserBean?) {
        if (partyInputDialog == null) {
            partyInputDialog = PartyInputDialog(mContext) { chatBean, userBean1 ->
                val callMessage = liveRoomHelper?.sendChatMessage(chatBean, userBean1)
                if (callMessage != null) {
                    addChatMessage(callMessage)
                }
            }
        }
        partyInputDialog?.setPartyBasicUserBean(userBean)
        partyInputDialog?.show()
    }

    /**
     * 设置消息翻译状态
     */
    private fun setTranslationState() {
        // The new selected state is passed as setUseRawContent and the whole list is redrawn,
        // because every visible message may change.
        val state = !mBinding.imgMenuTranslation.isSelected
        mBinding.imgMenuTranslation.isSelected = state
        val adapter = mBinding.partyChatView.adapter
        adapter.setUseRawContent(state)
        adapter.notifyDataSetChanged()
    }

    /**
     * 显示礼物弹窗
     */
    private fun showGiftDialog(userBean: PartyBasicUserBean) {
        // Built once with fixed style, show type, own-gift list and live-room flag. The send
        // listener routes every send through sendGift. Only the receiver is set again on each
        // open.
        if (mGiftPageDialog == null) {
            mGiftPageDialog = GiftPageDialog(mContext)
            mGiftPageDialog?.setDialogStyle(0)
            mGiftPageDialog?.setDialogShowType(6)
            mGiftPageDialog?.setMyGiftData(myGiftList)
            mGiftPageDialog?.isLiveRoom = true
            mGiftPageDialog?.setOnGiftSendListener { item, count, userIds, type ->
                sendGift(item, count, userIds, type)
            }
        }
        mGiftPageDialog?.setReceiptUserData(userBean)
        mGiftPageDialog?.show()
    }

    /**
     * 礼物赠送
     */
    private fun sendGift(item: GiftBean, count: Int, userIds: List<Long>, type: Int) {
        // Bought gifts need coin times count times receivers within the balance. For example, a
        // gift of 100 coins, 3 times to 2 users costs 600, which exceeds a balance of 500 and
        // opens recharge. Own-stock gifts skip this check.
        if (!item.isMyGift && item.coin * count * userIds.size > UserUtil.getRechargeCoin()) {
            RechargeDialog(mContext).show()
            return
        }
        // Own-stock gifts, other than the rose gift, may not be sent more times than the stock
        // count.
        if (!item.isPartyRoseGift && item.isMyGift && count > item.count) {
            ToastUtils.showShort(StringUtil.getString(R.string.insufficient_gifts))
            return
        }
        // On success the dialog's stock for this gift is updated, and combo gifts arm the repeat
        // view with the same count and receivers.
        liveRoomHelper?.sendGift(item, count, userIds, type) {
            mGiftPageDialog?.updateMyGiftData(item)
            if (item.isCombo) mBinding.partyGiftBatterView.setData(item, count, userIds)
        }
    }

    /**
     * 显示结束直播弹窗
     */
    private var closeRoomDialog: MyDialog? = null
    /**
     * Closing always asks for confirmation first. This dialog is not kept in closeRoomDialog.
     */
    private fun showCloseDialog() {
        MyDialog.Builder.create(mContext)
            .setContent(StringUtil.getString(R.string.live_live_room_finish_hint))
            .setNegativeListener(StringUtil.getString(R.string.cancel))
            .setPositiveListener(StringUtil.getString(R.string.confirm)) { dialog, _ ->
                dialog.dismiss()
                closeRoom()
            }
            .build()
            .show()
    }

    /**
     * 显示美颜
     */
    private var beautyDialog: BeautyDialog? = null
    /**
     * The dialog is created only when the host activity is a BaseActivity. Otherwise it stays null
     * and nothing opens.
     */
    private fun showBeautyDialog() {
        if (beautyDialog == null) {
            activity?.let { if (it is BaseActivity<*>) beautyDialog = BeautyDialog(it) }
        }
        beautyDialog?.show()
    }

    /**
     * 显示用户资料
     */
    private fun showUserInfoDialog(userBean: PartyBasicUserBean) {
        // From the profile dialog, a ban goes to the server with the dialog's flag, an @ opens
        // input aimed at that user, and a gift opens the gift dialog and dismisses the profile.
        val infoDialog = LiveRoomUserInfoDialog(mContext, userBean)
        infoDialog.setOnBanMessage {
            liveRoomHelper?.setChatMuted(roomId, it, it.isBan)
        }
        infoDialog.setOnAtClick {
            showInputDialog(it)
        }
        infoDialog.setOnSendGift {
            showGiftDialog(it)
            infoDialog.dismiss()
        }
        infoDialog.show()
    }

    /**
     * BUS : 显示礼物弹窗
     */
    @Subscribe(tag = "tagShowGiftDialog", sticky = true, mode = ThreadMode.MAIN)
    fun onBusGiftMessage(giftId: Int?) {
        // The tag is sticky, so a post made before registration still arrives. Only viewers react.
        // After 300 ms the chosen gift is selected, with a null id treated as 0, and the receiver
        // is set again.
        if (!isAnchor) {
            if (!isAdded) return
            showGiftDialog(mPartyRoomBean.micSite0)
            lifecycleScope?.launch {
                delay(300)
                mGiftPageDialog?.setSelectSpecifyGiftId(giftId ?: 0)
                mGiftPageDialog?.setReceiptUserData(mPartyRoomBean.micSite0)
            }
        }
    }

    /**
     * BUS : 充值礼包购买成功
     */
    @Subscribe(tag = "tag_recharge_package_success_info", mode = ThreadMode.MAIN)
    fun onBusPayServiceInfo(mSkuId: String) {
        // Marking the view model as recharged makes onDataChange ignore later package updates.
        rpViewModel.setRecharged(true)

        HcTracker.get().track(
            "room_first_recharge_page", "recharge_successful", "null", -1L,
            TrackUtils.getTrackExtJsonStr(TrackExtBean("gift_type", rpViewModel.getGiftType()))
        )

        // Gifts are reloaded because a purchase can add stock, and the dialog reopens when the
        // fragment is still added.
        liveRoomHelper?.loadMyGifts { r ->
            myGiftList.clear()
            myGiftList.addAll(r)
            if (!isAdded) return@loadMyGifts
            showGiftDialog(mPartyRoomBean.micSite0)
            lifecycleScope?.launch {
                delay(300)
                mGiftPageDialog?.setReceiptUserData(mPartyRoomBean.micSite0)
            }
        }

        if (!isAdded) return
        // 过滤所有顶部banner中skuId==mSkuId的banner，然后刷新在顶部banner
        val data = mBinding.bannerView.data
        // Keeps banners without a package, and keeps package banners only when they have reward
        // info with a priceId other than mSkuId. For example, with mSkuId "a", a package banner
        // priced "a" and one without reward info are both removed.
        val newbanners = data.filter { bean ->
            val rb = bean.rechargePackageBean
            if (rb == null) {
                true
            } else if (rb.rechargeRewardVo != null) {
                rb.rechargeRewardVo.priceId != mSkuId
            } else {
                false
            }
        }
        mBinding.bannerView.setData(newbanners)
    }

    private fun setNewMsgCount(count: Long) {
        // Zero or less hides the badge, and counts over 99 show "99+". For example, 150 shows
        // "99+".
        if (count <= 0) {
            mBinding.tvMsgSum.visibility = View.GONE
        } else {
            mBinding.tvMsgSum.visibility = View.VISIBLE
            mBinding.tvMsgSum.text = if (count > 99) "99+" else count.toString()
        }
    }

    /**
     * BUS : 语音消息播放时关闭麦克风推流
     */
    @Subscribe(tag = "tag_chat_audio_message_play", mode = ThreadMode.MAIN)
    fun onChatAudioMessagePlay(play: Boolean?) {
        val channelMediaOptions = ChannelMediaOptions()
        // While a voice message plays, microphone publishing stops. A null or false value turns it
        // back on if the room microphone is open.
        channelMediaOptions.publishMicrophoneTrack = play != true && roomAudioOpen
        // The change applies only to the room connection for the user's own uid, not to other
        // connections of the engine.
        agoraFuController?.updateChannelMediaOptionsEx(
            channelMediaOptions,
            RtcConnection(PartyManager.get().channelId, UserUtil.getUserId().toInt())
        )
    }

    /**
     * BUS : 收到呼叫
     */
    @Subscribe(tag = "tagJustReceivedCalled", mode = ThreadMode.MAIN)
    fun onJustReceiveCalled(b: ChatCallMessage) {
        // When the config flag is 1, the anchor answers inside the room only if the call's channel
        // equals PartyManager's call channel. Otherwise isAnchorPick keeps its earlier value.
        // In-room answering leaves only the room connection, shows the call container and hands
        // the call to the call fragment. closeRoom with keepRoom quits without stopping the room.
        if (isAnchor) {
            chatCallMessage = b

            if (HawkManager.getInstance().config.liveAnchorChannelEx == 1) {
                isAnchorPick = PartyManager.get().callChannelId == b.channelId
            }

            if (isAnchorPick) {
                agoraFuController?.leaveChannelEx(RtcConnection(PartyManager.get().channelId, UserUtil.getUserId().toInt()))

                isFinishActivity = false
                mBinding.flCallContent.visibility = View.VISIBLE
                liveRoomCallFragment?.callAnswer(chatCallMessage!!)
            }
            closeRoom(keepRoom = true)
        } else {
            // 仅观众唤起通话弹框
            val dialog = PartyCalledDialog(mContext)
            dialog.setCallMessage(b)
            dialog.setOnPartyCalledListener(object : PartyCalledDialog.OnPartyCalledListener {
                override fun onPickUp(message: ChatCallMessage) {
                    chatCallMessage = message
                    closeRoom(keepRoom = true)
                }

                override fun onHangUp(message: ChatCallMessage) {
                    liveRoomHelper?.answerCall(message)
                }

                override fun onDoNotDisturb() {
                    liveRoomHelper?.requestDoNotDisturb()
                    onHangUp(b)
                }
            })
            dialog.show()
        }
    }

    /**
     * BUS : 通话等待断开
     */
    @Subscribe(tag = "tagCallWaitingDisconnect", mode = ThreadMode.MAIN)
    fun onCallWaitingDisconnect(msg: String?) {
        // A viewer who already has this dialog ignores repeats. The dialog cannot be cancelled,
        // and after 5 s it is dismissed and the room closes even if nobody pressed the button.
        if (!isAnchor && closeRoomDialog != null) return
        val dialogView = MyDialog.Builder.create(mContext)
            .setContent(msg!!)
            .setCancelable(false)
            .setPositiveListener(StringUtil.getString(R.string.i_know)) { dialog, _ ->
                dialog.dismiss()
                closeRoom()
            }
            .build()
        closeRoomDialog = dialogView
        closeRoomDialog?.show()

        lifecycleScope?.launch {
            delay(5000)
            closeRoomDialog?.dismiss()
            closeRoom()
        }
    }

    /**
     * BUS : 因违规断开通话等待
     */
    @Subscribe(tag = "tagCallWaitingDisconnectSelf", mode = ThreadMode.MAIN)
    fun onCallWaitingDisconnectSelf(msg: String?) {
        // A toast explains the rule break, then the room closes with default arguments.
        ToastUtils.showLong(getString(R.string.live_call_waiting_break_rule))
        closeRoom()
    }

    /**
     * 添加聊天消息
     */
    fun addChatMessage(message: PartyBasicChatBean) {
        mBinding.partyChatView.addData(message)
    }

    /**
     * BUS : 关注主播
     */
    @Subscribe(tag = "tagPartyFollow", mode = ThreadMode.MAIN)
    fun onBusFollow(msg: String?) {
        // Follows the anchor, using roomId as the anchor's id.
        liveRoomHelper?.updateFollowRelation(true, roomId)
    }

    /**
     * BUS : 关注成功
     */
    @Subscribe(tag = "tagPartyFollowSuccess", mode = ThreadMode.MAIN)
    fun onBusFollowSuccess(otherId: Long?) {
        // Reacts only when the followed id matches this room's partyId. It marks the chat, records
        // the follow so the delayed prompt is skipped, and hides the follow button.
        if (otherId != null && mPartyRoomBean.partyId == otherId) {
            mBinding.partyChatView.followed()
            myRoomUserBean.isFollowAnchor = true
            mBinding.ivFollowAnchor.visibility = View.GONE
        }
    }

    /**
     * BUS : 未读消息数
     */
    @Subscribe(tag = "tagMessageSessionNumber", mode = ThreadMode.MAIN)
    fun busSessionNewCount(count: SessionCount) {
        // Uses the same badge logic as the unread count observable.
        setNewMsgCount(count.newCount)
    }

    /**
     * 更新观众列表
     */
    fun updateAudienceData() {
        // Redraws the audience strip from the room bean's current audience list.
        mBinding.partyAudienceView.update(mPartyRoomBean.roomAudiences)
    }

    /**
     * 刷新礼物
     */
    @Subscribe(tag = "tagUpdateLiveGift", mode = ThreadMode.MAIN)
    fun updateGift(o: Any?) {
        // 礼物数据变化时销毁弹窗，下次打开时重新创建
        if (mGiftPageDialog != null) {
            // Dismissing and clearing the dialog makes showGiftDialog build a new one with fresh
            // data.
            mGiftPageDialog?.dismiss()
            mGiftPageDialog = null
        }
    }

    /**
     * BUS : 显示用户信息
     */
    @Subscribe(tag = "tag_live_room_user_info_dialog", mode = ThreadMode.MAIN)
    fun onLiveRoomUserInfoDialog(partyBasicUserBean: PartyBasicUserBean) {
        // Room views post this tag to open the same profile dialog the anchor-name tap uses.
        showUserInfoDialog(partyBasicUserBean)
    }

    /**
     * BUS : 呼叫用户
     */
    @Subscribe(tag = "tag_live_room_call_user", mode = ThreadMode.MAIN)
    fun onLiveRoomCallUser(userId: Long?) {
        // A null id is ignored. The anchor only records the call state. A viewer quits the room
        // first, and the call starts in the callback after the quit, tagged with this room id.
        val callUserId = userId ?: return
        if (isAnchor) {
            CallStateManager.getInstance().onAnchorCallUser()
        } else {
            closeRoom {
                CallManager.getInstance().callBean.fromLiveRoomId = roomId.toInt()
                CallManager.getInstance().startVoiceCall(mContext, callUserId)
            }
        }
    }

    /**
     * 房间参数发生改变
     */
    fun onLiveRoomParamsUpdate() {
        // Refreshes the luck disc and shows the room's coin income next to the income label.
        luckDiscHelper?.refresh()
        mBinding.tvGiftIncome.text = StringUtil.getString(R.string.live_room_gift_income) + NumberUtil.formatPartyIncome(
            mPartyRoomBean.currentCoins)
    }

    /**
     * 主播回到房间
     */
    fun onAnchorInRoom() {
        // Acts only when the away overlay is visible. It hides the overlay and stops the photo
        // player.
        if (mBinding.clRoomState.visibility == View.VISIBLE) {
            mBinding.clRoomState.visibility = View.GONE
            mBinding.liveRoomAnchorPhotoLayout.stop()
        }
    }

    /**
     * 主播离开房间
     */
    fun onAnchorLeaveRoom() {
        // Acts only when the overlay is hidden. It shows the overlay, then loads videos and photos
        // one after the other, resolving each video URL before handing both lists to the player.
        if (mBinding.clRoomState.visibility == View.GONE) {
            mBinding.clRoomState.visibility = View.VISIBLE
            liveRoomHelper?.loadUserVideos(roomId) { result: ListResult<ShortVideoBean> ->
                val urls = arrayListOf<String>()
                for (bean in result.list) {
                    urls.add(UrlUtils.resolveResourceUrl(bean.videoUrl))
                }
                liveRoomHelper?.loadUserPhotos(roomId) { photos ->
                    mBinding.liveRoomAnchorPhotoLayout.setMediaData(urls, photos.mapTo(arrayListOf()) { it.photoUrl })
                    mBinding.liveRoomAnchorPhotoLayout.play()
                }
            }
        }
    }

    /**
     * 观众进入房间
     */
    fun onAudienceJoin(chatBean: PartyBasicChatBean) {
        // The anchor's own arrival is skipped. A non-empty carFloat also plays the vehicle
        // animation.
        if (chatBean.userId == mPartyRoomBean.partyId) return
        mBinding.partyChatView.addData(chatBean)
        mBinding.partyGifUserCar.addQueue(chatBean)
        val carFloat = chatBean.carFloat
        if (!TextUtils.isEmpty(carFloat)) {
            val giftBean = GiftBean()
            giftBean.floatGiftUrl = carFloat
            mBinding.carAnimView.addGift(giftBean)
        }
    }

    /**
     * 本地消息
     */
    fun onLocalClient(noticeChatBean: PartyNoticeChatBean) {
        // Sub-types 4 and 5 build ban and unban texts naming both users. Any other sub-type gets
        // the unsupported-version text.
        val content: String = when (noticeChatBean.subType) {
            4 -> //禁言
                StringUtil.getString(R.string.live_party_room_chat_ban_on,
                    noticeChatBean.nickname,
                    noticeChatBean.otherUser.nickname)
            5 ->//解除禁言
                StringUtil.getString(R.string.live_party_room_chat_ban_off,
                    noticeChatBean.nickname,
                    noticeChatBean.otherUser.nickname)
            else -> StringUtil.getString(R.string.dialog_current_version_not_support)
        }
        noticeChatBean.content = content
        mBinding.partyChatView.addData(noticeChatBean)
    }

    /**
     * 玩家禁言
     */
    fun onMessageBan(userId: Long, isChatBan: Boolean) {
        // Acts only for the signed-in user. A ban changes the input hint and disables the chat
        // input until the ban is lifted.
        if (userId == UserUtil.getUserId()) {
            mBinding.tvChatHint.text =
                if (isChatBan) StringUtil.getString(R.string.live_party_chat_ban) else StringUtil.getString(R.string.say_something)
            mBinding.llEditChat.isClickable = !isChatBan
        }
    }

    /**
     * 系统文本广播
     */
    fun onSystemNoticeText(noticeChatBean: PartyNoticeChatBean) {
        // Sub-types 1 and 2 are not shown in chat. Their text is kept for the result page that
        // closeRoom and onRoomClose open.
        if (noticeChatBean.subType == 1 || noticeChatBean.subType == 2) {
            partyEndMessage = noticeChatBean.content
        } else {
            mBinding.partyChatView.addData(noticeChatBean)
        }
    }

    /**
     * 房间关闭
     */
    fun onRoomClose(bean: PartyResultBean?) {
        // Opens the result page with any stored end message, then finishes without calling the
        // server.
        LiveRoomNavigator.openResultPage(roomId, partyEndMessage)
        finish()
    }

    /**
     * 加入直播间
     */
    fun onMyJoin() {
        //自己进入房间
        if (!isAnchor) {
            // A viewer's own entry clears the chat first, then adds a type-1 entry built from the
            // user's room data.
            val bean = PartyBasicChatBean(1)
            bean.from(myRoomUserBean)
            mBinding.partyChatView.reset()
            mBinding.partyChatView.addData(bean)
            mBinding.partyGifUserCar.addQueue(bean)
        }

        //车辆
        val carFloat = myRoomUserBean.carFloat
        if (carFloat != null) {
            val giftBean = GiftBean()
            giftBean.floatGiftUrl = carFloat
            mBinding.carAnimView.addGift(giftBean)
        }

        mBinding.tvAnchorName.text = mPartyRoomBean.nickname
        ImageLoader.loadImage(mBinding.ivAnchorAvatar, mPartyRoomBean.headUrl)

        // Viewers who do not follow the anchor see the follow button. After two minutes without a
        // follow, a follow card is added to the chat.
        if (!isAnchor && !myRoomUserBean.isFollowAnchor && followJob == null) {
            // 两分钟后仍未关注主播时，在公屏提示关注
            followJob = lifecycleScope?.launch {
                delay(2 * 60 * 1000)
                if (!myRoomUserBean.isFollowAnchor) {
                    val chatBean = PartyChatFollowBean()
                    chatBean.nickname = mPartyRoomBean.nickname
                    chatBean.headUrl = mPartyRoomBean.headUrl
                    chatBean.isFollowed = false
                    mBinding.partyChatView.addData(chatBean)
                }
            }

            mBinding.ivFollowAnchor.visibility = View.VISIBLE
            mBinding.ivFollowAnchor.setOnClickListener {
                liveRoomHelper?.updateFollowRelation(true, roomId)
            }
        } else {
            mBinding.ivFollowAnchor.visibility = View.GONE
        }
    }

    /**
     * 房间内送礼消息
     */
    fun onSendGift(partyGiftBean: PartyGiftBean) {
        // The win popups appear only for the user's own gifts that carry a reward. Style 4 uses
        // the jackpot view.
        if (partyGiftBean.rewardAmount > 0 && partyGiftBean.userId == UserUtil.getUserId()) {
            if (partyGiftBean.giftMsgStyle == 4) {
                mBinding.jackpotIndividualWinView.enqueueDialogMessage(partyGiftBean)
            } else {
                mBinding.individualWinView.enqueueDialogMessage(partyGiftBean)
            }
        }
        // 展示到公屏
        mBinding.partyChatView.addData(partyGiftBean)

        var giftBean = GiftManager.getInstance().findGiftById(partyGiftBean.giftId)
        if (giftBean != null) partyGiftBean.giftBean = giftBean
        giftBean = GiftBean()
        giftBean.pic = partyGiftBean.giftPic
        partyGiftBean.giftBean = giftBean
        // 展示到礼物连击控件
        mBinding.partyComboGroupView.addQueue(partyGiftBean)

        // 展示到座驾动画控件
        if (!TextUtils.isEmpty(partyGiftBean.floatGiftSvgaUrl) || !TextUtils.isEmpty(partyGiftBean.floatGiftUrl)) {
            val gift = GiftBean()
            gift.id = partyGiftBean.giftId.toInt()
            gift.floatGiftSvgaUrl = partyGiftBean.floatGiftSvgaUrl
            gift.floatGiftUrl = partyGiftBean.floatGiftUrl
            mBinding.carAnimView.addGift(gift, partyGiftBean.userId)
        }
    }

    /**
     * 其他房间的礼物特效
     */
    fun onOtherRoomGiftAnima(allGiftBean: PartyGiftBean) {
        val giftBean = GiftManager.getInstance().findGiftById(allGiftBean.giftId)
        if (giftBean != null) allGiftBean.giftBean = giftBean
        val gift = GiftBean()
        gift.pic = allGiftBean.giftPic
        allGiftBean.giftBean = gift
        mBinding.partyComboGroupView.addQueue(allGiftBean)
    }

    /**
     * 房间内的礼物特效
     */
    fun onRoomGiftAnima(allGiftBean: PartyGiftBean) {
        // Gift items in the scroll view are handled by the click listener in initView.
        mBinding.floatScrollView.addQueue(PartyFloatScrollBean(allGiftBean, null))
    }

    /**
     * 飘屏礼物特效
     */
    fun onRoomFloatGift(giftBean: GiftBean) {
        mBinding.carAnimView.addGift(giftBean)
    }

    /**
     * 0 means no game is running. The bus start and end events set it. The banners, push clicks
     * and menu read it so the running game is not opened again.
     */
    private var currentGameId = 0

    /**
     * 本房间触发小游戏
     */
    fun onRoomGameAnima(gamePushBean: GamePushBean) {
        // Game items in the scroll view open through the same click listener, unless the game is
        // already running.
        mBinding.floatScrollView.addQueue(PartyFloatScrollBean(null, gamePushBean))
    }

    /**
     * 游戏推送走马灯
     */
    fun onImFloatGame(gamePushBean: GamePushBean) {
        mBinding.gameWinPushBanner.visibility = View.VISIBLE
        gamePushManager?.show(gamePushBean)
    }

    /**
     * BUS : 房间游戏开始
     */
    @Subscribe(tag = "tag_room_game_start", mode = ThreadMode.MAIN)
    fun onRoomGameStart(gameId: Int?) {
        // A null id counts as 0, so no game is treated as running.
        currentGameId = gameId ?: 0
    }
    @Subscribe(tag = "tag_room_game_end", mode = ThreadMode.MAIN)
    fun onRoomGameEnd(any: Any?) {
        currentGameId = 0
    }

    private var gamePushManager: GamePushManager? = null
    private var gameWebDialog: WebGameDialog? = null
    private fun initMarquee() {
        // The first callback hides the push banner. The second opens the pushed game unless it is
        // already running, tries the native routes first and otherwise shows a half-screen
        // WebGameDialog with PartyManager's objectId added to the link.
        gamePushManager = GamePushManager(
            this,
            mBinding.gameWinPushBanner,
            {
                mBinding.gameWinPushBanner.visibility = View.GONE
            },
            { bean: GamePushBean ->
                bean.linkUrl?.let { linkUrl ->
                    if (currentGameId != bean.gameId?.toInt()) {
                        RxBus.get().post("", "tag_room_game_cancel")
                        if (jumpNativeGame(
                                bean.gameId?.toInt() ?: 0,
                                linkUrl, true
                            )
                        ) return@let
                        val url = bean.linkUrl + "&objectId=" + PartyManager.get().objectId
                        val dialog = WebGameDialog(mContext)
                        gameWebDialog = dialog
                        dialog.setUrl(url)
                        dialog.setHalfScreen(true)
                        dialog.setGameId(bean.gameId?.toInt() ?: 0)
                        dialog.setOnDismissListener {
                            gameWebDialog = null
                        }
                        dialog.show()
                    }
                }
            })
    }

    /**
     * 充值礼包数据变化，更新顶部banner
     */
    override fun onDataChange(bean: RechargePackageBean?) {
        // Ignored once recharged. All package banners are replaced, and the new package is added
        // only when deal is true. A null bean removes every package banner.
        if (mBinding == null) return
        if (rpViewModel.isRecharged()) return
        // 保留非充值礼包的banner，再按需加入新的充值礼包
        val newbanners = mBinding.bannerView.data.filter { bean1 ->
            bean1.rechargePackageBean == null
        }.toMutableList()
        if (bean != null) {
            if (bean.deal == true) newbanners.add(PartyBannerExtBean(bean))
        }
        mBinding.bannerView.setData(newbanners.toList())
    }

    override fun onFragmentAppear() {
        super.onFragmentAppear()

        // Each banner is converted to PartyBannerExtBean through a JSON round trip. The package
        // banner already shown is kept. When several items carry one, the last one found wins, and
        // it is added back only when deal is true.
        liveRoomHelper?.requestFloatBanners { bannerBeans ->
            val exts = arrayListOf<PartyBannerExtBean>()
            for (bean in bannerBeans) {
                exts.add(GsonUtil.fromJson(GsonUtil.toJson(bean), PartyBannerExtBean::class.java))
            }
            var rpb: RechargePackageBean? = null
            // 保留当前的充值礼包
            for (item in mBinding.bannerView.data) {
                val rp = item.component1()
                if (rp != null) {
                    rpb = rp
                }
            }
            val current = rpb
            if (current != null) {
                if (current.deal == true) exts.add(PartyBannerExtBean(current))
            }
            mBinding.bannerView.setData(exts)
        }

        // The game banner list is replaced as a whole with the server's reply.
        liveRoomHelper?.requestFloatGameBanners { bannerBeans ->
            mBinding.bannerViewGame.setData(bannerBeans)
        }
    }

    /**
     * A null bean or the game already running does nothing. Otherwise any running game is
     * cancelled. Address type 3 opens a half-screen game through GameApi and type 4 launches
     * WebGameService on the top activity. Any other type tries a native route, then falls back to
     * a half-screen WebGameDialog.
     */
    private fun jumpWebGame(bean: GameBean?) {
        if (bean == null) return
        if (currentGameId == bean.id) return
        RxBus.get().post("", "tag_room_game_cancel")
        if (bean.addressType == 3) {
            GameApi.getService()?.run {
                GameApi2.setSource(BaishunSource.LIVE)
                showHalfScreenGame(
                    requireActivity().supportFragmentManager,
                    bean.id.toLong(),
                    bean.halfScreenAddress)
            }
        } else if (bean.addressType == 4) {
            val webGameService = ARouter.getInstance().build("/app/main/WebGame").navigation().let {
                if (it is WebGameService) it else null
            }
            setCurrentWebGameSourceType(WebGameSourceType.LIVE)
            webGameService?.run {
                launch(
                    ActivityUtils.getTopActivity(),
                    true,
                    bean.halfScreenAddress,
                    bean.name,
                    UserUtil.getUser().areaCode,
                    mPartyRoomBean.partyId,
                    mPartyRoomBean.partyId,
                    bean.id.toLong())
            }
        } else {
            if (!jumpNativeGame(
                    bean.id,
                    bean.halfScreenAddress
                )
            ) {
                val url = bean.halfScreenAddress + "&objectId=" + PartyManager.get().objectId
                gameWebDialog = WebGameDialog(mContext)
                gameWebDialog?.setUrl(url)
                gameWebDialog?.setHalfScreen(true)
                gameWebDialog?.setGameId(bean.id)
                gameWebDialog?.setOnDismissListener {
                    gameWebDialog = null
                }
                gameWebDialog?.show()
            }
        }
    }
    /**
     * Returns true when one of the three routes opens natively. For guess-number, goClick selects
     * the push tracking event and mode 4 instead of the menu event and mode 2. Any other route
     * returns false so the caller opens the web dialog.
     */
    private fun jumpNativeGame(gameId: Int, url: String, goClick: Boolean = false): Boolean {
        val routerBean = RouteNavigator.parseRouterBean(url)
        when (routerBean.androidUrl) {
            "/guess_number/guess_number_pager" -> {
                if (!goClick) HcTracker.get().trackClick(this, "live_game1_click") else HcTracker.get().trackClick(this, "live_push_click")
                activity?.let { activity ->
                    guessNumberFloatService?.show(
                        activity,
                        30,
                        if (!goClick) 2 else 4,
                        mPartyRoomBean.partyId
                    )
                }
                return true
            }
            "/live/GameBetActivity" -> {
                GameBetDialog(30, gameId).show(parentFragmentManager, "GameBetDialog")
                return true
            }
            "/live/LuckyDiscGame" -> {
                luckDiscHelper?.startGame()
                return true
            }
        }
        return false
    }

    /**
     * The call fragment is added to parentFragmentManager inside flCallContent.
     * commitAllowingStateLoss does not throw when the state is already saved.
     */
    private fun setCallLayout() {
        if (liveMode == 0) {
            liveRoomCallFragment = LiveRoomCallFragment()
            parentFragmentManager.beginTransaction()
                .add(R.id.flCallContent, liveRoomCallFragment!!, "LiveRoomCallFragment")
                .commitAllowingStateLoss()
        }
    }


    fun isFinishActivity(): Boolean {
        return isFinishActivity
    }

    fun setFinishActivity(finishActivity: Boolean) {
        isFinishActivity = finishActivity
    }

    /**
     * Stops messages and bus delivery, leaves the engine unless the anchor took a call in the
     * room, and clears PartyManager. Cancelling the scope stops the snapshot loop, the face
     * countdown and the follow prompt, and setting it to null makes later launches skip. The
     * animation views are reset last.
     */
    fun release() {
        liveRoomHelper?.releaseMessages()
        RxBus.get().unregister(this)
        liveRoomMessageHelper?.stop()
        if (!isAnchorPick) {
            agoraFuController?.stopPreview()
            agoraFuController?.leaveChannel()
        }
        agoraFuController?.removeEventListener(agoraFuEventHandler2)
        PartyManager.get().release()
        PartyManager.get().reset()
        lifecycleScope?.cancel()
        lifecycleScope = null
        mBinding.liveRoomAnchorPhotoLayout.stop()
        mBinding.floatScrollView.resetQueue()
        mBinding.carAnimView.reset()
        mBinding.partyChatView.reset()
        mBinding.partyComboGroupView.reset()
        mBinding.gameWinPushBanner.visibility = View.GONE
    }

    /**
     * requireActivity throws when the fragment is no longer attached, so this must be called while
     * the fragment is attached.
     */
    fun finish() {
        requireActivity().finish()
    }
}
