/*
 * Builds the routed home screen, which hosts the tab fragments. TabController reports tab taps to
 * onTabChanged, and switchTab then swaps fragments, tab animations, badges and status-bar mode. A
 * second flow fetches time-limited recharge offers. requestOffRechargeIfNeeded leads through
 * requestOffRechargeInfo, handleOffRechargeList, a user-home refresh and handleOffRechargeData,
 * which either schedules a delayed purchase dialog or shows one of three banners with a countdown.
 * The field offRechargeType (0 to 3) and per-user KV start times are shared by all these steps and
 * decide which banner is visible. RxBus @Subscribe handlers take app-wide events (payments,
 * badges, tab requests, invitations, updates) and feed the same tab and banner state.
 */
package com.syrabex.apphome.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.syrabex.apphome.R;
import com.syrabex.apphome.databinding.HomeActivityHomeBinding;
import com.syrabex.apphome.helper.HomeUtilHelper;
import com.syrabex.apphome.ui.dialog.systemdialog.SystemDialogHandler;
import com.syrabex.facedetector.api.FaceDetectorService;
import com.syrabex.libbase.component.dialog.MyDialog;
import com.syrabex.libbase.component.dialoghandler.DialogHandler;
import com.syrabex.libbase.utils.ActivityCollector;
import com.syrabex.libbase.utils.KVUtil;
import com.syrabex.libbase.utils.LanguageUtil;
import com.syrabex.libbase.utils.ListUtil;
import com.syrabex.libbase.utils.gson.GsonUtil;
import com.syrabex.libbase.utils.logger.L;
import com.syrabex.libbase.utils.rx.RxUtil;
import com.syrabex.libbase.utils.text.DateUtils;
import com.syrabex.libservice.component.dialog.CallPriceModifyDialog;
import com.syrabex.libservice.component.dialog.RechargeDialog;
import com.syrabex.libservice.helper.update.UpdateDialogFactory;
import com.syrabex.libservice.manager.app.AnalyticsManager;
import com.syrabex.libservice.manager.app.HawkManager;
import com.syrabex.libservice.manager.app.TrackingManager;
import com.syrabex.libservice.manager.call.CallManager;
import com.syrabex.libservice.manager.call.LiveRoomNavigator;
import com.syrabex.libservice.manager.message.core.entity.message.notice.ImNoticeMessage;
import com.syrabex.libservice.manager.app.MyLocationManager;
import com.syrabex.libservice.manager.message.core.entity.message.notice.TimelineNotificationMessage;
import com.syrabex.libservice.manager.message.im.MessageManager;
import com.syrabex.libservice.manager.message.im.entity.ModifyCallPriceBean;
import com.syrabex.libservice.manager.message.im.session.entity.SessionCount;
import com.syrabex.libservice.router.RouteNavigator;
import com.syrabex.libservice.server.api.InfoApiRepo;
import com.syrabex.libservice.server.api.ServiceApiRepo;
import com.syrabex.libservice.server.entity.AppVersionBean;
import com.syrabex.libservice.server.entity.LuckDrawInfoBean;
import com.syrabex.libservice.server.entity.MsgInvitationBean;
import com.syrabex.libservice.server.entity.OffRechargeBean;
import com.syrabex.libservice.server.entity.RelationChangesBean;
import com.syrabex.libservice.server.entity.SignResultBean;
import com.syrabex.libservice.server.entity.UserBadgeState;
import com.syrabex.libservice.server.entity.UserBean;
import com.syrabex.libservice.server.entity.UserPointState;
import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.request.BadgeRemoveRequest;
import com.syrabex.libservice.server.request.CallCardInfoRequest;
import com.syrabex.libservice.server.result.CallCardInfoResult;
import com.syrabex.libservice.ui.dialog.CallWaitingDialog;
import com.syrabex.libservice.ui.dialog.FreeMatchHintDialog;
import com.syrabex.libservice.ui.dialog.InvitationRewardDialog;
import com.syrabex.libservice.ui.dialog.LuckDrawDialog;
import com.syrabex.libservice.ui.dialog.SignSuccessDialog;
import com.syrabex.libservice.utils.SexUtil;
import com.syrabex.libservice.utils.UserUtil;
import com.syrabex.modernize.api.interfaces.MainTabChangeService;
import com.syrabex.modernize.api.interfaces.OffRechargeDialogService;
import com.psd.tracker.HcTracker;
import com.psd.tracker.interfaces.ITrack;
import com.dalrivel.rxbus.RxBus;
import com.dalrivel.rxbus.Subscribe;
import com.dalrivel.rxbus.ThreadMode;

import dagger.hilt.android.AndroidEntryPoint;

import app.user.UserManager;

import refresh.AutoRefreshListener;

import navigation.TabGotoFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import tabs.TabController;
import tabs.TabFragmentAdapter;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

@AndroidEntryPoint
@Route(path = "/home/home")
public class HomeActivity extends HiltBaseActivity<HomeActivityHomeBinding> {


    /**
     * Injected from the launching intent by the generated autowiring class. On the first resume,
     * jumpToPath builds an ARouter route from it.
     */
    @Autowired(name = "jumpPath")
    String jumpPath;
    /**
     * Parsed in jumpToPath as a long and attached to the route as "userId". A null or non-numeric
     * value only drops that extra; navigation still happens.
     */
    @Autowired(name = "userId")
    String userId;

    /**
     * Holds the tab last passed to switchTab, in the range 0 to 4. Below 2 the waiting dialog may
     * show at once. Tabs 3 and up cancel a delayed off-recharge dialog unless a recharge dialog is
     * showing. Banners become visible only on tab 0.
     */
    private int currentTab;
    /**
     * Set when the waiting dialog came due while currentTab was 2 or higher. The next switchTab
     * call, if UserUtil.isFemale() holds, tries to show it again.
     */
    private boolean showDialogLater;
    /**
     * Non-null only while a waiting dialog is open. Its dismiss listener resets it to null, so at
     * most one such dialog exists at a time.
     */
    private CallWaitingDialog callDiscountDialog;
    private TabController tabController;
    private SignResultBean signResult;
    private TabFragmentAdapter tabFragmentAdapter;
    /**
     * Seconds already used in the current waiting-notice cycle. startFreeCallCountdown waits
     * waitingNoticeTime minus this before its first tick. Example: a 120 s cycle stopped at 30
     * resumes with a 90 s wait. A value equal to the full cycle means no wait.
     */
    private int freeCallCountdown;
    /**
     * Length of one waiting-notice cycle in seconds. initBaseComponents replaces the default with
     * the configured value, and every countdown tick takes its remainder by this.
     */
    private int waitingNoticeTime = 120;
    /**
     * Wall-clock time of the most recent onStop. It stays 0 until the first stop, and onResume
     * skips its pause check in that case.
     */
    private long lastStopTimeMillis;
    /**
     * Holds the only banner countdown subscription. startCountDown disposes any previous one
     * first, and onDestroy disposes it, so two banner timers never run together.
     */
    private Disposable countUpDisposable;

    /**
     * Sends the task to the launcher home screen instead of finishing, so this activity stays
     * alive behind it. The activity finishes only if starting the home intent throws.
     */
    @Override
    public void onBackPressed() {
        try {
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
        } catch (Exception e) {
            finish();
        }
    }

    @Override
    @SuppressLint("CheckResult")
    protected void initBaseComponents() {
        super.initBaseComponents();
        statusMessage = "/home/home";
        // Seeds HawkManager's shared sub-tab index from the user's stored second-page index.
        // onLiveTabPosition later overwrites it.
        HawkManager.getInstance().tabIndex = UserUtil.getSecondPageIndex();
        tabController = new TabController(mBinding);
        ActivityCollector.get().openMain();
        // tabLottieViews is replaced here by the controller's list. resetLottieAnimations,
        // updateLottieState and onResume all index into it by tab position.
        tabLottieViews = tabController.getTabLottieViews();
        mBinding.tabPartyLayout.setVisibility(UserUtil.getUser().isShowParty() ? View.VISIBLE : View.GONE);
        checkCompleteInfo();
        waitingNoticeTime = HawkManager.getInstance().getConfig().getWaitingNoticeTime();
        // Only non-male users start with a full cycle, which makes their first countdown start
        // with no delay. For others freeCallCountdown stays 0, so any countdown would first wait a
        // whole cycle.
        if (!UserUtil.isMale()) {
            freeCallCountdown = waitingNoticeTime;
        }

        // If "app_start_time" was never stored, both reads use about the same current time, and
        // the tracked duration is close to 0.
        long totalTime = System.currentTimeMillis() - KVUtil.get("app_start_time", System.currentTimeMillis());
        HcTracker.get().track("appStartTimePage", "appStartTime", "appStartTimeType", 0L, "" + totalTime);
    }

    /**
     * Balances the openMain call made in initBaseComponents and stops any running banner
     * countdown, so its callbacks cannot touch the destroyed views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.get().closeMain();
        if (countUpDisposable != null) {
            countUpDisposable.dispose();
            countUpDisposable = null;
        }
    }

    @Override
    protected void onResume() {
        // When the current tab content implements ITrack, this reports a tracked click on that
        // tab's animation view before super.onResume runs. It indexes tabLottieViews by the
        // adapter's current index.
        if (tabFragmentAdapter.getCurrentItem() instanceof ITrack){
            HcTracker.get().trackClick(this, tabLottieViews.get(tabFragmentAdapter.getCurrentIndex()));
        }
        super.onResume();
        // Example with a 120 s cycle: a 150 s pause gives 150000 > 120000, so the countdown resets
        // to 120, starts with zero delay and shows the dialog at once. A 60 s pause keeps the
        // saved position.
        if (lastStopTimeMillis != 0 && UserUtil.isFemale()) {
            long curTimeMillis = System.currentTimeMillis() - lastStopTimeMillis;
            // restart the waiting notice countdown after a long enough pause
            if (curTimeMillis > waitingNoticeTime * 1000) {
                freeCallCountdown = waitingNoticeTime;
            }
        }
        // Restarted on every resume, because bindUntilStop ends the previous interval at onStop.
        startFreeCallCountdown();
        requestOffRechargeIfNeeded();

        // Invitation rewards that arrived while another activity was on top are queued by
        // onInvitationReward. Here they are drained and shown in arrival order.
        while (pendingInvitations.size() > 0) {
            MsgInvitationBean bean = pendingInvitations.remove(0);
            new InvitationRewardDialog(selfActivity, bean).show();
        }
        homeUtilHelper.refresh();

        // Runs only on the first resume. It finishes other activities through ActivityCollector,
        // follows the injected jump route, and asks LiveRoomNavigator whether the user's live room
        // is still alive.
        if (firstResume) {
            firstResume = false;
            ActivityCollector.get().finishAll(this);
            jumpToPath();
            // On success the user is returned to the live room. The failure callback does nothing,
            // and the error lambda returns null, which drops the throwable.
            LiveRoomNavigator.checkLiveRoomAlive(UserUtil.getUserId(),
                    HomeActivity::onSuccessCallback,
                    HomeActivity::onFailureCallback,
                    throwable -> null);
        }
        // Subscribed again on each resume because bindUntilPause drops the subscription when the
        // activity pauses.
        observeUnreadCount();
        dialogHandler.handle();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // onResume reads this to decide whether the waiting countdown restarts from a full cycle.
        lastStopTimeMillis = System.currentTimeMillis();
    }

    /**
     * Starts the Firebase token fetch, the location permission request, the call-card and badge
     * requests, and records the day's first-login start used by showFirstLoginDialog.
     */
    @Override
    protected void initData() {
        super.initData();
        fetchFirebaseToken();
        // The location refresh runs once the permission request completes, whether or not the
        // permission was granted.
        com.permissionx.guolindev.PermissionX.init(this).permissions(android.Manifest.permission.ACCESS_COARSE_LOCATION)
                .request((allGranted, granted, denied) -> MyLocationManager.getInstance().refreshLocation());
        requestCallCardInfo2();
        requestUserPointState();
        // For a user with free calls today, the first initData of a new date stores that date and
        // the current time. showFirstLoginDialog measures 30 minutes from that stored time, so
        // later opens on the same day do not move it.
        if (UserUtil.getUser().getTodayFreeCallCount() > 0) {
            String today = DateUtils.formatDate(System.currentTimeMillis());
            if (!KVUtil.getUser("first_login_date", "").equals(today)) {
                KVUtil.putUser("first_login_date", today);
                KVUtil.putUser("first_login_down_time", System.currentTimeMillis());
            }
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // onTabChanged receives the tapped position and the tab's mode string. homeUtilHelper
        // calls refreshHomeTabs when it wants a refresh.
        tabController.setOnTabChangeListener(this::onTabChanged);
        homeUtilHelper.setOnRefresh(this::refreshHomeTabs);
    }

    @Override
    protected void initView() {
        // resetLottieAnimations and initTabs read tabLottieViews, which initBaseComponents fills
        // from the TabController. With the initial empty list the animation loops do nothing.
        BarUtils.transparentStatusBar(this);
        resetLottieAnimations();
        initTabs();
        homeUtilHelper = new HomeUtilHelper(this);
        // setup runs only when LanguageUtil.isCurrentAr() is false. refresh and clear are still
        // called on the helper in every case.
        if (!LanguageUtil.isCurrentAr())
            homeUtilHelper.setup();
        // Registers systemDialogHandler so that dialogHandler.handle in onResume can act on it.
        // Its shown flags are set by the luck draw, sign, first-login, weekly card and
        // off-recharge paths.
        dialogHandler.add(systemDialogHandler);
        requestLuckDraw();
        checkFaceDetector2();
    }


    /**
     * Requests the sign-in result; failures are discarded. A response goes to onSignResult, which
     * may queue and show the sign dialog.
     */
    @SuppressLint("CheckResult")
    private void requestSign2() {
        InfoApiRepo.get()
                .requestSign()
                .compose(bindUntilDestroy())
                .subscribe(this::onSignResult, HomeActivity::ignoreError);
    }

    /**
     * Fetches the badge states. It runs on initData and again after refreshRedPoint removes a
     * badge, so the stored flags match the server.
     */
    @SuppressLint("CheckResult")
    public void requestUserPointState() {
        ServiceApiRepo.get()
                .userPointState()
                .compose(bindUntilDestroy())
                .subscribe(this::onUserPointState, HomeActivity::ignoreError);
    }

    /**
     * Shared no-op error consumer. Giving subscribe an error handler keeps a failed background
     * request from reaching RxJava's default error path.
     */
    private static void ignoreError(Throwable e) throws Exception {

    }

    /**
     * A null response leaves all stored badge flags as they were.
     */
    private void onUserPointState(UserPointState state) throws Exception {
        if (state != null) {
            List<UserBadgeState> badgeVoList = state.getUserBadgeVoList();
            updateBadgeStates(badgeVoList);
        }
    }

    /**
     * Writes one KV flag per recognised badge type, true when its code is 1: type 1 tagShowSign, 2
     * tagShowTreasureBox, 3 tagShowPartyNewGift, and 5 tag_receive_token plus the token count.
     * Other types are skipped. Example: [{type 2, code 1}, {type 7, code 1}] sets only the
     * treasure-box flag to true.
     */
    private void updateBadgeStates(List<UserBadgeState> list) {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            int badgeType = list.get(i).getBadgeType();
            if (badgeType == 1) {
                KVUtil.put("tagShowSign", list.get(i).getCode() == 1);
            } else if (badgeType == 2) {
                KVUtil.put("tagShowTreasureBox", list.get(i).getCode() == 1);
            } else if (badgeType == 3) {
                KVUtil.put("tagShowPartyNewGift", list.get(i).getCode() == 1);
            } else if (badgeType == 5) {
                KVUtil.put("tag_receive_token", list.get(i).getCode() == 1);
                KVUtil.put("tag_receive_token_num", list.get(i).getReceiveToken());
            }
        }
        // Posted after all writes so that onUpdatePoint and other subscribers read the complete
        // set of flags.
        RxBus.get().post("", "tagUpdatePoint");
    }

    /**
     * Asks the server to remove badge type 5. On success onBadgeRemoved fetches every badge state
     * again, so the stored receive-token flag reflects the removal.
     */
    @SuppressLint("CheckResult")
    private void refreshRedPoint() {
        ServiceApiRepo.get()
                .badgeRemove(new BadgeRemoveRequest(5))
                .compose(bindUntilDestroy())
                .subscribe(this::onBadgeRemoved, HomeActivity::ignoreError);
    }

    private void onBadgeRemoved(NullResult result) throws Exception {
        requestUserPointState();
    }

    private void onUnreadTick(Long number) throws Exception {
        updateUnreadCount(number);
    }

    /**
     * Values are moved to the main thread because updateUnreadCount changes views.
     */
    @SuppressLint("CheckResult")
    private void observeUnreadCount() {
        MessageManager.getInstance()
                .newCountObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilPause())
                .subscribe(this::onUnreadTick);
    }

    /**
     * Example: 0 or a negative count hides the badge, 42 shows "42", and 150 shows "99+".
     */
    private void updateUnreadCount(long number) {
        if (number <= 0) {
            mBinding.number.setVisibility(View.GONE);
        } else {
            mBinding.number.setVisibility(View.VISIBLE);
            mBinding.number.setText(number > 99 ? "99+" : String.valueOf(number));
        }
    }

    /**
     * Requests sign-in only when the tagShowSign flag is set and the user is not female by
     * UserUtil.isFemale().
     */
    private void checkSignBadge() {
        // 女性不弹
        if (UserUtil.isFemale()) {
            return;
        }
        boolean tagShowSign = KVUtil.get("tagShowSign", false);
        if (!tagShowSign) {
            return;
        }
        int todayFreeCallCount = UserUtil.getUser().getTodayFreeCallCount();
        int morrowFreeCallCount = UserUtil.getUser().getMorrowFreeCallCount();
        // && binds tighter than ||. So with the flag set, a default tab equal to myTab triggers
        // the request whatever the free call counts are; otherwise both counts must be 0.
        if (todayFreeCallCount == 0 && morrowFreeCallCount == 0
                || HawkManager.getInstance().defaultTab.equals(HawkManager.getInstance().myTab)) {
            requestSign2();
        }
    }

    /**
     * Tracks which system dialogs have already appeared this session, through the shown flags that
     * the methods below set.
     */
    private SystemDialogHandler systemDialogHandler = new SystemDialogHandler(this);


    /**
     * Obtains the face detector service from its route and hands over a callback. The callback
     * opens the start route only when it receives true.
     */
    private void checkFaceDetector2() {
        ((FaceDetectorService) ARouter.getInstance().build("/face_detector/transitions").navigation()).checkFaceDetector(this, HomeActivity::startFaceDetector);
    }

    /**
     * Returns null as the Kotlin Unit result; the boolean alone decides whether navigation
     * happens.
     */
    private static Unit startFaceDetector(Boolean aBoolean) {
        if (aBoolean) {
            ARouter.getInstance().build("/face_detector/start").navigation();
        }
        return null;
    }

    /**
     * Does nothing for a null or empty path. If userId fails Long.parseLong, null included, the
     * stack trace is printed and the route is still opened without the extra.
     */
    private void jumpToPath() {
        if (!TextUtils.isEmpty(jumpPath)) {
            Postcard postcard = ARouter.getInstance().build(jumpPath);
            try {
                postcard.withLong("userId", Long.parseLong(userId));
            } catch (Exception e) {
                e.printStackTrace();
            }
            postcard.navigation();
        }
    }

    /**
     * Guards the one-time block in onResume.
     */
    private boolean firstResume = true;
    /**
     * Selects which banner is active: 0 none, 1 first (clOffRechargeFirst), 2 redo
     * (clOffRechargeRedo), 3 special (clOffRechargeSpecial). switchTab and onLiveTabPosition use
     * it to show the matching view on tab 0, and payment handling uses it to choose which start
     * time to clear.
     */
    private int offRechargeType = 0;
    /**
     * Set just before a request starts and cleared when the list or an error arrives. Repeated
     * triggers from resume, tab switches and bus events therefore do not start parallel requests.
     */
    private boolean offRechargeRequesting = false;
    /**
     * Queue of invitation rewards received while another activity was on top. onResume shows and
     * empties it.
     */
    private ArrayList<MsgInvitationBean> pendingInvitations = new ArrayList<>();
    /**
     * True from the start of a request until the user-home step finishes or an error occurs. While
     * it is true, updateOffRechargeViews neither requests nor hides banners.
     */
    private boolean offRechargeLoading = false;

    /**
     * Skipped while a request is in flight. Otherwise a request starts only when UserUtil.getSex()
     * returns 2 and the default tab is the home tab or the party tab.
     */
    private void requestOffRechargeIfNeeded() {
        if (offRechargeRequesting) {
            return;
        }
        if (UserUtil.getSex() == 2
                && (HawkManager.getInstance().defaultTab.equals(HawkManager.getInstance().homeTab)
                || HawkManager.getInstance().defaultTab.equals(HawkManager.getInstance().partyTab))) {
            offRechargeRequesting = true;
            requestOffRechargeInfo();
        }
    }

    /**
     * Positions outside 0 to 4 are ignored. Tapping the tab that is already shown asks its
     * fragment to auto-refresh if it implements AutoRefreshListener. Everything else runs only for
     * a real change of tab.
     */
    private void switchTab(int tab, TabGotoFragment.GotoParam param) {
        if (tab < 0 || tab > 4) {
            return;
        }
        // Recorded before anything else, so the banner checks further down and the later timer
        // callbacks already see the new tab.
        currentTab = tab;
        // show the waiting dialog that was deferred while another tab was open
        if (showDialogLater && UserUtil.isFemale()) {
            showCallDiscountDialog();
        }
        // Read before getFragment(tab) is called, so a second tap on the same tab can be told
        // apart from a switch.
        int curTabIndex = tabFragmentAdapter.getCurrentIndex();
        // Runs for both reselect and switch, so the selected tab's animation plays again.
        updateLottieState(tab);
        if (tab == curTabIndex) {
            Fragment currentFragment = tabFragmentAdapter.getCurrentFragment();
            if (currentFragment instanceof AutoRefreshListener) {
                ((AutoRefreshListener) currentFragment).onAutoRefresh();
            }
        } else {
            // The goto parameter, when one is given, reaches the new fragment only if that
            // fragment implements TabGotoFragment.
            Fragment fragment = tabFragmentAdapter.getFragment(tab);
            if (param != null) {
                if (fragment instanceof TabGotoFragment) {
                    ((TabGotoFragment) fragment).onGoto(param);
                }
            }
            // Light status-bar mode is switched off only when the default tab equals HawkManager's
            // video tab.
            BarUtils.setStatusBarLightMode(this, !HawkManager.getInstance().defaultTab.equals(HawkManager.getInstance().videoTab));
            updateOffRechargeViews(tab);
            // Users who hold call discount cards get the sign check only when switching to tab 4.
            // Users without such cards get it on every tab change.
            if (UserUtil.getUser().getCallDiscountCard() != null && UserUtil.getUser().getCallDiscountCard().size() > 0) {
                if (tab == 4) {
                    checkSignBadge();
                }
            } else {
                checkSignBadge();
            }
            homeUtilHelper.refresh();
            // Switching to tab 0 also requests the luck draw again and may show the first-login
            // hint.
            if (tab == 0) {
                requestLuckDraw();
                showFirstLoginDialog();
            }
            // Hiding the live tab's new icon stores the current app version code. initTabs then
            // keeps the icon hidden until the version code changes.
            if (tab == 1 && mBinding.ivLiveNew.getVisibility() == View.VISIBLE) {
                mBinding.ivLiveNew.setVisibility(View.GONE);
                KVUtil.putUser("home_live_tab_new_icon_version", AppUtils.getAppVersionCode());
            }
            if (tab == 4) {
                refreshRedPoint();
            }
            // The tab-change service is optional here: a null result from the route is skipped.
            MainTabChangeService service = (MainTabChangeService) ARouter.getInstance().build("/app/main/MainTabChange").navigation();
            if (service != null) {
                service.tabChange(tab);
            }
            // For each non-zero banner type, leaving tab 0 hides all three banners, and arriving
            // on tab 0 shows only the view that matches offRechargeType. Type 0 changes no
            // visibility here.
            if (offRechargeType == 3) {
                if (currentTab != 0) {
                    mBinding.clOffRechargeFirst.setVisibility(View.GONE);
                    mBinding.clOffRechargeRedo.setVisibility(View.GONE);
                    mBinding.clOffRechargeSpecial.setVisibility(View.GONE);
                } else {
                    mBinding.clOffRechargeSpecial.setVisibility(View.VISIBLE);
                }
            }
            if (offRechargeType == 2) {
                if (currentTab != 0) {
                    mBinding.clOffRechargeFirst.setVisibility(View.GONE);
                    mBinding.clOffRechargeRedo.setVisibility(View.GONE);
                    mBinding.clOffRechargeSpecial.setVisibility(View.GONE);
                } else {
                    mBinding.clOffRechargeRedo.setVisibility(View.VISIBLE);
                }
            }
            if (offRechargeType == 1) {
                if (currentTab != 0) {
                    mBinding.clOffRechargeFirst.setVisibility(View.GONE);
                    mBinding.clOffRechargeRedo.setVisibility(View.GONE);
                    mBinding.clOffRechargeSpecial.setVisibility(View.GONE);
                } else {
                    mBinding.clOffRechargeFirst.setVisibility(View.VISIBLE);
                }
            }
            ((OffRechargeDialogService) ARouter.getInstance().build("/app/matchcard/OffRechargeDialog").navigation()).dismissOffRechargeDialog(this);
        }
    }

    /**
     * For the first banner, the discount text is split at its first "%". The rest is drawn at 0.66
     * size, and a space is inserted before it outside the span. Example: "30%OFF" becomes "30%
     * OFF" with "OFF" smaller. Without "%", indexOf gives -1, so the whole text shrinks and the
     * space is inserted at the front.
     */
    private void showDiscountBanner(List<OffRechargeBean> list, OffRechargeBean item, long firstTime, boolean isFirst) {
        if (isFirst) {
            int lastPercentIndex = item.discount.indexOf("%");
            int endIndex = item.discount.length();
            SpannableStringBuilder ssb = new SpannableStringBuilder(item.discount);
            RelativeSizeSpan ns = new RelativeSizeSpan(0.66f);
            int startIndex = lastPercentIndex + 1;
            ssb.setSpan(ns, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.insert(startIndex, " ");
            mBinding.tvOffFirst.setText(ssb);
            mBinding.tvOffFirst.getPaint().setFakeBoldText(true);
            mBinding.tvTimeFirst.getPaint().setFakeBoldText(true);
            // The type is set before the banner is shown, so tab switches during the countdown
            // know which view to restore.
            offRechargeType = 1;
            showOffRechargeBanner(list, item, firstTime, true, false);
        } else {
            // The redo banner shows the discount text unchanged, and the redo time text is drawn
            // bold.
            mBinding.tvOffRedo.setText(item.discount);
            mBinding.tvOffRedo.getPaint().setFakeBoldText(true);
            mBinding.tvTimeRedo.getPaint().setFakeBoldText(true);
            // decided by the last item of the list
            boolean hasSpecial = false;
            for (OffRechargeBean bean : list) {
                hasSpecial = bean.getPurchaseType() == 2;
            }
            // A special result makes showOffRechargeBanner use the list view; otherwise the redo
            // banner is used.
            if (hasSpecial) {
                offRechargeType = 3;
            } else {
                offRechargeType = 2;
            }
            showOffRechargeBanner(list, item, firstTime, false, hasSpecial);
        }
    }

    /**
     * Special banners get the whole list, with dialog type 2 for first and 4 otherwise. A tapped
     * item opens the purchase dialog at that position. They start no countdown and become visible
     * only on tab 0 when the current sub-tab is "recommend". The first and redo banners are hidden
     * in that case.
     */
    private void showOffRechargeBanner(List<OffRechargeBean> list, OffRechargeBean item, long firstTime, boolean isFirst, boolean isSpecial) {
        if (isSpecial) {
            int type = isFirst ? 2 : 4;
            mBinding.clOffRechargeSpecial.setData((ArrayList<OffRechargeBean>) list, type, this::onOffRechargeDialogDismissed);
            mBinding.clOffRechargeSpecial.setOnClick(position -> onOffRechargeItemClick(isFirst, list, item, position));
            if (currentTab == 0 && HawkManager.getInstance().getCurrentTab().equals("recommend")) {
                mBinding.clOffRechargeSpecial.setVisibility(View.VISIBLE);
            }
            mBinding.clOffRechargeFirst.setVisibility(View.GONE);
            mBinding.clOffRechargeRedo.setVisibility(View.GONE);
            ((OffRechargeDialogService) ARouter.getInstance().build("/app/matchcard/OffRechargeDialog").navigation()).dismissOffRechargeDialog(this);
            return;
        }
        mBinding.clOffRechargeSpecial.setVisibility(View.GONE);
        ((OffRechargeDialogService) ARouter.getInstance().build("/app/matchcard/OffRechargeDialog").navigation()).dismissOffRechargeDialog(this);
        ConstraintLayout offCurrent;
        TextView textCurrent;
        if (isFirst) {
            offCurrent = mBinding.clOffRechargeFirst;
            textCurrent = mBinding.tvTimeFirst;
        } else {
            offCurrent = mBinding.clOffRechargeRedo;
            textCurrent = mBinding.tvTimeRedo;
        }
        // Listener and countdown are set up only while the chosen banner is not yet visible.
        // Calling again for a banner that is already visible therefore keeps its running timer and
        // does not restart it.
        if (offCurrent.getVisibility() != View.VISIBLE) {
            if (currentTab == 0 && HawkManager.getInstance().getCurrentTab().equals("recommend")) {
                offCurrent.setVisibility(View.VISIBLE);
            }
            offCurrent.setOnClickListener(v -> onOffRechargeClick(isFirst, list, item, v));
            startCountDown(item.validSeconds, firstTime, offCurrent, textCurrent);
        }
    }

    /**
     * The plain banners always open the purchase dialog at position 0: dialog type 2 for the first
     * banner and 4 for the redo banner.
     */
    private void onOffRechargeClick(boolean isFirst, List<OffRechargeBean> list, OffRechargeBean item, View v) {
        if (isFirst) {
            //显示折扣商品购买弹窗
            showOffRechargeDialog2(list, item, 2, 0);
        } else {
            //显示特惠商品购买弹窗
            showOffRechargeDialog2(list, item, 4, 0);
        }
    }

    /**
     * Tabs 0 and 2 may start a new request unless one is loading. Tab 2 and every other tab hide
     * the first and redo banners; the special banner is left alone here. The purchase dialog is
     * dismissed unless the early return was taken.
     */
    private void updateOffRechargeViews(int tab) {
        if ((tab == 0) || (tab == 2)) {
            if (offRechargeLoading) {
                return;
            }
            requestOffRechargeIfNeeded();
            if (tab == 2) {
                mBinding.clOffRechargeFirst.setVisibility(View.GONE);
                mBinding.clOffRechargeRedo.setVisibility(View.GONE);
            }
        } else {
            mBinding.clOffRechargeFirst.setVisibility(View.GONE);
            mBinding.clOffRechargeRedo.setVisibility(View.GONE);
        }
        ((OffRechargeDialogService) ARouter.getInstance().build("/app/matchcard/OffRechargeDialog").navigation()).dismissOffRechargeDialog(this);
    }

    /**
     * Sets the loading flag before the call. Success goes to onOffRechargeInfoLoaded and failure
     * to onOffRechargeInfoError, and both clear offRechargeRequesting.
     */
    @SuppressLint("CheckResult")
    private void requestOffRechargeInfo() {
        offRechargeLoading = true;
        ServiceApiRepo.get()
                .getOffRechargeInfo()
                .compose(bindUntilDestroy())
                .subscribe(this::onOffRechargeInfoLoaded, this::onOffRechargeInfoError);
    }

    /**
     * Treats the first list item as the primary offer. If the list is null or empty, or the
     * default tab has moved off the home and party tabs in the meantime, it resets to type 0,
     * stops loading and hides all banners.
     */
    private void onOffRechargeInfoLoaded(List<OffRechargeBean> list) throws Exception {
        offRechargeRequesting = false;
        if (list != null && list.size() > 0 && (HawkManager.getInstance().defaultTab.equals(HawkManager.getInstance().homeTab)
                || HawkManager.getInstance().defaultTab.equals(HawkManager.getInstance().partyTab))) {
            handleOffRechargeList(list, list.get(0));
        } else {
            offRechargeLoading = false;
            offRechargeType = 0;
            ((OffRechargeDialogService) ARouter.getInstance().build("/app/matchcard/OffRechargeDialog").navigation()).dismissOffRechargeDialog(this);
            mBinding.clOffRechargeRedo.setVisibility(View.GONE);
            mBinding.clOffRechargeFirst.setVisibility(View.GONE);
            mBinding.clOffRechargeSpecial.setVisibility(View.GONE);
        }
    }

    /**
     * Clears all request state and hides every banner, so the next trigger can request again from
     * a clean state.
     */
    private void onOffRechargeInfoError(Throwable throwable) throws Exception {
        offRechargeLoading = false;
        offRechargeRequesting = false;
        offRechargeType = 0;
        throwable.printStackTrace();
        ((OffRechargeDialogService) ARouter.getInstance().build("/app/matchcard/OffRechargeDialog").navigation()).dismissOffRechargeDialog(this);
        mBinding.clOffRechargeRedo.setVisibility(View.GONE);
        mBinding.clOffRechargeFirst.setVisibility(View.GONE);
        mBinding.clOffRechargeSpecial.setVisibility(View.GONE);
    }

    /**
     * A null primary item returns early and leaves offRechargeLoading set.
     */
    @SuppressLint("CheckResult")
    public void handleOffRechargeList(List<OffRechargeBean> list, OffRechargeBean item) {
        if (item == null) {
            return;
        }

        // isFirst is true if any item's purchase type is not 2. Example: types [2, 1] give true,
        // [2, 2] give false. Only then is the primary item saved as JSON under
        // "first_active_recharge_data"; otherwise that key is deleted.
        boolean isFirst = false;
        for (OffRechargeBean rechargeBean : list) {
            if (rechargeBean.getPurchaseType() != 2) {
                isFirst = true;
            }
        }
        if (isFirst) {
            KVUtil.put("first_active_recharge_data", GsonUtil.toJson(item));
        } else {
            KVUtil.delete("first_active_recharge_data");
        }

        // The offer decision runs in doOnComplete, after the user-home fetch completes, because
        // handleOffRechargeData reads recharge state from UserUtil.getUser(). A failed fetch goes
        // to onOffRechargeError instead and shows nothing.
        UserManager.getInstance().fetchUserHome()
                .compose(bindUntilDestroy())
                .doOnComplete(() -> onOffRechargeResult(item, list))
                .subscribe(this::onUserInfoLoaded, this::onOffRechargeError);
    }

    /**
     * Only ends the loading state; the decision itself runs in the doOnComplete step.
     */
    private void onUserInfoLoaded(UserBean bean) throws Exception {
        offRechargeLoading = false;
    }

    private void onOffRechargeError(Throwable throwable) throws Exception {
        offRechargeLoading = false;
        offRechargeRequesting = false;
        offRechargeType = 0;
        throwable.printStackTrace();
        ((OffRechargeDialogService) ARouter.getInstance().build("/app/matchcard/OffRechargeDialog").navigation()).dismissOffRechargeDialog(this);
        mBinding.clOffRechargeRedo.setVisibility(View.GONE);
        mBinding.clOffRechargeFirst.setVisibility(View.GONE);
        mBinding.clOffRechargeSpecial.setVisibility(View.GONE);
    }

    /**
     * Continues only for an offer with status 1 while the default tab is still the home or party
     * tab. Otherwise it dismisses the dialog and hides every banner.
     */
    private void onOffRechargeResult(OffRechargeBean item, List<OffRechargeBean> list) throws Exception {
        offRechargeLoading = false;
        if (item.status == 1 && (HawkManager.getInstance().defaultTab.equals(HawkManager.getInstance().homeTab)
                || HawkManager.getInstance().defaultTab.equals(HawkManager.getInstance().partyTab))) {
            handleOffRechargeData(list, item);
        } else {
            ((OffRechargeDialogService) ARouter.getInstance().build("/app/matchcard/OffRechargeDialog").navigation()).dismissOffRechargeDialog(this);
            mBinding.clOffRechargeRedo.setVisibility(View.GONE);
            mBinding.clOffRechargeFirst.setVisibility(View.GONE);
            mBinding.clOffRechargeSpecial.setVisibility(View.GONE);
        }
    }

    /**
     * CALL_VIDEO_COUNT is read as a per-user count. The three time keys each hold the wall-clock
     * start in milliseconds of one banner's validity window, and 0 means no window is running.
     */
    private static final String CALL_VIDEO_COUNT = "call_video_count";
    private static final String OFF_RECHARGE_FIRST_TIME = "off_recharge_first_time";
    private static final String OFF_RECHARGE_REDO_TIME = "off_recharge_redo_time";
    private static final String OFF_RECHARGE_REDO_SPECIAL_TIME = "off_recharge_redo_special_time";
    /**
     * Set by the sticky tagUserRegister event. Combined with a popup control of 0 in the config,
     * it blocks all off-recharge handling for this activity.
     */
    private boolean userRegistered = false;

    /**
     * Three cases are tried in order. First, a user who has not recharged and has at least one
     * call video. Second, a user who has not recharged and whose offer has no free call. Third, a
     * user who has recharged. Each case either schedules a delayed dialog when no window exists or
     * shows the banner while the stored window lasts. Example: validSeconds 3600 and a start at
     * 10:00 show the banner until 11:00; at 11:05 the type becomes 0.
     */
    private void handleOffRechargeData(List<OffRechargeBean> list, OffRechargeBean item) {
        if (userRegistered && HawkManager.getInstance().getConfig().getPopupControl() == 0) {
            return;
        }
        if (!UserUtil.getUser().getRecharged() && KVUtil.getUser(CALL_VIDEO_COUNT, 0) >= 1) {
            // reset a start time from an earlier day whose validity has ended
            long time = KVUtil.getUser(OFF_RECHARGE_FIRST_TIME, 0L);
            // Example: a window started yesterday at 23:30 with validSeconds 3600 ends at 00:30
            // today. isToday on the end time is true, so the start time is kept.
            if (time != 0 && !TimeUtils.isToday(time) && !TimeUtils.isToday(time + item.validSeconds * 1000L)) {
                KVUtil.putUser(OFF_RECHARGE_FIRST_TIME, 0L);
            }
            // With no window, mode 1 schedules the dialog. Its first start time is written only
            // when the dialog is actually shown.
            if (KVUtil.getUser(OFF_RECHARGE_FIRST_TIME, 0L) == 0) {
                scheduleOffRecharge(1, item, list, false);
            } else {
                long loginTime = KVUtil.getUser(OFF_RECHARGE_FIRST_TIME, 0L);
                if (System.currentTimeMillis() - loginTime < item.validSeconds * 1000L) {
                    showDiscountBanner(list, item, loginTime, true);
                } else {
                    offRechargeType = 0;
                }
            }
            return;
        }
        // Same logic as the case above, but scheduled as mode 2, which also shows the first banner
        // at the moment the delay ends.
        if (!UserUtil.getUser().getRecharged() && !item.hasFreeCall) {
            // reset a start time from an earlier day whose validity has ended
            long time = KVUtil.getUser(OFF_RECHARGE_FIRST_TIME, 0L);
            if (time != 0 && !TimeUtils.isToday(time) && !TimeUtils.isToday(time + item.validSeconds * 1000L)) {
                KVUtil.putUser(OFF_RECHARGE_FIRST_TIME, 0L);
            }
            if (KVUtil.getUser(OFF_RECHARGE_FIRST_TIME, 0L) == 0) {
                scheduleOffRecharge(2, item, list, false);
            } else {
                long loginTime = KVUtil.getUser(OFF_RECHARGE_FIRST_TIME, 0L);
                if (System.currentTimeMillis() - loginTime < item.validSeconds * 1000L) {
                    showDiscountBanner(list, item, loginTime, true);
                } else {
                    offRechargeType = 0;
                }
            }
            return;
        }
        // Recharged users never get the first banner: it is hidden at once, and only the special
        // or redo flow follows.
        if (UserUtil.getUser().getRecharged()) {
            ((OffRechargeDialogService) ARouter.getInstance().build("/app/matchcard/OffRechargeDialog").navigation()).dismissOffRechargeDialog(this);
            mBinding.clOffRechargeFirst.setVisibility(View.GONE);
            boolean hasSpecial = false;
            OffRechargeBean specialItem = null;
            OffRechargeBean redoItem = null;
            // specialItem and redoItem end up as the last items with and without purchase type 2,
            // and hasSpecial reflects only the final item checked.
            for (OffRechargeBean bean : list) {
                hasSpecial = bean.getPurchaseType() == 2;
                if (hasSpecial) {
                    specialItem = bean;
                } else {
                    redoItem = bean;
                }
            }
            if (hasSpecial) {
                // 特惠入口
                long redoSpecialTime = KVUtil.getUser(OFF_RECHARGE_REDO_SPECIAL_TIME, 0L);
                // The special window is checked against the special item's duration, and the stale
                // redo window against the redo item's duration. The redo check is skipped when the
                // list has no redo item.
                if (redoSpecialTime != 0 && !TimeUtils.isToday(redoSpecialTime) && !TimeUtils.isToday(redoSpecialTime + specialItem.validSeconds * 1000L)) {
                    KVUtil.putUser(OFF_RECHARGE_REDO_SPECIAL_TIME, 0);
                }
                long redoTime = KVUtil.getUser(OFF_RECHARGE_REDO_TIME, 0L);
                if (redoTime != 0 && !TimeUtils.isToday(redoTime) && redoItem != null && !TimeUtils.isToday(redoTime + redoItem.validSeconds * 1000L)) {
                    KVUtil.putUser(OFF_RECHARGE_REDO_TIME, 0L);
                }
                long redoSpecialFirstTime = KVUtil.getUser(OFF_RECHARGE_REDO_SPECIAL_TIME, 0L);
                // With no special window stored, mode 3 is scheduled with isSpecial set. The delay
                // end then writes the special start and any missing first and redo starts.
                if (redoSpecialFirstTime == 0) {
                    scheduleOffRecharge(3, specialItem, list, true);
                } else if (redoSpecialFirstTime > 0) {
                    if (System.currentTimeMillis() - redoSpecialFirstTime < specialItem.validSeconds * 1000L) {
                        // 有效期内，显示特惠
                        showDiscountBanner(list, specialItem, redoSpecialFirstTime, false);
                    } else {
                        offRechargeType = 0;
                    }
                } else {
                    offRechargeType = 0;
                }
            } else {
                // 折扣入口
                // reset a start time from an earlier day whose validity has ended
                long time = KVUtil.getUser(OFF_RECHARGE_REDO_TIME, 0L);
                if (time != 0 && !TimeUtils.isToday(time) && !TimeUtils.isToday(time + item.validSeconds * 1000L)) {
                    KVUtil.putUser(OFF_RECHARGE_REDO_TIME, 0L);
                }
                long redoTime = KVUtil.getUser(OFF_RECHARGE_REDO_TIME, 0L);
                // Schedules the redo dialog only when no redo window exists and the user's
                // recharge coin is below the offer's remainToken. Otherwise a running window shows
                // the banner while it is still valid, and any other state resets the type.
                // Example: redoTime 0, 50 coins and remainToken 100 schedule the dialog; 150 coins
                // give type 0.
                if (!(redoTime == 0 && UserUtil.getUser().getRechargeCoin() < item.remainToken)) {
                    if (redoTime > 0) {
                        if (System.currentTimeMillis() - redoTime < item.validSeconds * 1000L) {
                            showDiscountBanner(list, item, redoTime, false);
                        } else {
                            offRechargeType = 0;
                        }
                    } else {
                        offRechargeType = 0;
                    }
                } else {
                    scheduleOffRecharge(3, item, list, false);
                }
            }
        }
    }

    /**
     * A successful active recharge only resets the type. Banner views stay as they are until the
     * next tab or sub-tab change hides them.
     */
    @Subscribe(tag = "tagActiveRechargeDialogSuccess")
    public void onActiveRechargeSuccess(String tag) {
        offRechargeType = 0;
    }

    /**
     * Waits item.delaySeconds, or no time at all when RechargeDialog.isShowing is set. The tab
     * argument is really a mode from 1 to 3 for onOffRechargeDelayEnd. The timer is bound to
     * destroy, not pause, so it can fire while the activity is in the background.
     */
    @SuppressLint("CheckResult")
    private void scheduleOffRecharge(int tab, OffRechargeBean item, final List<OffRechargeBean> list, boolean isSpecial) {
        int delaySeconds = item.delaySeconds;
        int timeDelay = RechargeDialog.isShowing ? 0 : delaySeconds;
        Observable.timer(timeDelay, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilDestroy())
                .subscribe(second -> onOffRechargeDelayEnd(tab, list, item, isSpecial, second));
    }

    /**
     * Unless a recharge dialog is showing, it gives up when the activity is not resumed or the
     * current tab is 3 or higher. Mode 1 shows dialog type 1, mode 2 also shows the first banner,
     * and mode 3 stores the window starts, shows the redo or special banner and dialog type 3.
     */
    private void onOffRechargeDelayEnd(int tab, List<OffRechargeBean> list, OffRechargeBean item, boolean isSpecial, Long second) throws Exception {
        if (!RechargeDialog.isShowing) {
            if (!isResumed()) {
                return;
            }
            if (currentTab == 3 || currentTab == 4 || currentTab == 5) {
                return;
            }
        }
        long time = System.currentTimeMillis();
        if (tab == 1) {
            showOffRechargeWithTrack(list, item, 90001, 1, time);
        } else if (tab == 2) {
            // time was just taken from the clock and is non-zero. So the banner appears whenever
            // validSeconds is positive, with its window starting now.
            if (time != 0L && System.currentTimeMillis() - time < item.validSeconds * 1000L) {
                showDiscountBanner(list, item, time, true);
            }
            showOffRechargeWithTrack(list, item, 90001, 1, time);
        } else if (tab == 3) {
            // For a special offer, the first and redo starts are written only if they are unset,
            // so a window that is already running keeps its start. The special start is always
            // overwritten.
            if (isSpecial) {
                long firstTime = KVUtil.getUser(OFF_RECHARGE_FIRST_TIME, 0L);
                long redoTime = KVUtil.getUser(OFF_RECHARGE_REDO_TIME, 0L);
                if (firstTime == 0L) {
                    KVUtil.putUser(OFF_RECHARGE_FIRST_TIME, time);
                }
                if (redoTime == 0L) {
                    KVUtil.putUser(OFF_RECHARGE_REDO_TIME, time);
                }
                KVUtil.putUser(OFF_RECHARGE_REDO_SPECIAL_TIME, time);
            } else {
                KVUtil.putUser(OFF_RECHARGE_REDO_TIME, time);
            }
            // This call sets offRechargeType to 3 or 2, depending on whether the list's last item
            // is special.
            showDiscountBanner(list, item, time, false);
            showOffRechargeWithTrack(list, item, 90002, 3, time);
        }
        // Posted after the banner and dialog have been handled, so listeners can read the stored
        // window starts.
        RxBus.get().post("", "tag_response_off_recharge_data");
    }

    /**
     * Dialog type 1 also stores the first window start. This is where mode 1 and mode 2 offers
     * begin their validity window.
     */
    private void showOffRechargeWithTrack(List<OffRechargeBean> list, OffRechargeBean item, int eventId, int dialogType, long time) {
        if (dialogType == 1) {
            KVUtil.putUser(OFF_RECHARGE_FIRST_TIME, time);
        }
        TrackingManager.getInstance().trackEvent(eventId);
        showOffRechargeDialog2(list, item, dialogType, 0);
    }

    /**
     * The list is sent as JSON and tab is passed as the dialog type. The fourth argument receives
     * the banner item position (0 from the plain banners). The result callback stores the selected
     * position in removeItemIndex for the later removal of a paid item.
     */
    private void showOffRechargeDialog2(List<OffRechargeBean> list, OffRechargeBean item, int tab, int remainToken) {
        ((OffRechargeDialogService) ARouter.getInstance().build("/app/matchcard/OffRechargeDialog")
                .navigation())
                .showOffRechargeDialog(this, GsonUtil.toJson(list), tab, remainToken, 0L, this::onRechargeDialogResult);
        // Tells systemDialogHandler that an off-recharge dialog has appeared.
        systemDialogHandler.offRechargeShown = true;
    }

    /**
     * A validSeconds of Integer.MAX_VALUE means the offer has no time limit: the time text is
     * hidden and no timer runs. Otherwise it subscribes to RxUtil.countUp every 500 ms, and each
     * tick works out the remaining time from the wall clock instead of counting ticks.
     */
    private void startCountDown(final int perSecond, long startTime, ConstraintLayout offDiscount, TextView textTime) {
        if (countUpDisposable != null) {
            countUpDisposable.dispose();
            countUpDisposable = null;
        }
        if (perSecond == Integer.MAX_VALUE) {
            textTime.setVisibility(View.GONE);
        } else {
            // Multiplied as a long, so large second counts do not overflow int arithmetic.
            final long perMillionSecond = perSecond * 1000L;
            textTime.setVisibility(View.VISIBLE);
            countUpDisposable = RxUtil.countUp(500L, TimeUnit.MILLISECONDS)
                    .subscribe(second -> updateCountDown(perMillionSecond, startTime, textTime, offDiscount, second));
        }
    }

    /**
     * Example: 600 s (600000 ms) started 125 s ago leaves 475000 ms, shown as secToTime(475). At
     * zero or below it resets the type, disposes this timer and hides the banner.
     */
    private void updateCountDown(long perMillionSecond, long startTime, TextView textTime, ConstraintLayout offDiscount, Long second) throws Exception {
        long time = perMillionSecond - (System.currentTimeMillis() - startTime);
        if (time > 0) {
            textTime.setText(DateUtils.secToTime((int) time / 1000));
        } else {
            offRechargeType = 0;
            countUpDisposable.dispose();
            countUpDisposable = null;
            offDiscount.setVisibility(View.GONE);
        }
    }

    /**
     * Skipped for users reported female by UserUtil.isFemale(), and rate-limited to once in 8
     * hours through "tagCallCardShowTime".
     */
    @SuppressLint("CheckResult")
    private void requestCallCardInfo2() {
        //女士暂不需要弹窗
        if (UserUtil.isFemale()) {
            return;
        }
        // at most once every 8 hours
        if (!DateUtils.isOverHours(8, KVUtil.get("tagCallCardShowTime", 0L))) {
            return;
        }
        // The show time is stored before the request, so a failed request still has to wait 8
        // hours before the next attempt.
        KVUtil.put("tagCallCardShowTime", System.currentTimeMillis());
        InfoApiRepo.get()
                .requestCallCardInfo(new CallCardInfoRequest(1))
                .compose(bindUntilDestroy())
                .subscribe(this::showCallCardDialog, HomeActivity::ignoreCallCardError);
    }

    /**
     * Adds up the counts of cards with isReceive equal to 1. Example: counts 2 (received 1), 3
     * (received 0) and 1 (received 1) give 3 in the message. There is no dialog when the list is
     * empty or the sum is 0.
     */
    private void showCallCardDialog(CallCardInfoResult response) throws Exception {
        List<CallCardInfoResult.CallCardBean> callCardDetailVos = response.getCallCardDetailVos();
        if (ListUtil.isEmpty(callCardDetailVos)) {
            return;
        }
        int callCardCount = 0;
        for (int i = 0, size = callCardDetailVos.size(); i < size; i++) {
            CallCardInfoResult.CallCardBean bean = callCardDetailVos.get(i);
            if (bean.getIsReceive() == 1) {
                callCardCount += bean.getCount();
            }
        }
        if (callCardCount <= 0) {
            return;
        }
        String tips = String.format(Locale.getDefault(), getString(R.string.claim_match_cards), callCardCount);
        MyDialog myDialog = MyDialog.Builder.create(this)
                .setContent(tips)
                .setPositiveListener(getString(R.string.collect), this::onCollectCallCard)
                .setNegativeListener(getString(R.string.user_match_card_look), HomeActivity::onViewCallCard)
                .build();
        myDialog.show();
    }

    private static void ignoreCallCardError(Throwable throwable) throws Exception {

    }

    /**
     * Closes the dialog before claiming. A toast then shows the success text or the error message.
     */
    private void onCollectCallCard(DialogInterface dialog, int which) {
        dialog.dismiss();
        InfoApiRepo.get()
                .receiveCallCard()
                .compose(bindUntilDestroy())
                .subscribe(this::onCallCardCollected, this::onCallCardCollectError);
    }

    private void onCallCardCollected(CallCardInfoResult response) throws Exception {
        showToastRes(R.string.call_card_collect_success);
    }

    private void onCallCardCollectError(Throwable throwable) throws Exception {
        showToastText(throwable.getMessage());
    }

    /**
     * Closes the dialog and opens the call card page without claiming anything.
     */
    private static void onViewCallCard(DialogInterface dialog, int which) {
        dialog.dismiss();
        RouteNavigator.navigateToCallCard();
    }

    /**
     * Handler subclass that refers to the activity only through a weak reference. onPaySuccess
     * uses it for the one-second delayed item removal.
     */
    private static class WeakActivityHandler extends Handler {

        WeakReference<Activity> activityRef;

        WeakActivityHandler(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }
    }

    /**
     * Last status from the luck draw response. While it is non-zero, showSignDialog holds back a
     * pending sign result.
     */
    private int luckDrawStatus = 0;

    @SuppressLint("CheckResult")
    private void requestLuckDraw() {
        if (UserUtil.isFemale()) {
            return;
        }
        ServiceApiRepo.get()
                .luckDrawInfo()
                .compose(bindUntilDestroy())
                .subscribe(this::onLuckDrawInfo, HomeActivity::ignoreError);
    }

    /**
     * A status above 0 shows the luck draw dialog and marks it shown. showSignDialog is tried
     * afterwards, so a sign result that arrived earlier appears once the status is 0.
     */
    private void onLuckDrawInfo(LuckDrawInfoBean luckDrawInfoBean) throws Exception {
        luckDrawStatus = luckDrawInfoBean.getStatus();
        if (luckDrawInfoBean.getStatus() > 0) {
            LuckDrawDialog dialog = new LuckDrawDialog(selfActivity);
            dialog.setData(luckDrawInfoBean);
            dialog.show();
            systemDialogHandler.luckDrawShown = true;
        }
        showSignDialog();
    }

    /**
     * Results without a prize list are ignored.
     */
    private void onSignResult(SignResultBean signResultBean) throws Exception {
        if (signResultBean == null || signResultBean.getSignInPrizeList() == null) {
            return;
        }
        updateBadgesFromSign(signResultBean);
        // Written after updateBadgesFromSign, so it overrides any type-1 flag from the response.
        // checkSignBadge will then not request sign-in again.
        KVUtil.put("tagShowSign", false);
        RxBus.get().post("", "tagUpdatePoint");
        signResult = signResultBean;
        showSignDialog();
    }

    @Subscribe(mode = ThreadMode.MAIN, tag = "tagNeedShowWeeklyCardSuccessDialog")
    public void onWeeklyCardSuccess(Object o) {
        systemDialogHandler.weeklyCardShown = true;
    }

    /**
     * The stored result is consumed once and then set to null, so each sign result is shown at
     * most one time.
     */
    private void showSignDialog() {
        // 抽奖中不弹签到
        if (signResult != null && luckDrawStatus == 0) {
            systemDialogHandler.signDialogShown = true;
            SignSuccessDialog sign = new SignSuccessDialog(selfActivity);
            sign.showPrizes(signResult.getSignInPrizeList());
            sign.show();
            signResult = null;
        }
    }

    /**
     * Same mapping as updateBadgeStates for types 1 to 3. Type 5 and other types are ignored.
     */
    private void updateBadgesFromSign(SignResultBean result) {
        List<UserBadgeState> list = result.getUserBadgeVoList();
        for (int i = 0, size = list.size(); i < size; i++) {
            int badgeType = list.get(i).getBadgeType();
            if (badgeType == 1) {
                KVUtil.put("tagShowSign", list.get(i).getCode() == 1);
            }
            if (badgeType == 2) {
                KVUtil.put("tagShowTreasureBox", list.get(i).getCode() == 1);
            }
            if (badgeType == 3) {
                KVUtil.put("tagShowPartyNewGift", list.get(i).getCode() == 1);
            }
        }
        RxBus.get().post("", "tagUpdatePoint");
    }

    /**
     * Stops every tab animation at frame 0. After RxUtil.waitMain(50 ms), onWaitMainDone plays the
     * animation of tab 0.
     */
    @SuppressLint("CheckResult")
    private void resetLottieAnimations() {
        int size = tabLottieViews.size();
        for (int i = 0; i < size; i++) {
            LottieAnimationView lottieView = tabLottieViews.get(i);
            lottieView.cancelAnimation();
            lottieView.setProgress(0);
        }
        RxUtil.waitMain(50L).subscribe(this::onWaitMainDone);
    }

    private void onWaitMainDone(Long aLong) throws Exception {
        updateLottieState(0);
    }

    /**
     * The parameter shadows the currentTab field. Every other animation is stopped and reset to
     * frame 0, and only the selected one plays.
     */
    private void updateLottieState(int currentTab) {
        int size = tabLottieViews.size();
        for (int i = 0; i < size; i++) {
            LottieAnimationView lottieView = tabLottieViews.get(i);
            if (i != currentTab) {
                if (lottieView.isAnimating()) {
                    lottieView.cancelAnimation();
                }
                lottieView.setProgress(0);
            } else {
                lottieView.playAnimation();
            }
        }
    }

    private List<LottieAnimationView> tabLottieViews = new ArrayList<>();
    /**
     * The adapter starts on the user's first-page index, and that tab's animation is played after
     * an 80 ms wait. The live tab's new icon shows when the config flag is 1 and the stored
     * version differs from the current app version code.
     */
    @SuppressLint("CheckResult")
    private void initTabs() {
        int firstTabIndex = UserUtil.getFirstPageIndex();
        tabFragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), R.id.fl_home, tabController.getTabs(), firstTabIndex);
        RxUtil.waitMain(80L).compose(bindUntilDestroy()).subscribe(t -> updateLottieState(firstTabIndex));
        tabController.refresh();
        if (HawkManager.getInstance().getConfig().getLiveTanNewIcon() == 1 && KVUtil.getUser("home_live_tab_new_icon_version", 0) != AppUtils.getAppVersionCode()) {
            mBinding.ivLiveNew.setVisibility(View.VISIBLE);
        } else {
            mBinding.ivLiveNew.setVisibility(View.GONE);
        }
    }

    /**
     * defaultTab is set to the mode string before switching, because switchTab and the
     * off-recharge checks compare it with HawkManager's named tabs.
     */
    private Unit onTabChanged(Integer position, String mode) {
        AnalyticsManager analyticsHelper = AnalyticsManager.getInstance();

        HawkManager.getInstance().defaultTab = mode;
        // Position 2 passes an empty GotoParam and logs no analytics event. Positions 0, 1, 3 and
        // 4 log home_tab_change with their own label, and any other position only updates
        // defaultTab.
        switch (position) {
            case 0:
                switchTabWithoutDialog(position);
                analyticsHelper.logEventWithParam("home_tab_change", "home_tab_change", "home_tab_rank");
                break;
            case 1:
                switchTabWithoutDialog(position);
                analyticsHelper.logEventWithParam("home_tab_change", "home_tab_change", "home_tab_discover");
                break;
            case 2:
                switchTab(position, new TabGotoFragment.GotoParam());
                break;
            case 3:
                switchTabWithoutDialog(position);
                analyticsHelper.logEventWithParam("home_tab_change", "home_tab_change", "home_tab_message");
                break;
            case 4:
                switchTabWithoutDialog(position);
                analyticsHelper.logEventWithParam("home_tab_change", "home_tab_change", "home_tab_me");
                break;
        }
        return null;
    }

    private void switchTabWithoutDialog(int position) {
        switchTab(position, null);
    }

    @SuppressLint("CheckResult")
    private void startFreeCallCountdown() {
        // 假如用户是女性，并且不是封禁或者审核中，则开始接单倒计时
        if (UserUtil.isFemale() && UserUtil.isNotBanned() && !UserUtil.isAudited()) {
            // take(Integer.MAX_VALUE) caps the ticks at Integer.MAX_VALUE. bindUntilStop ends the
            // stream at onStop, and onResume starts a new one with the remaining delay.
            Observable.interval(waitingNoticeTime - freeCallCountdown, 1L, TimeUnit.SECONDS)
                    .take(Integer.MAX_VALUE)
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilStop())
                    .subscribe(this::onCountdownTick);
        }
    }

    /**
     * Example with a 120 s cycle: ticks 0, 120, 240 give 0 and show the dialog, and tick 30 stores
     * 30. A later restart would then wait 90 s.
     */
    private void onCountdownTick(Long aLong) throws Exception {
        freeCallCountdown = (int) (aLong % waitingNoticeTime);
        if (freeCallCountdown == 0) {
            showCallDiscountDialog();
        }
    }

    /**
     * Skipped when SexUtil.check passes for the user's sex and charms reach 500000, or when a
     * dialog is already open.
     */
    private void showCallDiscountDialog() {
        if ((SexUtil.check(UserUtil.getSex()) && UserUtil.getCharms() >= 500000L)) {
            return;
        }
        if (callDiscountDialog != null) {
            return;
        }
        callDiscountDialog = new CallWaitingDialog(selfActivity);
        callDiscountDialog.setOnDismissListener(this::onSignDialogDismissed);
        // Shown only on tabs 0 and 1. On other tabs the new instance is dropped and
        // showDialogLater is set, so switchTab retries on the next switch.
        if (currentTab < 2) {
            callDiscountDialog.show();
            showDialogLater = false;
        } else {
            callDiscountDialog = null;
            showDialogLater = true;
        }
    }

    /**
     * Clears the reference so the next countdown cycle can create a new waiting dialog.
     */
    private void onSignDialogDismissed(DialogInterface dialog) {
        callDiscountDialog = null;
    }

    /**
     * A sex code of 0 opens the complete-info route from initBaseComponents.
     */
    private void checkCompleteInfo() {
        if (UserUtil.getSex() == 0) {
            ARouter.getInstance().build("/service/complete_info").navigation();
        }
    }

    private DialogHandler dialogHandler = new DialogHandler(this);

    /**
     * Example: a start stored at 12:00 means the first switch to tab 0 after 12:30 shows the hint
     * once. The stored time is reset to 0, so the hint waits for a later day's initData to store a
     * new start.
     */
    private void showFirstLoginDialog() {
        if (UserUtil.getUser().getTodayFreeCallCount() == 0) {
            return;
        }
        long deadline = KVUtil.getUser("first_login_down_time", 0L);
        if (deadline > 0) {
            if (System.currentTimeMillis() - deadline > 1800000L) {
                KVUtil.putUser("first_login_down_time", 0L);
                new FreeMatchHintDialog(selfActivity).show();
                systemDialogHandler.firstLoginShown = true;
            }
        }
    }

    /**
     * The listeners are registered with this activity, so the Tasks API drops them once the
     * activity stops.
     */
    private void fetchFirebaseToken() {
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(this, this::onFirebaseTokenSuccess).addOnFailureListener(this, this::onFirebaseTokenError);
    }

    private void onFirebaseTokenSuccess(InstanceIdResult instanceIdResult) {
        String token = instanceIdResult.getToken();
        L.d(logTag, "Firebase OnSuccessListener：获取Firebase Token成功");
        UserManager.getInstance().registerFirebaseToken(token);
    }

    private void onFirebaseTokenError(Exception e) {
        L.d(logTag, "Firebase OnFailureListener：获取Firebase token失败：" + e.getMessage());
    }

    private HomeUtilHelper homeUtilHelper;

    /**
     * Refreshes only while the activity is resumed. A skipped refresh is made up by onResume,
     * which calls refresh itself.
     */
    private void refreshHomeTabs() {
        if (isResumed()) {
            homeUtilHelper.refresh();
        }
    }

    /**
     * Stores the purchased item position for onRechargeItemRemoved. On the party tab it also
     * stores call source 16 under "baseTagCallSource".
     */
    private Unit onRechargeDialogResult(Integer position) {
        removeItemIndex = position;
        if (HawkManager.getInstance().defaultTab.equals(HawkManager.getInstance().partyTab)) {
            KVUtil.put("baseTagCallSource", 16);
        }
        return null;
    }

    /**
     * Called when the special banner is closed: the dialog is dismissed, the banner hidden and the
     * type reset. The stored window starts are left unchanged.
     */
    private Unit onOffRechargeDialogDismissed() {
        ((OffRechargeDialogService) ARouter.getInstance().build("/app/matchcard/OffRechargeDialog").navigation()).dismissOffRechargeDialog(this);
        mBinding.clOffRechargeSpecial.setVisibility(View.GONE);
        offRechargeType = 0;
        return null;
    }

    /**
     * Same dialog types as onOffRechargeClick, but opened at the position the user tapped in the
     * special list.
     */
    private Unit onOffRechargeItemClick(boolean isFirst, List<OffRechargeBean> list, OffRechargeBean item, Integer position) {
        if (isFirst) {
            //显示折扣商品购买弹窗
            showOffRechargeDialog2(list, item, 2, position);
        } else {
            //显示特惠商品购买弹窗
            showOffRechargeDialog2(list, item, 4, position);
        }
        return null;
    }

    /**
     * The sticky event is removed first so it is handled only once. The dialog appears only when
     * the ext JSON parses and contains at least one video price.
     */
    @Subscribe(sticky = true, tag = "tagServiceImModifyCallPrice")
    public void onServiceCallPriceModified(ImNoticeMessage message) {
        RxBus.get().removeStickyEvent(message, "tagServiceImModifyCallPrice");
        if (!TextUtils.isEmpty(message.getExt())) {
            ModifyCallPriceBean modifyCallPriceBean = GsonUtil.fromJson(message.getExt(), ModifyCallPriceBean.class);
            if (modifyCallPriceBean == null || ListUtil.isEmpty(modifyCallPriceBean.getVideoPrice()))
                return;
            new CallPriceModifyDialog(this, modifyCallPriceBean.getVideoPrice()).show();
        }
    }

    /**
     * Defaults to 0. A negative value makes onRechargeItemRemoved hide the whole special banner
     * instead of removing one item.
     */
    private int removeItemIndex;

    private static void onSuccessCallback() {
        LiveRoomNavigator.returnToLiveRoom();
    }

    private static void onFailureCallback() {

    }

    /**
     * Runs the sign check again and recomputes the dot from the stored relation counts after any
     * badge flag changes.
     */
    @Subscribe(mode = ThreadMode.MAIN, tag = "tagUpdatePoint")
    public void onUpdatePoint(String tag) {
        checkSignBadge();
        // 访客信息
        onRelationChanged(null);
    }

    @Subscribe(tag = "tagRxUserRelationNumber")
    public void onRelationChanged(RelationChangesBean relationChangesBean) {
        if (relationChangesBean == null) {
            RelationChangesBean visitor = KVUtil.get("tagUserRelationNumber", RelationChangesBean.class, new RelationChangesBean(0, 0));
            relationChangesBean = new RelationChangesBean(UserUtil.getUser().getFans() - visitor.getFansNum(), UserUtil.getUser().getAccess() - visitor.getVisitorNum());
        }

        boolean isShowTreasureBox = KVUtil.get("tagShowTreasureBox", false);
        boolean tagReceiveToken = KVUtil.get("tag_receive_token", false);
        // 判断游戏红点显示
        String myGameRedDate = KVUtil.getUser("my_page_game_red_date", "");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        String currentFormatDate = simpleDateFormat.format(System.currentTimeMillis());

        // The dot shows if any source is active: the treasure box flag, the receive-token flag,
        // new fans or visitors, or a stored game date that is not today's yyyyMMdd.
        boolean isRed = isShowTreasureBox
                || tagReceiveToken
                || relationChangesBean.getFansNum() > 0
                || relationChangesBean.getVisitorNum() > 0
                || !currentFormatDate.equals(myGameRedDate);
        mBinding.userDotView.setVisibility(isRed ? View.VISIBLE : View.GONE);
    }

    @Subscribe(tag = "tag_check_red_point")
    public void onCheckRedPoint(String tag) {
        refreshRedPoint();
    }

    @Subscribe(tag = "tagTimelineUnreadCount")
    public void onTimelineUnreadCount(TimelineNotificationMessage message) {
        if (message == null) {
            return;
        }
        message.getUnReadCount();
    }

    /**
     * The sticky event is removed so it is handled once. No dialog appears when the build version
     * equals the one stored under "tagHawkUpdateAppShowVersion", or when it is not newer than the
     * installed version code.
     */
    @Subscribe(sticky = true, tag = "tagUpdateApp")
    public void onAppUpdate(AppVersionBean appVersionResult) {
        RxBus.get().removeStickyEvent(appVersionResult, "tagUpdateApp");
        int showVersion = KVUtil.get("tagHawkUpdateAppShowVersion", 0);
        if (showVersion == appVersionResult.getBuildVersion()) {
            return;
        }
        if (appVersionResult.getBuildVersion() > AppUtils.getAppVersionCode()) {
            UpdateDialogFactory.create(this, appVersionResult).show();
        }
    }

    /**
     * Informs systemDialogHandler that the user is no longer logged in.
     */
    @Subscribe(mode = ThreadMode.MAIN, tag = "tagUserLogout")
    public void onUserLogout(Integer integer) {
        systemDialogHandler.setLoggedIn(false);
    }

    /**
     * Sticky, so a registration posted before this activity subscribed is still delivered. It also
     * enables the popup-control check in handleOffRechargeData.
     */
    @Subscribe(mode = ThreadMode.MAIN, sticky = true, tag = "tagUserRegister")
    public void onUserRegister(String tag) {
        userRegistered = true;
        systemDialogHandler.setLoggedIn(true);
    }

    /**
     * When another activity is on top, the reward is queued in pendingInvitations for the next
     * onResume instead of being shown now.
     */
    @Subscribe(mode = ThreadMode.MAIN, tag = "tag_invitation_reward_dialog")
    public void onInvitationReward(ImNoticeMessage message) {
        MsgInvitationBean bean = GsonUtil.fromJson(message.getExt(), MsgInvitationBean.class);
        bean.setGiftContent(message.getContent());
        if (!(ActivityUtils.getTopActivity() instanceof HomeActivity)) {
            pendingInvitations.add(bean);
        } else {
            new InvitationRewardDialog(selfActivity, bean).show();
        }
    }

    /**
     * Same badge logic as the unread-count stream, driven by session count events.
     */
    @Subscribe(mode = ThreadMode.MAIN, tag = "tagMessageSessionNumber")
    public void onSessionCountChanged(SessionCount count) {
        updateUnreadCount(count.getNewCount());
    }

    /**
     * Both the call-match and party-list events switch to tab 2.
     */
    @Subscribe(mode = ThreadMode.MAIN, tag = "tagCallMatchTab")
    public void onCallMatchTab(String tag) {
        switchTabWithoutDialog(2);
    }

    @Subscribe(mode = ThreadMode.MAIN, tag = "tagLiveListTab")
    public void onLiveListTab(String tag) {
        switchTabWithoutDialog(1);
    }

    @Subscribe(mode = ThreadMode.MAIN, tag = "tagPartyListTab")
    public void onPartyListTab(String tag) {
        switchTabWithoutDialog(2);
    }

    @Subscribe(mode = ThreadMode.MAIN, tag = "tag_request_off_recharge_data")
    public void onRequestOffRecharge(String tag) {
        requestOffRechargeIfNeeded();
    }

    /**
     * Positions outside 0 to 4 are ignored by switchTab.
     */
    @Subscribe(mode = ThreadMode.MAIN, tag = "change_home_page_index")
    public void onHomePageIndexChanged(Integer position) {
        switchTabWithoutDialog(position);
    }

    /**
     * Stores the sub-tab index and refreshes the helper. Banners show only on tab 0 with the
     * "recommend" sub-tab, and then only the one matching offRechargeType; every other case hides
     * all three.
     */
    @Subscribe(tag = "tagHomeLiveTabPosition")
    public void onLiveTabPosition(Integer position) {
        HawkManager.getInstance().tabIndex = position;
        homeUtilHelper.refresh();
        if (currentTab == 0 && HawkManager.getInstance().getCurrentTab().equals("recommend")) {
            if (offRechargeType == 1) {
                mBinding.clOffRechargeFirst.setVisibility(View.VISIBLE);
            } else if (offRechargeType == 2) {
                mBinding.clOffRechargeRedo.setVisibility(View.VISIBLE);
            } else if (offRechargeType == 3) {
                mBinding.clOffRechargeSpecial.setVisibility(View.VISIBLE);
            } else {
                mBinding.clOffRechargeFirst.setVisibility(View.GONE);
                mBinding.clOffRechargeRedo.setVisibility(View.GONE);
                mBinding.clOffRechargeSpecial.setVisibility(View.GONE);
            }
        } else {
            mBinding.clOffRechargeFirst.setVisibility(View.GONE);
            mBinding.clOffRechargeRedo.setVisibility(View.GONE);
            mBinding.clOffRechargeSpecial.setVisibility(View.GONE);
        }
        // Type 0 hides all three banners whatever branch ran above.
        if (offRechargeType == 0) {
            mBinding.clOffRechargeFirst.setVisibility(View.GONE);
            mBinding.clOffRechargeRedo.setVisibility(View.GONE);
            mBinding.clOffRechargeSpecial.setVisibility(View.GONE);
        }
        ((OffRechargeDialogService) ARouter.getInstance().build("/app/matchcard/OffRechargeDialog").navigation()).dismissOffRechargeDialog(this);
    }

    /**
     * The first banner is always hidden and the helper cleared; a null type stops there.
     */
    @Subscribe(mode = ThreadMode.MAIN, tag = "tagPaySuccessOfGoogle")
    public void onPaySuccess(Integer type) {
        mBinding.clOffRechargeFirst.setVisibility(View.GONE);
        homeUtilHelper.clear();
        if (type == null) {
            return;
        }
        // Type 3 clears the active first or redo banner together with its start time. For a
        // special banner it schedules a delayed item removal and returns, skipping the rest of
        // this method.
        if (type == 3) {
            if (offRechargeType == 1) {
                mBinding.clOffRechargeFirst.setVisibility(View.GONE);
                offRechargeType = 0;
                KVUtil.putUser(OFF_RECHARGE_FIRST_TIME, 0L);
            } else if (offRechargeType == 2) {
                mBinding.clOffRechargeRedo.setVisibility(View.GONE);
                offRechargeType = 0;
                KVUtil.putUser(OFF_RECHARGE_REDO_TIME, 0L);
            } else if (offRechargeType == 3) {
                // remove the paid item after a one second delay
                Handler handler = new WeakActivityHandler(this);
                handler.postDelayed(() -> onRechargeItemRemoved(type), 1000L);
                return;
            }
        }
        // Type 5 starts a voice call to the id stored under "fake_call_user_id", if one is set.
        if (type == 5) {
            long callId = KVUtil.getUser("fake_call_user_id", 0L);
            if (callId != 0L) {
                CallManager.getInstance().startVoiceCall(selfActivity, callId);
            }
        }
        // After a type-3 payment, offers are requested again under the same sex and tab conditions
        // as requestOffRechargeIfNeeded, and only while the activity is resumed.
        if (type == 3) {
            if (isResumed() && !offRechargeRequesting && UserUtil.getSex() == 2
                    && (HawkManager.getInstance().defaultTab.equals(HawkManager.getInstance().homeTab)
                    || HawkManager.getInstance().defaultTab.equals(HawkManager.getInstance().partyTab))) {
                offRechargeRequesting = true;
                requestOffRechargeInfo();
            }
        }
        // Any type other than 3 clears a running first window.
        if (KVUtil.getUser(OFF_RECHARGE_FIRST_TIME, 0L) > 0) {
            if (type != 3) {
                KVUtil.putUser(OFF_RECHARGE_FIRST_TIME, 0L);
            }
        }
    }

    /**
     * Runs one second after a special payment and returns if the activity is finishing. The paid
     * item is removed from the special banner, and its callback resets the type, hides the banner
     * and clears both redo start times. With a negative index the banner is hidden directly, but
     * the special start time is kept.
     */
    private void onRechargeItemRemoved(Integer type) {
        if (isFinishing()) {
            return;
        }
        // removeItemIndex comes from onRechargeDialogResult, the last position reported by the
        // purchase dialog.
        if (removeItemIndex >= 0) {
            mBinding.clOffRechargeSpecial.removeItem(removeItemIndex, this::onOffRechargeSpecialRemoved);
        } else {
            offRechargeType = 0;
            mBinding.clOffRechargeSpecial.setVisibility(View.GONE);
            KVUtil.putUser(OFF_RECHARGE_REDO_TIME, 0L);
        }

        if (type == 3) {
            if (isResumed() && !offRechargeRequesting && UserUtil.getSex() == 2
                    && (HawkManager.getInstance().defaultTab.equals(HawkManager.getInstance().homeTab)
                    || HawkManager.getInstance().defaultTab.equals(HawkManager.getInstance().partyTab))) {
                offRechargeRequesting = true;
                requestOffRechargeInfo();
            }
        }
        if (KVUtil.getUser(OFF_RECHARGE_FIRST_TIME, 0L) > 0) {
            if (type != 3) {
                KVUtil.putUser(OFF_RECHARGE_FIRST_TIME, 0L);
            }
        }
    }

    /**
     * Called after the last removal in the special banner. It clears the type, hides the banner
     * and resets both the redo and the special start times.
     */
    private Unit onOffRechargeSpecialRemoved() {
        offRechargeType = 0;
        mBinding.clOffRechargeSpecial.setVisibility(View.GONE);
        KVUtil.putUser(OFF_RECHARGE_REDO_TIME, 0L);
        KVUtil.putUser(OFF_RECHARGE_REDO_SPECIAL_TIME, 0L);
        return null;
    }
}
