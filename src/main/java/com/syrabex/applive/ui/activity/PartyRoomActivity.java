/*
 * Hosts a ViewPager2 of PartyRoomFragment pages, one per voice party room. The page list is built
 * from a JSON room list passed through ARouter, or is a single page for the host's own room or for
 * a given user id. The static enter methods check the call state and whether the room is live,
 * then build that list from the party home list and launch this activity. currentPosition and
 * lastPosition track the selected page. When the selection changes, the previous room is reset and
 * exited. Bus events, the periodic media poll, fling gestures and exit requests go to the fragment
 * at currentPosition, and a recharge-package view model opens package dialogs from its results and
 * countdown.
 */
package com.syrabex.applive.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.syrabex.applive.databinding.LiveActivityPartyRoomBinding;
import com.syrabex.applive.helper.GiftJumpHelper;
import com.syrabex.applive.helper.RechargePackageTipsViewModel;
import com.syrabex.applive.helper.RechargeResult2;
import com.syrabex.applive.server.api.LiveApiRepo;
import com.syrabex.applive.server.entiey.JoinPartyBean;
import com.syrabex.applive.server.entiey.PartyHomeBean;
import com.syrabex.applive.server.request.PartyCommonListRequest;
import com.syrabex.applive.server.result.RechargePackageBean;
import com.syrabex.applive.ui.dialog.RechargePackageDialog;
import com.syrabex.applive.ui.fragments.PartyRoomFragment;
import com.syrabex.libbase.utils.KVUtil;
import com.syrabex.libbase.utils.ListUtil;
import com.syrabex.libbase.utils.StringUtil;
import com.syrabex.libbase.utils.gson.GsonUtil;
import com.syrabex.libbase.utils.view.ActivityUtil;
import com.syrabex.libservice.R;
import com.syrabex.libservice.manager.app.HawkManager;
import com.syrabex.libservice.manager.app.TrackingManager;
import com.syrabex.libservice.manager.party.PartyAction;
import com.syrabex.libservice.manager.party.PartyManager;
import com.syrabex.libservice.manager.state.CallStateManager;
import com.syrabex.libservice.server.api.ServiceApiRepo;
import com.syrabex.libservice.server.request.LiveRoomAliveRequest;
import com.syrabex.libservice.ui.adapter.AdapterFragmentPager;
import com.syrabex.libservice.utils.UserUtil;
import com.dalrivel.rxbus.RxBus;
import com.dalrivel.rxbus.Subscribe;
import com.dalrivel.rxbus.ThreadMode;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@Route(path = "/live/PartyRoomActivity")
@AndroidEntryPoint
public class PartyRoomActivity extends HiltBaseActivity<LiveActivityPartyRoomBinding> {

    /**
     * JSON array of JoinPartyBean entries; each entry becomes one page, in the same order.
     */
    @Autowired(name = "data")
    String partyListJson;

    /**
     * When true, a single page for the current user's own room is built and the JSON list is
     * ignored.
     */
    @Autowired(name = "isPartyHost")
    boolean isPartyHost = false;

    /**
     * Page opened first for visitors; -1 leaves the pager on its default page and no page is told
     * to enter at start.
     */
    @Autowired(name = "position")
    int startPosition = -1;

    /**
     * When non-empty, only one page for this numeric user id is shown, swiping is disabled and
     * page-selection handling is skipped.
     */
    @Autowired(name = "userId")
    String partyUserId;

    /**
     * Default seat layout; overwritten entry by entry from partyType when pages are built from the
     * list.
     */
    @Autowired(name = "isNineSeat")
    boolean isNineSeat = false;

    @Autowired(name = "isPeopleGuide")
    boolean isPeopleGuide = false;

    /**
     * Pages in pager order; the adapter is built from this same list, so an index here is a
     * ViewPager2 position.
     */
    private List<Fragment> fragments;

    /**
     * Page the user is on; -1 until a page is selected, and most handlers do nothing while it is
     * negative.
     */
    int currentPosition = -1;
    /**
     * Page whose room was last entered; when the selection moves away from it, that page's room is
     * exited.
     */
    int lastPosition = -1;
    /**
     * Both thresholds are converted from dp to pixels once and are checked in onFling.
     */
    int minFlingDistance = SizeUtils.dp2px(25); // 最小滑动距离
    int minFlingVelocity = SizeUtils.dp2px(500); // 最小滑动速度

    /**
     * Created in initListener; the dialog helpers and the dismiss callback use it.
     */
    private RechargePackageTipsViewModel rechargeTipsViewModel;

    /**
     * 进入语音房多人间 - 从外界进入
     */
    @SuppressLint("CheckResult")
    public static void enterPartyRoom(int partyId, int partyType) {
        // Same flow with no callback to run after navigation.
        enterPartyRoomWithCallback(partyId, partyType, null);
    }

    /**
     * 进入语音房多人间 - 从外界进入
     */
    @SuppressLint("CheckResult")
    public static void enterPartyRoomWithCallback(int partyId, int partyType, Function0<Unit> callback) {
        // Entering is refused while a call is in progress, before any network request is made.
        if (CallStateManager.getInstance().isCalling()) {
            ToastUtils.showShort(R.string.toast_call_operation_not_allow);
            return;
        }
        // Asks the server whether the room is live; only a non-null true result leads to entering.
        ServiceApiRepo.get().ifStartParty(new LiveRoomAliveRequest(partyId))
                .subscribe(aBoolean -> {
                    //如果房间存在 进入房间
                    if (aBoolean != null && aBoolean) {
                        //通过首页直播间列表过滤
                        PartyCommonListRequest request = new PartyCommonListRequest(1);
                        request.setType(1);
                        LiveApiRepo.get().requestPartyHomeList(request).subscribe(
                                partyListResult -> {
                                    // index is the target room's position in the built list, -1
                                    // while it has not been found.
                                    int index = -1;
                                    int _partyType = 1;
                                    List<JoinPartyBean> partyList = new ArrayList<>();
                                    if (partyListResult.getList() != null) {
                                        for (int i = 0; i < partyListResult.getList().size(); i++) {
                                            PartyHomeBean partyHomeBean = partyListResult.getList().get(i);
                                            JoinPartyBean partyBean = new JoinPartyBean();
                                            // Each listed room is identified by its owner's user
                                            // id, narrowed to int.
                                            partyBean.setPartyId((int) partyHomeBean.getUserBasic().getUserId());
                                            partyBean.setPartyType(partyHomeBean.getPartyType());
                                            partyList.add(partyBean);
                                            // If the target id appears more than once, the last
                                            // match wins; e.g. ids [5, 9, 7] with partyId 9 give
                                            // index 1.
                                            if (partyBean.getPartyId() == partyId) {
                                                _partyType = partyType;
                                                index = i;
                                            }
                                        }
                                    }
                                    // Target not in the list: it is appended, so a list of 3 rooms
                                    // becomes 4 and index becomes 3.
                                    if (index < 0) {
                                        JoinPartyBean partyBean = new JoinPartyBean();
                                        partyBean.setPartyId(partyId);
                                        partyBean.setPartyType(partyType);
                                        partyList.add(partyBean);
                                        index = partyList.size() - 1;
                                        _partyType = partyType;
                                    }
                                    // Whenever index is set, _partyType is set to partyType, so
                                    // the nine-seat flag is partyType == 1 in every path.
                                    ARouter.getInstance().build("/live/PartyRoomActivity")
                                            .withString("data", GsonUtil.toJson(partyList))
                                            .withBoolean("isNineSeat", _partyType == 1)
                                            .withInt("position", index)
                                            .navigation();

                                    // The callback runs as soon as navigation has been requested.
                                    if (callback != null) {
                                        callback.invoke();
                                    }
                                }, throwable -> {
                                    // If the list request fails, the room opens alone as a
                                    // one-page list at position 0.
                                    throwable.printStackTrace();
                                    // 首页直播间列表接口如果有个问题，直接进入房间
                                    List<JoinPartyBean> partyList = new ArrayList<>();
                                    JoinPartyBean partyBean = new JoinPartyBean();
                                    partyBean.setPartyId(partyId);
                                    partyBean.setPartyType(partyType);
                                    partyList.add(partyBean);
                                    ARouter.getInstance().build("/live/PartyRoomActivity")
                                            .withString("data", GsonUtil.toJson(partyList))
                                            .withBoolean("isNineSeat", partyType == 1)
                                            .withInt("position", 0)
                                            .navigation();

                                    if (callback != null) {
                                        callback.invoke();
                                    }
                                }
                        );
                    } else {
                        // A false or null answer only shows a toast; there is no navigation and
                        // the callback is not run.
                        ToastUtils.showShort(StringUtil.getString(com.syrabex.applive.R.string.base_party_room_not_exist));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // If the live check itself fails, its message is shown and the callback is
                        // not run.
                        ToastUtils.showShort(throwable.getMessage());
                    }
                });

    }

    @NonNull
    private RechargePackageDialog showRechargePackageDialog(RechargePackageBean rechargePackageBean) {
        // Every package dialog built here notifies the view model when it is dismissed.
        RechargePackageDialog rechargePackageDialog = new RechargePackageDialog(this,
                rechargePackageBean);
        rechargePackageDialog.setOnDismissListener(this::onRechargeDialogDismissed);
        return rechargePackageDialog;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData() {
        super.initData();
        // Announces on the bus that a party room opened; the in-room flag set next is cleared in
        // onDestroy.
        RxBus.get().post("", "tag_enter_party_room");
        PartyManager.getInstance().setInPartyRoom(true);
        // Every configured number of seconds, until destroy, the current page re-requests media
        // state, but only while the Agora manager reports being in a channel or connected.
        Observable.interval(HawkManager.getInstance().getConfig().getPartyMicMediaTimeInterval(), TimeUnit.SECONDS).compose(bindUntilDestroy()).subscribe((Long aLong) -> {
            if (!com.donglib.lib.agorafu.AgoraManager.INSTANCE.isInChannel()
                    && !com.donglib.lib.agorafu.AgoraManager.INSTANCE.isConnected()) {
                return;
            }
            if (currentPosition < 0) return;
            // The same fragment object that the adapter shows at this position.
            PartyRoomFragment fragment = (PartyRoomFragment) fragments.get(currentPosition);
            if (fragment != null) {
                fragment.getAllMediaRequest();
            }
        });
    }

    /**
     * 确认退出房间(离开房间)
     */
    public void confirmExitParty(Function0<Unit> exit, Function0<Unit> error) {
        // Exit goes through the current page; with no selected page, neither callback is run.
        if (currentPosition < 0) return;
        PartyRoomFragment fragment = (PartyRoomFragment) fragments.get(currentPosition);
        if (fragment == null) return;
        fragment.confirmExitParty(exit, error);
    }

    public PartyRoomFragment getCurrentFragment() {
        try {
            // An out-of-range position, including -1, throws here and yields null after the stack
            // trace is printed.
            return (PartyRoomFragment) fragments.get(currentPosition);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public int getFirstPartyId() {
        // Parses the JSON again on every call; returns 0 when the list is missing or empty.
        List<JoinPartyBean> partyList = GsonUtil.fromJsonArray(partyListJson, JoinPartyBean.class);
        if (partyList == null || partyList.isEmpty())
            return 0;
        return partyList.get(0).getPartyId();
    }

    /**
     * Latest ViewPager2 scroll state from the page callback; flings are only detected while it is
     * idle.
     */
    int scrollState;
    private GestureDetector gestureDetector;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Null while no page is selected.
        final PartyRoomFragment fragment = currentPosition >= 0
                ? (PartyRoomFragment) fragments.get(currentPosition) : null;
        // Touches are offered to the fling detector only when the pager is idle, a page is
        // selected and neither banner on it holds the touch. Because of short-circuiting, the
        // detector sees only those events, and a detected fling is consumed. Everything else goes
        // through normal dispatch.
        if (scrollState == ViewPager2.SCROLL_STATE_IDLE &&
                gestureDetector != null && currentPosition >= 0 && fragment != null &&
                fragment.getBannerView() != null && !fragment.getBannerView().isDisallow() &&
                fragment.getBannerViewGame() != null && !fragment.getBannerViewGame().isDisallow() &&
                gestureDetector.onTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Subscribe(tag = "tagPartyExitSuccess", mode = ThreadMode.MAIN)
    public void onPartyExitSuccess(String result) {
        // Calls onPageChange on the current page, the same call made when a page is first shown.
        if (currentPosition < 0) return;
        PartyRoomFragment fragment = (PartyRoomFragment) fragments.get(currentPosition);
        if (fragment != null)
            fragment.onPageChange(this);
    }

    @Subscribe(tag = "tagServiceNetWork", mode = ThreadMode.MAIN)
    public void onNetworkChanged(Boolean i) {
        if (currentPosition < 0) return;
        PartyRoomFragment fragment = (PartyRoomFragment) fragments.get(currentPosition);
        if (fragment == null) return;
        // Forwards the network state from the bus to the current page only.
        fragment.onBusNetwork(i);
    }

    @Subscribe(tag = "tagPaySuccessOfGoogle", mode = ThreadMode.MAIN)
    public void onGooglePaySuccess(Integer result) {
        // Only records a tracking event.
        TrackingManager.getInstance().trackEvent(20014);
    }

    @Override
    protected void initBaseComponents() {
        super.initBaseComponents();
        // Registers this activity with GiftJumpHelper.
        GiftJumpHelper.INSTANCE.registerPartyRoom(this);
        statusMessage = "/live/PartyRoomActivity";
        // The page list is created here; initView fills it and the other handlers index into it.
        fragments = new ArrayList<>();
        // Makes the pager need a longer drag before it starts paging.
        enlargeViewPagerTouchSlop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the in-room flag set in initData.
        PartyManager.getInstance().setInPartyRoom(false);

        // Each page drops its event listeners before the list is emptied.
        for (int i = 0, length = fragments.size(); i < length; i++) {
            final PartyRoomFragment fragment = (PartyRoomFragment) fragments.get(i);
            if (fragment == null) {
                return;
            }
            fragment.cleanEventListener();
        }
        fragments.clear();
    }

    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // When restored from saved state, the activity finishes at once and resets the call state
        // instead of rebuilding the rooms.
        finish();
        CallStateManager.getInstance().reset();
    }

    @Override
    protected void initView() {
        ActivityUtil.keepScreen(this);
        BarUtils.transparentStatusBar(this);
        // Without partyUserId, pages come from the host flag or the JSON list; with it, a single
        // non-host page is made and told to enter at once.
        if (TextUtils.isEmpty(partyUserId))
            initPartyFragments();
        else {
            PartyRoomFragment fragment = new PartyRoomFragment();
            // partyUserId must hold a number; otherwise parseLong throws.
            fragment.setUserId(Long.parseLong(partyUserId));
            fragment.setNineSeatView(isNineSeat);
            fragment.setPartyHost(false);
            fragments.add(fragment);
            fragment.onPageChange(this);
            // Swiping is turned off because only one page exists in this mode.
            binding.partyViewPager.setUserInputEnabled(false);
        }
        AdapterFragmentPager adapter = new AdapterFragmentPager(this, fragments);
        binding.partyViewPager.setAdapter(adapter);
        // Visitors with a start position jump there without animation. Both positions are set
        // first, so the selection callback sees no change and does not exit this room.
        // startPosition must be within the page list, or the get below throws.
        if (!isPartyHost && startPosition != -1 && TextUtils.isEmpty(partyUserId)) {
            currentPosition = startPosition;
            lastPosition = startPosition;
            binding.partyViewPager.setCurrentItem(startPosition, false);
            PartyRoomFragment fragment = (PartyRoomFragment) fragments.get(startPosition);
            if (fragment == null) {
                return;
            }
            fragment.onPageChange(this);
        }
    }

    private void initPartyFragments() {
        if (isPartyHost) {
            // The host gets one page for the current user's id; lastPosition 0 matches that single
            // page.
            PartyRoomFragment fragment = new PartyRoomFragment();
            fragment.setUserId(UserUtil.getUserId());
            fragment.setNineSeatView(isNineSeat);
            fragment.setPartyHost(true);
            fragments.add(fragment);
            lastPosition = 0;
        } else {
            List<JoinPartyBean> partyList = GsonUtil.fromJsonArray(partyListJson, JoinPartyBean.class);
            // With no entries, the pager stays empty.
            if (ListUtil.isEmpty(partyList)) return;

            for (int i = 0; i < partyList.size(); i++) {
                PartyRoomFragment fragment = new PartyRoomFragment();
                fragment.setUserId(partyList.get(i).getPartyId());
                // After the loop, the isNineSeat field holds the last entry's layout.
                isNineSeat = partyList.get(i).getPartyType() == 1;
                fragment.setNineSeatView(isNineSeat);
                fragment.setPartyHost(false);
                fragments.add(fragment);
            }
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        binding.partyViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // The first selection is not dispatched to PartyManager; every later one is.
            boolean isFirstPageSelection = true;

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                scrollState = state;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Single-user mode ignores page selection entirely.
                if (!TextUtils.isEmpty(partyUserId))
                    return;
                if (!isFirstPageSelection) {
                    PartyManager.getInstance().dispatch(new PartyAction.PageSelected(position));
                } else {
                    isFirstPageSelection = false;
                }
                currentPosition = position;
                // On a real change, the previously selected page's room is reset and exited,
                // provided its index is within the list.
                if (lastPosition != currentPosition && lastPosition >= 0 && lastPosition < fragments.size()) {
                    PartyRoomFragment fragment = (PartyRoomFragment) fragments.get(lastPosition);
                    if (fragment != null) {
                        // 离开上一个房间
                        fragment.resetParty();
                        fragment.exitParty();//退出房间
                    }
                }
                lastPosition = currentPosition;
                // On the host's first selection, the host page is entered through
                // onPartyExitSuccess, and the flag is cleared so this happens only once.
                if (isPartyHost) {
                    isPartyHost = false;
                    onPartyExitSuccess("");
                }
            }
        });

        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Without both events or a selected page, the fling is not handled and normal
                // dispatch continues.
                if (e1 == null || e2 == null || currentPosition < 0 || fragments.get(currentPosition) == null) {
                    return false;
                }
                final PartyRoomFragment fragment = (PartyRoomFragment) fragments.get(currentPosition);
                // A fling counts only if it is mostly horizontal, longer than minFlingDistance and
                // faster than minFlingVelocity. For example, at a density of 2 the thresholds are
                // 50 px and 1000 px/s, so a 60 px move at 1200 px/s passes.
                if (Math.abs(velocityX) > Math.abs(velocityY)
                        && Math.abs(e1.getX() - e2.getX()) > minFlingDistance
                        && Math.abs(velocityX) > minFlingVelocity) {
                    // A start x greater than the end x means the finger moved from right to left.
                    if (e1.getX() - e2.getX() > 0) { // 向左滑动
                        fragment.onSlideLeft();
                    } else {// 向右滑动
                        fragment.onSlideRight();
                    }
                    return true;
                }
                return false;
            }
        });

        // The view model is scoped to this activity; both observers follow its lifecycle and are
        // attached before the package load starts.
        rechargeTipsViewModel = new ViewModelProvider(this).get(RechargePackageTipsViewModel.class);

        rechargeTipsViewModel.getRechargeResult().observe(this, this::onRechargePackageEvent);
        rechargeTipsViewModel.getCountdown().observe(this, this::onCountdownChanged);

        rechargeTipsViewModel.loadRechargePackage(0);
    }

    private void onRechargePackageEvent(RechargeResult2 rechargeResult2) {
        // Only Success results with the show flag set open a dialog; other results are ignored.
        if (rechargeResult2 instanceof RechargeResult2.Success) {
            RechargeResult2.Success result = ((RechargeResult2.Success) rechargeResult2);
            RechargePackageBean packageBean = result.component1();
            boolean showRechargeDialog = result.component2();
            if (showRechargeDialog) {
                showRechargePackageDialog(packageBean).show();
            }
        }
    }

    private void onCountdownChanged(Integer countdown) {
        // The flag is stored per user. With a countdown of 1800 and the flag false, a selected
        // package sets the flag and opens the dialog; the next tick at 1799 then shows nothing.
        boolean isShowThisHour = KVUtil.getUser("recharge_package_last_key", false);
        if (countdown <= 3600L && !isShowThisHour) {
            RechargePackageBean selected = rechargeTipsViewModel.getSelectedPackage();
            if (selected != null) {
                KVUtil.putUser("recharge_package_last_key", true);
                showRechargePackageDialog(selected).show();
            }
        }
    }

    private void onRechargeDialogDismissed(DialogInterface dialog) {
        // Lets the view model react to the package dialog being closed.
        rechargeTipsViewModel.onDialogDismiss();
    }

    /**
     * 增加ViewPager2滑动范围(手势,防止误触)
     */
    private void enlargeViewPagerTouchSlop() {
        try {
            // 使用反射获取 ViewPager2 内部的 RecyclerView
            Field recyclerViewField = ViewPager2.class.getDeclaredField("mRecyclerView");
            recyclerViewField.setAccessible(true);
            RecyclerView recyclerView = (RecyclerView) recyclerViewField.get(binding.partyViewPager);

            // 获取 RecyclerView 中的 mTouchSlop 变量
            Field touchSlopField = RecyclerView.class.getDeclaredField("mTouchSlop");
            touchSlopField.setAccessible(true);
            int currentTouchSlop = (int) touchSlopField.get(recyclerView);

            // 增加滑动范围
            int newTouchSlop = currentTouchSlop * 6; // 增加到原来的6倍
            touchSlopField.set(recyclerView, newTouchSlop);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Returns the activity's own list, so any change by a caller also changes the pages the
     * handlers look up.
     */
    public List<Fragment> getFragments() {
        return fragments;
    }

    public String getPartyListJson() {
        return partyListJson;
    }

    /**
     * 通话出错时提示
     */
    @Subscribe(tag = "tag_call_error", mode = ThreadMode.MAIN)
    public void onCallError(Throwable t) {
        // Shows a fixed notice; the throwable itself is not inspected.
        ToastUtils.showShort(getString(com.syrabex.applive.R.string.live_party_notice_call_need_exit));
    }
}
