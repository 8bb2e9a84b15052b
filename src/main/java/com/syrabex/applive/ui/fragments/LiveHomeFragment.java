/*
 * Builds the live home screen: a ViewPager of tab fragments chosen by the user's gender, with
 * header and bottom buttons that change per page and per gender. Setup runs as findView (adapter,
 * country popup, pulse animation), then initView (tabs, first page, free-call offer), then
 * initListener and initData (presenter loads). After that, RxBus subscribers and the presenter's
 * iView callbacks update the UI. They share currPosition, isShowRecommendRemind, the country popup
 * and the last game-entrance bean. The game tab's red dot and its page listener are added or
 * removed each time the entrance state is rendered.
 */
package com.syrabex.applive.ui.fragments;

import static com.dalrivel.rxbus.ThreadMode.MAIN;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import refresh.AutoRefreshListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syrabex.applive.R;
import com.syrabex.applive.business.game.GameLuckyBoxDialogFragment;
import com.syrabex.applive.business.game.GameLuckyBoxResultDialogFragment;
import com.syrabex.applive.databinding.LiveFragmentHomeBinding;
import com.syrabex.applive.helper.ViewScrollHider;
import com.syrabex.applive.server.api.LiveApiRepo;
import com.syrabex.applive.server.entiey.CountryBean;
import com.syrabex.applive.server.entiey.CountryLanguageBean;
import com.syrabex.applive.server.result.LiveGameEntranceTypeBean;
import com.syrabex.applive.server.result.LiveMatchButtonTextBean;
import com.syrabex.applive.ui.dialog.AppScoringDialog;
import com.syrabex.applive.ui.dialog.CallRecommendUserDialog;
import com.syrabex.applive.ui.dialog.CountrySelectPopup;
import com.syrabex.applive.ui.dialog.FreeCallDialog;
import com.syrabex.applive.ui.presenter.CallMatchPresenter;
import com.syrabex.libbase.base.adapter.FragmentPagerTabAdapter;
import com.syrabex.libbase.base.fragment.BasePresenterFragment;
import com.syrabex.libbase.server.entity.TabBean;
import com.syrabex.libbase.utils.KVUtil;
import com.syrabex.libbase.utils.LanguageUtil;
import com.syrabex.libbase.utils.ListUtil;
import com.syrabex.libbase.utils.rx.RxUtil;
import com.syrabex.libbase.utils.text.DateUtils;
import com.syrabex.libbase.utils.text.TUtils;
import com.syrabex.libbase.utils.view.ActivityUtil;
import com.syrabex.libbase.widget.anim.AnimatorView;
import com.syrabex.libservice.component.image.CountryFlagManager;
import com.syrabex.libservice.manager.app.HawkManager;
import com.syrabex.libservice.manager.app.TrackingManager;
import com.syrabex.libservice.manager.call.CallMatchManager;
import com.syrabex.libservice.manager.call.LiveRoomNavigator;
import com.syrabex.libservice.manager.call.CallManager;
import com.syrabex.libservice.manager.state.CallStateManager;
import com.syrabex.libservice.server.api.ServiceApiRepo;
import com.syrabex.libservice.server.entity.UserBean;
import com.syrabex.libservice.server.entity.UserOtherBean;
import com.syrabex.libservice.server.impl.bean.CallDiscountCardBean;
import com.syrabex.libservice.server.request.CallMatchRequest;
import com.syrabex.libservice.server.request.UserHomeRequest;
import com.syrabex.libservice.server.result.CallMatchBean;
import com.syrabex.libservice.utils.UserUtil;
import com.syrabex.libservice.utils.ImageLoader;
import com.psd.tracker.HcTracker;
import com.psd.tracker.bean.TrackExtBean;
import com.psd.tracker.utils.TrackUtils;
import com.dalrivel.rxbus.RxBus;
import com.dalrivel.rxbus.Subscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import app.mvp.contract.CountryContract;

import app.user.UserManager;

import util.AgeCalculator;

/**
 * Registered under this route so ARouter can build it. As an AutoRefreshListener it passes
 * refreshes on to the visible page, and as a CountryView it receives the country/language list for
 * the popup.
 */
@Route(path = "/live/liveHome")
public class LiveHomeFragment extends BasePresenterFragment<LiveFragmentHomeBinding, CallMatchPresenter>
        implements AutoRefreshListener, CountryContract.CountryView {

    /**
     * Holds the tab fragments and titles in page order; the same order is mirrored by the keys in
     * HawkManager's tabList.
     */
    private FragmentPagerTabAdapter<Fragment> mAdapter;
    /**
     * Country picker created in findView and filled by iViewCountryList; its isSelectAll state
     * decides which country control shows on page 1 for non-female users.
     */
    private CountrySelectPopup popup;

    /**
     * Index of the selected page, set in initFragment and in onPageSelected; read by
     * trackQuickMatch, busUpdateUser and luckDrawUpdate.
     */
    private int currPosition = 0;
    /**
     * Last value received on tag_live_recommend_remind; onPageSelected reapplies it so
     * tvNotContent shows only on page 1.
     */
    boolean isShowRecommendRemind = false;
    /**
     * Red dot added to the game tab; kept so a later render without a dot can remove it.
     */
    private AnimatorView viewGameEntranceRedDot;
    /**
     * Latest game-entrance state, or null until a non-null bean reaches iViewLiveGameEntranceType;
     * the game tab tracking and the lucky-box award handler both read it.
     */
    private LiveGameEntranceTypeBean liveGameEntranceTypeBean;
    /**
     * Listener that opens the game flow when the game tab is selected; kept so it can be detached
     * once the dot is cleared.
     */
    private ViewPager.SimpleOnPageChangeListener onGamePageChangeListener;

    @Override
    protected void findView() {
        super.findView();
        mAdapter = new FragmentPagerTabAdapter<>(getChildFragmentManager());
        popup = new CountrySelectPopup(mContext);
        // Must run before initView, which starts mAnimatorSet; it targets mBinding.viewShader, so
        // the binding has to exist already.
        createAnimation();
    }

    @Override
    protected void initView() {
        // Pushes the app bar down by the status bar height so the header is not drawn under it.
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.appBarLayout);
        mAnimatorSet.start();

        // Female users get a "Live" label and the ranking button. Everyone else gets the match
        // label. Because the male check is separate, a user who is neither female nor male gets
        // the match label with neither ranking nor country button.
        if (UserUtil.isFemale()) {
            mBinding.tvFunction.setText("Live");
            mBinding.imgRanking.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvFunction.setText(getString(R.string.match));
        }
        if (UserUtil.isMale()) {
            mBinding.imgRanking.setVisibility(View.VISIBLE);
            mBinding.imgCountry.setVisibility(View.VISIBLE);
        }
        // Tabs are built before the free-call check so the pager exists whatever that check does.
        initFragment();
        initFreeCallDialog();
    }

    @Override
    protected void initListener() {
        // The go-call button on the male free-time tip starts a match, dispatches the presenter
        // event and records tracking in that order.
        mBinding.tipMaleFreeTimeView.setGoCallClickListener(v -> {
            CallMatchManager.getInstance().startCallMatch();
            getPresenter().dispatchEvent(70007);
            mBinding.tipMaleFreeTimeView.setGoCallTrack();
        });
        mBinding.imgCountry.setOnClickListener(v -> {
            showSelectPopup();
        });
        mBinding.imgLive.setOnClickListener(v -> {
            LiveRoomNavigator.showCallDialog();
            TrackingManager.getInstance().trackEvent(30002);
        });
        // The main button opens the call dialog for female users, as imgLive does. For others it
        // first tracks by the current page, then starts a match from config.
        mBinding.llFunction.setOnClickListener(v -> {
            if (UserUtil.isFemale()) {
                LiveRoomNavigator.showCallDialog();
                TrackingManager.getInstance().trackEvent(30002);
            } else {
                trackQuickMatch();
                CallMatchManager.getInstance().startCallMatchFromConfig();
                TrackingManager.getInstance().trackEvent(50003);
            }
        });
        mBinding.imgHi.setOnClickListener(v -> {
            TrackingManager.getInstance().trackEvent(40002);
            toGreetActivity();
        });
        mBinding.imgRanking.setOnClickListener(v -> {
            ARouter.getInstance().build("/live/rank").navigation();
            HcTracker.get().trackClick(this, "enter_ranking");
        });
        // Header buttons are switched per page here; the tab-broadcast listener added in
        // initFragment runs alongside this one.
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currPosition = position;
                if (UserUtil.isFemale()) {
                    // For female users, page 0 shows only the live button. Other pages hide it and
                    // show ranking, plus Hi when the user has a call show URL. Hi is not hidden
                    // again here, so it stays until page 0 is selected.
                    if (position == 0) {
                        mBinding.imgLive.setVisibility(View.VISIBLE);
                        mBinding.imgHi.setVisibility(View.GONE);
                        mBinding.imgRanking.setVisibility(View.GONE);
                    } else {
                        mBinding.imgLive.setVisibility(View.GONE);
                        if(!TUtils.isEmpty(UserUtil.getUser().getCallShowUrl())&&UserUtil.isFemale()){
                            mBinding.imgHi.setVisibility(View.VISIBLE);
                        }
                        mBinding.imgRanking.setVisibility(View.VISIBLE);
                    }
                } else {
                    // For non-female users, country controls appear only on page 1: the plain icon
                    // while the popup selects all countries, otherwise the chip with the chosen
                    // country. Every other page hides both.
                    if (position == 1) {
                        if (popup.isSelectAll()) {
                            mBinding.imgCountry.setVisibility(View.VISIBLE);
                            mBinding.layoutSelectCountry.setVisibility(View.GONE);
                        } else {
                            mBinding.imgCountry.setVisibility(View.GONE);
                            mBinding.layoutSelectCountry.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mBinding.imgCountry.setVisibility(View.GONE);
                        mBinding.layoutSelectCountry.setVisibility(View.GONE);
                    }
                }
                // The reminder text needs both the stored flag and page 1; any other combination
                // hides it.
                if(isShowRecommendRemind&&position==1){
                    mBinding.tvNotContent.setVisibility(View.VISIBLE);
                }else{
                    mBinding.tvNotContent.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Measuring with unspecified specs gives bottomBtnLayout a size before it goes to
        // ViewScrollHider, together with the fragment list that initFragment already filled.
        mBinding.bottomBtnLayout.measure(0,0);
        new ViewScrollHider(mBinding.bottomBtnLayout, mAdapter.getList());
    }

    @Override
    protected void initData() {
        super.initData();
        getPresenter().loadCountryLanguage();
        getPresenter().updateUserInfo();
        getPresenter().loadInviteRechargeInfo();
        getPresenter().loadOffRechargeInfo();
        // liveGameEntranceTypeBean stays null until a non-null bean reaches
        // iViewLiveGameEntranceType.
        getPresenter().loadLiveGameEntrance();
    }

    private void initFragment() {
        // Male users also get an AIVideoFragment in flAIVideo. commitAllowingStateLoss lets the
        // add proceed even if the host's state was already saved.
        if (UserUtil.isMale()) {
            //给男用户的AI聊天接口
            getChildFragmentManager().beginTransaction().add(R.id.flAIVideo, new AIVideoFragment())
                    .commitAllowingStateLoss();
        }

        // The shared tab key list is cleared first so that, after the adds below, its indices
        // match the pager's pages.
        HawkManager.getInstance().tabList.clear();
        // Both genders get four pages: discover, recommend, then online for males or handsomeBoy
        // for others, then game. If the landing page has a recommend type X, the recommend title
        // becomes "X " followed by the hot title.
        addFragment("discover", getString(R.string.discover));
        if (UserUtil.isMale()) {
            if (!TextUtils.isEmpty(UserUtil.getUser().getLandingPage().getRecommendType())) {
                addFragment("recommend", UserUtil.getUser().getLandingPage().getRecommendType() + " " + getString(R.string.title_home_hot));
            } else {
                addFragment("recommend", getString(R.string.title_home_hot));
            }
            addFragment("online", getString(R.string.live_state_online));
        } else {
            if (!TextUtils.isEmpty(UserUtil.getUser().getLandingPage().getRecommendType())) {
                addFragment("recommend", UserUtil.getUser().getLandingPage().getRecommendType() + " " + getString(R.string.title_home_hot));
            } else {
                addFragment("recommend", getString(R.string.title_home_hot));
            }
            addFragment("handsomeBoy", getString(R.string.live_handsome_boy));
        }
        addFragment("game", getString(R.string.title_home_game));
        // An offscreen limit equal to the page count keeps all four pages alive, so switching tabs
        // never rebuilds them.
        mBinding.viewPager.setOffscreenPageLimit(mAdapter.getCount());
        mBinding.viewPager.setAdapter(mAdapter);
        mBinding.scrollScaleTabLayout.setViewPager(mBinding.viewPager);
        mBinding.scrollScaleTabLayout.setHomeTitleLayout(new ArrayList<>(mAdapter.getTabList()));
        // The listener added below is not attached yet when setCurrentItem runs. That is why
        // currPosition is set by hand and the start position is posted on tagHomeLiveTabPosition
        // explicitly.
        int currentPosition = UserUtil.getSecondPageIndex();
        currPosition = currentPosition;
        mBinding.viewPager.setCurrentItem(currentPosition);
        RxBus.get().post(currentPosition, "tagHomeLiveTabPosition");
        // Rebroadcasts every page change on tagHomeLiveTabPosition. The game page is recognised by
        // comparing its tab title with the game title string.
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                RxBus.get().post(position, "tagHomeLiveTabPosition");
                TabBean tabBean = mAdapter.getTabList().get(position);
                if (TextUtils.equals(tabBean.getTabTitle(), getString(R.string.title_home_game))) {
                    TrackExtBean trackExtBean = null;
                    // Same rule the red dot uses, with null Booleans treated as false. from is "1"
                    // while the dot is showing (red dot set, not yet drawn) and "2" otherwise,
                    // including before any entrance state has arrived.
                    if (liveGameEntranceTypeBean != null &&
                            (liveGameEntranceTypeBean.getHasDraw() == null || !liveGameEntranceTypeBean.getHasDraw()) &&
                            liveGameEntranceTypeBean.getHasRedDot() != null && liveGameEntranceTypeBean.getHasRedDot()) {
                        trackExtBean = new TrackExtBean("from", "1");
                    } else {
                        trackExtBean = new TrackExtBean("from", "2");
                    }
                    HcTracker.get().track("Game_Hall", "enter", "click", -1L, TrackUtils.getTrackExtJsonStr(trackExtBean));
                }
            }
        });
    }

    /**
     * discover and game have their own routes. Every other key shares the common route and
     * receives the key as its "type" extra, so "recommend", "online" and "handsomeBoy" become
     * three instances of one page type.
     */
    private void addFragment(String tab, String title) {
        Fragment fragment = null;
        if ("discover".equals(tab)) {
            fragment = (Fragment) ARouter.getInstance().build("/live/discover").navigation();
        } else if ("game".equals(tab)) {
            fragment = (Fragment) ARouter.getInstance().build("/live/game").navigation();
        } else {
            fragment = (Fragment) ARouter.getInstance().build("/live/home/common").withString("type", tab).navigation();
        }
        mAdapter.addFragment(fragment, title);
        // The key is appended in the same order as the fragment, so tabList.get(i) names page i.
        HawkManager.getInstance().tabList.add(tab);
    }

    @Subscribe(mode = MAIN, tag = "tagUpdateLanguage")
    public void onBusUpdateLanguage(String language) {
        // popup is null only before findView has run; after that the popup's country labels are
        // rebuilt and its list redrawn for the new language.
        if (popup == null) {
            return;
        }
        popup.updateCountry();
        popup.getAdapter().notifyDataSetChanged();
    }

    @Subscribe(mode = MAIN, tag = "tagUpdateUserInfo")
    public void busUpdateUser(UserBean userBean) {
        if (userBean == null) {
            return;
        }
        // Hi is revealed only for a female user on page 1 whose new profile has a call show URL;
        // it is never hidden here. The dismiss-call hint is recomputed on every non-null update.
        if (!TUtils.isEmpty(userBean.getCallShowUrl()) && UserUtil.isFemale()&&currPosition == 1) {
            mBinding.imgHi.setVisibility(View.VISIBLE);
        }
        initDismissCallHint();
    }

    @SuppressLint("CheckResult")
    @Subscribe(mode = MAIN, sticky = true, tag = "tagUserRegister")
    public void onBusUserRegister(String info) {
        // Sticky, so a registration event posted before this fragment subscribed is still
        // delivered. It fires the user-home fetch through RxUtil without handling any result here.
        RxUtil.runNotObservable(UserManager.getInstance().fetchUserHome());
    }

    @Subscribe(mode = MAIN, tag = "tagUpdateUserMoney")
    public void onBusUserInfoUpdate(String ptTab) {
        // 更新弹窗
        initFreeCallDialog();
        // The free-call check runs on every money update; it returns at once once the offer was
        // handled. The tip, discount hint and button text refresh only while the top activity
        // carries the /home/home tag.
        if(ActivityUtil.isTopActivityByTag("/home/home")){
            updateTipView();
            initCallOffHintLayout();
            getPresenter().loadLiveMatchButtonText();
        }
    }

    @Subscribe(mode = MAIN, tag = "change_live_page_index")
    public void onChangeLivePageIndex(Integer position) {
        // Only existing pages are accepted; with four pages, 0 to 3 switch the pager and values
        // such as -1 or 4 are ignored.
        if (position < 0 || position > mAdapter.getCount() - 1) {
            return;
        }
        mBinding.viewPager.setCurrentItem(position);
    }

    @Subscribe(mode = MAIN, tag = "tag_call_recommend_user_dialog")
    public void callRecommendUserDialog(Integer pt) {
        // 一天推荐一次
        if (!UserUtil.isMale() || !UserUtil.getUser().getRecharged()) {
            return;
        }

        if (KVUtil.getUser("call_recommend_user_date", "")
                .equals(new SimpleDateFormat("yyyyMMdd").format(System.currentTimeMillis()))) {
            return;
        }
        getPresenter().startCallMatch(pt);
    }

    @Subscribe(mode = MAIN, tag = "tag_live_recommend_remind")
    public void liveRecommendRemind(Boolean isRemind) {
        // The visibility is applied at once, without checking the page. The next page change then
        // enforces the page-1 rule using the stored flag.
        isShowRecommendRemind = isRemind;
        if(isRemind){
            mBinding.tvNotContent.setVisibility(View.VISIBLE);
        }else{
            mBinding.tvNotContent.setVisibility(View.GONE);
        }

    }

    @Subscribe(mode = MAIN, tag = "tag_luck_draw_update")
    public void luckDrawUpdate(Object o) {
        // Only the visible page's list is refreshed, and only when that page is a
        // LiveCommonFragment; user info is reloaded either way.
        Fragment fragment = mAdapter.getList().get(currPosition);
        if (fragment instanceof LiveCommonFragment) {
            ((LiveCommonFragment) fragment).mRecyclerDataHelper.refresh();
        }
        getPresenter().updateUserInfo();
    }

    private void showSelectPopup() {
        HcTracker.get().trackClick(this, "popular_country");
        // The popup sits 33dp below the status bar; on a density-3 screen that adds 99px. For
        // Arabic it anchors to the START edge, otherwise to the END edge, so it stays next to the
        // country icon in both directions.
        int offsetY = BarUtils.getStatusBarHeight()+SizeUtils.dp2px(33);
        if (LanguageUtil.isCurrentAr()) {
            popup.showAtLocation(mBinding.imgCountry, Gravity.START | Gravity.TOP, 0, offsetY);
        } else {
            popup.showAtLocation(mBinding.imgCountry, Gravity.END | Gravity.TOP, 0, offsetY);
        }
    }

    /**
     * 初始化免费和掉送的时间
     */
    private void initCallOffHintLayout() {
        // The countdown strip shows while the user holds at least one discount card. A null or
        // empty list hides it.
        List<CallDiscountCardBean> callDiscountCardBeanList = UserUtil.getUser().getCallDiscountCard();
        if (callDiscountCardBeanList != null && callDiscountCardBeanList.size() > 0) {
            mBinding.callOffHintLayout.setVisibility(View.VISIBLE);
            mBinding.callOffHintLayout.updateDownTime();
        } else {
            mBinding.callOffHintLayout.setVisibility(View.GONE);
        }
    }

    @Subscribe(mode = MAIN, tag = "tag_live_on_dismiss_call")
    public void onDismissCall(String tab) {
        getPresenter().updateUserInfo();
    }

    @Override
    public void iViewCallRecommendUser(CallMatchBean bean) {
        // Failed results, or results without a user, are dropped, as is the case where no activity
        // is on top to host the dialog.
        if (bean == null || !bean.isSuccess() || bean.getUserBasic() == null) {
            return;
        }

        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity == null) {
            return;
        }

        // Dialog countdown is the general call wait time minus the recommend wait time; for
        // example 30 and 10 give 20.
        int time = HawkManager.getInstance().getConfig().getCallWaitTime() - HawkManager.getInstance().getConfig().getCallRecommendUserWaitTime();
        CallRecommendUserDialog dialog = new CallRecommendUserDialog(topActivity, bean, time, false);
        dialog.setOnCallClick(() -> {
            callVideo(bean);
            return null;
        });
        // Closing the dialog without calling ends the pending match by its matchId.
        dialog.setOnDismissClick(() -> {
            getPresenter().endCallMatch(bean.getMatchId());
            return null;
        });
        dialog.show();
    }

    /**
     * 拨打推荐的用户
     *
     * @param bean
     */
    @SuppressLint("CheckResult")
    private void callVideo(CallMatchBean bean) {
        // Loads the recommended user's home data first, so accept can check whether they are
        // already in a call. The request is cut off on destroy, and errors are only printed.
        ServiceApiRepo.get().userOtherHome(new UserHomeRequest(bean.getUserBasic().getUserId())).compose(bindUntilEventDestroy()).subscribe(userOtherBean -> accept(bean, userOtherBean), Throwable::printStackTrace);
    }

    private void accept(CallMatchBean bean, UserOtherBean userOtherBean) {
        // 通话中
        if (userOtherBean.isCalled()) {
            CallManager.getInstance()
                    .startCallWithType(mContext, 7, userOtherBean.getUserId());
            return;
        }

        // 推荐的用户
        ServiceApiRepo.get()
                .callMatchStart(new CallMatchRequest(bean.getMatchType()))
                .compose(bindUntilEventDestroy())
                .subscribe(result -> {
                    if (result == null || !result.isSuccess() || result.getUserBasic() == null) {
                        ToastUtils.showShort(getString(R.string.live_state_busy));
                    } else {
                        CallManager.getInstance().startCallWithType(mContext,
                                7, result.getUserBasic().getUserId());
                    }
                }, e -> {
                    ToastUtils.showShort(e.getMessage());
                });
    }

    @Override
    public void iViewUserInfoUpdate() {
        initDismissCallHint();
    }

    @Override
    public void onAutoRefresh() {
        // Ignored until the fragment is created. After that it is forwarded only to the visible
        // page, and only if that page implements AutoRefreshListener.
        if (!isCreated()) {
            return;
        }
        Fragment fragment = mAdapter.getItem(mBinding.viewPager.getCurrentItem());
        if (fragment instanceof AutoRefreshListener) {
            ((AutoRefreshListener) fragment).onAutoRefresh();
        }
    }

    /**
     * 拒接通话的提示
     */
    private void initDismissCallHint() {
        // The bottom text shows whenever the user's punishment count is above zero, filled with
        // that count and the config threshold, for example "2" and "3".
        int benefitPunishment = HawkManager.getInstance().getConfig().getCall_benefit_punishment();
        int noCallPunishment = UserUtil.getUser().getCallPunishment();
        if (noCallPunishment > 0) {
            mBinding.tvDismissCallBottom.setVisibility(View.VISIBLE);
            mBinding.tvDismissCallBottom.setText(getString(R.string.live_dismiss_call_hint, "" + noCallPunishment, "" + benefitPunishment));
        } else {
            mBinding.tvDismissCallBottom.setVisibility(View.GONE);
        }
        // Calls are blocked while not in a call and the count reaches the threshold. With
        // threshold 3, a count of 3 blocks and 2 does not. A threshold of 0 blocks even with a
        // count of 0.
        boolean visible = !CallStateManager.getInstance().isCalling() && noCallPunishment >= benefitPunishment;

        // Styles are swapped only when the hint's visibility actually changes: the blocked look
        // uses the alternate backgrounds and makes Hi unclickable. An INVISIBLE hint matches
        // neither branch and leaves the styling unchanged.
        if (visible && mBinding.tvDismissCallHint.getVisibility() == View.GONE) {
            mBinding.tvDismissCallHint.setVisibility(View.VISIBLE);
            String mText = getString(R.string.live_dismiss_call_button_hint1) + "\n" + getString(R.string.live_dismiss_call_button_hint2);
            mBinding.tvDismissCallHint.setText(mText);
            mBinding.viewShader.setBackgroundResource(R.drawable.live_home_live_btn_bg_shader2);
            mBinding.llFunction.setBackgroundResource(R.drawable.live_home_live_btn_bg2);
            mBinding.imgHi.setImageResource(R.drawable.live_home_hi_disable);
            mBinding.imgHi.setClickable(false);
        } else if (!visible && mBinding.tvDismissCallHint.getVisibility() == View.VISIBLE) {
            mBinding.tvDismissCallHint.setVisibility(View.GONE);
            mBinding.viewShader.setBackgroundResource(R.drawable.live_home_live_btn_bg_shader);
            mBinding.llFunction.setBackgroundResource(R.drawable.live_home_live_btn_bg);
            mBinding.imgHi.setImageResource(R.drawable.live_home_hi);
            mBinding.imgHi.setClickable(true);
        }

        // Posted on every call, even without a change, so subscribers always receive the current
        // blocked state.
        RxBus.get().post(visible, "tag_live_dismiss_call_hint");
    }

    @Subscribe(mode = MAIN, tag = "tagLiveSelectCountry")
    public void onSelectCountry(CountryBean countryBean) {
        // Only showType 1 selections are handled. The first one swaps the country icon for the
        // chip and wires the chip to open the popup.
        if (countryBean.getShowType() != 1) {
            return;
        }

        if (mBinding.layoutSelectCountry.getVisibility() == View.GONE) {
            mBinding.layoutSelectCountry.setVisibility(View.VISIBLE);
            mBinding.imgCountry.setVisibility(View.GONE);

            mBinding.layoutSelectCountry.setOnClickListener(view -> {
                showSelectPopup();
            });
        }

        // Type 0 shows the country's flag and code, type 1 shows only the language code, and type
        // 2 returns to the plain icon. Any other type leaves the chip's content unchanged.
        if (countryBean.getType() == 0) {
            int resId = CountryFlagManager.getInstance().getFlagResId(countryBean.getCountry());
            ImageLoader.loadRes(mBinding.tvCountryIcon, resId);
            mBinding.tvCountryIcon.setVisibility(View.VISIBLE);
            mBinding.tvCountryCode.setText(countryBean.getCountry());
        } else if (countryBean.getType() == 1) {
            mBinding.tvCountryIcon.setVisibility(View.GONE);
            mBinding.tvCountryCode.setText(countryBean.getLanguageCode());
        } else if (countryBean.getType() == 2) {
            mBinding.layoutSelectCountry.setVisibility(View.GONE);
            mBinding.imgCountry.setVisibility(View.VISIBLE);
        }
    }

    private AnimatorSet mAnimatorSet;

    /**
     * Builds a pulse on viewShader: width scales 1 to 0.9 and height 1 to 0.7 over 1000ms each,
     * reversing forever. Both run together, so one full pulse takes 2 seconds.
     */
    public void createAnimation() {
        mAnimatorSet = new AnimatorSet();
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(mBinding.viewShader, "scaleX", 1f, 0.9f);
        objectAnimator1.setDuration(1000);
        objectAnimator1.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimator1.setRepeatMode(ObjectAnimator.REVERSE);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(mBinding.viewShader, "scaleY", 1f, 0.7f);
        objectAnimator2.setDuration(1000);
        objectAnimator2.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimator2.setRepeatMode(ObjectAnimator.REVERSE);
        mAnimatorSet.playTogether(objectAnimator1, objectAnimator2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The set repeats without end, so it is stopped here when the fragment is destroyed.
        mAnimatorSet.end();
    }

    /**
     * Becomes true as soon as the fragment commits to either the dialog or the tip, so that branch
     * runs at most once per fragment instance.
     */
    private boolean isShowFreeDialog = false;

    /**
     * 免费通话调取
     */
    private void initFreeCallDialog() {

        //判断dialog是否已经显示
        if (isShowFreeDialog) {
            return;
        }

        int todayCardCount = UserUtil.getUser().getTodayFreeCallCount();
        int tomorrowCardCount = UserUtil.getUser().getMorrowFreeCallCount();
        // With no free calls today the method leaves the flag unset, so a later tagUpdateUserMoney
        // event can try again.
        if (todayCardCount == 0) {
            return;
        }
        isShowFreeDialog = true;
        String currTime = DateUtils.formatDate(System.currentTimeMillis());
        long endTime = 0;
        // endTime is read only when today's date was already stamped. The first check of a day
        // therefore always shows the dialog and stamps the date. A later same-day check with
        // remaining time updates the tip instead; with none it shows the dialog again.
        if (KVUtil.getUser("tagShowFreeCall", "").equals(currTime)) {
            endTime = AgeCalculator.getFreeCallEndTime();
        }
        // 有免费时长显示底部view，隐藏弹窗显示
        if (endTime > 0) {
            getPresenter().dispatchEvent(70005);
            HcTracker.get().trackClick(this, "SurplusFreeCallWindow");
            mBinding.tipMaleFreeTimeView.updateTimeInfo(AgeCalculator.getFreeCallEndTime(), false);
        } else {
            KVUtil.putUser("tagShowFreeCall", currTime);
            // No cards tomorrow selects the one-card event and tracking; otherwise the two-card
            // pair is used.
            if (tomorrowCardCount == 0) {
                getPresenter().dispatchEvent(70003);
                HcTracker.get().trackClick(this, "OneFreeCallWindow");
            } else {
                getPresenter().dispatchEvent(70001);
                HcTracker.get().trackClick(this, "TwoFreeCallWindow");
            }
            FreeCallDialog dialog = new FreeCallDialog(mContext);
            // In this branch endTime is never positive.
            dialog.setCardNum(todayCardCount, tomorrowCardCount, endTime);
            dialog.setPlayClickListener(v -> {
                CallMatchManager.getInstance().startCallMatch();

                // The dialog is dismissed only while the host activity is alive; otherwise nothing
                // is done.
                if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {

                } else {
                    dialog.dismiss();
                }

                // The dialog's cardType picks the follow-up event. Values other than 1, 2 and 3
                // dispatch nothing.
                switch (dialog.cardType) {
                    case 2:
                        // 次日可用
                        getPresenter().dispatchEvent(70004);
                        break;
                    case 1:
                        getPresenter().dispatchEvent(70002);
                        break;
                    case 3:
                        // 剩余时长
                        getPresenter().dispatchEvent(70006);
                        break;
                }
                dialog.setGoHaveFun();
            });
            dialog.show();
        }
    }

    private void updateTipView() {
        if (UserUtil.isFemale()) {
            mBinding.tipFemaleIncomeView.updateIncome();
        }
        if (UserUtil.isMale()) {
            // Male users get the tip refreshed with the current free-call end time.
            mBinding.tipMaleFreeTimeView.updateTimeInfo(AgeCalculator.getFreeCallEndTime(), false);
        }
    }

    @Override
    public void onFragmentAppear() {
        super.onFragmentAppear();
        // An open country popup is closed whenever this fragment appears or disappears.
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        // Each time the fragment appears, the tips, discount strip, user info and match button
        // text are refreshed.
        updateTipView();
        initCallOffHintLayout();
        getPresenter().updateUserInfo();
        getPresenter().loadLiveMatchButtonText();
    }

    @Override
    public void onFragmentDisappear() {
        super.onFragmentDisappear();
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }

    @Override
    public void iViewCountryList(CountryLanguageBean userBasicBeans) {
        // The popup receives the list with mode 1. Its pointer is placed 70 from the end, using
        // imgCountry's measured height.
        popup.setCountryList(userBasicBeans, 1);
        popup.setSharpMarginEnd(70, mBinding.imgCountry.getMeasuredHeight());
    }

    @SuppressLint("CheckResult")
    private void toGreetActivity() {
        LiveApiRepo.get().greetList().compose(bindUntilEventDestroy())
                .subscribe(result -> {
                    // A null result is ignored. If templates exist, the send page opens. With no
                    // templates, isAdd true opens the message page with a null greetMessage, and
                    // isAdd false shows the certification toast. Errors show their message.
                    if (result == null) {
                        return;
                    }
                    if (!ListUtil.isEmpty(result.getGreetTemplateList())) {
                        ARouter.getInstance().build("/live/greetingSend").navigation();
                    } else if (result.isAdd() && ListUtil.isEmpty(result.getGreetTemplateList())) {
                        ARouter.getInstance().build("/live/greetingMessage").withParcelable("greetMessage", null).navigation();
                    } else if (!result.isAdd() && ListUtil.isEmpty(result.getGreetTemplateList())) {
                        ToastUtils.showShort(getString(R.string.user_my_certification_ing));
                    }
                }, e -> {
                    ToastUtils.showShort(e.getMessage());
                });
    }

    private void trackQuickMatch() {
        // Pages 1 to 4 each report quick_match under their own page name; page 0 and any other
        // index send nothing.
        if (currPosition == 1) {
            HcTracker.get().trackAllFinalClick("PopularListPage", "quick_match");
        } else if (currPosition == 2) {
            HcTracker.get().trackAllFinalClick("NewusersListPage", "quick_match");

        } else if (currPosition == 3) {
            HcTracker.get().trackAllFinalClick("OnlineListPage", "quick_match");

        } else if (currPosition == 4) {
            HcTracker.get().trackAllFinalClick("LikeListPage", "quick_match");

        }
    }

    @Override
    public void iViewLiveMatchButtonText(LiveMatchButtonTextBean bean) {
        // Small text is shown only when it is non-empty, and the free-match badge only when the
        // icon count is above zero, displaying that count and the icon.
        mBinding.tvFunction.setText(bean.getContent());
        //小文字
        if (!TextUtils.isEmpty(bean.getSmallContent())) {
            mBinding.tvFree.setVisibility(View.VISIBLE);
            mBinding.tvFree.setText(bean.getSmallContent());
        } else {
            mBinding.tvFree.setVisibility(View.GONE);
        }

        if (bean.getIconCount() > 0) {
            mBinding.flFreeMatch.setVisibility(View.VISIBLE);
            mBinding.tvFreeMatchNum.setText(bean.getIconCount() + "");
            ImageLoader.load(mBinding.ivFreeMatchIcon, bean.getIcon());
        } else {
            mBinding.flFreeMatch.setVisibility(View.GONE);
        }
    }

    @Subscribe(mode = MAIN, tag = "tagGameLuckyBoxGetAward")
    public void onGameLuckyBoxGetAward(String tag) {
        // Marks the box as drawn and re-renders, which removes the red dot and its page listener.
        liveGameEntranceTypeBean.setHasDraw(true);
        iViewLiveGameEntranceType(liveGameEntranceTypeBean);
    }

    @Override
    public void iViewLiveGameEntranceType(LiveGameEntranceTypeBean bean) {
        if (bean == null) {
            return;
        }
        // The bean is stored before rendering so the tab tracking and later award events see the
        // latest state.
        liveGameEntranceTypeBean = bean;
        for (TabBean tabBean : mAdapter.getTabList()) {
            // The game tab is found by its title. Only the first match is handled, because of the
            // return below.
            if (tabBean.getTabTitle().equals(getString(R.string.title_home_game))) {
                int index = mAdapter.getTabList().indexOf(tabBean);
                FrameLayout tabView = (FrameLayout) mBinding.scrollScaleTabLayout.getTabAt(index).getCustomView();
                // Each Boolean flag counts as false when null.
                boolean hasDraw = bean.getHasDraw() != null && bean.getHasDraw();
                boolean hasRedDot = bean.getHasRedDot() != null && bean.getHasRedDot();
                boolean labelDynamic = bean.getLabelDynamic() != null && bean.getLabelDynamic();
                boolean hasAward = bean.getHasAward() != null && bean.getHasAward();
                // The dot shows while a red dot is pending and the box has not been drawn. It is
                // an 8dp animated view in the tab's top-start corner.
                if (hasRedDot && !hasDraw) {
                    //小红点
                    viewGameEntranceRedDot = new AnimatorView(mContext);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(SizeUtils.dp2px(8), SizeUtils.dp2px(8));
                    params.gravity = Gravity.START | Gravity.TOP;
                    viewGameEntranceRedDot.setLayoutParams(params);
                    tabView.addView(viewGameEntranceRedDot, params);
                    // The asset is loaded in a later main-thread message, after the dot has been
                    // added to tabView.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            viewGameEntranceRedDot.loadAsset("live_anim_home_game_title_flag.webp");
                            viewGameEntranceRedDot.setLoop(true);
                        }
                    });

                    //页面选择监听
                    onGamePageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
                        @Override
                        public void onPageSelected(int position) {
                            super.onPageSelected(position);
                            // index is captured from the loop. Selecting the game tab opens the
                            // lucky-box dialog when labelDynamic is set, otherwise the result
                            // dialog when there is an award. With neither, it marks the game as
                            // entered, sets drawn and re-renders, which clears the dot and this
                            // listener.
                            if (position == index) {
                                if (labelDynamic) {
                                    //去抽奖
                                    GameLuckyBoxDialogFragment
                                            .newInstance()
                                            .show(getChildFragmentManager(), null);
                                } else {
                                    if (hasAward) {
                                        //有奖品
                                        GameLuckyBoxResultDialogFragment
                                                .newInstance(false)
                                                .show(getChildFragmentManager(), null);
                                    } else {
                                        getPresenter().markLiveGameEntered();
                                        liveGameEntranceTypeBean.setHasDraw(true);
                                        iViewLiveGameEntranceType(liveGameEntranceTypeBean);
                                    }
                                }
                            }
                        }
                    };
                    mBinding.viewPager.addOnPageChangeListener(onGamePageChangeListener);
                } else {
                    // With no dot pending, any dot view and game listener from an earlier render
                    // are detached.
                    if (viewGameEntranceRedDot != null) {
                        tabView.removeView(viewGameEntranceRedDot);
                    }
                    if (onGamePageChangeListener != null) {
                        mBinding.viewPager.removeOnPageChangeListener(onGamePageChangeListener);
                    }
                }
                return;
            }
        }
    }

    @Subscribe(mode = MAIN, tag = "show_app_scoring_dialog")
    public void onShowAppScoringDialog(Boolean isPlay) {
        // The rating dialog needs an activity on top to attach to; with none, the event is
        // ignored.
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity == null){
            return;
        }

        new AppScoringDialog(topActivity).show();
    }
}
