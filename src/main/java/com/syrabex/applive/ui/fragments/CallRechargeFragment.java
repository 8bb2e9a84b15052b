/*
 * Shows the balance notice for a call and reads the call and the payer's id from the arguments,
 * falling back to CallManager's current call. The payer gets the per-minute price and a recharge
 * button that opens RechargeDialog; when that sheet closes, the balance is checked, and
 * onRechargeSuccess is called only if it now covers the price. Close always goes to onClose.
 */
package com.syrabex.applive.ui.fragments;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrabex.applive.R;
import com.syrabex.libbase.base.fragment.BaseRxFragment;
import com.syrabex.applive.databinding.LiveFragmentCallRechargeBinding;
import com.syrabex.libservice.component.dialog.RechargeDialog;
import com.syrabex.libservice.manager.app.AppPriceHelper;
import com.syrabex.libservice.manager.call.CallManager;
import com.syrabex.libservice.server.entity.CallBean;
import com.syrabex.libservice.utils.UserUtil;

import calllistener.CallRechargeListener;

/**
 * Shown over a call whose payer's balance runs out (arguments callBean and payUserId). The payer
 * gets the recharge sheet; once the balance covers a minute of the call the call goes on. The
 * other side only waits.
 */
@Route(path = "/live/call/recharge")
public class CallRechargeFragment extends BaseRxFragment<LiveFragmentCallRechargeBinding> {

    private CallRechargeListener callRechargeListener;

    private CallBean callBean;

    /**
     * Stays 0 when the arguments lack it, and isPayer reads 0 as the viewer.
     */
    private long payUserId;

    public void setCallRechargeListener(CallRechargeListener callRechargeListener) {
        this.callRechargeListener = callRechargeListener;
    }

    @Override
    protected void findView() {
        super.findView();
        Bundle arguments = getArguments();
        if (arguments != null) {
            callBean = arguments.getParcelable("callBean");
            payUserId = arguments.getLong("payUserId");
        }
        if (callBean == null) {
            // The arguments may lack the call; the current call is used so that callBean.getPrice
            // works below.
            callBean = CallManager.getInstance().getCallBean();
        }
    }

    @Override
    protected void initView() {
        if (isPayer()) {
            // The price is passed through AppPriceHelper.convertPrice, the same unit hasBalance
            // compares the balance against.
            mBinding.tvTip.setText(getString(R.string.live_call_recharge_tip,
                    String.valueOf(AppPriceHelper.convertPrice(callBean.getPrice()))));
            mBinding.tvRecharge.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvTip.setText(R.string.live_call_recharge_other);
            mBinding.tvRecharge.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.tvClose.setOnClickListener(v -> {
            if (callRechargeListener != null) {
                callRechargeListener.onClose();
            }
        });
        mBinding.tvRecharge.setOnClickListener(v -> showRecharge());
    }

    /**
     * A payUserId of 0 means the user who sees the page pays.
     */
    private boolean isPayer() {
        return payUserId == 0 || payUserId == UserUtil.getUserId();
    }

    private void showRecharge() {
        RechargeDialog rechargeDialog = new RechargeDialog(mContext);
        rechargeDialog.setOnDismissListener(dialog -> {
            // isAdded guards against the fragment having been removed while the sheet was open; a
            // balance still short does nothing, and the user can tap recharge again.
            if (isAdded() && hasBalance() && callRechargeListener != null) {
                callRechargeListener.onRechargeSuccess();
            }
        });
        rechargeDialog.show();
    }

    private boolean hasBalance() {
        // A balance exactly equal to the converted price counts as enough.
        return UserUtil.getUser().getRechargeCoin() >= AppPriceHelper.convertPrice(callBean.getPrice());
    }
}
