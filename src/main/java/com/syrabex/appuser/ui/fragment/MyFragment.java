/*
 * Builds the user's own profile page. On setup it requests the horizontal game list, asks the
 * presenter for banners and decides whether today's game red dot shows. Each time the fragment
 * appears it refreshes balances, relation counts and the weekly-task reward text. Taps open other
 * pages through ARouter or RouteNavigator, most of them dispatched by view id in onViewClick.
 * RxBus subscriptions keep the page in step with other screens on the main thread, and red-dot
 * flags are read from KVUtil storage. Network subscriptions are bound to the destroy event through
 * bindUntilEventDestroy.
 */
package com.syrabex.appuser.ui.fragment;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.syrabex.appuser.R;
import com.syrabex.appuser.databinding.UserFragmentMyBinding;
import com.syrabex.appuser.server.api.UserApiRepo;
import com.syrabex.appuser.ui.adapter.GameListAdapter;
import com.syrabex.appuser.ui.presenter.BannerPresenter;
import com.syrabex.baishungame.api.GameApi;
import com.syrabex.baishungame.api.GameApi2;
import com.syrabex.baishungame.api.GameLauncher;
import com.syrabex.baishungame.api.GameSourceType;
import com.syrabex.libbase.base.fragment.BasePresenterFragment;
import com.syrabex.libbase.component.dialog.MyDialog;
import com.syrabex.libbase.utils.KVUtil;
import com.syrabex.libbase.utils.NumberUtil;
import com.syrabex.libbase.utils.view.ViewUtil;
import com.syrabex.libservice.manager.app.AppPriceHelper;
import com.syrabex.libservice.manager.app.HawkManager;
import com.syrabex.libservice.manager.app.AnalyticsManager;
import com.syrabex.libservice.manager.state.CallStateManager;
import com.syrabex.libservice.router.RouterBean;
import com.syrabex.libservice.router.RouteNavigator;
import com.syrabex.libservice.server.api.InfoApiRepo;
import com.syrabex.libservice.server.api.ServiceApiRepo;
import com.syrabex.libservice.server.entity.BannerBean;
import com.syrabex.libservice.server.entity.ConfigBean;
import com.syrabex.libservice.server.entity.GameBean;
import com.syrabex.libservice.server.entity.RelationChangesBean;
import com.syrabex.libservice.server.entity.UserBean;
import com.syrabex.libservice.server.request.BannerRequestEnum;
import com.syrabex.libservice.server.request.GameListRequest;
import com.syrabex.libservice.server.result.PublishVideoPermission;
import com.syrabex.libservice.utils.SexUtil;
import com.syrabex.libservice.utils.ServerEnvChecker;
import com.syrabex.libservice.utils.UserUtil;
import com.syrabex.modernize.api.interfaces.WebGameService;
import com.syrabex.modernize.api.interfaces.WebGameServiceKt;
import com.syrabex.modernize.api.interfaces.WebGameSourceType;
import com.psd.tracker.HcTracker;
import com.dalrivel.rxbus.RxBus;
import com.dalrivel.rxbus.Subscribe;
import com.dalrivel.rxbus.ThreadMode;

import app.contract.MainContract;
import app.user.UserManager;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import stat.GameStatistics;
import stat.StatConstants;

/**
 * Registered under this route path so it can be created by path. Implementing MainView lets the
 * BannerPresenter hand banners back through iViewRequestBannersSuccess.
 */
@Route(path = "/user/MyFragment")
public class MyFragment extends BasePresenterFragment<UserFragmentMyBinding, BannerPresenter> implements MainContract.MainView {

    @SuppressLint("CheckResult")
    private void requestGameData() {
        // Fetches the MY_HOME game list and passes it to setGameData; on failure the error is only
        // printed and the list stays as it was.
        UserApiRepo
                .get()
                .getGameList(GameListRequest.MY_HOME)
                .compose(bindUntilEventDestroy())
                .subscribe(this::setGameData, Throwable::printStackTrace);
    }

    @SuppressLint("CheckResult")
    private void requestPermission() {
        // Asks the server whether the user may publish a video; publishPermission decides from the
        // reply what to show.
        InfoApiRepo.get()
                .publishVideoPermission()
                .compose(bindUntilEventDestroy())
                .subscribe(this::publishPermission, Throwable::printStackTrace);
    }

    private void publishPermission(PublishVideoPermission permission) {
        // Checks run in order: a power status of 0 shows the server's condition text. Only a
        // non-zero status leads to the liveAuth check, and the publish page opens only when both
        // are non-zero.
        if (permission.getPowerStatus() == 0) {
            MyDialog.Builder.create(mContext)
                    .setTitle(getString(R.string.excellent_host_upload_short_videos))
                    .setContent(permission.getConditionDesc())
                    .setPositiveListener(getString(R.string.i_know), (dialog, which) -> dialog.dismiss())
                    .build()
                    .show();
        } else if (permission.getLiveAuth() == 0) {
            MyDialog.Builder.create(mContext)
                    .setContent(getString(R.string.live_verify_upload_video))
                    .setPositiveListener(getString(R.string.i_know), (dialog, which) -> dialog.dismiss())
                    .build()
                    .show();
        } else {
            ARouter.getInstance().build("/user/publishVideo").navigation();
        }
    }

    /**
     * Each call sets a new layout manager and a new adapter, so a repeated call replaces the old
     * list instead of appending to it. Nested scrolling is turned off for this horizontal list
     * inside the page.
     */
    private void setGameData(List<GameBean> data) {
        mBinding.gameRecyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mBinding.gameRecyclerView.setLayoutManager(layoutManager);
        GameListAdapter adapter = new GameListAdapter(mContext);
        mBinding.gameRecyclerView.setAdapter(adapter);
        adapter.setNewData(data);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            GameBean item = adapter.getItem(position);

            // Missing items and items without an address are ignored before any tracking is
            // recorded.
            if (item == null) return;
            if (TextUtils.isEmpty(item.getAddress())) return;

            // Click tracking runs before dispatch, so a click is counted even when the launch
            // below does nothing.
            HcTracker.get().trackClick(this, item.getName());
            GameStatistics.reportGameClick((long) item.getId(), StatConstants.GameSource.GAME_CENTER);
            // Address type 3 uses the native game launcher. If no launcher is available, the tap
            // silently does nothing; otherwise the source type is set just before launching.
            if (item.getAddressType() == 3) {
                GameLauncher gameLauncher = GameApi.getGameLauncher();
                if (gameLauncher != null) {
                    GameApi2.setSourceType(GameSourceType.GAME_CENTER);
                    gameLauncher.launchGame(requireActivity(), item.getId(), item.getName(), item.getAddress());
                }
            } else if (item.getAddressType() == 4) {
                // Address type 4 gets the web game service by route and casts it. The current
                // source type is set before launch, and the user id is passed for two parameters.
                WebGameService gameService = (WebGameService) ARouter.getInstance().build("/app/main/WebGame").navigation();
                WebGameServiceKt.setCurrentWebGameSourceType(WebGameSourceType.GAME_CENTER);
                gameService.launch(ActivityUtils.getTopActivity(), false,
                        item.getAddress(), item.getName(),
                        UserUtil.getUser().getAreaCode(), UserUtil.getUserId(), UserUtil.getUserId(),
                        item.getId()
                );
            } else {
                // Any other address type first tries jumpNative and falls back to generic URL
                // navigation only when that returns false.
                if (!jumpNative(item.getAddress()))
                    RouteNavigator.navigateByUrlDefault(item.getAddress());
            }
        });
    }

    /**
     * Parses the URL into a RouterBean and handles only one Android target itself, opening it with
     * sourceType 20 and returning true. A null Android URL, or any other target, returns false so
     * the caller navigates by URL instead.
     */
    private boolean jumpNative(String url) {
        boolean isInnerPage = false;
        RouterBean routeBean = RouteNavigator.parseRouterBean(url);
        if (routeBean.getAndroidUrl() != null){
            if (routeBean.getAndroidUrl().equals("/live/GameBetFullActivity")){
                // 竞猜
                ARouter.getInstance().build(routeBean.getAndroidUrl())
                        .withInt("sourceType", 20)
                        .navigation();
                isInnerPage = true;
            }
        }


        return isInnerPage;
    }

    /**
     * Shows the game dot unless the stored day string equals today's yyyyMMdd string. The stored
     * default is empty and never matches, so a first visit shows the dot. Tapping tvGame stores
     * today, which hides the dot until the local date changes.
     */
    private void setMyPageGameRad() {
        String saveDate =  KVUtil.getUser("my_page_game_red_date", "");
        String currentDate = new SimpleDateFormat("yyyyMMdd")
                .format(Long.valueOf(System.currentTimeMillis()));
        if (!saveDate.equals(currentDate)) {
            mBinding.ivGameRad.setVisibility(View.VISIBLE);
        }else {
            mBinding.ivGameRad.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // Order: base setup, then the async game list and banner requests, then the synchronous
        // red-dot decision.
        super.initData();
        requestGameData();
        getPresenter().loadBanners();
        setMyPageGameRad();
    }

    @Override
    protected void initListener() {
        // Search opens directly by route. Most other items share onViewClick, which picks the
        // destination from the view id.
        mBinding.itemSearch.setOnClickListener(view ->
                ARouter.getInstance().build("/user/searchUser").navigation());
        mBinding.itemSign.setOnClickListener(this::onViewClick);
        mBinding.rlFans.setOnClickListener(this::onViewClick);
        mBinding.rlFollow.setOnClickListener(this::onViewClick);
        mBinding.rlMy.setOnClickListener(this::onViewClick);
        mBinding.rlVisitor.setOnClickListener(this::onViewClick);

        mBinding.imgCustomer.setOnClickListener(this::onViewClick);

        mBinding.itemWallet.setOnClickListener(this::onViewClick);
        mBinding.itemIncome.setOnClickListener(this::onViewClick);
        mBinding.itemPhoto
                .setOnClickListener(v -> ARouter.getInstance()
                        .build("/user/newPhoto")
                        .navigation()
                );

        // The video entry is shown and wired only when it is enabled. A tap does nothing once
        // HawkManager reports an upload; otherwise it checks the permission first.
        if (UserUtil.isVideoEntryEnabled()) {
            mBinding.itemVideo.setVisibility(View.VISIBLE);
            mBinding.itemVideo.setOnClickListener(v -> {
                if (HawkManager.getInstance().isUploaded()){
                    return;
                }
                requestPermission();
            });
        }

        mBinding.itemWeeklyTasks.setOnClickListener(v -> {
            // With no cached config or an empty task URL, the tap does nothing.
            ConfigBean configBean = HawkManager.getInstance().getConfig();
            if (configBean == null) return;
            String taskUrl = configBean.getTaskUrl();
            if (!TextUtils.isEmpty(taskUrl)) {
                RouteNavigator.openWebNoCacheDefault(taskUrl);
            }
        });

        mBinding.itemCallPrice.setOnClickListener(v -> {
            // During a busy call, the tap ends the call instead of opening the charge page.
            if (CallStateManager.getInstance().isBusy()) {
                CallStateManager.getInstance().endCall();
            } else {
                ARouter.getInstance().build("/user/videoCharge").navigation();
            }
        });

        mBinding.itemSetting.setOnClickListener(this::onViewClick);
        mBinding.itemMatchCard.setOnClickListener(this::onViewClick);
        mBinding.itemVitationReward.setOnClickListener(this::onViewClick);
        mBinding.itemMyLevel.setOnClickListener(this::onViewClick);
        mBinding.itemTreasureBox.setOnClickListener(this::onViewClick);
        mBinding.tvGame.setOnClickListener(v -> {
            // 跳转直播主页面游戏效果
            RxBus.get().post(0, "change_home_page_index");
            RxBus.get().post(3, "change_live_page_index");
            // Hides the dot and saves today's date, matching the check in setMyPageGameRad.
            mBinding.ivGameRad.setVisibility(View.GONE);
            // 记录已经显示过游戏小红点
            String saveDate = new SimpleDateFormat("yyyyMMdd").format(Long.valueOf(System.currentTimeMillis()));
            KVUtil.putUser("my_page_game_red_date", saveDate);
            RxBus.get().post(0, "tagRxUserRelationNumber");
        });
    }

    @Override
    protected void initView() {
        // Normal users lose the photo, call-price and weekly-task items and get the sign-in item.
        // Other users lose the match card and the video entry.
        if (UserUtil.isNormalUser()) {
            mBinding.itemPhoto.setVisibility(View.GONE);
            mBinding.itemCallPrice.setVisibility(View.GONE);
            mBinding.itemWeeklyTasks.setVisibility(View.GONE);
            mBinding.itemSign.setVisibility(View.VISIBLE);
        } else {
            mBinding.itemMatchCard.setVisibility(View.GONE);
            mBinding.itemVideo.setVisibility(View.GONE);
        }
        // Search is shown when the union-leader flag equals 1 or when the server is not
        // production; otherwise it keeps its layout default.
        if (UserUtil.getUser().getUnionLeader() == 1) { // 公会长
            mBinding.itemSearch.setVisibility(View.VISIBLE);
        }
        if (ServerEnvChecker.isNotProdServer()){
            mBinding.itemSearch.setVisibility(View.VISIBLE);
        }
        // Pushes the settings item below the status bar with an extra 5dp gap.
        ViewUtil.setTopMargin(mBinding.itemSetting, BarUtils.getStatusBarHeight() + SizeUtils.dp2px(5));

        // Calls the bus handler directly, with a null tag that it never reads, to set the first
        // point states.
        onEventUpdatePoint(null);
    }


    /**
     * Reloads the sign and treasure-box dots and the token-reward label from KVUtil. For example,
     * a stored count of 3 shows the label with "3"; a count of 0 or less hides it.
     */
    @Subscribe(tag = "tagUpdatePoint", mode = ThreadMode.MAIN)
    public void onEventUpdatePoint(String tag) {
        boolean signFlag = KVUtil.get("tagShowSign", false);
        mBinding.itemSign.setPointState(signFlag);

        boolean treasureBoxFlag = KVUtil.get("tagShowTreasureBox", false);
        mBinding.itemTreasureBox.setPointState(treasureBoxFlag);

        int num = KVUtil.get("tag_receive_token_num", 0);
        if (num > 0) {
            mBinding.tvRewardToken.setVisibility(View.VISIBLE);
            mBinding.tvRewardToken.setText(getString(R.string.user_receive_token, "" + num));
        } else {
            mBinding.tvRewardToken.setVisibility(View.GONE);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onFragmentAppear() {
        super.onFragmentAppear();
        getCallSource();
        // Starts a home-data fetch whose result is sent to UserUtil.postRelationChanges; failures
        // are only printed.
        UserManager.getInstance().fetchUserHome()
                .compose(bindUntilEventDestroy())
                .subscribe(UserUtil::postRelationChanges, Throwable::printStackTrace);

        // These lines show the cached user values right away and do not wait for the fetch above.
        mBinding.tvWallet.setText(String.valueOf(UserUtil.getUser().getTokenBalance()));
        mBinding.tvMyIncome.setText(String.valueOf(UserUtil.getUser().getGainCoin()));
        mBinding.itemMatchCard.setSubTitle(String.format(Locale.getDefault(), "x%d", UserUtil.getUser().getCallCardCount()));
        ConfigBean configBean = HawkManager.getInstance().getConfig();
        if (configBean != null) {
            // Joins the localized reward word with "$%d" before formatting, so a reward of 5 reads
            // as the reward word followed by "$5". This line is skipped when no config is cached.
            String taskTitle = String.format(Locale.getDefault(), mContext.getString(R.string.reward) + "$%d", configBean.getUserWeeklyTaskReward());
            mBinding.itemWeeklyTasks.setSubTitle(taskTitle);
        }

        // Posts tag_check_red_point only when onEventUpdatePoint has left the reward label
        // visible.
        if (mBinding.tvRewardToken.getVisibility() == View.VISIBLE) {
            RxBus.get().post("tag_check_red_point");
        }

    }

    @Override
    protected int getCallSource() {
        // Fixed call-source value for this page, overriding the base fragment.
        return 17;
    }

    @Subscribe(tag = "tagRxUserRelationNumber", mode = ThreadMode.MAIN)
    public void busNewRelations(RelationChangesBean info) {
        // Each dot is shown only for a count above zero and hidden at zero or below.
        mBinding.tvFansDot.setVisibility(info.getFansNum() > 0 ? View.VISIBLE : View.GONE);
        mBinding.tvVisitorDot.setVisibility(info.getVisitorNum() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onViewClick(View view) {
        // Runs the base handling first, then routes by view id; ids without a branch do nothing
        // more here.
        super.onViewClick(view);
        int id = view.getId();
        if (id == R.id.rlFans) {
            // The fans, follow and visitor rows open the relation page with the values 2, 1 and
            // 11.
            RouteNavigator.navigateToRelation(2);
        } else if (id == R.id.rlFollow) {
            RouteNavigator.navigateToRelation(1);
        } else if (id == R.id.rlMy) {
            ARouter.getInstance().build("/user/home")
                    .withLong("userId", UserUtil.getUserId())
                    .navigation();
        } else if (id == R.id.rlVisitor) {
            RouteNavigator.navigateToRelation(11);
        } else if (id == R.id.itemWallet) {
            ARouter.getInstance().build("/user/rechargeDiamond").navigation();
            // Logs a wallet event and a gender event. A sex value of 1 logs the female event;
            // every other value, including unknown, logs the male one.
            AnalyticsManager.getInstance().logEventName("recharge_wallet");
            int gender = UserUtil.getSex();
            AnalyticsManager.getInstance().logEventName(gender == 1 ? "recharge_female" : "recharge_male");
        } else if (id == R.id.itemIncome) {
            ARouter.getInstance().build("/user/income").navigation();
        } else if (id == R.id.itemMyLevel) {
            ARouter.getInstance().build("/user/myLevel").navigation();
        } else if (id == R.id.itemMatchCard) {
            ARouter.getInstance().build("/user/activity/callCard").navigation();
        } else if (id == R.id.itemSetting) {
            ARouter.getInstance().build("/user/setting").navigation();
        } else if (id == R.id.itemSign) {
            ARouter.getInstance().build("/user/signIn").navigation();
        } else if (id == R.id.itemTreasureBox) {
            ARouter.getInstance().build("/user/TreasureBox").navigation();
            // Clears the stored treasure-box flag and posts tagUpdatePoint so every subscriber
            // reloads its points. The dot here is also cleared directly.
            KVUtil.put("tagShowTreasureBox", false);
            RxBus.get().post("", "tagUpdatePoint");
            mBinding.itemTreasureBox.setPointState(false);
        } else if(id == R.id.itemVitationReward){
            ARouter.getInstance().build("/user/invitation_reward").navigation();
        } else if (id == R.id.imgCustomer) {
            ARouter.getInstance().build("/message/chat")
                    .withBoolean("isDialogStyle", false)
                    .withBoolean("isCustomServer", true)
                    .navigation();
        }
    }

    @Override
    public void iViewRequestBannersSuccess(List<BannerBean> banners) {
        // The banner type is set before the data so the view knows which page the banners belong
        // to.
        mBinding.bannerView.setBannerRequestEnum(BannerRequestEnum.BannerMyPage.INSTANCE);
        mBinding.bannerView.setData(banners);
    }

    @Subscribe(tag = "tagAttention", mode = ThreadMode.MAIN)
    public void busAttention(Boolean subscribe) {
        // true counts as a new follow and false as an unfollow.
        updateFansCount(subscribe);
    }

    private void updateFansCount(Boolean subscribe) {

        // Works from the number already shown in the follow label, so the text must hold a plain
        // integer. For example, "12" becomes "13" when subscribe is true and "11" when it is
        // false.
        int count = Integer.parseInt(mBinding.tvFollowCount.getText().toString().trim());
        if (subscribe) {
            count += 1;
        } else {
            count -= 1;
        }
        mBinding.tvFollowCount.setText(String.format("%s", count));
    }

    @Subscribe(tag = "tagUpdateUserInfo", mode = ThreadMode.MAIN)
    public void busUpdateUserInfo(UserBean info) {
        updateUserInfo(info);
    }

    private void updateUserInfo(UserBean info) {

        // A null user leaves every view unchanged.
        if (info == null) {
            return;
        }

        mBinding.ivHead.loadCircleImage(info.getHeadUrl());
        mBinding.ivHead.setFrameData(info.getUserPropInfo());

        // The medal comes from the prop info, the same object used for the head frame above.
        String medalUrl = info.getUserPropInfo().getMedal();
        mBinding.imgMedal.setMedalUrl(medalUrl);

        mBinding.tvName.setText(info.getNickname());
        mBinding.tvId.setText(getString(R.string.user_my_id, String.valueOf(info.getUserNumber())));
        mBinding.tvWallet.setText(String.valueOf(info.getTokenBalance()));

        mBinding.atGender
                .setGenderAndAge(info.getSex(), NumberUtil.parseLong(info.getBirthday()));
        // The country image is updated only when a country is present; otherwise the previous
        // image stays.
        if (info.getCountry() != null) {
            mBinding.ivHead.setCountryImage(info.getCountry());
        }
        // Female users see a charm level, and the rich badge is hidden. All others see a rich
        // level, and the charm badge is hidden. Each level is computed from the raw value by
        // AppPriceHelper.
        if (SexUtil.isFemale(info.getSex())) {
            mBinding.atRich.setVisibility(View.GONE);
            mBinding.atCharm
                    .setValue(AppPriceHelper.getInstance().calcCharmsLevel(info.getCharms()));
        } else {
            mBinding.atCharm.setVisibility(View.GONE);
            mBinding.atRich
                    .setValue(AppPriceHelper.getInstance().calcRichLevel(info.getRichs()));
        }
        mBinding.tvFansCount.setText(String.format("%s", info.getFans()));
        mBinding.tvFollowCount.setText(String.format("%s", info.getFollowers()));
        mBinding.tvVisitorCount.setText(String.format("%s", info.getAccess()));

        // The price rule is fetched only for video-call users whose call-price item is still
        // visible, and initView hides that item for normal users. The subtitle shows the display
        // price of the rule's price for type 2 and the user's call price.
        if (info.isCallVideo() && mBinding.itemCallPrice.getVisibility() == View.VISIBLE) {
            ServiceApiRepo.get().charmsPriceRule()
                    .compose(bindUntilEventDestroy())
                    .subscribe(bean -> {
                        mBinding.itemCallPrice.setSubTitle(String.format(getString(R.string.user_call_charge_per_bonus),
                                String.valueOf(AppPriceHelper.getDisplayPrice(bean.getPrice(2, info.getCallVideoPrice())))));
                    }, Throwable::printStackTrace);
        }

        // Sign-in is hidden only when a config exists and its switch is 0. With no cached config,
        // the item keeps its current visibility.
        if (HawkManager.getInstance().getConfig() != null && HawkManager.getInstance().getConfig().getUserSignInSwitch() == 0) {
            // 如果签到为关闭态，隐藏我中的签到功能
            mBinding.itemSign.setVisibility(View.GONE);
        }


        // Re-applies the stored sign and treasure-box point states after the profile refresh, the
        // same way onEventUpdatePoint does.
        boolean signFlag = KVUtil.get("tagShowSign", false);
        mBinding.itemSign.setPointState(signFlag);

        boolean treasureBoxFlag = KVUtil.get("tagShowTreasureBox", false);
        mBinding.itemTreasureBox.setPointState(treasureBoxFlag);

    }

}
