/*
 * A bottom, full-screen dialog that shows what a recharge item grants and lists its payment
 * methods; tapping a method starts the payment. initView reads the stored call source, lays out
 * the reward views according to buy type, and fills the list from the item's pay methods. Method 2
 * hands the purchase to RechargeManager and GooglePayManager and closes the dialog at once. Any
 * other method requests a pay order with progress shown, then opens the returned URL, closes the
 * dialog and tells the optional listener which method was chosen. That request is bound to the
 * dialog's destroy event.
 */
package com.syrabex.libservice.component.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrabex.libbase.base.adapter.BaseViewBindingAdapter;
import com.syrabex.libbase.base.dialog.BaseDialog2;
import com.syrabex.libbase.base.rx.DialogEvent;
import com.syrabex.libbase.utils.KVUtil;
import com.syrabex.libbase.utils.image.glide.GlideApp;
import com.syrabex.libbase.widget.layoutManager.MyLinearLayoutManager;
import com.syrabex.libservice.R;
import com.syrabex.libservice.databinding.RechargeChannelDialogBinding;
import com.syrabex.libservice.databinding.RechargeChannelItemBinding;
import com.syrabex.libservice.manager.recharge.GooglePayManager;
import com.syrabex.libservice.manager.recharge.RechargeManager;
import com.syrabex.libservice.server.entity.RechargeItemBean;
import com.syrabex.libservice.server.entity.RechargePayMethodBean;
import com.syrabex.libservice.server.entity.RechargePayUrlBean;
import com.syrabex.libservice.utils.UrlUtils;
import com.psd.tracker.HcTracker;
import com.psd.tracker.bean.TrackExtBean;

import java.util.List;

import io.reactivex.disposables.Disposable;

public class RechargeChannelDialog extends BaseDialog2<RechargeChannelDialogBinding> {

    private final RechargeItemBean rechargeItem;
    /**
     * Optional; stays null unless setResultListener is called, and is invoked only on the
     * non-Google path after the pay URL arrives.
     */
    private OnPayMethodChosenListener resultListener;
    private String trackName;
    private int rechargeType;
    /**
     * Filled in initView from the key-value store and sent with third-party order requests.
     */
    private int callSource;

    public RechargeChannelDialog(@NonNull Context context,
                                 RechargeItemBean rechargeItem,
                                 String trackName,
                                 int rechargeType) {
        super(context, R.style.dialogStyle);
        this.rechargeItem = rechargeItem;
        this.trackName = trackName;
        this.rechargeType = rechargeType;
    }

    public void setResultListener(OnPayMethodChosenListener resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void initView() {
        // Defaults to 0 when nothing is stored under that key.
        callSource = KVUtil.get("baseTagCallSource", 0);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // 不可触摸外部消失
        setCanceledOnTouchOutside(false);

        // The navigation icon may be absent; setAutoMirrored lets it flip in right-to-left
        // layouts.
        if (mBinding.toolbar.getNavigationIcon() != null) {
            mBinding.toolbar.getNavigationIcon().setAutoMirrored(true);
        }
        mBinding.toolbar.setNavigationOnClickListener(v -> dismiss());

        // Only buy type 0 shows the coin count as the main amount, and only when it is above zero.
        if (rechargeItem.getBuyType() == 0 && rechargeItem.getCoin() > 0) {
            mBinding.rechargeAmount.setText(rechargeItem.getCoin() + "");
            mBinding.rechargeAmount.setVisibility(View.VISIBLE);
            mBinding.rechargeIcon.setVisibility(View.VISIBLE);
        }

        // The reward row appears for buy type 0 when there is a bonus amount or call cards, and
        // for buy type 1 when there is a bonus amount or coins.
        if (rechargeItem.getBuyType() == 0 && (rechargeItem.getGiveAmount() > 0 || rechargeItem.getCallCardCount() > 0)) {
            mBinding.giveRewardLayout.setVisibility(View.VISIBLE);
        }

        if (rechargeItem.getBuyType() == 1 && (rechargeItem.getGiveAmount() > 0 || rechargeItem.getCoin() > 0)) {
            mBinding.giveRewardLayout.setVisibility(View.VISIBLE);
        }

        // The spacer between the two reward entries shows only when both are present, e.g. buy
        // type 0 with give amount 50 and 2 call cards.
        if (rechargeItem.getBuyType() == 0 && rechargeItem.getGiveAmount() > 0 && rechargeItem.getCallCardCount() > 0) {
            mBinding.middleSpace.setVisibility(View.VISIBLE);
        }
        if (rechargeItem.getBuyType() == 1 && rechargeItem.getGiveAmount() > 0 && rechargeItem.getCoin() > 0) {
            mBinding.middleSpace.setVisibility(View.VISIBLE);
        }


        // For buy type 1 the coin value fills the call-card slot, while any other type uses the
        // call-card count; e.g. buy type 1 with coin 3 shows "x3".
        if (rechargeItem.getBuyType() == 1) {
            if (rechargeItem.getCoin() > 0) {
                mBinding.callCardCount.setVisibility(View.VISIBLE);
                mBinding.callCardIcon.setVisibility(View.VISIBLE);
                mBinding.callCardCount.setText("x" + rechargeItem.getCoin());
            }
        } else {
            if (rechargeItem.getCallCardCount() > 0) {
                mBinding.callCardCount.setVisibility(View.VISIBLE);
                mBinding.callCardIcon.setVisibility(View.VISIBLE);
                mBinding.callCardCount.setText("x" + rechargeItem.getCallCardCount());
            }
        }

        // The bonus amount shows with a plus sign for every buy type, e.g. 20 becomes "+20".
        if (rechargeItem.getGiveAmount() > 0) {
            mBinding.giveAmount.setVisibility(View.VISIBLE);
            mBinding.giveAmountIcon.setVisibility(View.VISIBLE);
            mBinding.giveAmount.setText("+" + rechargeItem.getGiveAmount());
        }

        // 充值渠道
        PayMethodAdapter payMethodAdapter = new PayMethodAdapter(getContext(), rechargeItem.getPayMethodList());
        payMethodAdapter.setOnItemClickListener((adapter, view, position) -> onPayMethodClick(adapter, view, position));
        mBinding.rechargeChannelList.setLayoutManager(new MyLinearLayoutManager(getContext()));
        mBinding.rechargeChannelList.setAdapter(payMethodAdapter);
    }

    private void onPayMethodClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the item's pay method list directly, so it relies on the adapter
        // holding that same list in the same order.
        RechargePayMethodBean payMethod = rechargeItem.getPayMethodList().get(position);
        // The item's price is passed on, not the per-method price shown in the row.
        startRecharge(payMethod.getPayName(), payMethod.getPayMethod(), payMethod.getPriceId(), rechargeItem.getPrice(), callSource);
    }

    /**
     * 充值
     */
    @SuppressLint("CheckResult")
    private void startRecharge(String payName, int payMethod, String priceId, String price, int callSource) {
        // Method 2 marks the recharge under "recharge_action", starts rechargeByType with type 1,
        // passes this dialog's rechargeType to GooglePayManager and closes; the result listener is
        // not called on this path.
        if (payMethod == 2) {
            HcTracker.get().trackFinalClick(this, "select_recharge", new TrackExtBean("rechargeStyle", "google"));
            RechargeManager.getInstance().markRecharge("recharge_action", priceId);
            RechargeManager.getInstance().rechargeByType(1, priceId, price);

            GooglePayManager.getInstance().setRechargeType(rechargeType);

            HcTracker.get().trackAllFinalClick("google_recharge_window", "enter_page");
            dismiss();
        } else {
            // 第三方支付
            HcTracker.get().trackFinalClick(this, "select_recharge", new TrackExtBean("rechargeStyle", payName));


            // showProgress runs on subscribe and hideProgress on finally, so the bar hides on
            // success, error or disposal; bindUntilEvent stops delivery once the dialog reaches
            // DESTROY.
            RechargeManager.getInstance()
                    .createLivPayOrder2(priceId, payMethod, callSource)
                    .doOnSubscribe(this::showProgress)
                    .doFinally(this::hideProgress)
                    .compose(bindUntilEvent(DialogEvent.DESTROY))
                    .subscribe(res -> onPayUrlReceived(payMethod, res), RechargeChannelDialog::showErrorToast);

            // This mark runs right after subscribing, without waiting for the order result, and
            // labels it with the method's pay name.
            RechargeManager.getInstance().markRecharge(payName, priceId);
        }
    }

    /**
     * The URL is opened before the dialog closes, and the listener hears the chosen method last,
     * only if one was set.
     */
    private void onPayUrlReceived(int payMethod, RechargePayUrlBean res) throws Exception {
        RechargeManager.getInstance().openWebUrl(res.getRequestUrl());

        HcTracker.get().trackAllFinalClick("thirdparty_recharge_window", "enter_page");
        dismiss();

        if (resultListener != null) {
            resultListener.onPayMethodChosen(payMethod);
        }
    }

    /**
     * Binds each pay method row to its name, its price prefixed with a dollar sign, and its icon.
     */
    static class PayMethodAdapter extends BaseViewBindingAdapter<RechargePayMethodBean, PayMethodAdapter.PayMethodViewHolder> {

        public PayMethodAdapter(@NonNull Context context, List<RechargePayMethodBean> data) {
            super(context, data);
        }

        @Override
        protected PayMethodViewHolder createViewBindingHolder(ViewGroup parent, int viewType) {
            return new PayMethodViewHolder(RechargeChannelItemBinding.inflate(LayoutInflater.from(context), parent, false));
        }

        @Override
        @SuppressLint("SetTextI18n")
        protected void convertItem(PayMethodViewHolder holder, RechargePayMethodBean item) {
            RechargeChannelItemBinding binding = holder.binding;
            binding.channelName.setText(item.getPayName());
            binding.channelPrice.setText("$" + item.getPrice());
            // The icon path goes through formatUploadPath before Glide loads it into the row.
            GlideApp.with(context).load(UrlUtils.formatUploadPath(item.getIcon())).into(binding.channelIcon);
        }

        static class PayMethodViewHolder extends BaseViewHolder {

            /**
             * Keeping the binding lets convertItem reach the row's views without looking them up.
             */
            private final RechargeChannelItemBinding binding;

            public PayMethodViewHolder(RechargeChannelItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

    private void showProgress(Disposable disposable) throws Exception {
        mBinding.progressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgress() throws Exception {
        mBinding.progressBar.setVisibility(View.GONE);
    }

    /**
     * Returns the name given to the constructor as this dialog's tracking name.
     */
    @Override
    public String getTrackName() {
        return trackName;
    }

    /**
     * Static, so it needs no dialog instance; the error's message is shown as a long toast.
     */
    private static void showErrorToast(Throwable error) throws Exception {
        ToastUtils.showLong(error.getMessage());
    }

    public interface OnPayMethodChosenListener {

        void onPayMethodChosen(int payMethod);

    }

}
