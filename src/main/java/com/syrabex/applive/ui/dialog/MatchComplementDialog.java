/*
 * Shows the avatar and nickname of the user the server offered through the match bean. Call sets
 * the callUser flag, closes the dialog and runs onCallClick; close only closes it, so callUser
 * stays false.
 */
package com.syrabex.applive.ui.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.syrabex.applive.R;
import com.syrabex.applive.databinding.LiveDialogMatchComplementBinding;
import com.syrabex.libbase.base.dialog.BaseDialog2;
import com.syrabex.libservice.server.entity.UserCommonBean;
import com.syrabex.libservice.server.result.CallMatchBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 匹配补偿弹窗: the user the server matched as compensation for a long search. Tapping call runs
 * onCallClick; getCallUser tells afterwards whether the user chose to call.
 */
public class MatchComplementDialog extends BaseDialog2<LiveDialogMatchComplementBinding> {

    private final CallMatchBean callMatchBean;

    private Function0<Unit> onCallClick;

    private boolean callUser;

    public MatchComplementDialog(@NonNull Context context, CallMatchBean callMatchBean) {
        super(context, R.style.transparentDialogStyle);
        this.callMatchBean = callMatchBean;
    }

    public void setOnCallClick(Function0<Unit> onCallClick) {
        this.onCallClick = onCallClick;
    }

    public boolean getCallUser() {
        return callUser;
    }

    @Override
    protected void initView() {
        // Both the match bean and its user are read without a null check, so the dialog must be
        // built with a bean that has a user.
        UserCommonBean userBasic = callMatchBean.getUserBasic();
        mBinding.ivAvatar.loadCircleImage(userBasic.getHeadUrl());
        mBinding.tvName.setText(userBasic.getNickname());
    }

    @Override
    protected void initListener() {
        mBinding.tvCall.setOnClickListener(v -> {
            // The flag is set before dismiss, so a dismiss listener that reads getCallUser already
            // sees true.
            callUser = true;
            dismiss();
            if (onCallClick != null) {
                onCallClick.invoke();
            }
        });
        mBinding.ivClose.setOnClickListener(v -> dismiss());
    }
}
