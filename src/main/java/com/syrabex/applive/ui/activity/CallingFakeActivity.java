package com.syrabex.applive.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.syrabex.applive.R;
import com.syrabex.applive.business.fakecall.FakeCallManager;
import com.syrabex.applive.databinding.LiveActivityCallFakeBinding;
import com.syrabex.applive.manager.CallRingManager;
import com.syrabex.applive.server.result.FakeCallUserBean;
import com.syrabex.libbase.base.activity.BaseRxActivity;
import com.syrabex.libbase.utils.gson.GsonUtil;
import com.syrabex.libbase.utils.rx.RxUtil;
import com.syrabex.libbase.utils.view.ActivityUtil;
import com.syrabex.libservice.component.dialog.RechargeDialog;
import com.syrabex.libservice.component.image.CountryFlagManager;
import com.syrabex.libservice.manager.app.HawkManager;
import com.syrabex.libservice.manager.call.CallManager;
import com.syrabex.libservice.manager.message.im.entity.chat.ChatCallMessage;
import com.syrabex.libservice.manager.state.CallStateManager;
import com.syrabex.libservice.utils.CallChargeText;
import com.syrabex.libservice.utils.ImageLoader;
import com.syrabex.libservice.utils.UserUtil;
import com.dalrivel.rxbus.Subscribe;
import com.dalrivel.rxbus.ThreadMode;

import java.util.Locale;

import timeutil.AgeCalculator;

/**
 * The ringing page of a sweet call from {@link FakeCallManager} (extras fakeCallUser as JSON and
 * type, the "from" type of the call placed). Picking up calls her for real when a minute can be
 * paid or a free call is left, else the recharge sheet opens and a paid recharge picks up. It
 * stops ringing when nobody answers in the call wait time, or when a real call comes in.
 */
@Route(path = "/live/callingFake")
public class CallingFakeActivity extends BaseRxActivity<LiveActivityCallFakeBinding> {

    /** Ends the no-answer countdown once the recharge sheet is up. */
    private static final String countdownCancelTag = "eventTagCountdownCancel";

    @Autowired(name = "fakeCallUser")
    String fakeCallUser;

    @Autowired(name = "type")
    int type;

    private FakeCallUserBean caller;

    private boolean pickedUp;

    @Override
    protected void initView() {
        BarUtils.transparentStatusBar(this);
        ActivityUtil.keepScreen(this);
        caller = fakeCallUser == null ? null : GsonUtil.fromJson(fakeCallUser, FakeCallUserBean.class);
        if (caller == null) {
            finish();
            return;
        }
        CallRingManager.getInstance().startRing();
        binding.tvName.setText(caller.getNickname());
        binding.genderSexView.setData(caller.getSex(), AgeCalculator.getAge(caller.getBirthday()));
        binding.charmView.setVisibility(View.GONE);
        binding.imgAvatar.loadCircleImage(caller.getHeadUrl(), R.drawable.ic_placeholder_avatar, 1);
        binding.imgAvatar.setCircleBorderCountryImage(CountryFlagManager.getInstance().getFlagResId(caller.getCountry()), 1);
        binding.tvPay.setText(R.string.live_calling_fake_calling);
        ImageLoader.load(binding.imgBg, caller.getCallShowUrl());
        binding.lottieView.playAnimation();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initListener() {
        super.initListener();
        if (caller == null) {
            return;
        }
        int seconds = HawkManager.getInstance().getConfig().getCallWaitTime();
        binding.tvTime.setText(String.format(Locale.getDefault(), "(%ds)", seconds));
        RxUtil.countdown(seconds)
                .compose(bindUntilDestroy())
                .compose(bindEvent(countdownCancelTag))
                .subscribe(this::updateCountdown, throwable -> {
                });
        binding.imgClose.setOnClickListener(v -> finish());
        binding.imgPickUp.setOnClickListener(v -> pickUp());
    }

    private void updateCountdown(Long aLong) {
        binding.tvTime.setText(String.format(Locale.getDefault(), "(%ds)", aLong));
        if (aLong == 0) {
            finish();
        }
    }

    private void pickUp() {
        if (CallChargeText.hasTokenForMinute() || UserUtil.getUser().getTodayFreeCallCount() > 0) {
            pickedUp = true;
            CallManager.getInstance().startCallWithType(this, type, caller.getUserId());
            finish();
        } else {
            binding.tvTime.setText("");
            sendEvent(countdownCancelTag);
            new RechargeDialog(this).show();
        }
    }

    /**
     * A paid recharge picks up.
     */
    @Subscribe(mode = ThreadMode.MAIN, tag = "tagPaySuccessOfGoogle")
    public void onBusPaySuccessGoogle(Object data) {
        if (caller != null && !pickedUp) {
            pickUp();
        }
    }

    /**
     * A real call came in: it takes the screen.
     */
    @Subscribe(mode = ThreadMode.MAIN, tag = "tagJustReceivedCalled")
    public void onJustReceiveCalled(ChatCallMessage message) {
        finish();
    }

    /**
     * Every way the page ends (closed, not answered, picked up, a real call) goes through here,
     * and tells the sweet call's answer.
     */
    @Override
    public void finish() {
        super.finish();
        FakeCallManager.onRingEnd(pickedUp);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!CallStateManager.getInstance().isInCall()) {
            CallRingManager.getInstance().stopRing();
        }
    }
}
