/*
 * Lets a user enter a custom server base address, validates it, stores it under tagCustomIp and
 * switches the server environment to serverCustom.
 */
package com.syrabex.libservice.component.dialog;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.syrabex.libbase.base.dialog.BaseDialog;
import com.syrabex.libservice.utils.HawkUtil;
import com.syrabex.libservice.R;
import com.syrabex.libservice.databinding.DialogCustomUrlBinding;
import com.syrabex.libservice.utils.ServerUtils;

public class CustomUrlDialog extends BaseDialog<DialogCustomUrlBinding> {

    public CustomUrlDialog(@NonNull Context context) {
        super(context, R.style.dialogStyle);
    }

    @Override
    protected void initView() {
        String lastIp = HawkUtil.get("tagCustomIp", "http://");
        mBinding.editTextUrl.setText(lastIp);
        mBinding.confirmUrl.setOnClickListener(v -> {
            String ip = mBinding.editTextUrl.getText().toString().trim();
            if (TextUtils.isEmpty(ip)) {
                ToastUtils.showLong("地址不能为空！");
                return;
            }
            if (!ip.startsWith("http://") && !ip.startsWith("https://")) {
                ToastUtils.showLong("地址有误，必须以http或者https开头！");
                return;
            }
            if (ip.endsWith("/")) {
                ToastUtils.showLong("地址不需要/结尾！");
                return;
            }
            // The address is saved before the switch, so the new value is stored by the time
            // switchServerEnv runs.
            HawkUtil.put("tagCustomIp", ip);
            ServerUtils.switchServerEnv("serverCustom");
            dismiss();
        });
    }
}
