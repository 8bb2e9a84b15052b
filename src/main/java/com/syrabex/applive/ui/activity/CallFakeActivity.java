/*
 * Shows a simulated incoming call from the routed callee: it rings, fills the screen with the
 * callee's profile and call price, and closes itself when a five-second countdown reaches zero.
 * Picking up starts a voice call when the user has chargeable minutes or a free call left today;
 * otherwise it records a tracking event, clears and cancels the countdown and opens a recharge
 * dialog. Closing records its own event and finishes. callType selects which of two tracking event
 * sets is used, and a bus event tagged "tagCallWorkActivityShowing" also finishes the screen.
 */
package com.syrabex.applive.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.syrabex.applive.R;
import com.syrabex.applive.databinding.LiveActivityCallFakeBinding;
import com.syrabex.applive.manager.CallRingManager;
import com.syrabex.libbase.base.activity.BaseRxActivity;
import com.syrabex.libbase.utils.rx.RxUtil;
import com.syrabex.libbase.utils.view.ActivityUtil;
import com.syrabex.libservice.component.dialog.RechargeDialog;
import com.syrabex.libservice.component.image.CountryFlagManager;
import com.syrabex.libservice.manager.app.AppPriceHelper;
import com.syrabex.libservice.manager.app.TrackingManager;
import com.syrabex.libservice.manager.call.CallManager;
import com.syrabex.libservice.manager.state.CallStateManager;
import com.syrabex.libservice.server.entity.UserCommonBean;
import com.syrabex.libservice.server.impl.bean.CallDiscountCardBean;
import com.syrabex.libservice.utils.CallChargeText;
import com.syrabex.libservice.utils.ImageLoader;
import com.syrabex.libservice.utils.UserUtil;
import com.dalrivel.rxbus.Subscribe;
import com.dalrivel.rxbus.ThreadMode;

import java.util.List;
import java.util.Locale;

/**
 * 模拟来电界面
 */
@Route(path = "/live/callFake")
public class CallFakeActivity extends BaseRxActivity<LiveActivityCallFakeBinding> {

    /**
     * Shared tag: initListener binds the countdown to it, and the recharge path sends it, which
     * ends the countdown so the screen stays open behind the dialog.
     */
    private static final String countdownCancelTag = "eventTagCountdownCancel";

    @Autowired(name = "userCommonBean")
    UserCommonBean callee;

    @Autowired(name = "type")
    int callType;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The ring started in initView is stopped here only when no call is in progress; once a
        // call has started, closing this screen leaves the ring untouched.
        if (!CallStateManager.getInstance().isInCall()) {
            CallRingManager.getInstance().stopRing();
        }
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        int i = view.getId();
        if (i == R.id.imgPickUp) {
            // Either chargeable minutes or at least one free call today is enough; both must be
            // lacking to reach the recharge path.
            if (CallChargeText.hasTokenForMinute() || UserUtil.getUser().getTodayFreeCallCount() > 0) {
                CallManager.getInstance().startVoiceCall(this, callee.getUserId());
            } else {
                // A callType of 0 and any other value log different events: 60002 versus 60005
                // here, and 60003 versus 60006 on close.
                if (callType == 0) {
                    TrackingManager.getInstance().trackEvent(60002);
                } else {
                    TrackingManager.getInstance().trackEvent(60005);
                }
                binding.tvTime.setText("");
                sendEvent(countdownCancelTag);
                new RechargeDialog(this).show();
            }
        } else if (i == R.id.imgClose) {
            if (callType == 0) {
                TrackingManager.getInstance().trackEvent(60003);
            } else {
                TrackingManager.getInstance().trackEvent(60006);
            }
            finish();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Without a callee nothing can be shown or called, so the screen closes before touching
        // any view.
        if (callee == null) {
            finish();
            return;
        }
        binding.tvName.setText(callee.getNickname());
        binding.genderSexView.setData(callee.getSex(), callee.getBirthday());
        binding.charmView.setValue(AppPriceHelper.getInstance().getCharmLevel(callee.getCharms()));
        binding.lottieView.playAnimation();

        int rich = AppPriceHelper.getInstance().getRichLevel(callee.getRichs());
        int charm = AppPriceHelper.getInstance().getCharmLevel(callee.getCharms());
        binding.imgAvatar.setFrameData(rich, charm, callee.getSex());
        // Above these levels the avatar loads without the placeholder; for example, rich 8 with
        // charm 3 qualifies.
        if(rich >= 8 || charm >= 10) {
            binding.imgAvatar.loadCircleImage(callee.getHeadUrl());
        } else {
            binding.imgAvatar.loadCircleImage(callee.getHeadUrl(), R.drawable.ic_placeholder_avatar, 1);
        }
        binding.imgAvatar.setCircleBorderCountryImage(CountryFlagManager.getInstance().getFlagResId(callee.getCountry()), 1);

        int callPrice = AppPriceHelper.convertPrice(callee.getCallVideoPrice());
        List<CallDiscountCardBean> callDiscountCard = UserUtil.getUser().getCallDiscountCard();
        // Only the first card counts, and its type acts as a percentage when below 100. For
        // example, price 100 with type 80 gives 80, and price 99 with type 85 gives 84.15,
        // truncated to 84. A type of 100 or more leaves the price unchanged.
        if (callDiscountCard != null && callDiscountCard.size() > 0 && callDiscountCard.get(0).getType() < 100) {
            callPrice = (int) (callPrice * ((double) callDiscountCard.get(0).getType() / 100));
        }
        String payNoteText = getString(R.string.user_call_charge_free);
        // A price of 0 after any discount keeps the free-call text.
        if (callPrice > 0) {
            payNoteText = String.format(Locale.getDefault(), getString(R.string.live_dialog_prepare_pay), String.valueOf(callPrice));
        }
        binding.tvPay.setText(payNoteText);

        ImageLoader.load(binding.imgBg, callee.getCallShowUrl());
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initListener() {
        super.initListener();
        // The countdown ends on destroy or when countdownCancelTag is sent; the text shows "(5s)"
        // at subscription, before the first value arrives.
        RxUtil.countdown(5L)
                .compose(bindUntilDestroy())
                .compose(bindEvent(countdownCancelTag))
                .doOnSubscribe(disposable -> binding.tvTime.setText("(5s)"))
                .subscribe(this::updateCountdown, CallFakeActivity::ignoreError);

        binding.imgClose.setOnClickListener(this::onViewClick);
        binding.imgPickUp.setOnClickListener(this::onViewClick);
    }

    /**
     * Each value shows the remaining seconds, so 3 becomes "(3s)"; at 0 the screen finishes.
     */
    private void updateCountdown(Long aLong) throws Exception {
        binding.tvTime.setText(String.format(Locale.getDefault(), "(%ds)", aLong));
        if (aLong == 0) finish();
    }

    /**
     * Countdown errors are dropped, and the screen then stays open until the user acts or the bus
     * event arrives.
     */
    private static void ignoreError(Throwable throwable) throws Exception {

    }


    /**
     * Closes this screen whenever the bus event arrives; the Integer payload is not read.
     */
    @Subscribe(mode = ThreadMode.MAIN, tag = "tagCallWorkActivityShowing")
    public void onCallWorkShowing(Integer type) {
        finish();
    }

    @Override
    protected void initView() {
        BarUtils.transparentStatusBar(this);
        BarUtils.addMarginTopEqualStatusBarHeight(binding.imgAvatar);
        //  禁止息屏 设置
        ActivityUtil.keepScreen(this);

        // Ringing starts with the view and is stopped in onDestroy unless a call is in progress.
        CallRingManager.getInstance().startRing();
    }
}
