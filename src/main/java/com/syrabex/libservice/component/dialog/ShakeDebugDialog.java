/*
 * A debug dialog that rises from the bottom and shows the current user ID, nickname and server
 * environment. findView caches the two text views from the binding and initView fills them, so
 * findView must run first. Tapping the environment text is routed to onViewClick.
 */
package com.syrabex.libservice.component.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syrabex.libbase.base.dialog.BaseDialog;
import com.syrabex.libbase.utils.view.DialogUtil;
import com.syrabex.libservice.R;
import com.syrabex.libservice.databinding.DialogShakeDebugBinding;
import com.syrabex.libservice.utils.ServerUtils;
import com.syrabex.libservice.utils.UserUtil;

import java.util.Locale;

@Deprecated
public class ShakeDebugDialog extends BaseDialog<DialogShakeDebugBinding> {


    /**
     * Assigned in findView; null until then.
     */
    TextView envText;
    TextView infoText;

    @Override
    protected void findView() {
        super.findView();
        envText = mBinding.tvEnv;
        infoText = mBinding.tvInfo;
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.tvEnv.setOnClickListener(this::onViewClick);
    }

    @Override
    protected void initView() {
        // The window animation is set before the texts are filled.
        DialogUtil.bottomToUp(getWindow());
        infoText.setText("当前用户ID：" + UserUtil.getUserId()  + "；昵称：" + UserUtil.getNickname());

        // The current server environment name is formatted into the tap prompt with the default
        // locale.
        envText.setText(String.format(Locale.getDefault(), "点击切换环境【当前：%s】", ServerUtils.getServerEnv()));
    }

    public ShakeDebugDialog(@NonNull Context context) {
        super(context, R.style.dialogStyle);
    }

    /**
     * Inflates the binding that findView reads its text views from.
     */
    @Override
    protected DialogShakeDebugBinding getViewBinding(@NonNull LayoutInflater inflater) {
        return DialogShakeDebugBinding.inflate(inflater);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_shake_debug;
    }

    public void onViewClick(View v) {

        v.getId();

    }



}
