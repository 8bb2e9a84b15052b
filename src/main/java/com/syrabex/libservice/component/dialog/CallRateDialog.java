/*
 * Dialog that shows two progress bars, both filled to 100 by initView, with no data loading or
 * listeners.
 */
package com.syrabex.libservice.component.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.syrabex.libbase.base.dialog.BaseDialog;
import com.syrabex.libservice.R;
import com.syrabex.libservice.databinding.DialogCallRateBinding;

public class CallRateDialog extends BaseDialog<DialogCallRateBinding> {

    public CallRateDialog(@NonNull Context context) {
        super(context, R.style.dialogStyle);
    }

    @Override
    protected void initView() {
        mBinding.averageProgressBar.setProgress(100);
        mBinding.myProgressBar.setProgress(100);
    }
}
