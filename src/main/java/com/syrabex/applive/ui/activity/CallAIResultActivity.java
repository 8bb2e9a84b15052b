/*
 * Shows the result of a video match: the matched user's blurred head image, avatar, name and the
 * length of the played segment, with buttons to call or go back. A call needs enough recharge
 * coins to cover the real call price. The other user's home data is then fetched, and depending on
 * its state either the shown match is reused or a new match is requested, with the result opening
 * a CallAIReplayDialog. A coin update event runs the same check again, and after layout a
 * discounted recharge offer may be shown once. On destroy the shared CallManager match bean is
 * cleared.
 */
package com.syrabex.applive.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syrabex.applive.databinding.LiveActivityCallAiResultBinding;
import com.syrabex.applive.ui.dialog.CallAIReplayDialog;
import com.syrabex.libbase.base.activity.BaseRxActivity;
import com.syrabex.libbase.utils.BarUtil;
import com.syrabex.libbase.utils.KVUtil;
import com.syrabex.libbase.utils.gson.GsonUtil;
import com.syrabex.libbase.utils.image.glide.GlideApp;
import com.syrabex.libbase.utils.text.DateUtils;
import com.syrabex.libservice.component.dialog.RechargeDialog;
import com.syrabex.libservice.manager.app.AppPriceHelper;
import com.syrabex.libservice.manager.app.TrackingManager;
import com.syrabex.libservice.manager.call.CallManager;
import com.syrabex.libservice.server.api.ServiceApiRepo;
import com.syrabex.libservice.server.entity.OffRechargeBean;
import com.syrabex.libservice.server.entity.UserCommonBean;
import com.syrabex.libservice.server.entity.UserOtherBean;
import com.syrabex.libservice.server.request.CallMatchRequest;
import com.syrabex.libservice.server.request.UserHomeRequest;
import com.syrabex.libservice.server.result.CallMatchBean;
import com.syrabex.libservice.utils.UserUtil;
import com.syrabex.modernize.api.interfaces.OffRechargeDialogService;
import com.dalrivel.rxbus.Subscribe;
import com.dalrivel.rxbus.ThreadMode;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * 视频匹配结果展示
 */
@Route(path = "/live/CallAIResultActivity")
@SuppressLint("CheckResult")
public class CallAIResultActivity extends BaseRxActivity<LiveActivityCallAiResultBinding> {

    /**
     * initView uses this field without a null check, so the activity must be launched with this
     * extra.
     */
    @Autowired(name = "callMatchBean")
    CallMatchBean callMatchBean;

    @Override
    protected void initListener() {
        super.initListener();

        binding.tvCallVideo.setOnClickListener(this::onCallVideoClick);
        binding.tvBack.setOnClickListener(this::onBackClick);

    }

    @Override
    protected void initView() {
        statusMessage = "/live/CallAIResultActivity";

        BarUtil.execStatusBarTranslucent(this);

        UserCommonBean userBasic = callMatchBean.getUserBasic();

        // The same head image is loaded twice: blurred for the background and cropped to a circle
        // for the avatar.
        GlideApp.with(this).load(userBasic.getHeadUrl()).blur(20, 4).into(binding.ivBg);

        binding.ivAvatar.loadCircleImage(userBasic.getHeadUrl());
        binding.tvName.setText(userBasic.getNickname());

        long recordDuration = callMatchBean.getPlayEndTime() - callMatchBean.getPlayStartTime();
        // The gap between play end and start is divided by 1000 and truncated to int before
        // formatting; for example, 65000 becomes 65 for secToTime.
        binding.tvVideoTime.setText(DateUtils.secToTime((int) (recordDuration / 1000)));

        // Posting to the avatar view delays the offer check until the view has been laid out,
        // after initView returns.
        binding.ivAvatar.post(this::maybeShowOffRecharge);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaves no match bean in the shared call state once this screen closes.
        CallManager.getInstance().getCallBean().setCallMatchBean(null);
    }

    /**
     * Runs on the main thread for each "tagUpdateUserMoney" event. Unlike onCallVideoClick it does
     * nothing while coins are still short, so a top-up that covers the price leads straight into
     * the call check.
     */
    @Subscribe(mode = ThreadMode.MAIN, tag = "tagUpdateUserMoney")
    public void onUserMoneyUpdated(Object o) {
        // Coins must reach the real price, not just the listed one: with a real price of 60, 60
        // coins pass and 59 do not.
        if (UserUtil.getRechargeCoin() >= AppPriceHelper.getRealPrice(callMatchBean.getUserBasic().getCallVideoPrice())) {
            showLoadingDialog();
            checkUserHome(callMatchBean.getUserBasic().getUserId(), new MatchCallback() {
                @Override
                public void onMatchFailed() {
                    dismissLoadingDialog();
                }

                @Override
                public void onMatchSucceeded(CallMatchBean params) {
                    showReplay(CallAIResultActivity.this, params);
                }
            });
        }
    }

    private void onCallVideoClick(View v) {
        // The loading dialog opened here is closed either on match failure or by showReplayDialog
        // on success.
        if (UserUtil.getRechargeCoin() >= AppPriceHelper.getRealPrice(callMatchBean.getUserBasic().getCallVideoPrice())) {
            showLoadingDialog();
            checkUserHome(callMatchBean.getUserBasic().getUserId(), new MatchCallback() {
                @Override
                public void onMatchFailed() {
                    dismissLoadingDialog();
                }

                @Override
                public void onMatchSucceeded(CallMatchBean params) {
                    showReplay(CallAIResultActivity.this, params);
                }
            });
        } else {
            RechargeDialog rechargeDialog = new RechargeDialog(this);
            // When coins are short, the recharge dialog opens with call source 19 instead of a
            // call.
            rechargeDialog.setCallSource(19);
            rechargeDialog.show();
        }
    }

    /**
     * 根据回到用户信息，跳转到视频通话
     *
     * @param userId       用户id
     * @param matchSuccess 匹配结果监听器
     */
    private void checkUserHome(long userId, MatchCallback matchSuccess) {
        ServiceApiRepo.get().userOtherHome(new UserHomeRequest(userId)).subscribe(new Consumer<UserOtherBean>() {
            @Override
            public void accept(UserOtherBean userOtherBean) throws Exception {
                // States 1, 2 and 3 reuse the match already on this screen; any other state
                // requests a new match with argument 2, and that request's result or error goes to
                // the callback.
                int state = userOtherBean.getState();
                // 判断对方状态
                if (state == 1 || state == 2 || state == 3) {
                    // 直接发起通话
                    matchSuccess.onMatchSucceeded(callMatchBean);
                } else {
                    ServiceApiRepo.get().callMatchStart(new CallMatchRequest(2))
                            .subscribe(params -> onMatchSuccess(matchSuccess, params), e -> onMatchError(matchSuccess, e));
                }
            }
        }, Throwable::printStackTrace);
    }

    /**
     * Used as the success handler for the new-match request; it forwards the fresh match bean.
     */
    private static void onMatchSuccess(MatchCallback matchSuccess, CallMatchBean params) throws Exception {
        matchSuccess.onMatchSucceeded(params);
    }

    /**
     * Used as the error handler; the throwable is not passed on, and the callback only learns that
     * the match failed.
     */
    private static void onMatchError(MatchCallback matchFailed, Throwable e) throws Exception {
        matchFailed.onMatchFailed();
    }

    /**
     * 监听匹配结果回调
     */
    interface MatchCallback {
        void onMatchFailed();

        void onMatchSucceeded(CallMatchBean params);
    }


    private void onBackClick(View v) {
        finish();
    }

    public static void showReplay(CallAIResultActivity mContext, CallMatchBean callMatchBean) {
        mContext.showReplayDialog(callMatchBean);
    }

    private void showReplayDialog(CallMatchBean callMatchBean) {
        // Closes the loading dialog opened before checkUserHome, then shows whichever match bean
        // arrived.
        dismissLoadingDialog();
        new CallAIReplayDialog(this, callMatchBean).show();
    }


    private void maybeShowOffRecharge() {
        // The offer is only loaded when getSex() returns 2.
        if (UserUtil.getSex() == 2) {
            loadOffRechargeInfo();
        }
    }

    @SuppressLint("CheckResult")
    private void loadOffRechargeInfo() {
        ServiceApiRepo.get().getOffRechargeInfo()
                .compose(bindUntilDestroy())
                .subscribe(this::onOffRechargeList, Throwable::printStackTrace);
    }

    private void onOffRechargeList(List<OffRechargeBean> offRechargeBeanList) throws Exception {
        // 不是新用户直接返回
        boolean recharged = UserUtil.getUser().getRecharged();
        if (recharged) {
            return;
        }
        // 打过视频电话才开始计算
        boolean isCallVideoed = KVUtil.getUser("call_video_count", 0) == 1;
        if (!isCallVideoed) {
            return;
        }

        long firstTimeOffRecharge = KVUtil.get("off_recharge_first_time", 0L);
        // When no first time is stored, the current time is saved; the start of the offer window
        // is then read back with getUser, defaulting to 0.
        if (firstTimeOffRecharge == 0L) {
            KVUtil.put("off_recharge_first_time", System.currentTimeMillis());
        }
        firstTimeOffRecharge = KVUtil.getUser("off_recharge_first_time", 0L);


        OffRechargeBean offRechargeBean = null;
        // Only the first entry sets the window, but the whole list goes to the dialog as JSON.
        if (offRechargeBeanList != null && offRechargeBeanList.size() > 0) {
            offRechargeBean = offRechargeBeanList.get(0);
        }

        if (offRechargeBean != null) {

            // 没过期
            boolean isInValidTime = System.currentTimeMillis() - firstTimeOffRecharge < offRechargeBean.validSeconds * 1000L;

            if (isInValidTime) {
                boolean showing = KVUtil.get("off_recharge_first_showing", false);
                // Once the stored flag is set, this method skips the dialog on every later call,
                // even inside the window.
                if (!showing) {
                    KVUtil.put("off_recharge_first_showing", true);

                    // 埋点
                    TrackingManager.getInstance().trackEvent(90001);

                    // The dialog comes from the route /app/matchcard/OffRechargeDialog and is cast
                    // to OffRechargeDialogService, so that route must provide this interface.
                    OffRechargeDialogService offRechargeDialog = (OffRechargeDialogService) ARouter.getInstance()
                            .build("/app/matchcard/OffRechargeDialog")
                            .navigation();

                    offRechargeDialog.showOffRechargeDialog(
                            this,
                            GsonUtil.toJson(offRechargeBeanList),
                            1,
                            0,
                            0L,
                            null);

                }
            }
        }

    }

}
