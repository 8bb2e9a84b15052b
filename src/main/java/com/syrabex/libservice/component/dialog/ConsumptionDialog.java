/*
 * Bottom sheet listing consumption types that are passed in at construction; the user picks one
 * and confirm reports its code and name. The flow matches the other selector dialogs. The adapter
 * and the window size are set in findView, data is applied in initData and clicks are wired in
 * initListener.
 */
package com.syrabex.libservice.component.dialog;

import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.syrabex.libbase.base.dialog.BaseDialog;
import com.syrabex.libbase.utils.view.DialogUtil;
import com.syrabex.libbase.widget.layoutManager.MyLinearLayoutManager;
import com.syrabex.libservice.R;
import com.syrabex.libservice.component.dialog.selctor.ConsumptionSelectorAdapter;
import com.syrabex.libservice.databinding.DialogSelectorConsumptionTypeBinding;
import com.syrabex.libservice.server.entity.ConsumptionBean;

import java.util.List;

public class ConsumptionDialog extends BaseDialog<DialogSelectorConsumptionTypeBinding> {

    /**
     * Stored as given and handed to the adapter in initData; null or empty is not checked here.
     */
    private List<ConsumptionBean> consumptions;
    private ConsumptionSelectorAdapter consumptionAdapter;

    public ConsumptionDialog(@NonNull Context context, List<ConsumptionBean> consumptions) {
        super(context, R.style.dialogStyle);
        this.consumptions = consumptions;
    }

    @Override
    protected void findView() {
        super.findView();
        consumptionAdapter = new ConsumptionSelectorAdapter(getContext());
        DialogUtil.bottomToUp(getWindow());
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(240));
        }
    }

    @Override
    protected void initData() {
        super.initData();
        consumptionAdapter.setNewData(consumptions);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.tvCancel.setOnClickListener(v -> {
            dismiss();
        });
        // Confirm does nothing without a listener. Position -1 means no selection and only closes.
        // Otherwise the item's code goes to type and its name to typeStr before closing.
        mBinding.tvConfirm.setOnClickListener(v -> {
            if (listener != null) {
                int currentConsumptionPosition = consumptionAdapter.getSelectedPosition();
                if (currentConsumptionPosition == -1) {
                    dismiss();
                    return;
                }
                ConsumptionBean consumptionBean = consumptionAdapter.getItem(currentConsumptionPosition);
                if (consumptionBean != null) {
                    listener.onConsumptionSelected(consumptionBean.getCode(), consumptionBean.getName());
                }
                dismiss();
            }
        });
    }

    @Override
    protected void initView() {
        mBinding.recycler.setLayoutManager(new MyLinearLayoutManager(getContext()));
        mBinding.recycler.setAdapter(consumptionAdapter);
    }


    public interface OnConsumptionSelectedListener {
        void onConsumptionSelected(int type, String typeStr);
    }

    /**
     * Stays null until the setter runs, and the confirm handler checks it at click time.
     */
    private OnConsumptionSelectedListener listener;

    public void setOnConsumptionSelectedListener(OnConsumptionSelectedListener listener) {
        this.listener = listener;
    }
}
