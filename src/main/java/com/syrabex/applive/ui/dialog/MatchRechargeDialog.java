/*
 * Full-width dialog offering a match-card bundle or a general token recharge. setDialogData picks
 * the offer from a MatchDetailBean's price list and fills the labels. The buy button hands that
 * offer to handlePay, and the recharge button opens a RechargeDialog. isRecharge separates the
 * exits: dismiss reports onClickCancel for every close except one caused by the recharge button,
 * including the close after a purchase.
 */
package com.syrabex.applive.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;

import com.syrabex.applive.R;
import com.syrabex.applive.databinding.LiveMatchRechargeBinding;
import com.syrabex.libbase.base.dialog.BaseDialog2;
import com.syrabex.libbase.utils.rx.RxUtil;
import com.syrabex.libservice.component.dialog.RechargeChannelDialog;
import com.syrabex.libservice.component.dialog.RechargeDialog;
import com.syrabex.libservice.manager.recharge.GooglePayManager;
import com.syrabex.libservice.manager.recharge.RechargeManager;
import com.syrabex.libservice.server.entity.MatchCardPriceBean;
import com.syrabex.libservice.server.entity.MatchDetailBean;
import com.syrabex.libservice.server.entity.RechargeItemBean;
import com.syrabex.libservice.server.entity.RechargePayMethodBean;
import com.psd.tracker.HcTracker;

import java.util.List;

public class MatchRechargeDialog extends BaseDialog2<LiveMatchRechargeBinding> {

    private MatchRechargeDialog.OnClickListener mListener;
    private boolean isRecharge = false;
    /**
     * Last RechargeDialog opened by the recharge button, returned by getRechargeDialog. It is null
     * until that button is used.
     */
    private RechargeDialog rechargeDialog;

    /**
     * Chosen in setDialogData. While it is null, the buy button does nothing.
     */
    private MatchCardPriceBean matchPrice;

    public MatchRechargeDialog(@NonNull Context context) {
        super(context, R.style.dialogStyle);
        layoutFullWidth();
    }

    @Override
    protected void initView() {
    }

    /**
     * Takes one of three paths by the number of pay methods, with a null list treated as empty.
     * With none, it recharges through RechargeManager using the offer's own priceId and price.
     * With exactly one, it does the same using that method's priceId and price. With more, it
     * copies the offer into a RechargeItemBean and lets the user choose in RechargeChannelDialog.
     */
    private void handlePay(MatchCardPriceBean matchPrice) {
        if (matchPrice.getPayMethodList() == null || matchPrice.getPayMethodList().size() == 0) {
            GooglePayManager.getInstance().setRechargeType(2);
            // The price becomes a string by concatenation, so 4.99 is passed as "4.99". The coin
            // count is set as quantity after the recharge call.
            RechargeManager.getInstance().rechargeByType(1, matchPrice.getPriceId(), matchPrice.getPrice() + "");
            GooglePayManager.getInstance().setQuantity(matchPrice.getCoin());
        } else {
            if (matchPrice.getPayMethodList().size() == 1) {
                RechargePayMethodBean rechargePayMethodBean = matchPrice.getPayMethodList().get(0);
                GooglePayManager.getInstance().setRechargeType(2);
                RechargeManager.getInstance().rechargeByType(1, rechargePayMethodBean.getPriceId(), rechargePayMethodBean.getPrice() + "");
                GooglePayManager.getInstance().setQuantity(matchPrice.getCoin());
            } else {
                RechargeItemBean rechargeItemBean = new RechargeItemBean();
                rechargeItemBean.setPayMethodList(matchPrice.getPayMethodList());
                rechargeItemBean.setPrice(matchPrice.getPrice() + "");
                rechargeItemBean.setCoin(matchPrice.getCoin());
                rechargeItemBean.setGiveAmount(matchPrice.getGiveAmount());
                rechargeItemBean.setPriceId(matchPrice.getPriceId());
                rechargeItemBean.setSortNum(matchPrice.getSortNum());
                rechargeItemBean.setCallCardCount(matchPrice.getCallCardCount());
                rechargeItemBean.setBuyType(matchPrice.getBuyType());
                // Channel choice and purchase are left to RechargeChannelDialog. This dialog
                // closes right after the buy click, while that one stays open.
                RechargeChannelDialog rechargeChannelDialog = new RechargeChannelDialog(getContext(), rechargeItemBean, "match_recharge_dialog", 2);
                rechargeChannelDialog.show();
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // With no listener, dismiss returns early and isRecharge is not reset.
        if (mListener == null) return;
        // Only the recharge button sets the flag, just before its own dismiss, so that exit is not
        // reported as a cancel.
        if (!isRecharge) {
            mListener.onClickCancel();
        }
        // Reset so a later close of the same instance is reported normally.
        isRecharge = false;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initListener() {
        super.initListener();
        RxUtil.throttle(mBinding.tvRechargeToken, 1).subscribe(throttle -> {
            rechargeDialog = new RechargeDialog(mContext);
            rechargeDialog.show();
            // Must be set before dismiss(), which reads the flag.
            isRecharge = true;
            dismiss();
            HcTracker.get().trackClick(this, "recharge");
        });
        RxUtil.throttle(mBinding.tvBuy, 1).subscribe(throttle -> {
            // If setDialogData found no price, taps are ignored and the dialog stays open.
            if (matchPrice == null) {
                return;
            }
            handlePay(matchPrice);
            dismiss();
            HcTracker.get().trackClick(this, "recharge_match");
        });

    }

    public void setDialogData(MatchDetailBean detailBean) {
        List<MatchCardPriceBean> matchCardPriceList = detailBean.getMatchCardPriceList();
        // With two or more entries, the second one (index 1) is shown with its card count, coin
        // count and price, and the token row is made visible. The old price, discount badge, title
        // and plus icon appear only when extendInfo is present and open. With one entry, the first
        // is used, the discount and title are hidden, and tvCardNum shows its coin count. An empty
        // list changes nothing.
        if (matchCardPriceList.size() >= 2) {
            matchPrice = matchCardPriceList.get(1);
            mBinding.tvCardNum.setText("x" + matchPrice.getCallCardCount());
            mBinding.tvTokenNum.setText("x" + matchPrice.getCoin());
            mBinding.tvNewPrice.setText("$" + matchPrice.getPrice());
            mBinding.llToken.setVisibility(View.VISIBLE);
            if (matchPrice.getExtendInfo() != null && matchPrice.getExtendInfo().isOpen()) {
                // OR-ing STRIKE_THRU_TEXT_FLAG into the current paint flags adds the strike line
                // and keeps the flags already set.
                mBinding.tvOldPrice.getPaint().setFlags(mBinding.tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                mBinding.tvOldPrice.setText("$" + matchPrice.getExtendInfo().getOldPrice());
                mBinding.ivDiscount.setVisibility(View.VISIBLE);
                mBinding.tvTitle1.setVisibility(View.VISIBLE);
                mBinding.ivAdd.setVisibility(View.VISIBLE);
            }
        } else if (matchCardPriceList.size() >= 1) {
            matchPrice = matchCardPriceList.get(0);
            mBinding.ivDiscount.setVisibility(View.GONE);
            mBinding.tvTitle1.setVisibility(View.GONE);
            mBinding.tvCardNum.setText("x" + matchPrice.getCoin());
            mBinding.tvNewPrice.setText("$" + matchPrice.getPrice());
        }
    }

    public RechargeDialog getRechargeDialog() {
        return rechargeDialog;
    }

    public interface OnClickListener {
        void onClickCancel();
    }

    public void setClickListener(MatchRechargeDialog.OnClickListener listener) {
        this.mListener = listener;
    }

    public void setDialogTitle(String title) {

    }
}
