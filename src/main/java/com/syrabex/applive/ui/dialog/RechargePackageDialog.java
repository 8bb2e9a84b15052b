/*
 * Shows a recharge package's reward and its time left, ticking once a second from onStart until
 * onStop. Buy starts a recharge for the package's price id through RechargeManager; a post on
 * tag_recharge_package_success_info closes the dialog.
 */
package com.syrabex.applive.ui.dialog;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.dalrivel.rxbus.Subscribe;
import com.dalrivel.rxbus.ThreadMode;
import com.syrabex.applive.R;
import com.syrabex.applive.databinding.LiveDialogRechargePackageBinding;
import com.syrabex.applive.server.result.RechargePackageBean;
import com.syrabex.libbase.base.dialog.BaseDialog;
import com.syrabex.libservice.manager.recharge.RechargeManager;

/**
 * The room's recharge package offer: its price, the coins it gives and the time it has left;
 * buying goes to Google Play billing with call source 52, whose success is posted as
 * tag_recharge_package_success_info with the bought price id, and closes the dialog.
 */
public class RechargePackageDialog extends BaseDialog<LiveDialogRechargePackageBinding> {

    private static final int CALL_SOURCE_RECHARGE_PACKAGE = 52;

    /**
     * Read on each tick, so the countdown follows whatever value the bean holds at that moment.
     */
    private final RechargePackageBean packageBean;

    public RechargePackageDialog(@NonNull Activity activity, @NonNull RechargePackageBean packageBean) {
        super(activity, R.style.transparentDialogStyle);
        this.packageBean = packageBean;
    }

    /** Shows the time the package has left each second, as the room counts it down. */
    private final Runnable countdownTick = new Runnable() {
        @Override
        public void run() {
            long countdown = packageBean.getCountdown();
            // The value is split into hours, minutes and seconds: 3725 gives 1, 2 and 5.
            if (countdown > 0) {
                mBinding.tvCountdown.setText(mContext.getString(R.string.live_recharge_package_countdown,
                        countdown / 3600, countdown % 3600 / 60, countdown % 60));
                // Re-posts itself on the view; onStop removes it, so a hidden dialog stops
                // ticking.
                mBinding.tvCountdown.postDelayed(this, 1000);
            } else {
                // At zero the text is hidden and the tick is not posted again.
                mBinding.tvCountdown.setVisibility(View.GONE);
            }
        }
    };

    @Override
    protected void initView() {
        RechargePackageBean.RechargeRewardVo rewardVo = packageBean.getRechargeRewardVo();
        if (rewardVo != null) {
            mBinding.tvReward.setText(mContext.getString(R.string.live_recharge_package_reward,
                    rewardVo.getPrice(), rewardVo.getCoin(), rewardVo.getGiveAmount()));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs the first tick at once, so the time shows without waiting a second.
        countdownTick.run();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mBinding.tvCountdown.removeCallbacks(countdownTick);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.btnBuy.setOnClickListener(v -> {
            RechargePackageBean.RechargeRewardVo rewardVo = packageBean.getRechargeRewardVo();
            // A package without a reward shows no reward text, and its buy button does nothing.
            if (rewardVo != null) {
                RechargeManager.getInstance().rechargeByType(1, rewardVo.getPriceId(), "");
            }
        });
        mBinding.btnClose.setOnClickListener(v -> dismiss());
    }

    @Override
    protected int getCallSource() {
        return CALL_SOURCE_RECHARGE_PACKAGE;
    }

    @Subscribe(tag = "tag_recharge_package_success_info", mode = ThreadMode.MAIN)
    public void onBusPayServiceInfo(String priceId) {
        dismiss();
    }
}
