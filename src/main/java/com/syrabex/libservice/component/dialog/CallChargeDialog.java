/*
 * Bottom sheet for picking a video-call price level. findView creates the adapter and sizes the
 * window to full width by 240dp. initData reads the cached config's CALL_VIDEO price rules and
 * hands them, with the user's current video price, to the adapter. Confirm reports the chosen
 * item's level and price to the listener. The adapter is built in findView because both initView
 * and initData use it.
 */
package com.syrabex.libservice.component.dialog;

import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syrabex.libbase.base.dialog.BaseDialog;
import com.syrabex.libbase.utils.view.DialogUtil;
import com.syrabex.libbase.widget.layoutManager.MyLinearLayoutManager;
import com.syrabex.libservice.R;
import com.syrabex.libservice.component.dialog.selctor.CallChargeSelectorAdapter;
import com.syrabex.libservice.databinding.DialogSelectorConsumptionTypeBinding;
import com.syrabex.libservice.manager.app.HawkManager;
import com.syrabex.libservice.server.entity.CallChargeConfigBean;
import com.syrabex.libservice.server.entity.CharmsPriceRuleBean;
import com.syrabex.libservice.server.entity.ConfigBean;
import com.syrabex.libservice.utils.UserUtil;

import java.util.List;

public class CallChargeDialog extends BaseDialog<DialogSelectorConsumptionTypeBinding> {

    /**
     * Holds the price levels and the current selection.
     */
    private CallChargeSelectorAdapter callChargeAdapter;
    private OnChargeSelectedListener listener;

    public CallChargeDialog(@NonNull Context context) {
        super(context, R.style.dialogStyle);
    }

    @Override
    protected void findView() {
        super.findView();
        callChargeAdapter = new CallChargeSelectorAdapter(getContext());
        DialogUtil.bottomToUp(getWindow());
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(240));
        }
    }

    /**
     * Shared outcome for each missing piece of config: shows a data-error toast, then closes the
     * dialog.
     */
    private void showDataError() {
        ToastUtils.showLong(getContext().getString(R.string.dialog_error_data));
        dismiss();
    }

    @Override
    protected void initData() {
        // Each link of the chain config, then charms price rule, then CALL_VIDEO list is checked.
        // A null at any step, or an empty list, ends in showDataError, and the adapter gets no
        // data. Otherwise the list and the user's own video price go to the adapter together.
        super.initData();
        ConfigBean config = HawkManager.getInstance().getConfig();
        if (config == null) {
            showDataError();
            return;
        }

        CharmsPriceRuleBean charmsPriceRuleBean = config.getCharmsPriceRule();
        if (charmsPriceRuleBean == null) {
            showDataError();
            return;
        }
        List<CallChargeConfigBean> call_video = charmsPriceRuleBean.getCALL_VIDEO();
        if (call_video == null || call_video.isEmpty()) {
            showDataError();
            return;
        }
        int price = UserUtil.getUser().getCallVideoPrice();
        callChargeAdapter.setPriceData(call_video, price);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.tvCancel.setOnClickListener(v -> {
            dismiss();
        });
        // With no listener set, confirm does nothing and the dialog stays open. A selected
        // position of -1 means nothing was picked and only closes. A null item at the position
        // also closes without reporting.
        mBinding.tvConfirm.setOnClickListener(v -> {
            if (listener != null) {
                int currentPriceLevelPosition = callChargeAdapter.getSelectedPosition();
                if (currentPriceLevelPosition == -1) {
                    dismiss();
                    return;
                }
                CallChargeConfigBean priceRuleItemBean = callChargeAdapter.getItem(currentPriceLevelPosition);
                if (priceRuleItemBean != null) {
                    listener.onSelected(priceRuleItemBean.getLevel(), priceRuleItemBean.getPrice());
                }
                dismiss();
            }
        });
    }

    @Override
    protected void initView() {
        mBinding.recycler.setLayoutManager(new MyLinearLayoutManager(getContext()));
        mBinding.recycler.setAdapter(callChargeAdapter);
    }

    /**
     * type receives the chosen CallChargeConfigBean's level, and price its price.
     */
    public interface OnChargeSelectedListener {
        void onSelected(int type, int price);
    }

    public void setOnChargeSelectedListener(OnChargeSelectedListener listener) {
        this.listener = listener;
    }

}
