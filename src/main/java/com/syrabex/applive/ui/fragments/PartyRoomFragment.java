/*
 * Runs the party room screen. It joins a party through PartyManager, connects RTC engine and IM
 * events to the seat, chat, gift and banner views, and handles leaving or switching parties. The
 * hosting activity calls onPageChange, which registers the fragment with RxBus, the RTC engine and
 * PartyManager. The host is then treated as joined; anyone else asks PartyManager to join, and
 * onJoinSuccess builds the room UI. Presenter results return through the iView/IView callbacks, IM
 * events through onIm*, and app-wide events through @Subscribe methods. Flags such as isExitParty,
 * isBanPartyQuit, isPartyResult, isJoinRecommendParty and isUnRxBus steer the exit, stop and reset
 * paths, so they are set before the presenter request whose callback reads them.
 */
package com.syrabex.applive.ui.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.donglib.lib.agorafu.AgoraFuManager;
import com.donglib.lib.agorafu.AgoraFuMediaState;
import com.syrabex.applive.R;
import com.syrabex.applive.business.scalablegame.ScalableGameScene;
import com.syrabex.applive.business.scalablegame.ScalableGameState;
import com.syrabex.applive.component.banner.ClientSpecialPartyBannerView;
import com.syrabex.applive.component.live.SurfaceViewHolder;
import com.syrabex.applive.component.live.party.GiftBatterListener;
import com.syrabex.applive.component.live.party.PartyFloatScrollBean;
import com.syrabex.applive.component.live.party.PartyFloatScrollClickListener;
import com.syrabex.applive.component.live.party.PartyGiftTextView;
import com.syrabex.applive.databinding.LiveFragmentPartyRoomBinding;
import com.syrabex.applive.helper.GiftJumpHelper;
import com.syrabex.applive.helper.LuckDiscHelper;
import com.syrabex.applive.helper.RechargeDataListener;
import com.syrabex.applive.helper.RechargePackageTipsViewModel;
import com.syrabex.applive.helper.RechargeResult2;
import com.syrabex.applive.server.entiey.BackpackGift;
import com.syrabex.applive.server.entiey.PartyHomeBean;
import com.syrabex.applive.server.result.FreshmanGuideResult;
import com.syrabex.applive.server.result.GameBoxInfoBean;
import com.syrabex.applive.server.result.GameBoxReceiveBean;
import com.syrabex.applive.server.result.RechargePackageBean;
import com.syrabex.applive.ui.activity.PartyRoomActivity;
import com.syrabex.applive.ui.adapter.PartyChatAdapter;
import com.syrabex.applive.ui.dialog.BeautyDialog;
import com.syrabex.applive.ui.dialog.GameBetDialog;
import com.syrabex.applive.ui.dialog.PartyAudienceDialog;
import com.syrabex.applive.ui.dialog.PartyCalledDialog;
import com.syrabex.applive.ui.dialog.PartyGameBoxDialog;
import com.syrabex.applive.ui.dialog.PartyGameDialog;
import com.syrabex.applive.ui.dialog.PartyInputDialog;
import com.syrabex.applive.ui.dialog.PartyInviteDialog;
import com.syrabex.applive.ui.dialog.PartyMenuDialog;
import com.syrabex.applive.ui.dialog.PartyUserInfoDialog;
import com.syrabex.applive.ui.dialog.RechargePackageDialog;
import com.syrabex.applive.ui.dialog.TranslationHintPopup;
import com.syrabex.applive.ui.presenter.PartyRoomPresenter;
import com.syrabex.applive.ui.widget.PartyBannerExtBean;
import com.syrabex.applive.ui.widget.PartyBannerExtView;
import com.syrabex.applive.ui.widget.PartyBannerRechargeItem;
import com.syrabex.applive.ui.widget.PartyGameBoxView;
import com.syrabex.applive.ui.widget.PartyRecommendLikeView;
import com.syrabex.applive.ui.widget.PartySeatItemView;
import com.syrabex.applive.utils.GamePushManager;
import com.syrabex.baishungame.api.BaishunSourceType;
import com.syrabex.baishungame.api.GameApi;
import com.syrabex.baishungame.api.GameApi2;
import com.syrabex.baishungame.api.GameProvider;
import com.syrabex.libbase.base.fragment.BasePresenterFragment;
import com.syrabex.libbase.component.dialog.MyDialog;
import com.syrabex.libbase.utils.ActivityCollector;
import com.syrabex.libbase.utils.KVUtil;
import com.syrabex.libbase.utils.LanguageUtil;
import com.syrabex.libbase.utils.ListUtil;
import com.syrabex.libbase.utils.file.FilePathUtil;
import com.syrabex.libbase.utils.gson.GsonUtil;
import com.syrabex.libbase.utils.image.DownloadImageUtil;
import com.syrabex.libbase.utils.image.ImageUtil;
import com.syrabex.libbase.utils.image.anim.AnimUtil;
import com.syrabex.libbase.utils.logger.L;
import com.syrabex.libbase.utils.rx.RxUtil;
import com.syrabex.libbase.utils.view.ActivityUtil;
import com.syrabex.libbase.utils.view.ViewUtil;
import com.syrabex.libbase.utils.window.FloatingWindowManager;
import com.syrabex.libbase.widget.anim.AnimatorView;
import com.syrabex.libservice.component.dialog.RechargeDialog;
import com.syrabex.libservice.component.gift.GiftPageDialog;
import com.syrabex.libservice.component.web.WebGameDialog;
import com.syrabex.libservice.manager.app.AnalyticsManager;
import com.syrabex.libservice.manager.app.GiftManager;
import com.syrabex.libservice.manager.call.CallManager;
import com.syrabex.libservice.manager.database.entity.GamePushBean;
import com.syrabex.libservice.manager.database.entity.GiftBean;
import com.syrabex.libservice.manager.message.im.entity.chat.ChatCallMessage;
import com.syrabex.libservice.manager.party.PartyJoinSource;
import com.syrabex.libservice.manager.party.PartyManager;
import com.syrabex.libservice.manager.state.CallStateManager;
import com.syrabex.libservice.router.RouteNavigator;
import com.syrabex.libservice.router.RouterBean;
import com.syrabex.libservice.server.entity.BannerBean;
import com.syrabex.libservice.server.entity.GameBean;
import com.syrabex.libservice.server.entity.PartyBasicChatBean;
import com.syrabex.libservice.server.entity.PartyBasicUserBean;
import com.syrabex.libservice.server.entity.PartyChatFollowBean;
import com.syrabex.libservice.server.entity.PartyGiftBean;
import com.syrabex.libservice.server.entity.PartyInvitedBean;
import com.syrabex.libservice.server.entity.PartyNoticeChatBean;
import com.syrabex.libservice.server.entity.PartyNoticeDialogBean;
import com.syrabex.libservice.server.entity.PartyRoomBean;
import com.syrabex.libservice.server.entity.PartyRoomSeatBean;
import com.syrabex.libservice.server.entity.PartyRoomUserBean;
import com.syrabex.libservice.server.entity.UserBean;
import com.syrabex.libservice.server.request.BannerRequestEnum;
import com.syrabex.libservice.utils.CallFlowTracker;
import com.syrabex.libservice.utils.ImageLoader;
import com.syrabex.libservice.utils.UserUtil;
import com.syrabex.live.api.ScalableGameInfoBean;
import com.syrabex.modernize.api.interfaces.WebGameService;
import com.syrabex.modernize.api.interfaces.WebGameServiceKt;
import com.syrabex.modernize.api.interfaces.WebGameSourceType;
import com.psd.tracker.HcTracker;
import com.psd.tracker.bean.TrackExtBean;
import com.psd.tracker.utils.TrackUtils;
import com.dalrivel.rxbus.RxBus;
import com.dalrivel.rxbus.Subscribe;
import com.dalrivel.rxbus.ThreadMode;

import gamestat.GameEntrance;
import gamestat.GameStatistics;
import guessnumber.GuessNumberFloatService;
import partyim.PartyImListener;
import partyim.PartyImListenerHelper;
import partyim.PartyRoomListener;
import partymenu.PartyMenuListener;
import partymenu.PartySeatListener;
import app.mvp.contract.PartyContract;
import app.mvp.contract.PartyViewHelper;
import app.rtc.AgoraEngine;
import app.rtc.listener.AgoraEventListener;
import app.user.UserManager;

import io.agora.base.VideoFrame;
import io.agora.rtc2.Constants;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * 派对房间
 */
@SuppressLint("CheckResult")
public class PartyRoomFragment extends BasePresenterFragment<LiveFragmentPartyRoomBinding, PartyRoomPresenter> implements
        PartyContract.PartyView, PartyImListener,
        PartyMenuListener,
        PartySeatListener,
        GiftPageDialog.OnGiftSendListener, PartyRoomListener, RechargeDataListener {

    /**
     * Interval in milliseconds passed to enableAudioVolumeIndication together with a smoothing
     * value of 3, so seat volume indicators refresh about every 1.2 seconds.
     */
    private final int TIME_VOLUME_DETECT = 1200;

    /**
     * Event key that binds the two-minute follow prompt in timerToFollow; unbinding it in
     * onBusFollowSuccess cancels a prompt that has not fired yet.
     */
    private final String EVENT_FOLLOW_SUCCESS = "eventFollowSuccess";

    /** 是否已经提示弹窗 */
    private boolean isPartyResult = false;
    /** 是否取消注册 */
    private boolean isUnRxBus = true;

    /**
     * Set only in onPageChange. Until then it is null, and showSwitchPartyDialog and
     * showStopOrExitPartyDialog skip their confirmation dialogs.
     */
    private PartyRoomActivity mActivity;

    /** 派对房间实体信息 */
    private PartyRoomBean mPartyRoomBean;
    /** 当前用户数据信息 */
    private PartyRoomUserBean mMyPartyRoomUserBean;

    /**
     * Half-screen web game dialog opened by jumpWebGame or a game push. Its dismiss listener
     * clears it, and the game box auto-popup and isInGame read it to tell whether a game is open.
     */
    private WebGameDialog mGameWebDialog;
    /**
     * Created lazily on the first audience-view tap and reused afterwards; resetParty and several
     * bus handlers dismiss it if it is showing.
     */
    private PartyAudienceDialog mPartyAudienceDialog;
    /** 派对房间菜单对话框 */
    private PartyMenuDialog mPartyMenuDialog;
    /** 派对聊天室公屏消息 */
    private PartyInputDialog mPartyInputDialog;
    /**
     * Declared for a user info dialog; the avatar handlers create their own local dialogs instead.
     */
    private PartyUserInfoDialog mPartyUserInfoDialog;
    /** 礼物页弹窗 */
    private GiftPageDialog mGiftDialog;
    /**
     * Created on the first translationPop call and reused; dismissTranslationPop hides it when the
     * scalable game shows or the room is reset.
     */
    private TranslationHintPopup mTranPopup;
    /**
     * Guards timerToFollow so the follow prompt is scheduled at most once per party; resetParty
     * clears it for the next room.
     */
    private boolean isFollowChatShowed = false;

    /** 加入推荐派对 */
    private boolean isJoinRecommendParty = false;
    /** 推荐派对点击位数 */
    private int joinRecommendPartyPosition = 0;
    /** 是否为九麦位布局 */
    private boolean isNineSeatView = false;

    /**
     * Gift type sent with each gift request; the rose-gift button and the batter view choose
     * between this and TYPE_GIFT_ROSE from the gift's state.
     */
    final int TYPE_GIFT_BACKPACK = 7;
    final int TYPE_GIFT_ROSE = 23;

    /**
     * Own gift list kept so that a gift dialog rebuilt by initGiftDialog after a refresh starts
     * with the latest data.
     */
    private List<GiftBean> myGiftList = new ArrayList<>();

    /** 背包礼物 */
    @Nullable
    private BackpackGift mBackpackGift;
    /**
     * Call accepted from PartyCalledDialog; once the exit completes, resetParty hands it to
     * RouteNavigator and stops there.
     */
    @Nullable
    private ChatCallMessage mChatCallMessage;
    /**
     * User to call after leaving; resetParty starts a voice call only when it is non-null and
     * non-zero.
     */
    @Nullable
    private Long mOtherUserId;
    /** 进入派对房间 */
    private long joinPartyTime = 0L;

    /**
     * Id passed to PartyManager.joinParty and used as the party id when a floating gift item has
     * none.
     */
    private long mUserId;
    /** 是否是主播 */
    private boolean mIsPartyHost;

    /** 游戏列表 */
    private List<GameBean> gameList;

    /**
     * Open game box dialog, or null. The auto-popup after the countdown is skipped while it is
     * non-null, so one box dialog shows at a time.
     */
    private PartyGameBoxDialog partyGameBoxDialog;

    /**
     * Set when the new-user reward dialog opens the gift dialog, so the game box request waits
     * until that gift dialog is dismissed rather than running twice.
     */
    private boolean giftDismissRequestGameBox = false;

    /**
     * Callbacks from confirmExitParty(hide, show), run around the optional result page in the exit
     * and stop callbacks.
     */
    private Function0<Unit> beforeShowResultListener;
    private Function0<Unit> afterShowResultListener;

    /** 是否已退出派对（确认退出） */
    private boolean isExitParty;
    /** 是否是封禁退出派对（ImSystemNoticeDialog） */
    private boolean isBanPartyQuit;
    /** 结束语 */
    private String partyEndMessage;

    /**
     * Recharge dialog opened by iViewShowRechargeDialog; cleared on dismiss.
     */
    private RechargeDialog mRechargeDialog;

    /**
     * Built in initLuckDisc on each successful join; null before the first join, so callers check
     * it.
     */
    private LuckDiscHelper luckDiscHelper;

    /**
     * Party chosen from the recommendation panel; iViewPartyExitSuccess joins it once the current
     * party has been left.
     */
    private long recommendPartyId;
    // 是否因网络问题，中断派对
    private boolean isNetworkConnected = true;
    /** 是否是网络连接后的重连 */
    private boolean isReconnection = false;

    /**
     * Manages the game-win banner queue; created in initMarquee and fed by onImFloatGame.
     */
    private GamePushManager gamePushManager;

    /**
     * RTC engine taken from AgoraFuManager in onPageChange; methods that use it without a null
     * check assume onPageChange has already run.
     */
    private AgoraEngine agoraFuController;

    /**
     * Service resolved through ARouter in initView; it may be null, so jumpNativeGame checks it
     * before showing the float.
     */
    private GuessNumberFloatService guessNumberFloatService;

    /**
     * Scalable game info of the current room, refreshed on each join; null means a normal party,
     * and interceptByScalableGame acts only when it is set.
     */
    private ScalableGameInfoBean scalableGameInfoBean;

    /**
     * Id of the game currently running in the room, set and cleared by the tag_room_game_start and
     * tag_room_game_end bus events. Every game entry point refuses to reopen the same id.
     */
    private int currentGameId = 0;

    /**
     * Turns off the base class RxBus setting; this fragment registers itself in onPageChange and
     * unregisters in resetParty when isUnRxBus allows it.
     */
    public PartyRoomFragment() {
        setDisableRxBus(true);
    }

    @Override
    protected int getCallSource() {
        return 16;
    }

    /**
     * Gift page to open the next time showGiftDialog runs; -1 means none, and showGiftDialog
     * resets it to -1 after use.
     */
    private int sendGiftIdAnim = -1;
    /**
     * Set after a recharge package purchase so that the next tagUpdatePartyGift event opens the
     * gift dialog on its own page.
     */
    private boolean shouldGiftDialog = false;
    /**
     * Screen positions of the seats that receive a mic gift animation; rebuilt for each gift in
     * onImGift.
     */
    private final List<int[]> mSeatXy = new ArrayList<>();

    /**
     * Shared with the activity through requireActivity, so its recharge result and countdown state
     * are shared with other users of the same ViewModel.
     */
    private RechargePackageTipsViewModel rpViewModel;

    public void setUserId(long userId) {
        this.mUserId = userId;
    }

    public void setNineSeatView(boolean isNineSeatView) {
        this.isNineSeatView = isNineSeatView;
    }

    public void setPartyHost(boolean isPartyHost) {
        this.mIsPartyHost = isPartyHost;
    }

    public long getUserId() {
        return mUserId;
    }

    /**
     * Registration happens before joinParty, so the join outcome and IM events reach this
     * fragment. The host skips the join request and goes straight to onJoinSuccess with the room
     * data PartyManager already holds.
     */
    public void onPageChange(PartyRoomActivity partyRoomActivity) {
        mActivity = partyRoomActivity;
        RxBus.get().register(this);
        agoraFuController = AgoraFuManager.INSTANCE.getEngine();
        agoraFuController.addEventListener(eventHandler);
        PartyManager.getInstance().addImListener(this);
        PartyManager.getInstance().addJoinListener(this);
        if (mIsPartyHost) {
            onJoinSuccess();
        } else {
            PartyManager.getInstance().joinParty(partyRoomActivity, mUserId);
        }
    }

    /**
     * Removes the RTC listener and every PartyManager listener, then clears the manager's state;
     * onPageChange must run again before the fragment receives party events.
     */
    public void cleanEventListener() {
        if (agoraFuController != null) {
            agoraFuController.removeEventListener(eventHandler);
        }
        PartyManager.getInstance().removeListeners();
        PartyManager.getInstance().clear();
    }

    /**
     * Clearing isExitParty keeps iViewPartyExitSuccess from finishing the activity on this path.
     * Without a presenter, PartyManager quits directly and no exit callback follows.
     */
    public void exitParty() {
        isExitParty = false;
        if (getPresenter() == null) {
            PartyManager.getInstance().quit();
            return;
        }
        getPresenter().quitParty();
    }

    /**
     * Returns null when the fragment is not attached, so callers must handle null.
     */
    public PartyBannerExtView getBannerView() {
        if (!isAdded()) {
            return null;
        }
        return mBinding.bannerView;
    }

    public ClientSpecialPartyBannerView getBannerViewGame() {
        if (!isAdded()) {
            return null;
        }
        return mBinding.bannerViewClientSpecial;
    }

    @Override
    public LiveFragmentPartyRoomBinding getBinding() {
        return mBinding;
    }

    /**
     * Starts the presenter requests for games, own gifts, float banner, game banner and new-user
     * reward; each result returns through a view callback later in this class.
     */
    @Override
    protected void initData() {
        super.initData();
        getPresenter().requestPartyGames();
        getPresenter().requestMyGifts();
        getPresenter().requestFloatBanner();
        getPresenter().requestGameBanner();
        getPresenter().requestNewPeopleReward();
    }

    @Override
    protected void initListener() {
        // Close, recharge, chat, translation and rose-gift taps all go through onViewClick, which
        // branches on the view id.
        mBinding.imgMenuClose.setOnClickListener(this::onViewClick);
        mBinding.imgShowRecharge.setOnClickListener(this::onViewClick);
        mBinding.partySeatView.setPartySeatListener(this);

        // Each "more" entry, one in the bottom bar and one in the scalable game menu, gets the
        // same throttled handler, so rapid taps do not stack menu dialogs.
        for (View itemView : getMenuMoreViewList()) {
            RxUtil.throttle(itemView, 1).subscribe(new Consumer<Object>() {

                @Override
                public void accept(Object o) throws Exception {
                    HcTracker.get().track("room_menu", "click", "click", -1, TrackUtils.getTrackExtJsonStr(
                            new TrackExtBean("room_type", "party"),
                            new TrackExtBean("menu_type", "room_more")
                    ));

                    HcTracker.get().track("party_more_page", "click", "null", -1, TrackUtils.getTrackExtJsonStr(
                            new TrackExtBean("button", "more")
                    ));

                    ((LiveFragmentPartyRoomBinding)mBinding).scalableGameView.hide();

                    PartyRoomSeatBean bean = PartyManager.getInstance().getMySeat();
                    // The dialog arrives asynchronously. It is stored only once built, and the
                    // dismiss listener clears the field, so mPartyMenuDialog is non-null only
                    // while a menu is on screen.
                    PartyMenuDialog.getDialogAsync(PartyRoomFragment.this, bean, PartyRoomFragment.this, new Function1<PartyMenuDialog, Unit>() {
                        @Override
                        public Unit invoke(PartyMenuDialog partyMenuDialog) {
                            mPartyMenuDialog = partyMenuDialog;
                            mPartyMenuDialog.updateAllState();
                            mPartyMenuDialog.show();
                            mPartyMenuDialog.setOnDismissListener(di -> onMenuDialogDismiss(di));
                            return null;
                        }

                        private void onMenuDialogDismiss(DialogInterface di) {
                            mPartyMenuDialog = null;
                        }
                    });
                }
            });
        }

        mBinding.layoutChat.setOnClickListener(this::onViewClick);

        // The bottom-bar gift entry and the scalable game's gift entry share this handler; both
        // hide the scalable game and open the gift dialog with no preset receiver.
        for (View itemView : getMenuGiftViewList()) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HcTracker.get().track("room_menu", "click", "click", -1, TrackUtils.getTrackExtJsonStr(
                            new TrackExtBean("room_type", "party"),
                            new TrackExtBean("menu_type", "room_gift")
                    ));

                    HcTracker.get().track("partygift", "click", "click", -1, null);

                    ((LiveFragmentPartyRoomBinding)mBinding).scalableGameView.hide();

                    showGiftDialog(null);
                }
            });
        }

        mBinding.imgHostAvatar.setOnClickListener(this::onViewClick);
        mBinding.layoutRoseGift.setOnClickListener(this::onViewClick);
        mBinding.imgMenuTranslation.setOnClickListener(this::onViewClick);

        // 弹出观众列表
        mBinding.partyAudienceView.setOnClickListener(v -> {
            if (mPartyAudienceDialog == null) {
                mPartyAudienceDialog = new PartyAudienceDialog(mContext);
            }
            mPartyAudienceDialog.show();
        });

        mBinding.partyGiftBatterView.setGiftBatterListener(new GiftBatterListener() {

            @Override
            public void onSendContinuously(GiftBean giftBean, int count, List<Long> targetUserList) {
                ((PartyRoomPresenter)getPresenter()).sendGift(giftBean, count, targetUserList,
                        giftBean.isMyGift() ? TYPE_GIFT_ROSE : TYPE_GIFT_BACKPACK);
                HcTracker.get().track("partySendContinuously", "click", "click", -1, TrackUtils.getTrackExtJsonStr(
                        new TrackExtBean("giftid", giftBean.getId()),
                        new TrackExtBean("giftname", giftBean.getName())
                ));
            }
        });

        // Assumes mPartyRoomBean was set by onJoinSuccess before the follow button becomes
        // visible.
        mBinding.imgFollow.setOnClickListener(v -> getPresenter().followHost(mPartyRoomBean.getPartyId()));

        mBinding.viewPartyLike.setItemListener(new PartyRecommendLikeView.PosterClickListener() {
            @Override
            public void onPosterClick(int position, PartyHomeBean partyHomeBean) {
                // Leaving isUnRxBus false keeps this fragment registered on RxBus through the
                // resetParty of the party being left, so bus events still reach it in the
                // recommended party.
                isUnRxBus = false;
                isJoinRecommendParty = true;
                joinRecommendPartyPosition = position;

                PartyRoomUserBean partyRoomUserBean = PartyManager.getInstance().getMySeat();
                recommendPartyId = partyHomeBean.getUserBasic().getUserId();
                // A user without a seat switches at once. A seated user is asked first, and the
                // seat is released before switching.
                if (partyRoomUserBean == null) {
                    confirmSwitchParty();
                } else {
                    showSwitchPartyDialog(partyRoomUserBean.getUserId());
                }
            }
        });

        // The close strip of the recommendation panel slides the panel out as a right swipe would.
        mBinding.viewPartyLikeOut.setOnClickListener(view -> onSlideRight());

        // This listener replaces the one set earlier, so avatar taps open the dialog with the
        // room's micSite0 data, and do nothing before the room bean has it.
        mBinding.imgHostAvatar.setOnClickListener(view -> {
            if (mPartyRoomBean == null || mPartyRoomBean.getMicSite0() == null) {
                return;
            }
            PartyUserInfoDialog dialog = new PartyUserInfoDialog(mContext);
            dialog.setBasicData(mPartyRoomBean.getMicSite0());
            dialog.show();
        });


        mBinding.floatScrollView.setOnPartyFloatScrollViewClickListener(new PartyFloatScrollClickListener() {
            @Override
            public void onClick(@NonNull PartyFloatScrollBean scrollBean) {
                // 礼物飘屏
                if (scrollBean.getGiftBean() != null) {
                    PartyGiftBean bean = scrollBean.getGiftBean();
                    // Gift pushes without a party id take mUserId, so GiftJumpHelper always has a
                    // room to navigate to.
                    if (bean.getPartyId() == null) {
                        bean.setPartyId(mUserId);
                    }
                    GiftJumpHelper.INSTANCE.handleGiftClick(bean, () -> onJumpFinish(), bean1 -> onGiftJump(bean1));
                } else if (scrollBean.getGamePushBean() != null) {
                    // 游戏飘屏
                    GamePushBean bean = scrollBean.getGamePushBean();

                    // A game push without a game id is treated as id 0 for the checks below.
                    int gameId = 0;
                    if (bean.getGameId() != null) {
                        gameId = bean.getGameId();
                    }

                    // A matching scalable game is shown instead of launching, and the same running
                    // game is not reopened. Anything else first asks the running room game to
                    // close through tag_room_game_cancel.
                    if (interceptByScalableGame(gameId)) {
                        return;
                    }

                    if (currentGameId == gameId) {
                        return;
                    }

                    RxBus.get().post("", "tag_room_game_cancel");

                    // The source type for both game APIs depends on whether the room has scalable
                    // game info; it is set before navigating so the launched game reads the right
                    // value.
                    GameApi2.setSourceType(PartyManager.getInstance().getPartyRoom().getScalableGameInfoBean() != null ? BaishunSourceType.GAME_PARTY : BaishunSourceType.NORMAL_PARTY);
                    WebGameServiceKt.setCurrentWebGameSourceType(PartyManager.getInstance().getPartyRoom().getScalableGameInfoBean() != null ? WebGameSourceType.GAME_PARTY : WebGameSourceType.NORMAL_PARTY);
                    RouteNavigator.navigateByUrlDefault(scrollBean.getGamePushBean().getLinkUrl());
                }
            }

            // Nothing happens after a gift jump finishes; only the gift-open callback below acts.
            private Unit onJumpFinish() {
                return null;
            }

            // A gift jump opens the gift dialog on that gift through the same path as the sticky
            // bus event.
            private Unit onGiftJump(PartyGiftBean bean) {
                onBusGiftMessage((int)(bean.getGiftId()));
                return null;
            }
        });
    }

    @Override
    protected void initView() {
        // Pushes the seat area below the status bar plus 65dp of top chrome. For example, a 72px
        // status bar at 3x density gives 72 + 195 = 267px.
        int top = + BarUtils.getStatusBarHeight() + SizeUtils.dp2px(65f);
        ViewUtil.setTopMargin(mBinding.partySeatView, top);

        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.topEmptyView);

        // Both new-gift labels follow the same stored flag; initGiftDialog's clean-point listener
        // re-reads it after the user views the gifts.
        boolean isShowNewLabel = KVUtil.get("tagShowPartyNewGift", false);
        for (View labelView : getMenuGiftNewLabelViewList()) {
            labelView.setVisibility(isShowNewLabel ? View.VISIBLE : View.GONE);
        }

        // The rose gift button appears only for male users who are not the host; it stays in the
        // layout's default state otherwise.
        if (UserUtil.isMale() && !PartyManager.getInstance().isHost()) {
            mBinding.layoutRoseGift.setVisibility(View.VISIBLE);
        }

        for (AnimatorView iconView : getMenuGiftIconViewList()) {
            iconView.loadResource(R.drawable.live_call_gift);
            iconView.setLoop(true);
        }
        guessNumberFloatService = (GuessNumberFloatService) ARouter.getInstance().build("/guess_number/guess_number_float_view").navigation();
        // The game badge stays visible until the user first opens the game menu, which stores
        // game_badge_state for this user.
        if (!KVUtil.getUser("game_badge_state", false)) {
            mBinding.gameBadge.setVisibility(View.VISIBLE);
        } else {
            mBinding.gameBadge.setVisibility(View.GONE);
        }

        initMarquee();


        rpViewModel = new ViewModelProvider(requireActivity()).get(RechargePackageTipsViewModel.class);

        // 顶部banner条
        mBinding.bannerView.setBannerRequestEnum(BannerRequestEnum.FloatPartyRoom.INSTANCE);
        mBinding.bannerView.setIndicatorEndMargin(mContext.getResources().getDimensionPixelSize(R.dimen.dp_12));
        mBinding.bannerView.setVisibilityForEmptyData(View.INVISIBLE);
        // Returning false stops the banner from launching the game: either the scalable game took
        // over or the same game is already running.
        mBinding.bannerView.setOnGameShowInterceptListener(new Function1<Integer, Boolean>() {

            @Override
            public Boolean invoke(Integer gameId) {
                if (interceptByScalableGame(gameId)) {
                    return false;
                }

                return currentGameId != gameId;
            }
        });
        // Buying a package from the banner opens RechargePackageDialog; when the countdown ends,
        // the ViewModel is told, and its countdown observer set in onJoinSuccess removes the
        // package banner.
        mBinding.bannerView.setOnRechargePackageListener(new PartyBannerRechargeItem.RechargeListener() {
            @Override
            public void onRechargeClick(RechargePackageBean rechargePackageBean) {
                new RechargePackageDialog(mActivity, rechargePackageBean)
                        .show();
            }

            @Override
            public void onCountdownFinished() {
                rpViewModel.onCountdownEnd();
            }
        });

        // The game banner uses the same interception rule as the top banner, so no entry point can
        // open a second copy of the running game.
        mBinding.bannerViewClientSpecial.setBannerRequestEnum(BannerRequestEnum.FloatPartyRoomGame.INSTANCE);
        mBinding.bannerViewClientSpecial.setIndicatorEndMargin(mContext.getResources().getDimensionPixelSize(R.dimen.dp_12));
        mBinding.bannerViewClientSpecial.setVisibilityForEmptyData(View.INVISIBLE);
        mBinding.bannerViewClientSpecial.setOnGameShowInterceptListener(new Function1<Integer, Boolean>() {
            @Override
            public Boolean invoke(Integer gameId) {
                if (interceptByScalableGame(gameId)) {
                    return false;
                }

                return currentGameId != gameId;
            }
        });
    }

    /** 融合游戏已加载且为同一游戏时直接展示它，否则销毁融合游戏 */
    private boolean interceptByScalableGame(int gameId) {
        // The state check accepts only states from INIT up to but not including DESTROY. Example:
        // scalable game type 12 in state SHOW with gameId 12 is shown and returns true; gameId 8
        // destroys the scalable game and returns false, so the caller launches game 8 normally.
        if (scalableGameInfoBean != null) {
            if (scalableGameInfoBean.getGameType() != null && scalableGameInfoBean.getGameType().intValue() == gameId) {
                ScalableGameState state = ((LiveFragmentPartyRoomBinding)mBinding).scalableGameView.getState();
                if (state.compareWith(ScalableGameState.INIT) >= 0 && state.compareWith(ScalableGameState.DESTROY) < 0) {
                    ((LiveFragmentPartyRoomBinding)mBinding).scalableGameView.show();
                    return true;
                }
            }
            ((LiveFragmentPartyRoomBinding)mBinding).scalableGameView.destroy();
        }

        return false;
    }

    private void initMarquee() {
        // The first callback hides the win banner when its queue runs out; the second handles a
        // tap on a push, with the same interception and same-game checks as the float scroll.
        gamePushManager = new GamePushManager(this,
                mBinding.gameWinPushBanner,
                () -> {
                    mBinding.gameWinPushBanner.setVisibility(View.GONE);
                    return null;
                },
                bean -> {

                    if (bean == null) {
                        return null;
                    }

                    int gameId = 0;
                    if (bean.getGameId() != null) {
                        gameId = bean.getGameId();
                    }

                    if (interceptByScalableGame(gameId)) {
                        return null;
                    }

                    if (currentGameId == gameId) {
                        return null;
                    }

                    RxBus.get().post("", "tag_room_game_cancel");

                    // Native games are tried first. Otherwise the push link opens in a half-screen
                    // web dialog with "&objectId=" plus the room's last detail id appended, which
                    // assumes the link already has a query string, for example "...?g=5" becoming
                    // "...?g=5&objectId=777".
                    if (!jumpNativeGame(bean.getGameId(), bean.getLinkUrl(), true)) {
                        mGameWebDialog = new WebGameDialog(mContext);
                        String url = bean.getLinkUrl();
                        // 后缀拼接
                        url = url + "&objectId=" + mPartyRoomBean.getLastDetailId();
                        mGameWebDialog.setUrl(url);
                        mGameWebDialog.setHalfScreen(true);
                        mGameWebDialog.setGameId(bean.getGameId());
                        mGameWebDialog.show();
                        mGameWebDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                mGameWebDialog = null;
                            }
                        });
                    }
                    return null;
                });
    }

    /** 构造礼物弹窗 */
    private void initGiftDialog() {
        // Builds the dialog only once; callers that need fresh content null the field first, as
        // updateGift and IViewNewPeopleReward do.
        if (mGiftDialog == null) {
            mGiftDialog = new GiftPageDialog(mContext);
            mGiftDialog.setDialogStyle(0);
            mGiftDialog.setDialogShowType(3);
            mGiftDialog.setMyGiftData(myGiftList);

            mGiftDialog.setOnGiftSendListener(this);
            // When the user clears the gift red dot, the labels are refreshed from storage and the
            // presenter is told to clear the point on the server side.
            mGiftDialog.setCleanPointListener(() -> {
                boolean isShowNewLabel = KVUtil.get("tagShowPartyNewGift", false);
                for (View view : getMenuGiftNewLabelViewList()) {
                    view.setVisibility(isShowNewLabel ? View.VISIBLE : View.GONE);
                }
                getPresenter().cleanGiftPoint();
            });
            // The pending game box request is run once, and the flag is reset so a later dismiss
            // does not repeat it.
            mGiftDialog.setOnDismissListener(dialogInterface -> {
                if (giftDismissRequestGameBox) {
                    giftDismissRequestGameBox = false;
                    requestGameBoxInfo();
                }
            });
        }
    }

    /**
     * Index 0 of each menu list is the bottom-bar view and index 1 is the scalable game's copy;
     * showPartyGameBoxDialog relies on index 0.
     */
    private List<View> getMenuGiftNewLabelViewList() {
        return Arrays.asList(mBinding.imgNewLabel,
                mBinding.scalableGameView.getMenuGift().getNewLabelView());
    }

    private List<AnimatorView> getMenuGiftIconViewList() {
        return Arrays.asList(mBinding.imgGiftBg,
                mBinding.scalableGameView.getMenuGift().getIconView());
    }

    private List<View> getMenuGiftViewList() {
        return Arrays.asList(mBinding.layoutMenuGift,
                mBinding.scalableGameView.getMenuGift().getGiftView());
    }

    private List<View> getMenuMoreViewList() {
        return Arrays.asList(mBinding.imgMenuMore,
                mBinding.scalableGameView.getMenuMore().getMoreView());
    }

    private List<PartyGameBoxView> getMenuGameBoxViewList() {
        return Arrays.asList(mBinding.partyGameBoxView,
                mBinding.scalableGameView.getMenuGameBox().getGameBoxView());
    }

    /**
     * Runs on each successful join. It hands the room to the presenter, stores the user's seat
     * index (-1 when not seated) and resets translation and seat state left from a previous room.
     */
    private void initLoadView() {
        translationPop();
        getPresenter().setPartyRoom(mPartyRoomBean);
        PartyManager.getInstance().setMySeatIndex(PartyManager.getInstance().getSeatIndex(UserUtil.getUserId()));

        mBinding.partyChatView.resetTranslationState();
        mBinding.imgMenuTranslation.setSelected(false);
        mBinding.partySeatView.reset();

        //是否显示侧边栏说明页
        if (!KVUtil.get("tagLiveSideGuide", false) && !PartyManager.getInstance().isHost()) {
            mBinding.animViewSideGuide.setVisibility(View.VISIBLE);
            String guidePath = ImageUtil.getLocalImageResource(DownloadImageUtil.Companion.getLIVE_GUIDE_IMAGE_NAME());
            mBinding.animViewSideGuide.loadFile(guidePath);
            mBinding.animViewSideGuide.setOnAnimatorStopListener(drawable -> {
                mBinding.animViewSideGuide.setVisibility(View.GONE);
                KVUtil.put("tagLiveSideGuide", true);
            });
        }
        //二级菜单的显示
        if(PartyManager.getInstance().isHost() || PartyManager.getInstance().isOnSeat()){
            mBinding.imgMenuMore.setVisibility(View.VISIBLE);
        }else {
            mBinding.imgMenuMore.setVisibility(View.GONE);
        }

        mBinding.tvHostName.setText(mPartyRoomBean.getNickname());
        ImageLoader.loadAvatar(mBinding.imgHostAvatar, mPartyRoomBean.getHeadUrl());


        if (!TextUtils.isEmpty(mPartyRoomBean.getBgUrl())) {
            ImageLoader.loadImage(mBinding.imgPartyRoomBg, mPartyRoomBean.getBgUrl(), R.drawable.live_party_room_bg);
        }

        // isFollowAnchor是否关注了主播
        if (PartyManager.getInstance().getMyUser().isFollowAnchor()) {
            mBinding.imgFollow.setVisibility(View.GONE);
        } else {
            if (!PartyManager.getInstance().isHost()) {
                mBinding.imgFollow.setVisibility(View.VISIBLE);
                timerToFollow();
            }
        }
    }

    /**
     * Created again on each join with the current room, host flag and join time; every wheel
     * action is forwarded to the presenter, and the result uses the room's last detail id.
     */
    private void initLuckDisc() {
        luckDiscHelper = new LuckDiscHelper(mContext, mBinding.luckDiscIcon, mPartyRoomBean, mIsPartyHost, System.currentTimeMillis());

        luckDiscHelper.setOnOpenListener(id -> {
            getPresenter().luckDiscOpen(id);
            return null;
        });
        luckDiscHelper.setOnStartListener(code -> {
            getPresenter().luckDiscStart(code);
            return null;
        });
        luckDiscHelper.setOnCloseListener(count -> {
            getPresenter().luckDiscClose(count);
            return null;
        });
        luckDiscHelper.setOnResultListener((amount, type) -> {
            getPresenter().luckDiscResult(mPartyRoomBean.getLastDetailId(), amount, type);
            return null;
        });
    }

    private void initLoadListener() {
        // Opening the game menu clears the badge for good and shows the game list if one has
        // loaded.
        mBinding.imgMenuGame.setOnClickListener(view -> {
            mBinding.gameBadge.setVisibility(View.GONE);
            KVUtil.putUser("game_badge_state", true);
            showPartyGameDialog();
        });
    }

    @Override
    public void IViewMyGiftBean(List<GiftBean> giftBeanList) {
        myGiftList.clear();
        if (giftBeanList != null) {
            myGiftList.addAll(giftBeanList);
        }
        initGiftDialog();
        mGiftDialog.setMyGiftData(giftBeanList);
    }

    @Override
    public void IViewNewPeopleReward(FreshmanGuideResult newPeopleReward) {
        // When the reward is not shown, the game box is requested at once. Otherwise it is
        // requested after the reward dialog or the gift dialog it opens is dismissed.
        if (newPeopleReward.isShow() == 0) {
            requestGameBoxInfo();
            return;
        } else {
            // The open gift dialog is dropped so the next showGiftDialog builds one that includes
            // the gifts refreshed on the next line.
            if (mGiftDialog != null && mGiftDialog.isShowing()) {
                mGiftDialog.dismiss();
                mGiftDialog = null;
            }

            GiftManager.getInstance().requestGifts();
            // The reward dialog appears after one second and is cancelled if the fragment is
            // destroyed first.
            RxUtil.waitMain(1000).compose(bindUntilEventDestroy())
                    .subscribe(l -> {
                        String rewardText = String.format(Locale.getDefault(),
                                getString(R.string.get_x_token),
                                String.valueOf(newPeopleReward.getReceiveToken())
                        );

                        sendGiftIdAnim = newPeopleReward.getJump2GiftId();
                        MyDialog.Builder.create(mContext)
                                .setTitle(rewardText)
                                .setContent(mContext.getString(R.string.send_lucky_gift_reward))
                                .setPositiveListener(mContext.getString(R.string.get_lucky), (dialog, which) -> {
                                    HcTracker.get().trackAllFinalClick("partysteer", "click");
                                    // Set before showing the gift dialog, so the dismiss listener
                                    // of this reward dialog, run by the dismiss below, skips its
                                    // own game box request.
                                    giftDismissRequestGameBox = true;
                                    showGiftDialog(null);
                                    dialog.dismiss();
                                    // showGiftDialog has already turned to the reward gift through
                                    // sendGiftIdAnim; outside Arabic the page is set again
                                    // directly by gift id.
                                    if (LanguageUtil.isCurrentAr()) {
                                        return;
                                    }
                                    sendGiftIdAnim = -1;
                                    mGiftDialog.setCurrentPage(newPeopleReward.getJump2GiftId());
                                })
                                .setOnDismissListener(dialog -> {
                                    if (!giftDismissRequestGameBox) {
                                        requestGameBoxInfo();
                                    }
                                }).build().show();
                    });
        }
    }

    @Override
    public void IViewPartyGame(List<GameBean> gameBeanList) {
        // An empty or null result keeps the previously loaded games.
        if (!ListUtil.isEmpty(gameBeanList)) {
            gameList = gameBeanList;
        }
    }

    @Override
    public void iViewDialogShowChatMenu(boolean isShow) {
        PartyViewHelper.iViewDialogShowChatMenu(this, isShow);
    }

    @Override
    public void iViewDialogShowMenuLayout(boolean isShow) {
        PartyViewHelper.iViewDialogShowMenuLayout(this, isShow);
    }

    @Override
    public void iViewBannerSuccess(List<BannerBean> list) {
        // Each server banner is converted to PartyBannerExtBean by a JSON round trip, so fields
        // with matching names carry over.
        List<PartyBannerExtBean> extList = new ArrayList<>();

        for (BannerBean bean: list) {
            PartyBannerExtBean extBean = GsonUtil.fromJson(GsonUtil.toJson(bean), PartyBannerExtBean.class);
            extList.add(extBean);
        }
        RechargePackageBean rechargePackageBean = null;
        // Recharge package items are not part of the server list, so the last one in the current
        // banner data is carried over, but only while its deal flag is TRUE.
        for (PartyBannerExtBean ext: mBinding.bannerView.getData()) {
            if (ext.getRechargePackageBean() != null) {
                rechargePackageBean = ext.getRechargePackageBean();
            }
        }
        if (rechargePackageBean != null && Boolean.TRUE.equals(rechargePackageBean.getDeal())) {
            extList.add(new PartyBannerExtBean(rechargePackageBean));
        }

        mBinding.bannerView.setData(extList);
    }

    @Override
    public void iViewBannerGameSuccess(List<BannerBean> list) {
        mBinding.bannerViewClientSpecial.setBannerData(list);
    }

    @Override
    public void iViewRoseGift(BackpackGift backpackGift) {
        this.mBackpackGift = backpackGift;
        if (backpackGift != null && backpackGift.getIsHide() != 1) {
            // 女性不显示
            if (!UserUtil.isFemale()) {
                mBinding.tvMyGiftNumber.setVisibility(View.VISIBLE);
                updateRoseGiftCount(backpackGift.getCount());
                mBinding.imgMyGift.load(backpackGift.getGiftPicUrl());
                mBinding.imgMyGift.setLoop(true);
                // With zero gifts the count badge is already hidden by updateRoseGiftCount, so the
                // background choice is skipped; above 9 the wider background is used.
                if (backpackGift.getCount() == 0) {
                    return;
                }
                mBinding.tvMyGiftNumber.setBackgroundResource(backpackGift.getCount() > 9
                        ? R.drawable.live_shape_my_gift_number_99 : R.drawable.live_shape_my_gift_number_9);
            }
        }
    }

    /**
     * Hides the badge at 0, shows "99+" above 99 and the exact number otherwise; for example 150
     * shows "99+" and 7 shows "7".
     */
    private void updateRoseGiftCount(int count) {
        if (count == 0) {
            mBinding.tvMyGiftNumber.setVisibility(View.GONE);
        } else {
            if (count > 99) {
                mBinding.tvMyGiftNumber.setVisibility(View.VISIBLE);
                mBinding.tvMyGiftNumber.setText("99+");
            } else {
                mBinding.tvMyGiftNumber.setVisibility(View.VISIBLE);
                mBinding.tvMyGiftNumber.setText(String.valueOf(count));
            }
        }
    }

    /**
     * RTC callbacks that change views are switched to the main thread, and most return early once
     * the fragment or binding is gone. The user's own local audio and video states go to the seat
     * view as remote states under their own user id cast to int, the id used to join the channel.
     */
    private final AgoraEventListener eventHandler = new AgoraEventListener() {

        private void handleLocalAudioState(int state, int error) {
            // When local audio stops, the countdown on the user's seat is unbound.
            if (state == Constants.LOCAL_AUDIO_STREAM_STATE_STOPPED) {
                unBindDownTime();
            }
            mBinding.partySeatView.onRemoteAudioStateChanged((int)UserUtil.getUserId(), state, error);
        }

        private void handleRemoteVideoState(int uid, int state, int reason) {
            L.e(TAG, "onRemoteVideoStateChanged: uid=" + uid + ", state=" + state + ", reason=" + reason);
            mBinding.partySeatView.onRemoteVideoStateChanged(uid, state, reason);
        }

        private void handleAudioVolume(IRtcEngineEventHandler.AudioVolumeInfo[] speakers) {
            mBinding.partySeatView.onAudioVolumeIndication(speakers);
        }

        private void handleLocalVideoState(int state, int error) {
            mBinding.partySeatView.onRemoteVideoStateChanged((int)UserUtil.getUserId(), state, error);
        }

        private void handleRemoteAudioState(int uid, int state, int reason) {
            mBinding.partySeatView.onRemoteAudioStateChanged(uid, state, reason);
        }

        // Returns true for every captured frame without touching it.
        @Override
        public boolean onCaptureVideoFrame(int i, @Nullable VideoFrame videoFrame) {
            return true;
        }

        @Override
        public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] audioVolumeInfos, int i1) {
            // Null volume arrays and callbacks after the binding is gone are dropped before the
            // main-thread hop.
            if (audioVolumeInfos == null || mBinding == null) {
                return;
            }

            RxUtil.doOnMainThread(() -> handleAudioVolume(audioVolumeInfos));
        }

        @Override
        public void onError(int err) {
            super.onError(err);
            // Errors are tracked with the party id only once a room is loaded.
            if (mPartyRoomBean != null) {
                CallFlowTracker.trackCallFlowExt(mPartyRoomBean.getPartyId(), "call_flow_agora_error_party", err);
            }
        }

        @Override
        public void onLocalVideoStateChanged(Constants.VideoSourceType sourceType, int state, int error) {
            super.onLocalVideoStateChanged(sourceType, state, error);
            if (!isCreated() || mBinding == null) {
                return;
            }

            RxUtil.doOnMainThread(() -> handleLocalVideoState(state, error));
        }

        @Override
        public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
            L.e(TAG, "onRemoteAudioStateChanged: uid=" + uid + ", state=" + state + ", reason=" + reason);
            if (!isCreated() || mBinding == null) {
                return;
            }

            RxUtil.doOnMainThread(() -> handleRemoteAudioState(uid, state, reason));
        }

        @Override
        public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
            if (!isCreated() || mBinding == null) {
                return;
            }

            RxUtil.doOnMainThread(() -> handleRemoteVideoState(uid, state, reason));
        }

        @Override
        public void onLocalAudioStateChanged(int state, int error) {
            super.onLocalAudioStateChanged(state, error);
            if (!isCreated() || mBinding == null) {
                return;
            }

            RxUtil.doOnMainThread(() -> handleLocalAudioState(state, error));
        }

        // Each snapshot path is tracked and passed to the presenter for upload; no main-thread hop
        // is made because no view is touched.
        @Override
        public void onSnapshotTaken(int uid, String filePath, int width, int height, int errCode) {
            super.onSnapshotTaken(uid, filePath, width, height, errCode);

            HcTracker.get().track("PartyBasePresenter", "onSnapshotTaken", "null", -1, TrackUtils.getTrackExtJsonStr(
                    new TrackExtBean("filePath", filePath)
            ));

            getPresenter().uploadSnapshot(filePath);
        }

    };

    @Override
    public void iViewProcessLocalChatBean(PartyBasicChatBean chatBean) {
        mBinding.partyChatView.addData(chatBean);
    }

    @Override
    public void iViewShowGiftAnimator(GiftBean giftBean, long giftUserId) {
        mBinding.giftAnimatorView.addGift(giftBean, giftUserId);
    }

    /** 显示礼物弹窗 */
    protected void showGiftDialog(PartyBasicUserBean basicUserBean) {
        // The receiver is set on every show, so passing null replaces any receiver left from an
        // earlier show. A pending sendGiftIdAnim page is applied once and then cleared.
        initGiftDialog();
        mGiftDialog.setReceiptUserData(basicUserBean);
        mGiftDialog.show();
        if (sendGiftIdAnim != -1) {
            mGiftDialog.setCurrentPage(sendGiftIdAnim);
            sendGiftIdAnim = -1;
        }
    }

    /**
     * Sticky, so a request posted before registration is delivered once this fragment registers.
     * Selection waits 500 ms after show and is dropped if the fragment pauses first.
     */
    @Subscribe(mode = ThreadMode.MAIN, sticky = true, tag = "tagShowGiftDialog")
    public void onBusGiftMessage(Integer message) {
        if (!isAdded()) {
            return;
        }
        initGiftDialog();
        mGiftDialog.show();
        RxUtil.waitMain(500).compose(bindUntilEventPause()).subscribe(l -> mGiftDialog.setSelectSpecifyGiftId(message));
    }

    @Override
    public void iViewShowBatterView(GiftBean giftBean, int count, List<Long> targetUserList) {
        mBinding.partyGiftBatterView.setData(giftBean, count, targetUserList);
    }

    @Override
    public void iViewShowGiftCombo(PartyGiftBean giftBean) {
        mBinding.partyComboGroupView.addQueue(giftBean);
    }

    @Override
    public void iViewSendGiftSuccess(GiftBean giftBean, int amount, List<Long> targetUserList) {
        AnalyticsManager.getInstance().logEventName("send_gift");
        AnalyticsManager.getInstance().logEventName(UserUtil.isFemale() ? "send_gift_female" : "send_gift_male");
        initGiftDialog();
        mGiftDialog.updateMyGiftData(giftBean);
        if (giftBean.isMyGift()) {
            if (mBackpackGift != null) {
                if (mBackpackGift.getGiftVo().getId() == giftBean.getId()) {
                    mBackpackGift.setCount(giftBean.getCount());
                    updateRoseGiftCount(giftBean.getCount());
                }
            }
            mGiftDialog.updateRoseMyGiftData(giftBean);
        }
    }

    @Override
    public void iViewShowGiftNum() {
        ToastUtils.showShort(getString(R.string.insufficient_gifts));
    }

    @Override
    public void iViewUploadMediaData() {
        getAllMediaRequest();
    }

    @Override
    public void iViewPartyRefresh() {
        PartyViewHelper.iViewPartyRefresh(this);
    }

    @Override
    public void iViewPartyReset() {
        PartyViewHelper.iViewPartyReset(this);
    }

    @Override
    public void iViewShowRechargeDialog() {
        // A new dialog is built on each call and the field is cleared on dismiss.
        mRechargeDialog = new RechargeDialog(mContext);
        mRechargeDialog.show();
        mRechargeDialog.setOnDismissListener(dialog -> mRechargeDialog = null);
    }

    /** 礼包充值成功：更新 banner，并记录下次更新礼物时弹出礼物弹窗 */
    @Subscribe(mode = ThreadMode.MAIN, tag = "tag_recharge_package_success_info")
    public void onBusPayServiceInfo(String priceId) {
        // Marking payment success makes onDataChange ignore later package updates, so a bought
        // package is not added back.
        rpViewModel.setPaySuccess(true);
        HcTracker.get().track("room_first_recharge_page", "recharge_successful", "null", -1, TrackUtils.getTrackExtJsonStr(
                new TrackExtBean("gift_type",rpViewModel.giftType)
        ));
        // Gifts are requested before the attach check so the data refreshes even when the banner
        // cannot be updated.
        getPresenter().requestMyGifts();

        if (!isAdded()) {
            return;
        }

        List<PartyBannerExtBean> currentData = mBinding.bannerView.getData();

        // 立即移除已购买的礼包 banner
        List<PartyBannerExtBean> bannerList = new ArrayList<>();
        // Non-package banners are kept. Package banners are kept only if they have reward info
        // with a different price id; for priceId "p1", a "p1" package is dropped and a "p2" one
        // kept.
        for (PartyBannerExtBean item: currentData) {
            if (item.getRechargePackageBean() == null) {
                bannerList.add(item);
            } else {
                if (item.getRechargePackageBean().getRechargeRewardVo() != null
                        && !Objects.equals(item.getRechargePackageBean().getRechargeRewardVo().getPriceId(), priceId)) {
                    bannerList.add(item);
                }
            }
        }
        mBinding.bannerView.setData(bannerList);

        // The gift dialog opens once the refreshed gifts arrive through tagUpdatePartyGift.
        shouldGiftDialog = true;
    }

    /** 更新礼物页 */
    @Subscribe(mode = ThreadMode.MAIN, tag = "tagUpdatePartyGift")
    public void updateGift(Object obj) {
        // An existing dialog is rebuilt so it shows the updated gifts; if none existed, nothing is
        // built unless a purchase asked for it.
        if (mGiftDialog != null) {
            mGiftDialog.dismiss();
            mGiftDialog = null;
            initGiftDialog();
        }
        // The flag is consumed here, so only the first gift update after a purchase opens the
        // dialog on its own page.
        if (shouldGiftDialog) {
            shouldGiftDialog = false;
            showGiftDialog(null);
            mGiftDialog.selectMinePage();
        }
    }

    @Override
    public void onDataChange(@Nullable RechargePackageBean rechargePackageBean) {
        if (mBinding == null) {
            return;
        }

        if (rpViewModel.isPaySuccess()) {
            return;
        }

        List<PartyBannerExtBean> currentData = mBinding.bannerView.getData();
        List<PartyBannerExtBean> bannerList = new ArrayList<>();

        for (PartyBannerExtBean item: currentData) {
            if (item.getRechargePackageBean() == null) {
                bannerList.add(item);
            }
        }

        if (rechargePackageBean != null && Boolean.TRUE.equals(rechargePackageBean.getDeal())) {
            bannerList.add(new PartyBannerExtBean(rechargePackageBean));
        }

        mBinding.bannerView.setData(bannerList);
    }

    /**
     * Toggles the mic on a seat. Enabling makes the user a broadcaster with video on; disabling
     * turns video off and drops to audience only if the camera is not active. While the camera is
     * active, media upload is left to the video path.
     */
    @Override
    public void onMenuAudio(int index, boolean isEnable) {
        if (agoraFuController == null) {
            return;
        }

        mBinding.partySeatView.update(index);
        if (isEnable) {
            agoraFuController.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
            agoraFuController.enableVideo(true);
        } else {
            agoraFuController.enableVideo(false);
            if (!AgoraFuMediaState.INSTANCE.isCameraActive()) {
                agoraFuController.setClientRole(Constants.CLIENT_ROLE_AUDIENCE);
            }

        }
        if (AgoraFuMediaState.INSTANCE.isCameraActive()) {
            return;
        }

        if (isEnable) {
            if (AgoraFuMediaState.INSTANCE.isCameraActive()) {
                getPresenter().requestAllMedia();
                getPresenter().stopMediaUpload();
            }

            // Audio-only upload uses mode 0; onMenuVideo uses mode 1 for the camera.
            getPresenter().startMediaUpload(0);
        } else {
            // Mic off: media are refreshed and upload stopped, then restarted in mode 0 if the mic
            // state still reports active.
            getAllMediaRequest();
            getPresenter().stopMediaUpload();

            if (AgoraFuMediaState.INSTANCE.isMicActive()) {
                getPresenter().startMediaUpload(0);
            }
        }
    }

    /**
     * Toggles the camera on a seat: the presenter learns the new video state first, then the RTC
     * role, local audio mute and the user's own preview surface are set.
     */
    @Override
    public void onMenuVideo(int index, boolean isEnable) {
        if (!isCreated() || mBinding == null) {
            return;
        }
        mBinding.partySeatView.update(index);

        getPresenter().requestVideoState(isEnable);
        getPresenter().setLocalVideoState(isEnable);

        if (isEnable) {
            agoraFuController.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);//主播
            agoraFuController.muteLocalAudioStream(true);
            if (!AgoraFuMediaState.INSTANCE.isFrontCamera()) {
                agoraFuController.release();
            }

            // The user's own video is rendered in the seat's container through setRemoteVideoView
            // with their own user id; no surface is made if the seat has no container.
            SurfaceViewHolder holder = mBinding.partySeatView.getContainerByIndex(index);
            if (holder != null) {
                agoraFuController.setRemoteVideoView(holder.createSurfaceView(), (int) UserUtil.getUserId());
            }
        } else {
            agoraFuController.muteLocalAudioStream(false);
            if (!AgoraFuMediaState.INSTANCE.isMicActive()) {
                agoraFuController.setClientRole(Constants.CLIENT_ROLE_AUDIENCE);//观众
            }

        }

        // Camera on: an active mic upload is stopped after refreshing media, then mode 1 starts.
        // Camera off: snapshot files are deleted and mode 0 resumes if the mic is still active.
        if (isEnable) {
            if (AgoraFuMediaState.INSTANCE.isMicActive()) {
                getPresenter().requestAllMedia();
                getPresenter().stopMediaUpload();
            }

            getPresenter().startMediaUpload(1);
        } else {
            getAllMediaRequest();
            getPresenter().stopMediaUpload();
            FileUtils.deleteFilesInDir(FilePathUtil.getSnapshotDir());

            if (AgoraFuMediaState.INSTANCE.isMicActive()) {
                getPresenter().startMediaUpload(0);
            }
        }
    }

    public void getAllMediaRequest() {
        getPresenter().requestAllMedia();
    }

    /**
     * Turns off the user's own seat video after a server notice. Only the first seat held by the
     * user is changed. The notice dialog appears only if video was on, or if the user holds no
     * seat, because the flag defaults to true.
     */
    private void setMySeatBeanVideoDisable(String content) {
        agoraFuController.muteLocalAudioStream(false);

        boolean isEnableVideo = true;
        PartyRoomSeatBean bean;
        int index = -1;
        List<PartyRoomSeatBean> partyRoomSeatBeanList = PartyManager.getInstance().getSeatList();

        Iterator<PartyRoomSeatBean> iterator = partyRoomSeatBeanList.iterator();
        while (iterator.hasNext()) {
            bean = iterator.next();
            if (bean.getMicId() == UserUtil.getUserId()) {
                isEnableVideo = bean.isVideoEnabled();
                bean.setVideoEnabled(false);
                index = bean.getSeatIndex();
                break;
            }
        }

        // Without a seat container the method returns before the notice dialog.
        if (index >= 0) {
            mBinding.partySeatView.update(index);
            SurfaceViewHolder holder = mBinding.partySeatView.getContainerByIndex(index);
            if (holder == null) {
                return;
            }
            holder.cleanSurfaceView();
        }

        if (isEnableVideo) {
            MyDialog.Builder.create(mContext)
                    .setCancelable(false)
                    .setContent(content)
                    .setPositiveListener(getString(R.string.i_know))
                    .build()
                    .show();
        }
    }

    @Override
    public void onFragmentAppear() {
        super.onFragmentAppear();
        // Banners are requested again each time the fragment reappears so they stay current.
        getPresenter().requestFloatBanner();
        getPresenter().requestGameBanner();
    }


    // ==========================================
    // 信令事件回调
    // ==========================================

    @Override
    public void onImSeatState(long userId, int state) {
        // Only the user's own seat change matters. Role 1 is the broadcaster and role 2 the
        // audience in the RTC constants; the "more" menu follows the seat state.
        if (UserUtil.getUserId() == userId) {
            if (state != 0) {
                agoraFuController.setClientRole(1);//主播
                agoraFuController.setLogLevel(1);
                agoraFuController.enableAudioVolumeIndication(TIME_VOLUME_DETECT, 3, false);
                agoraFuController.enableVideo(true);
                agoraFuController.muteLocalAudioStream(false);
                mBinding.imgMenuMore.setVisibility(View.VISIBLE);
            } else {
                agoraFuController.setClientRole(2);
                agoraFuController.setLogLevel(1);
                agoraFuController.enableVideo(false);
                agoraFuController.muteLocalAudioStream(false);
                mBinding.imgMenuMore.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onImQuit() {

    }

    @Override
    public void onImJoin() {
        // A non-host entering clears the old chat and adds their own entry message to the chat and
        // the entry queue.
        if (!PartyManager.getInstance().isHost()) {
            PartyBasicChatBean chatBean = new PartyBasicChatBean(1);
            chatBean.from(PartyManager.getInstance().getMyUser());
            mBinding.partyChatView.reset();
            mBinding.partyChatView.addData(chatBean);
            mBinding.partyGifUserCar.addQueue(chatBean);
        }
        // Any entry float URL of the user, host included, plays in the car animation view.
        String carFloat = PartyManager.getInstance().getMyUser().getCarFloat();
        if (!TextUtils.isEmpty(carFloat)) {
            GiftBean giftBean = new GiftBean();
            giftBean.setFloatGiftUrl(carFloat);
            mBinding.carAnimView.addGift(giftBean);
        }
    }

    @Override
    public void onImOtherJoin(PartyBasicChatBean chatBean) {
        // The audience list is refreshed for each join even when no chat entry comes with it.
        updateAudienceData(PartyManager.getInstance().getAudienceList());

        if (chatBean != null) {
            mBinding.partyChatView.addData(chatBean);
            mBinding.partyGifUserCar.addQueue(chatBean);

            String carFloat = chatBean.getCarFloat();
            if (!TextUtils.isEmpty(carFloat)) {
                GiftBean giftBean = new GiftBean();
                giftBean.setFloatGiftUrl(carFloat);
                mBinding.carAnimView.addGift(giftBean);
            }
        }
    }

    @Override
    public void onImOtherReJoin() {
        updateAudienceData(PartyManager.getInstance().getAudienceList());
    }

    @Override
    public void onImOtherQuit() {
        updateAudienceData(PartyManager.getInstance().getAudienceList());
    }

    @Override
    public void onImBan(long s, boolean isChat) {
        // Only the user's own ban updates the chat hint text.
        if (s == UserUtil.getUserId()) {
            mBinding.tvChatHint.setText(getString(isChat ? R.string.live_party_chat_ban : R.string.say_something));
        }
    }

    @Override
    public void onImFloatGame(GamePushBean bean) {
        // The shared helper runs first, then the win banner is shown and the push is queued.
        PartyImListenerHelper.onImFloatGame(this, bean);

        mBinding.gameWinPushBanner.setVisibility(View.VISIBLE);
        gamePushManager.addGamePush(bean);
    }

    @Override
    public void onRoomGameFloatScroll(GamePushBean bean) {
        PartyImListenerHelper.onRoomGameFloatScroll(this, bean);
        mBinding.floatScrollView.addQueue(new PartyFloatScrollBean(null, bean));
    }

    @Override
    public void onImChat(PartyBasicChatBean chatBean) {
        mBinding.partyChatView.addData(chatBean);
    }

    @Override
    public void onImGift(PartyGiftBean giftBean) {
        // A reward to this user goes to the jackpot win view when the message style is 4 and to
        // the individual win view otherwise, before the chat and animations.
        if (giftBean.getRewardAmount() > 0 && giftBean.getUserId() == UserUtil.getUserId()) {
            if (giftBean.getGiftMsgStyle() == 4) {
                mBinding.jackpotIndividualWinView.enqueueDialogMessage(giftBean);
            } else {
                mBinding.individualWinView.enqueueDialogMessage(giftBean);
            }
        }
        mBinding.partyChatView.addData(giftBean);

        // A full-screen animation plays when either float URL is present, using a minimal gift
        // built from the message.
        if (!TextUtils.isEmpty(giftBean.getFloatGiftSvgaUrl())
                || !TextUtils.isEmpty(giftBean.getFloatGiftUrl())) {
            GiftBean gift = new GiftBean();
            gift.setId((int)giftBean.getGiftId());
            gift.setFloatGiftSvgaUrl(giftBean.getFloatGiftSvgaUrl());
            gift.setFloatGiftUrl(giftBean.getFloatGiftUrl());
            mBinding.giftAnimatorView.addGift(gift, giftBean.getUserId());
        }
        ((PartyRoomPresenter)getPresenter()).handleGift(giftBean, true);

        // Seat cells are measured as a grid of three columns, with three rows in nine-seat mode
        // and two rows otherwise. Example: a 900x600 seat area at top 200 in nine-seat mode gives
        // 300x200 cells, a bottom band of 200, and an animation stop Y of 200 + 600 - 100 = 700.
        if (!TextUtils.isEmpty(giftBean.getMicFloatUrl())) {
            // 麦位送礼动画
            RelativeLayout partySeatView = mBinding.partySeatView;
            int width = partySeatView.getMeasuredWidth();
            int height = partySeatView.getBottom() - partySeatView.getTop();
            if (isNineSeatView) {
                PartyManager.getInstance().initNineSeatXy(partySeatView.getTop(), width / 3, height / 3);
            } else {
                PartyManager.getInstance().initSixSeatXy(partySeatView.getTop(), width / 3, height / 2);
            }

            int mBottomXy = isNineSeatView ? height / 3 : height / 2;
            int stopY = partySeatView.getTop() + partySeatView.getHeight() - mBottomXy / 2;
            mBinding.PrivilegeGiftAnim.setYStopAnim(stopY);
            //多个麦位送礼
            List<PartyBasicUserBean> collectsUsers = giftBean.getCollectsUsers();
            mSeatXy.clear();
            // Receivers without a seat return -1 from getSeatIndex and are skipped, so only seated
            // receivers get an animation target.
            for (int i = 0; i < collectsUsers.size(); i++) {
                //用户ID
                long userId = collectsUsers.get(i).getUserId();
                //用户麦位
                int seatIndex = PartyManager.getInstance().getSeatIndex(userId);

                if (seatIndex != -1) {
                    //麦位坐标
                    int[] seatXy = isNineSeatView ? (int[]) PartyManager.getInstance().getNineSeatXy().get(seatIndex)
                            : (int[]) PartyManager.getInstance().getSixSeatXy().get(seatIndex);
                    mSeatXy.add(seatXy);
                }
            }
            mBinding.PrivilegeGiftAnim.addGiftView(mSeatXy, giftBean.getMicFloatUrl());
        }
    }

    @Override
    public void onImGiftAll(PartyGiftBean giftBean) {
        mBinding.floatScrollView.addQueue(new PartyFloatScrollBean(giftBean, null));
    }

    @Override
    public void onImFloatGift(GiftBean giftBean) {
        mBinding.giftAnimatorView.addGift(giftBean);
    }

    @Override
    public void onImGiftOtherRoom(PartyGiftBean giftBean) {
        getPresenter().handleGift(giftBean, false);
    }

    @Override
    public void onImInvited(PartyInvitedBean bean) {
        // Accepting the invitation asks the presenter to take a seat.
        PartyInviteDialog.showInvited(mContext, bean, () -> getPresenter().requestMicStart());
    }

    @Override
    public void onImRoomVariable() {
        updateSeatData();
        if (luckDiscHelper != null) {
            luckDiscHelper.refresh();
        }

        if (!PartyManager.getInstance().isOnSeat()) {
            unBindDownTime();
        }
    }

    @Override
    public void iViewMicEndSuccess() {
        mBinding.imgMenuMore.setVisibility(View.GONE);
        // A mic end caused by a ban notice goes on to leave the party, as the ban notice does for
        // users without a seat.
        if (isBanPartyQuit) {
            getPresenter().requestExitParty();

            ToastUtils.showLong(getString(R.string.live_blacklisted_party_host));
        }

        // After leaving the seat the user stays in the channel as audience with video off.
        agoraFuController.setClientRole(Constants.CLIENT_ROLE_AUDIENCE);
        agoraFuController.setLogLevel(1);

        agoraFuController.enableVideo(false);
        agoraFuController.muteLocalAudioStream(false);

        unBindDownTime();
        getAllMediaRequest();
    }

    @Override
    public void iViewMicStartSuccess() {
        agoraFuController.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
        agoraFuController.setLogLevel(1);

        agoraFuController.enableVideo(true);
        agoraFuController.muteLocalAudioStream(false);

        mBinding.imgMenuMore.setVisibility(View.VISIBLE);

        // The stored seat index is updated from the seat the server gave, so unBindDownTime later
        // targets the right seat.
        PartyRoomSeatBean bean = PartyManager.getInstance().getMySeat();
        if (bean != null) {
            PartyManager.getInstance().setMySeatIndex(bean.getSeatIndex());
        }

        getPresenter().startMediaUpload(0);
    }

    @Override
    public void iViewJoinPartySuccess() {
        if (PartyManager.getInstance().isOnSeat()) {
            agoraFuController.joinChannel(PartyManager.getInstance().getRtcToken(), PartyManager.getInstance().getChannelId(), (int) UserUtil.getUserId());

            agoraFuController.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
            agoraFuController.setLogLevel(1);
            // 音量检测
            agoraFuController.enableAudioVolumeIndication(TIME_VOLUME_DETECT, 3, false);

            agoraFuController.enableVideo(true);

            agoraFuController.muteLocalAudioStream(false);
        } else {
            agoraFuController.joinChannel(PartyManager.getInstance().getRtcToken(), PartyManager.getInstance().getChannelId(), (int) UserUtil.getUserId());
            agoraFuController.setClientRole(Constants.CLIENT_ROLE_AUDIENCE);
            agoraFuController.setLogLevel(1);
            agoraFuController.enableAudioVolumeIndication(TIME_VOLUME_DETECT, 3, false);

            agoraFuController.enableVideo(false);

            agoraFuController.muteLocalAudioStream(false);
        }
    }

    @Override
    public void iViewJoinPartyFail() {
        resetParty();
        iViewPartyExitSuccess();
        mActivity.finish();
    }

    @Override
    public void onJoinFail() {
        resetParty();
    }

    /** 加入聊天室，并提取相关信息 */
    @Override
    public void onJoinSuccess() {
        mPartyRoomBean = PartyManager.getInstance().getPartyRoom();
        PartyJoinSource parameter = PartyManager.getInstance().getJoinSource();
        List<TrackExtBean> list = new ArrayList<>();
        list.add(new TrackExtBean("room_type", "party"));
        list.add(new TrackExtBean("room_id", PartyManager.getInstance().getPartyId()));
        list.add(new TrackExtBean("from", parameter.getFrom()));

        // Extra join parameters are added as tracking fields in the order the map returns them.
        if (parameter.getExtras() != null) {
            for (Map.Entry<String, String> item : parameter.getExtras().entrySet()) {
                list.add(new TrackExtBean(item.getKey(), item.getValue()));
            }
        }

        TrackExtBean[] temp = (TrackExtBean[]) list.toArray(new TrackExtBean[]{});

        HcTracker.get().track("room", "enter", "null", -1, TrackUtils.getTrackExtJsonStr(temp));

        // The join source is reset to Default after tracking, so the next join is not reported
        // with this source.
        PartyManager.getInstance().setJoinSource(PartyJoinSource.Default.INSTANCE);

        joinPartyTime = System.currentTimeMillis();

        scalableGameInfoBean = PartyManager.getInstance().getPartyRoom().getScalableGameInfoBean();
        HcTracker.get().track("party_page", "enter_party", "null", -1, TrackUtils.getTrackExtJsonStr(
                new TrackExtBean("party_type", scalableGameInfoBean != null ? "game" : "normal")
        ));
        // Any scalable game from the previous room is released before an optional new one is set
        // up.
        mBinding.scalableGameView.release();

        if (scalableGameInfoBean != null) {
            mBinding.scalableGameView.init(ScalableGameScene.Party.INSTANCE, scalableGameInfoBean, mBinding.bannerViewClientSpecial, mPartyRoomBean.getLastDetailId());
            // The translation hint is hidden while the scalable game is shown and may return when
            // it is hidden or destroyed.
            mBinding.scalableGameView.setOnStateChangeListener(state -> {
                if (state == ScalableGameState.SHOW) {
                    dismissTranslationPop();
                }
                if (state == ScalableGameState.HIDE || state == ScalableGameState.DESTROY) {
                    translationPop();
                }
                return null;
            });
            mBinding.scalableGameView.show();
        }

        mBinding.partyChatView.getAdapter().currentPartyId = mPartyRoomBean.getPartyId();
        mBinding.partyChatView.setObjectId(String.valueOf(mPartyRoomBean.getLastDetailId()));
        if (scalableGameInfoBean != null) {
            mBinding.partyChatView.setGameSourceType(WebGameSourceType.GAME_PARTY.getCode());
        } else {
            mBinding.partyChatView.setGameSourceType(WebGameSourceType.NORMAL_PARTY.getCode());
        }
        // Games opened from chat messages follow the same rule as the banners: intercepted by the
        // scalable game or refused when already running.
        mBinding.partyChatView.getAdapter().setGameCheckCallback(new kotlin.jvm.functions.Function1<Integer, Boolean>() {
            @Override
            public Boolean invoke(Integer gameId) {
                if (interceptByScalableGame(gameId)) {
                    return false;
                }

                return currentGameId != gameId;
            }
        });

        // The wheel is built before updateAllData, which refreshes it.
        initLuckDisc();

        mMyPartyRoomUserBean = PartyManager.getInstance().getMyUser();

        initLoadView();
        initLoadListener();

        updateAllData();

        // Seat mode 1 means the nine-seat grid; it is read after updateAllData and also switches
        // the seat view to full width.
        isNineSeatView = (PartyManager.getInstance().getSeatMode() == 1);

        if (isNineSeatView) {
            mBinding.partySeatView.setNineSeatView();
            ViewUtil.setLeftMargin(mBinding.partySeatView, 0);
            ViewUtil.setRightMargin(mBinding.partySeatView, 0);
        }

        mBinding.partyComboGroupView.setRoomId(mPartyRoomBean.getPartyId());
        rpViewModel.getRechargeResult().observe(getViewLifecycleOwner(), rechargeResult -> {
            // Recharge results flagged as multi-holder are ignored; others replace the package
            // banner.
            if (rechargeResult instanceof RechargeResult2.Success) {
                RechargePackageBean rechargePackageBean = ((RechargeResult2.Success) rechargeResult).component1();
                boolean isMultiHolder = ((RechargeResult2.Success) rechargeResult).component2();

                if (isMultiHolder) {
                    return;
                }

                onDataChange(rechargePackageBean);
            }
        });
        rpViewModel.getCountdown().observe(getViewLifecycleOwner(), integer -> {
            // When the countdown reaches zero or less, the package banner is removed.
            if (integer <= 0) {
                onDataChange(null);
            }
        });
    }

    @Subscribe(mode = ThreadMode.MAIN, tag = "tag_room_game_start")
    public void onRoomGameStart(Integer id) {
        currentGameId = id.intValue();
    }

    @Subscribe(mode = ThreadMode.MAIN, tag = "tag_room_game_end")
    public void onRoomGameEnd(Object ob) {
        currentGameId = 0;
    }

    @Override
    public void onImSystemNoticeDialog(PartyNoticeDialogBean dialogBean) {
        if (dialogBean == null) {
            return;
        }

        // Sub type 6 is a ban: a seated user gives up the seat first, and iViewMicEndSuccess then
        // leaves. Sub types 0 and 1 stop the party after posting the notice sticky. Sub types 3
        // and 4 release a non-host's seat and still show the notice. Sub type 5 disables the
        // user's video, and any other type only shows the notice.
        long systemNoticeSubType = dialogBean.getSubType();
        if (systemNoticeSubType == 6L) {
            isBanPartyQuit = true;

            if (PartyManager.getInstance().isOnSeat()) {
                getPresenter().requestMicEnd(UserUtil.getUserId());
            } else {
                getPresenter().requestExitParty();
                ToastUtils.showLong(getString(R.string.live_blacklisted_party_host));
            }
            return;
        }

        if (systemNoticeSubType == 0L || systemNoticeSubType == 1L) {
            RxBus.get().postSticky(dialogBean, "tagPartyEventSystem");
            getPresenter().requestStopParty();
            return;
        }

        if (systemNoticeSubType == 4L || systemNoticeSubType == 3L) {
            if (!PartyManager.getInstance().isHost()) {
                getPresenter().requestMicEnd(UserUtil.getUserId());
            }

        }

        if (systemNoticeSubType == 5L) {
            setMySeatBeanVideoDisable(dialogBean.getContent());
            getPresenter().requestVideoState(false);
        } else {
            MyDialog.Builder.create(mContext)
                    .setCancelable(false)
                    .setContent(dialogBean.getContent())
                    .setPositiveListener(getString(R.string.i_know))
                    .build()
                    .show();
        }
    }

    /**
     * A true value turns the user's seat audio on and a false value turns it off, with matching
     * upload and RTC role changes; users without a seat are ignored.
     */
    @Subscribe(mode = ThreadMode.MAIN, tag = "tagLongTimeLowVolume")
    public void onEventLowVolume(Boolean isLow) {
        if (isLow == null) {
            return;
        }

        PartyRoomUserBean userBean = PartyManager.getInstance().getMySeat();
        if (userBean == null) {
            return;
        }
        int index = PartyManager.getInstance().getMySeat().getSeatIndex();
        if (isLow) {
            getPresenter().startMediaUpload(0);
            userBean.setAudioEnabled(true);
            agoraFuController.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
            agoraFuController.enableVideo(true);
        } else {
            getPresenter().requestAllMedia();
            getPresenter().stopMediaUpload();
            userBean.setAudioEnabled(false);
            agoraFuController.enableVideo(false);
            if (!AgoraFuMediaState.INSTANCE.isCameraActive()) {
                agoraFuController.setClientRole(Constants.CLIENT_ROLE_AUDIENCE);
            }

        }
        mBinding.partySeatView.update(index);

        // Menu and input dialogs are closed after the change.
        if (mPartyMenuDialog != null && mPartyMenuDialog.isShowing()) {
            mPartyMenuDialog.dismiss();
        }

        if (mPartyInputDialog != null && mPartyInputDialog.isShowing()) {
            mPartyInputDialog.dismiss();
        }

    }

    /**
     * Uses the stored seat index; if no seat view exists at that index nothing happens.
     */
    private void unBindDownTime() {
        // 根据当前自己的麦位
        int index = PartyManager.getInstance().getMySeatIndex();
        PartySeatItemView itemView = mBinding.partySeatView.getSeatViewIndex(index);
        if (itemView != null) {
            itemView.unbindDownTime();
        }
    }

    @Override
    public void onImSystemNoticeText(PartyNoticeChatBean chatBean) {
        // Sub types 1 and 2 are kept as the closing message for the result page instead of going
        // to the chat.
        if (chatBean.getSubType() == 1 || chatBean.getSubType() == 2) {
            partyEndMessage = chatBean.getContent();
        } else {
            mBinding.partyChatView.addData(chatBean);
        }
    }

    @Override
    public void onImClient(PartyNoticeChatBean chatBean) {
        processNoticeChatView(chatBean);
        processNoticeSeatView(chatBean);
    }

    /**
     * The exit callback is shared by several paths. A confirmed or ban exit resets and closes the
     * room, opening home if the main screen is not open. A recommended switch joins the chosen
     * party. A non-confirmed exit posts tagPartyExitSuccess. Both confirmExitParty callbacks run
     * on every path.
     */
    @Override
    public void iViewPartyExitSuccess() {
        trackExitParty();

        if (isExitParty || isBanPartyQuit) {
            resetParty();
            if (!ActivityCollector.get().isOpenMain()) {
                ARouter.getInstance().build("/home/home").navigation();
            }

            mActivity.finish();
        }

        if (isJoinRecommendParty) {
            isJoinRecommendParty = false;
            PartyManager.getInstance().setJoinSource(new PartyJoinSource.Recommend(joinRecommendPartyPosition));
            PartyManager.getInstance().joinParty(mContext, recommendPartyId);
        }

        if (!isExitParty) {
            RxBus.get().post("", "tagPartyExitSuccess");
        }

        if (beforeShowResultListener != null) {
            beforeShowResultListener.invoke();
        }

        if (afterShowResultListener != null) {
            afterShowResultListener.invoke();
        }
    }

    @Override
    public void iViewPartyStopSuccess() {
        // The host who confirmed the stop sees the result page between the two callbacks; any
        // other stop only runs the callbacks.
        trackExitParty();

        resetParty();

        mActivity.finish();

        if (PartyManager.getInstance().isHost() && isExitParty) {
            if (beforeShowResultListener != null) {
                beforeShowResultListener.invoke();
            }

            ARouter.getInstance().build("/live/PartyResultActivity").withString("message", partyEndMessage).navigation();

            if (afterShowResultListener != null) {
                afterShowResultListener.invoke();
            }
        } else {
            if (beforeShowResultListener != null) {
                beforeShowResultListener.invoke();
            }

            if (afterShowResultListener != null) {
                afterShowResultListener.invoke();
            }
        }
    }

    @Override
    public void iViewPartyStopFail() {
        // Setting isPartyResult makes a later resetParty keep the room state it would otherwise
        // exit. The result page opens even though the stop failed.
        isPartyResult = true;

        mActivity.finish();

        if (beforeShowResultListener != null) {
            beforeShowResultListener.invoke();
        }

        ARouter.getInstance().build("/live/PartyResultActivity").withString("message", partyEndMessage).navigation();

        if (afterShowResultListener != null) {
            afterShowResultListener.invoke();
        }
    }

    /**
     * Dwell time is in whole seconds; joining at 10,000 ms and leaving at 105,400 ms reports 95.
     */
    private void trackExitParty() {
        long curTimeMill = System.currentTimeMillis();

        HcTracker.get().track("room", "exit", "null", -1, TrackUtils.getTrackExtJsonStr(
                new TrackExtBean("room_type", "party"),
                new TrackExtBean("room_id", PartyManager.getInstance().getPartyId()),
                new TrackExtBean("dwell_time", (curTimeMill - joinPartyTime) / 1000)
        ));
    }

    // ==========================================
    // 业务刷新回调
    // ==========================================

    @Override
    public void iViewPartyRecoverEnd() {
        // Ends the reconnect window opened by onBusNetwork, so network events are handled again.
        isReconnection = false;
    }

    /**
     * Disconnect marks the party as interrupted and shows the reconnecting message. The first
     * connected event after that starts one recovery, host or audience, and later events are
     * ignored until iViewPartyRecoverEnd.
     */
    public void onBusNetwork(Boolean isConnected) {
        if (isReconnection) {
            return;
        }

        if (!isConnected) {
            isNetworkConnected = false;
            mBinding.viewNetwork.setContentMessage(getString(R.string.live_network_reconnecting));
        }

        if (!isNetworkConnected && isConnected) {
            if (PartyManager.getInstance().isHost()) {
                getPresenter().recoverHostParty();
            } else {
                getPresenter().recoverParty(true);
            }

            isNetworkConnected = true;
            isReconnection = true;
            mBinding.viewNetwork.setContentMessage(null);
        }
    }

    @Subscribe(mode = ThreadMode.MAIN, tag = "tagJustReceivedCalled")
    public void onBusPartyCalled(ChatCallMessage message) {
        // Hosts never see the incoming call dialog here.
        if (PartyManager.getInstance().isHost()) {
            return;
        }

        PartyCalledDialog partyCalledDialog = new PartyCalledDialog(mContext);
        partyCalledDialog.setCallMessage(message);
        partyCalledDialog.setOnPartyCalledListener(new PartyCalledDialog.OnPartyCalledListener() {
            @Override
            public void onPickUp(ChatCallMessage callMessage) {
                // 接听
                mChatCallMessage = callMessage;
                isExitParty = true;
                getPresenter().requestExitParty();
            }

            @Override
            public void onDoNotDisturb() {
                getPresenter().setDoNotDisturb();
            }

            @Override
            public void onHangUp(ChatCallMessage callMessage) {
                getPresenter().hangUpCall(callMessage);
            }
        });
        partyCalledDialog.show();
    }

    @Subscribe(mode = ThreadMode.MAIN, tag = "tagPartyUserInfoDialogGift")
    public void onBusUserInfoDialogGift(PartyBasicUserBean basicUserBean) {
        if (basicUserBean == null) {
            return;
        }

        // The audience dialog is closed first so the gift dialog is not opened over it.
        if (mPartyAudienceDialog != null && mPartyAudienceDialog.isShowing()) {
            mPartyAudienceDialog.dismiss();
        }
        showGiftDialog(basicUserBean);
    }

    @Subscribe(mode = ThreadMode.MAIN, tag = "tagPartyAtUser")
    public void onBusAtUser(PartyBasicUserBean atUser) {
        if (mPartyAudienceDialog != null && mPartyAudienceDialog.isShowing()) {
            mPartyAudienceDialog.dismiss();
        }
        showPartyInputDialog(atUser);
    }

    @Subscribe(mode = ThreadMode.MAIN, tag = "tagPartyFollowSuccess")
    public void onBusFollowSuccess(Long partyId) {
        if (partyId == null) {
            return;
        }

        if (mPartyRoomBean.getPartyId() == partyId) {
            mBinding.imgFollow.setVisibility(View.GONE);
            // Unbinding cancels the pending follow prompt, and the chat marks existing follow
            // entries as followed.
            unbindEvent(EVENT_FOLLOW_SUCCESS);
            mBinding.partyChatView.followed();
        }
    }

    @Subscribe(mode = ThreadMode.MAIN, tag = "tagPartyUserInfoDialogCall")
    public void onBusUserInfoDialogCall(Long userId) {
        // The user is stored for resetParty, which starts the voice call after the exit completes.
        mOtherUserId = userId;
        isExitParty = true;

        getPresenter().requestExitParty();
    }

    @Subscribe(mode = ThreadMode.MAIN, tag = "tagLiveSelectCountry")
    public void onBusCleanGiftPoint(String message) {
        getPresenter().cleanGiftPoint();
    }

    @Subscribe(mode = ThreadMode.MAIN, tag = "tagPartyFollow")
    public void onBusFollow(String message) {
        getPresenter().followHost(mPartyRoomBean.getPartyId());
    }

    @Subscribe(mode = ThreadMode.MAIN, tag = "tag_float_banner_update")
    public void onFloatBannerUpdate(Object message) {
        getPresenter().requestFloatBanner();
    }

    @Override
    public void showUser(UserBean userBean) {
        PartyViewHelper.showUser(this, userBean);
    }

    @Override
    public void onPartyJoined() {
        PartyViewHelper.onPartyJoined(this);
    }

    @Override
    public void iViewRecommendLikeParty(List list) {
        PartyViewHelper.iViewRecommendLikeParty(this, list);
    }

    @Override
    public void iViewFollowUserSuccess() { }

    // ==========================================
    // 类似于回调的点击
    // ==========================================

    @Override
    public void onMenuLock(int seatIndex, int state) {
        getPresenter().requestMicLock(seatIndex, state);
    }

    @Override
    public void onMenuSeat(long userId, int state) {
        // State 1 asks for a seat; any other state releases the given user's seat.
        if (state == 1) {
            getPresenter().requestMicStart();
        } else {
            getPresenter().requestMicEnd(userId);
        }
    }

    @Override
    public void onMenuBeauty() {
        if (mActivity != null) {
            new BeautyDialog(mActivity).show();
        }
    }

    @Override
    public void onMenuSwitchCamera(int index) {
        mBinding.partySeatView.update(index);
        agoraFuController.release();
    }

    @Override
    public void onMicStart() {
        getPresenter().requestMicStart();
    }

    @Override
    public void onMicLock(int seatIndex, boolean resultState) {
        getPresenter().requestMicLock(seatIndex, resultState ? 1 : 0);
    }

    @Override
    public void onSendGift(GiftBean giftBean, int i1, List<Long> list, int giftType) {
        ((PartyRoomPresenter)getPresenter()).sendGift(giftBean, i1, list, giftType);
    }

    // ==========================================
    // other
    // ==========================================

    // 两分钟后在聊天区提示关注主播
    private void timerToFollow() {
        if (isFollowChatShowed) {
            return;
        }
        isFollowChatShowed = true;
        RxUtil.waitMain(60000 * 2).compose(bindUntilEventPause())
                .compose(bindEvent(EVENT_FOLLOW_SUCCESS))
                .subscribe(l1 -> {
                    PartyChatFollowBean followBean = new PartyChatFollowBean();
                    followBean.setNickname(mPartyRoomBean.getNickname());
                    followBean.setHeadUrl(mPartyRoomBean.getHeadUrl());
                    followBean.setFollowed(false);
                    mBinding.partyChatView.addData(followBean);
                }, e1 -> { });
    }

    private void showPartyGameDialog() {
        // Nothing opens until a non-empty game list has arrived from IViewPartyGame.
        if (gameList != null && gameList.size() > 0) {
            // 点击游戏
            HcTracker.get().trackClick(this, "party_game");
            PartyGameDialog dialog = new PartyGameDialog(mContext);
            dialog.setPartyGameData(gameList);
            dialog.show();
            dialog.setItemClickListener(gameBean -> {
                dialog.dismiss();
                jumpWebGame(gameBean);

                // 游戏统计
                if (gameBean != null) {
                    GameStatistics.trackGameClick(gameBean.getId(), GameEntrance.GameCenter.INSTANCE);
                    HcTracker.get().track("partygamecenter", "click", "click", -1, TrackUtils.getTrackExtJsonStr(
                            new TrackExtBean("type", gameBean.getName())
                    ));
                }
            });
        }
    }

    /**
     * Opens the game box with the countdown taken from the bottom-bar box view. isReceive asks the
     * dialog to claim the box automatically.
     */
    private void showPartyGameBoxDialog(boolean isReceive) {
        Activity topActivity = getActivity();
        if (topActivity == null || topActivity.isFinishing()) {
            return;
        }
        partyGameBoxDialog = new PartyGameBoxDialog(topActivity);
        partyGameBoxDialog.setAutoReceiveBox(isReceive);
        PartyGameBoxView view = getMenuGameBoxViewList().get(0);
        partyGameBoxDialog.setLoopTime(view.getStartTime(), view.getDuration());
        // Claiming goes through the presenter, and its result returns in iViewReceiveGameBox.
        partyGameBoxDialog.setOnReceiveBox(() -> {
            getPresenter().receiveGameBox(UserUtil.getUserId(), mPartyRoomBean.getPartyId());
            return null;
        });
        partyGameBoxDialog.setOnClickGameBtn(gameBoxInfoBean -> {
            if (gameBoxInfoBean != null) {
                jumpWebGame(gameBoxInfoBean.getGameVo());

                // 游戏统计
                if (gameBoxInfoBean.getGameVo() != null) {
                    GameStatistics.trackGameClick(gameBoxInfoBean.getGameVo().getId(), GameEntrance.GameBox.INSTANCE);
                }
            }
            return null;
        });
        partyGameBoxDialog.setOnDismissListener(dialog -> partyGameBoxDialog = null);
        partyGameBoxDialog.show();
    }

    private void showPartyInputDialog(PartyBasicUserBean basicUserBean) {
        // Built once with a send callback to the presenter. The @ target is set on every show, so
        // null clears a previous one.
        if (mPartyInputDialog == null) {
            mPartyInputDialog = new PartyInputDialog(mContext, (content, userBean) -> {
                getPresenter().sendChatMessage(content, userBean);
            });
        }
        mPartyInputDialog.setPartyBasicUserBean(basicUserBean);
        mPartyInputDialog.show();
    }

    /**
     * The hint is skipped while the scalable game is shown, when detached, when a floating window
     * exists, or once the user has tapped the translation button.
     */
    private void translationPop() {
        // 融合游戏展示时不弹出翻译提示
        if (mBinding.scalableGameView.getState() == ScalableGameState.SHOW) {
            return;
        }

        if (!isAdded()) {
            return;
        }
        if (FloatingWindowManager.hasFloatingWindow(requireActivity())) {
            return;
        }
        boolean isFirstShowTranslation = KVUtil.get("tagFirstShowTranslation", false);
        if (isFirstShowTranslation) {
            return;
        }
        if (mTranPopup == null) {
            mTranPopup = new TranslationHintPopup(mContext);
        }
        // The popup bottom sits 5dp above the menu top. With the menu at y=1800 on a 2000px screen
        // and 5dp = 15px, the offset is 2000 - 1800 - 15 = 185; in Arabic it anchors at the end
        // side instead of the start.
        int[] location = new int[2];
        mBinding.bottomMenuLayout.getLocationOnScreen(location);
        int y = location[1];
        y = ScreenUtils.getScreenHeight() - y - SizeUtils.dp2px(5f);

        if (LanguageUtil.isCurrentAr()) {
            mTranPopup.showAtLocation(mBinding.imgMenuTranslation, Gravity.END | Gravity.BOTTOM, SizeUtils.dp2px(12f), y);
        } else {
            mTranPopup.showAtLocation(mBinding.imgMenuTranslation, Gravity.START | Gravity.BOTTOM, SizeUtils.dp2px(12f), y);
        }
    }

    private void dismissTranslationPop() {
        if (mTranPopup != null && mTranPopup.isShowing()) {
            mTranPopup.dismiss();
        }
    }

    /**
     * Builds the chat text for a client notice. Sub types 1 to 5 need the other user and are
     * dropped without it; types 1 and 2 also switch the user's own video when they are the target,
     * and unknown types show the unsupported-version text.
     */
    private void processNoticeChatView(PartyNoticeChatBean chatBean) {
        String content;
        switch (chatBean.getSubType()) {
            case 1:
                if (chatBean.getOtherUser() == null) {
                    return;
                }
                if (chatBean.getOtherUser().getUserId() == UserUtil.getUserId()) {
                    agoraFuController.enableVideo(true);
                }
                content = String.format(Locale.getDefault(), getString(R.string.live_party_chat_notice_audio_on),
                        chatBean.getNickname(), chatBean.getOtherUser().getNickname());
                break;
            case 2:
                if (chatBean.getOtherUser() == null) {
                    return;
                }
                if (chatBean.getOtherUser().getUserId() == UserUtil.getUserId()) {
                    agoraFuController.enableVideo(false);
                }
                content = String.format(Locale.getDefault(), getString(R.string.live_party_chat_notice_audio_off),
                        chatBean.getNickname(), chatBean.getOtherUser().getNickname());
                break;
            case 3:
                if (chatBean.getOtherUser() == null) {
                    return;
                }
                if (chatBean.getOtherUser().getUserId() == UserUtil.getUserId()) {
                    content = String.format(Locale.getDefault(), getString(R.string.live_party_chat_notice_seat_off_me),
                            chatBean.getNickname());
                } else {
                    content = String.format(Locale.getDefault(), getString(R.string.live_party_chat_notice_seat_off),
                            chatBean.getNickname(), chatBean.getOtherUser().getNickname());
                }
                break;
            case 4:
                if (chatBean.getOtherUser() == null) {
                    return;
                }
                content = String.format(Locale.getDefault(), getString(R.string.live_party_room_chat_ban_on),
                        chatBean.getNickname(), chatBean.getOtherUser().getNickname());
                break;
            case 5:
                if (chatBean.getOtherUser() == null) {
                    return;
                }
                content = String.format(Locale.getDefault(), getString(R.string.live_party_room_chat_ban_off),
                        chatBean.getNickname(), chatBean.getOtherUser().getNickname());
                break;
            default:
                content = getString(R.string.dialog_current_version_not_support);
                break;
        }
        chatBean.setContent(content);


        mBinding.partyChatView.addData(chatBean);
    }

    /**
     * Only the first seat held by the notice's target user is updated. Sub types 1 and 2 set its
     * audio flag, and other types just redraw that seat.
     */
    private void processNoticeSeatView(PartyNoticeChatBean chatBean) {
        if (chatBean.getOtherUser() == null) {
            return;
        }
        long userId = chatBean.getOtherUser().getUserId();
        List<PartyRoomSeatBean> partyRoomSeatBeanList = PartyManager.getInstance().getSeatList();
        PartyRoomSeatBean partyRoomSeatBean;
        for (int i = 0; i < partyRoomSeatBeanList.size(); i++) {
            partyRoomSeatBean = partyRoomSeatBeanList.get(i);
            if (partyRoomSeatBean.getMicId() == userId) {
                switch (chatBean.getSubType()) {
                    case 1:
                        partyRoomSeatBean.setAudioEnabled(true);
                        break;
                    case 2:
                        partyRoomSeatBean.setAudioEnabled(false);
                        break;
                }
                mBinding.partySeatView.update(partyRoomSeatBean.getSeatIndex());
                return;
            }
        }
    }

    private void requestGameBoxInfo() {
        getPresenter().requestGameBoxInfo(UserUtil.getUserId(), mPartyRoomBean.getPartyId());
    }

    /**
     * Opens a game after the interception checks. Address type 3 goes through the game provider,
     * type 4 through the WebGame service, native routes through jumpNativeGame, and anything else
     * through a half-screen web dialog with the objectId suffix.
     */
    private void jumpWebGame(GameBean gameBean) {
        if (gameBean == null) {
            return;
        }

        if (interceptByScalableGame(gameBean.getId())) {
            return;
        }

        if (currentGameId == gameBean.getId()) {
            return;
        }

        RxBus.get().post("", "tag_room_game_cancel");

        if (gameBean.getAddressType() == 3) {
            GameProvider gameProvider = GameApi.getGameProvider();
            // With no provider registered, the type 3 game does not open but the method still
            // returns.
            if (gameProvider != null) {
                GameApi2.setSourceType(PartyManager.getInstance().getPartyRoom().getScalableGameInfoBean() != null ? BaishunSourceType.GAME_PARTY : BaishunSourceType.NORMAL_PARTY);
                gameProvider.showGame(requireActivity().getSupportFragmentManager(), gameBean.getId(), gameBean.getHalfScreenAddress());
            }
            return;
        }

        if (gameBean.getAddressType() == 4) {
            WebGameService webGameService = (WebGameService)ARouter.getInstance().build("/app/main/WebGame").navigation();

            WebGameServiceKt.setCurrentWebGameSourceType(PartyManager.getInstance().getPartyRoom().getScalableGameInfoBean() != null ? WebGameSourceType.GAME_PARTY : WebGameSourceType.NORMAL_PARTY);
            webGameService.launch(ActivityUtils.getTopActivity(), true, gameBean.getHalfScreenAddress(), gameBean.getName(),
                    UserUtil.getUser().getAreaCode(), mPartyRoomBean.getPartyId(), mPartyRoomBean.getPartyId(),
                    gameBean.getId());
            return;
        }

        if (jumpNativeGame(gameBean.getId(), gameBean.getHalfScreenAddress(), false)) {
            return;
        }

        mGameWebDialog = new WebGameDialog(mContext);
        String url = gameBean.getHalfScreenAddress();
        // 后缀拼接
        url = url + "&objectId=" + mPartyRoomBean.getLastDetailId();
        mGameWebDialog.setUrl(url);
        mGameWebDialog.setHalfScreen(true);
        mGameWebDialog.setGameId(gameBean.getId());
        mGameWebDialog.show();
        mGameWebDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mGameWebDialog = null;
            }
        });
    }

    /**
     * 打开原生实现的游戏
     * @param url 游戏路由地址
     * @param fromPush 是否来自飘屏点击，统计用
     */
    private boolean jumpNativeGame(int gameId, String url, boolean fromPush) {

        RouterBean routerBean = RouteNavigator.parseRouterBean(url);
        if (routerBean.getAndroidUrl() != null) {

            if (routerBean.getAndroidUrl().equals("/live/GameBetActivity")) {
                new GameBetDialog(7, gameId).show(getParentFragmentManager(), "GameBetDialog");
                return true;

            } else if (routerBean.getAndroidUrl().equals("/guess_number/guess_number_pager")) {
                int type;
                if (!fromPush) {
                    HcTracker.get().trackClick(this, "party_game1_click");
                    type = 1;
                } else {
                    HcTracker.get().trackClick(this, "party_push_click");
                    type = 3;
                }

                if (guessNumberFloatService != null) {
                   guessNumberFloatService.showFloat(getActivity(), 7, type, mPartyRoomBean.getPartyId(),
                           null);
                }
                return true;
            } else if (routerBean.getAndroidUrl().equals("/live/LuckyDiscGame")) {
                if (luckDiscHelper != null) {
                    luckDiscHelper.startGame();
                }
                return true;
            }
        }

        return false;
    }

    /**
     * A left swipe first brings back a hidden room content panel; otherwise, for non-hosts, it
     * slides in the recommendation panel if it is hidden.
     */
    public void onSlideLeft() {
        if (mBinding != null && isCreated()) {
            if (mBinding.partyContentGroup.getVisibility() == View.GONE) {
                AnimUtil.translationX(mBinding.partyContentGroup, ScreenUtils.getScreenWidth(), 0, true);
                mBinding.viewPartyLikeOut.setVisibility(View.GONE);
            } else if (mBinding.viewPartyLike.getVisibility() == View.GONE
                    && !PartyManager.getInstance().isHost()) {
                mBinding.viewPartyLikeOut.setVisibility(View.VISIBLE);
                mBinding.viewPartyLike.update();
                AnimUtil.translationX(mBinding.viewPartyLike, ScreenUtils.getScreenWidth(), 0, true);
            }
            translationPop();
        }
    }

    /**
     * A right swipe first hides the recommendation panel; otherwise it slides the room content off
     * screen. The translation hint is dismissed either way.
     */
    public void onSlideRight() {
        if (mBinding != null && isCreated()) {
            if (mBinding.viewPartyLike.getVisibility() == View.VISIBLE) {
                AnimUtil.translationX(mBinding.viewPartyLike, 0, ScreenUtils.getScreenWidth(), false);
                mBinding.viewPartyLikeOut.setVisibility(View.GONE);
            } else if (mBinding.partyContentGroup.getVisibility() == View.VISIBLE) {
                AnimUtil.translationX(mBinding.partyContentGroup, 0, ScreenUtils.getScreenWidth(), false);
            }
            dismissTranslationPop();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        int bds = view.getId();
        // The first tap also retires the translation hint for good. Each tap flips between
        // original and translated chat text and redraws the whole list.
        if(bds == R.id.imgMenuTranslation){
            if (!KVUtil.get("tagFirstShowTranslation", false)) {
                dismissTranslationPop();
                KVUtil.put("tagFirstShowTranslation", true);
            }
            boolean isToRawContent = !mBinding.imgMenuTranslation.isSelected();
            mBinding.imgMenuTranslation.setSelected(isToRawContent);
            PartyChatAdapter adapter = (PartyChatAdapter) mBinding.partyChatView.getAdapter();
            adapter.setUseRawContent(isToRawContent);
            adapter.notifyDataSetChanged();

        } else if (bds == R.id.layoutRoseGift) {
            if (mBackpackGift == null) {
                return;
            }
            GiftBean giftBean = mBackpackGift.getGiftVo();
            // With no rose gifts left and fewer coins than the gift costs, the recharge dialog
            // opens instead. Otherwise one gift goes to the host, typed by whether any backpack
            // count remains.
            if (mBackpackGift.getCount() == 0 && UserUtil.getRechargeCoin() < giftBean.getCoin()) {
                iViewShowRechargeDialog();
                return;
            }
            giftBean.setMyGift(true);

            giftBean.setPartyRoseGift(true);

            giftBean.setCount(mBackpackGift.getCount());


            List<Long> targetUserList = new ArrayList<>();
            targetUserList.add(PartyManager.getInstance().getHostUser().getUserId());
            ((PartyRoomPresenter)getPresenter()).sendGift(giftBean, 1, targetUserList,
                    giftBean.getCount() == 0 ? TYPE_GIFT_BACKPACK : TYPE_GIFT_ROSE);
        } else if (bds == R.id.imgHostAvatar) {
            PartyUserInfoDialog dialog = new PartyUserInfoDialog(mContext);
            dialog.setBasicData(PartyManager.getInstance().getHostUser());
            dialog.show();
        } else if (bds == R.id.layoutChat) {
            // Muted users get a toast instead of the input dialog.
            if (mMyPartyRoomUserBean != null && mMyPartyRoomUserBean.isBan()) {
                // 禁言
                ToastUtils.showShort(getString(R.string.live_party_chat_ban));
            } else {
                showPartyInputDialog(null);
            }
        } else if (bds == R.id.imgMenuClose) {
            showStopOrExitPartyDialog();
        } else if (bds == R.id.imgMenuMore) {
                PartyRoomSeatBean bean = PartyManager.getInstance().getMySeat();

                PartyMenuDialog.getDialogAsync(PartyRoomFragment.this, bean, PartyRoomFragment.this, new Function1<PartyMenuDialog, Unit>() {
                    @Override
                    public Unit invoke(PartyMenuDialog partyMenuDialog) {
                        mPartyMenuDialog = partyMenuDialog;
                        mPartyMenuDialog.updateAllState();
                        mPartyMenuDialog.show();
                        mPartyMenuDialog.setOnDismissListener(di -> onMenuDialogDismiss(di));
                        return null;
                    }

                    private void onMenuDialogDismiss(DialogInterface di) {
                        mPartyMenuDialog = null;
                    }
                });
        } else if (bds == com.syrabex.applive.R.id.imgShowRecharge) {
            HcTracker.get().track("party_more_page", "click", "null", -1, TrackUtils.getTrackExtJsonStr(
                    new TrackExtBean("button", "recharge")
            ));
            iViewShowRechargeDialog();
        }
    }

    /**
     * Brings the room content back and slides out the recommendation panel, undoing any swipes
     * before the room is cleared.
     */
    private void resetVisibilityState() {
        if (mBinding.partyContentGroup.getVisibility() == View.GONE) {
            AnimUtil.translationX(mBinding.partyContentGroup, ScreenUtils.getScreenWidth(), 0, true);
        }
        if (mBinding.viewPartyLike.getVisibility() == View.VISIBLE) {
            AnimUtil.translationX(mBinding.viewPartyLike, 0, ScreenUtils.getScreenWidth(), false);
        }
    }

    /**
     * Clears views and RTC state, exits the room unless a result page is shown, and unregisters
     * from RxBus unless a recommended switch is in progress. It then resets the listener flags and
     * hands off to a pending call.
     */
    public void resetParty() {
        PartyGiftTextView.recycle();
        if (isCreated() && mBinding != null) {
            mBinding.partyGiftBatterView.setVisibility(View.INVISIBLE);
            mBinding.floatScrollView.resetQueue();
            mBinding.giftAnimatorView.reset();
            mBinding.partyChatView.reset();
            mBinding.partyComboGroupView.reset();
            mBinding.partySeatView.reset();
            resetVisibilityState();
        }

        if (agoraFuController != null) {
            agoraFuController.enableVideo(false);
            agoraFuController.muteLocalAudioStream(false);
            agoraFuController.setClientRole(Constants.CLIENT_ROLE_AUDIENCE);

            agoraFuController.removeEventListener(eventHandler);
            agoraFuController.startPreview();
        }

        // When the result page is shown, the room stays in PartyManager and only its turntable
        // data is cleared.
        if (!isPartyResult) {
            PartyManager.getInstance().exitRoom();
        } else {
            PartyManager.getInstance().getPartyRoom().setTurntable(null);
        }
        if (isUnRxBus) {
            RxBus.get().unregister(this);
        }
        // The flags are restored so the next reset unregisters normally and the next room can
        // schedule its own follow prompt.
        isUnRxBus = true;
        isFollowChatShowed = false;
        isJoinRecommendParty = false;
        PartyManager.getInstance().removeListeners();
        PartyManager.getInstance().clear();

        CallStateManager.getInstance().reset();

        if (mPartyAudienceDialog != null && mPartyAudienceDialog.isShowing()) {
            mPartyAudienceDialog.dismiss();
        }

        // 切换到接听
        if (mChatCallMessage != null) {
            RouteNavigator.handleIncomingCall(mChatCallMessage, true);
            return;
        }
        // 切换到呼叫
        if (mOtherUserId != null && mOtherUserId != 0) {
            CallManager.getInstance().startVoiceCall(mContext, mOtherUserId);
        }

        dismissTranslationPop();
        mBinding.scalableGameView.release();
    }

    /**
     * Stores callbacks for the exit or stop callbacks to run around the result page, then starts
     * the exit.
     */
    public void confirmExitParty(Function0<Unit> hide, Function0<Unit> show) {
        beforeShowResultListener = hide;
        afterShowResultListener = show;
        confirmExitParty();
    }

    private void confirmExitParty() {
        // When offline, the exit callback runs directly without a server request.
        if (!isNetworkConnected) {
            // 断网状态
            iViewPartyExitSuccess();
            return;
        }
        // The host stops the party, and isPartyResult keeps resetParty from also exiting the room;
        // anyone else just leaves.
        if (PartyManager.getInstance().isHost()) {
            // 结束
            isPartyResult = true;
            getPresenter().requestStopParty();
        } else {
            getPresenter().requestExitParty();
        }
        isExitParty = true;
    }

    /**
     * Leaves the current party and clears its views and RTC role to audience. The recommended
     * party is joined later in iViewPartyExitSuccess, once the exit succeeds.
     */
    private void confirmSwitchParty() {
        getPresenter().requestExitParty();

        CallStateManager.getInstance().reset();
        PartyManager.getInstance().exitRoom();

        onSlideRight();
        if (!isCreated() && agoraFuController == null) {
            return;
        }
        agoraFuController.setClientRole(2);
        agoraFuController.setLogLevel(1);

        agoraFuController.startPreview();

        mBinding.partyGiftBatterView.setVisibility(View.INVISIBLE);
        mBinding.floatScrollView.resetQueue();
        mBinding.giftAnimatorView.reset();
        mBinding.partyChatView.reset();
        mBinding.partyComboGroupView.reset();
        mBinding.partySeatView.reset();
        mBinding.gameWinPushBanner.setVisibility(View.GONE);
        mBinding.scalableGameView.release();
    }

    /**
     * The given user's seat is released before switching; without an activity, the switch happens
     * without confirmation.
     */
    public void showSwitchPartyDialog(long userId) {
        if (mActivity == null) {
            confirmSwitchParty();
        } else {
            MyDialog.Builder.create(mActivity)
                    .setContent(mActivity.getString(R.string.live_party_dialog_stop_party))
                    .setNegativeListener(mActivity.getString(R.string.cancel))
                    .setPositiveListener(mActivity.getString(R.string.confirm), (dialog, which) -> {
                        dialog.dismiss();
                        getPresenter().requestMicEnd(userId);
                        confirmSwitchParty();
                    })
                    .build()
                    .show();
        }
    }

    /**
     * Without an activity the exit starts at once; otherwise the user confirms first.
     */
    public void showStopOrExitPartyDialog() {
        if (mActivity == null) {
            confirmExitParty();
        } else {
            MyDialog.Builder.create(mActivity)
                    .setContent(mActivity.getString(R.string.live_party_dialog_stop_party))
                    .setNegativeListener(mActivity.getString(R.string.cancel))
                    .setPositiveListener(mActivity.getString(R.string.confirm), (dialog, which) -> {
                        dialog.dismiss();
                        confirmExitParty();
                    })
                    .build()
                    .show();
        }
    }

    /**
     * The room data comes first because it joins the channel and sets the RTC role. The host also
     * starts audio upload in mode 0, and the rank request uses the room's last detail id.
     */
    private void updateAllData() {
        updateRoomData();
        updateAudienceData(PartyManager.getInstance().getAudienceList());
        updateSeatData();
        updateMyPartyRoomUserData();
        if (PartyManager.getInstance().isHost()) {
            getPresenter().startMediaUpload(0);
        }

        if (luckDiscHelper != null) {
            luckDiscHelper.refresh();
        }

        getPresenter().requestRank(mPartyRoomBean.getLastDetailId());
    }

    private void updateAudienceData(List<PartyRoomUserBean> list) {
        mBinding.partyAudienceView.update(list);
    }

    private void updateSeatData() {
        mBinding.partySeatView.update();
    }

    private void updateMyPartyRoomUserData() {
        if (mMyPartyRoomUserBean == null) {
            return;
        }
        mBinding.tvChatHint.setText(getString(mMyPartyRoomUserBean.isBan() ? R.string.live_party_chat_ban : R.string.say_something));
    }

    /**
     * The host joins the channel here as broadcaster with volume indication; non-hosts use
     * iViewJoinPartySuccess so both paths use the same join rules.
     */
    private void updateRoomData() {
        if (PartyManager.getInstance().isHost()) {
            agoraFuController.joinChannel(PartyManager.getInstance().getRtcToken(), PartyManager.getInstance().getChannelId(),
                    (int) UserUtil.getUserId());

            agoraFuController.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
            agoraFuController.enableAudioVolumeIndication(TIME_VOLUME_DETECT, 3, false);
            agoraFuController.muteLocalAudioStream(false);
            agoraFuController.enableVideo(true);
        } else {
            iViewJoinPartySuccess();
        }
        isUnRxBus = true;
    }

    @Override
    public void onImEnd() {
        // An end notice is ignored while this client is already stopping or leaving, so the result
        // page does not open twice.
        if (getPresenter().isStoppingParty() || getPresenter().isExitingParty()) {
            return;
        }

        // The result page keeps the room state; only non-hosts reset here before the activity
        // closes.
        isPartyResult = true;
        ARouter.getInstance().build("/live/PartyResultActivity").withString("message", partyEndMessage).navigation();

        if (!PartyManager.getInstance().isHost()) {
            resetParty();
        }

        mActivity.finish();
    }

    // ==========================================
    // 游戏相关
    // ==========================================

    @Override
    public void iViewGameBoxInfo(GameBoxInfoBean gameBoxInfoBean) {
        // If an earlier countdown finished before the box was claimed, the stay time is set to
        // zero so the box is ready at once; the stored flag is used once.
        if (KVUtil.getUser("game_box_down_time_complete", false)) {
            KVUtil.putUser("game_box_down_time_complete", false);
            gameBoxInfoBean.setNeedStayTime(0);
        }

        initGameBox(gameBoxInfoBean);
    }

    /**
     * Both box views follow the same data. A receive value of 0 hides them; otherwise they count
     * down the stay time in milliseconds, so 90 seconds becomes 90000.
     */
    private void initGameBox(GameBoxInfoBean gameBoxInfoBean) {
        for (PartyGameBoxView item: getMenuGameBoxViewList()) {
            if (gameBoxInfoBean.getReceive() == 0) {
                item.setVisibility(View.GONE);
                continue;
            }

            item.setVisibility(View.VISIBLE);
            item.startDownTime(gameBoxInfoBean.getNeedStayTime() * 1000L);
            item.setOnTimeComplete(() -> {
                // 倒计时结束 3 秒后，未在游戏中时自动弹出宝箱
                RxUtil.waitMain(3000).subscribe(l1 -> {
                    if (partyGameBoxDialog != null || mGameWebDialog != null || !item.isComplete() || isInGame()) {
                        return;
                    }
                    showPartyGameBoxDialog(false);
                });
                // Marks the countdown as done so the next box info request skips the wait.
                KVUtil.putUser("game_box_down_time_complete", true);
                return null;
            });
            item.setOnClickListener(v -> {
                // A tap hides the scalable game and opens the box, claiming it at once when the
                // countdown is complete.
                mBinding.scalableGameView.hide();
                showPartyGameBoxDialog(item.isComplete());
            });
        }
    }

    /**
     * Counts the user as in a game when a game page, web game dialog, bet or guess-number
     * fragment, or gift dialog is showing.
     */
    private boolean isInGame() {
        if (ActivityUtil.isInGamePage()) {
            return true;
        }
        if (mGameWebDialog != null && mGameWebDialog.isShowing()) {
            return true;
        }
        if (ActivityUtil.isContainFragment(getParentFragmentManager(), "GameBetDialog")) {
            return true;
        }
        if (ActivityUtil.isContainFragment(getParentFragmentManager(), "GuessNumberFragment")) {
            return true;
        }
        if (mGiftDialog != null && mGiftDialog.isShowing()) {
            return true;
        }
        return false;
    }

    @Override
    public void iViewReceiveGameBox(GameBoxReceiveBean gameBoxReceiveBean) {
        // Plays the claim animation if the dialog is still open, clears the finished-countdown
        // flag, then asks for the next box and refreshes the user's home data.
        if (partyGameBoxDialog != null) {
            partyGameBoxDialog.receiveAnimation(gameBoxReceiveBean);
        }
        KVUtil.putUser("game_box_down_time_complete", false);

        getPresenter().requestGameBoxInfo(UserUtil.getUserId(), mPartyRoomBean.getPartyId());
        RxUtil.runNotObservable(UserManager.getInstance().fetchUserHome());
    }
}
