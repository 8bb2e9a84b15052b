/*
 * Bottom sheet for choosing one year-month value from the list that AgeCalculator.getYearMonths
 * returns; confirm passes the selected long to the listener. The adapter is built in findView,
 * data is loaded in initData and clicks are wired in initListener.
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
import com.syrabex.libservice.component.dialog.selctor.YearMonthSelectorAdapter;
import com.syrabex.libservice.databinding.DialogSelectorYearMonthBinding;

import java.util.List;

import timeutil.AgeCalculator;

public class YearMonthDialog extends BaseDialog<DialogSelectorYearMonthBinding> {

    private YearMonthSelectorAdapter yearMonthAdapter;
    private OnYearMonthSelectedListener listener;

    public YearMonthDialog(@NonNull Context context) {
        super(context, R.style.dialogStyle);
    }

    @Override
    protected void findView() {
        super.findView();
        yearMonthAdapter = new YearMonthSelectorAdapter(getContext());
        DialogUtil.bottomToUp(getWindow());
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(240));
        }
    }

    @Override
    protected void initData() {
        super.initData();
        List<Long> yearMonths = AgeCalculator.getYearMonths();
        yearMonthAdapter.setYearMonths(yearMonths);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.tvCancel.setOnClickListener(v -> {
            dismiss();
        });
        // Unlike the other selector dialogs, having no selection shows a toast and keeps the
        // dialog open. With no listener set, confirm neither reports nor closes.
        mBinding.tvConfirm.setOnClickListener(v -> {
            int selectPosition = yearMonthAdapter.getSelectedPosition();
            if (selectPosition < 0) {
                ToastUtils.showShort("Please select a date");
                return;
            }
            if (listener != null) {
                // The value is read from the adapter's data at the selected index.
                listener.onDateSelected(yearMonthAdapter.getData().get(selectPosition));
                dismiss();
            }
        });
    }

    @Override
    protected void initView() {
        mBinding.yearRecycler.setLayoutManager(new MyLinearLayoutManager(getContext()));
        mBinding.yearRecycler.setAdapter(yearMonthAdapter);
    }

    /**
     * yearMonth is the raw long element taken from the adapter's data.
     */
    public interface OnYearMonthSelectedListener {
        void onDateSelected(long yearMonth);
    }

    public void setOnYearMonthSelectedListener(OnYearMonthSelectedListener listener) {
        this.listener = listener;
    }

}
