/*
 * Full-screen dialog that shows the profile of a matched user from a CallMatchBean and offers to
 * decline or accept the call. initView fills the avatar, name, gender and age, charm value and
 * country flag from the bean's user info. initListener wires both buttons so each closes the
 * dialog and, when it was built with an Activity context, also finishes that Activity; accepting
 * first starts a call to the matched user's id through CallManager.
 */
package com.syrabex.applive.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.syrabex.applive.R;
import com.syrabex.applive.databinding.LiveDialogCallAiReplayBinding;
import com.syrabex.libbase.base.dialog.BaseDialog2;
import com.syrabex.libbase.utils.text.DateUtils;
import com.syrabex.libservice.component.image.CountryFlagManager;
import com.syrabex.libservice.manager.app.AppPriceHelper;
import com.syrabex.libservice.manager.call.CallManager;
import com.syrabex.libservice.server.entity.UserCommonBean;
import com.syrabex.libservice.server.result.CallMatchBean;

public class CallAIReplayDialog extends BaseDialog2<LiveDialogCallAiReplayBinding> {

    /**
     * Set once in the constructor. initView and the accept button both call getUserBasic() on it
     * without a null check, so it must carry user info.
     */
    private CallMatchBean callMatchBean;


    public CallAIReplayDialog(@NonNull Context context, CallMatchBean callMatchBean) {
        super(context, R.style.transparentDialogStyle);
        this.callMatchBean = callMatchBean;
    }

    @Override
    protected void initListener() {
        super.initListener();

        // Declining starts nothing; finishing the Activity ends the hosting screen along with the
        // dialog. With a non-Activity context only the dialog closes.
        mBinding.ivHangUp.setOnClickListener(v -> {
            dismiss();
            if (mContext instanceof Activity) {
                ((Activity) mContext).finish();
            }
        });

        mBinding.ivPickUp.setOnClickListener(v -> {
            // The user id comes from the same bean shown in initView, so the call goes to the
            // profile on screen.
            CallManager.getInstance().startCallWithMatch(mContext, callMatchBean.getUserBasic().getUserId(), 5, null);
            dismiss();
            if (mContext instanceof Activity) {
                ((Activity) mContext).finish();
            }
        });
    }

    @Override
    protected void initView() {
        // Stretches the dialog window to the whole screen in both directions, replacing whatever
        // size the style gave it.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);

        UserCommonBean userBasic = callMatchBean.getUserBasic();
        mBinding.ivAvatar.loadCircleImage(userBasic.getHeadUrl());
        mBinding.tvName.setText(userBasic.getNickname());
        // Age is computed from the birthday by DateUtils and passed as a string, together with
        // sex, to the gender view.
        String age = DateUtils.computeAge(userBasic.getBirthday());
        mBinding.atGender.setGenderAndAge(userBasic.getSex(), age);
        // The charm count is formatted by AppPriceHelper before display. The flag resource id is
        // looked up from the country value.
        mBinding.atCharm.setValue(AppPriceHelper.getInstance().formatValue(userBasic.getCharms()));
        mBinding.ivCountry.setImageResource(CountryFlagManager.getInstance().getFlagResId(userBasic.getCountry()));
    }
}
