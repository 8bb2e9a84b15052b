/*
 * Tells the user that a recharge failed and shows a support email, which a tap copies to the
 * clipboard with a confirmation toast; the button just closes the dialog.
 */
package com.syrabex.libservice.component.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ClipboardUtils;
import com.syrabex.libbase.R;
import com.syrabex.libbase.base.dialog.BaseDialog;
import com.syrabex.libservice.databinding.DialogRechargeFailBinding;

public class RechargeFailDialog extends BaseDialog<DialogRechargeFailBinding> {
    /**
     * Fixed in the constructor and used both for display and for copying, so the two always match.
     */
    private final String supportEmail;

    public RechargeFailDialog(@NonNull Context context) {
        super(context, R.style.dialogStyle);

        supportEmail = "support@service.example";
    }

    @Override
    protected void initListener() {
        super.initListener();

        mBinding.tvCopy.setOnClickListener(view -> {
            ClipboardUtils.copyText(supportEmail);
            // The string uses the libservice R because the imported R is the libbase one, which
            // supplies only the dialog style.
            showToast(getContext().getString(com.syrabex.libservice.R.string.success_copy));
        });

        mBinding.btn.setOnClickListener(view -> dismiss());
    }

    @Override
    protected void initView() {
        mBinding.tvEmail.setText(supportEmail);
    }
}
