/*
 * Logs a user in with an SMS code sent to the phone number passed in. The number and calling code
 * arrive as intent extras, injected by ARouter. A send-code tap runs a captcha and passes its
 * token to the presenter's sendLoginSms, and confirm calls loginWithCode. The presenter answers
 * through showSmsSent, through enableConfirmButton to allow another attempt, or through
 * onLoginSuccess or onCompleteInfoRequired. Both of those last two close every open activity
 * before routing on.
 */
package com.syrabex.libservice.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.syrabex.libbase.base.activity.BasePresenterActivity;
import com.syrabex.libservice.R;
import com.syrabex.libservice.databinding.ActivitySignInPhoneCodeBinding;
import com.syrabex.libservice.helper.CaptchaHelper;
import com.syrabex.libservice.manager.app.AreaCodeManager;
import com.syrabex.libservice.server.entity.UserBean;

import app.presenter.LoginPresenter;
import contract.LoginContract;

/**
 * Login with the code texted to the number (from the password page, extras phoneNum and
 * areaCode); the code is sent once the reCAPTCHA check passes.
 */
@Route(path = "/service/sign/phoneCode")
public class SignInByPhoneCodeActivity extends BasePresenterActivity<ActivitySignInPhoneCodeBinding, LoginPresenter>
        implements LoginContract.View2 {

    @Autowired(name = "phoneNum")
    String phoneNum;

    /**
     * Sent to the presenter exactly as received; only the label in initView converts it through
     * AreaCodeManager.
     */
    @Autowired(name = "areaCode")
    String areaCode;

    private CaptchaHelper captchaHelper;

    @Override
    protected void initView() {
        captchaHelper = new CaptchaHelper(this);
        // The label is "+", then the converted calling code, a space, and the number.
        mBinding.tvPhone.setText("+" + AreaCodeManager.getInstance().toAreaCode(areaCode) + " " + phoneNum);
    }

    @Override
    protected void initListener() {
        // The login SMS is requested only after the captcha yields a token; on failure the user
        // only sees a toast.
        mBinding.tvSendCode.setOnClickListener(v -> captchaHelper.verifyCaptcha(new CaptchaHelper.CaptchaCallback() {
            @Override
            public void onTokenReceived(String token) {
                getPresenter().sendLoginSms(areaCode, phoneNum, token);
            }

            @Override
            public void onFail() {
                iBaseViewShowToast(getString(R.string.service_captcha_fail));
            }
        }));
        mBinding.tvConfirm.setOnClickListener(v -> {
            // This turns off clickability, not the enabled state that the text watcher controls,
            // so a second tap cannot send a duplicate login while one is pending. Only
            // enableConfirmButton turns taps back on.
            mBinding.tvConfirm.setClickable(false);
            getPresenter().loginWithCode(phoneNum, areaCode, mBinding.etCode.getText().toString().trim());
        });
        mBinding.etCode.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                // Any non-blank code enables confirm; the code's length is not checked.
                mBinding.tvConfirm.setEnabled(s.toString().trim().length() > 0);
            }
        });
    }

    @Override
    public void showSmsSent() {
        iBaseViewShowToast(getString(R.string.service_code_sent));
    }

    @Override
    public void enableConfirmButton() {
        // Undoes the setClickable(false) from the confirm tap so the user can try again.
        mBinding.tvConfirm.setClickable(true);
    }

    @Override
    public void onLoginSuccess(UserBean userBean) {
        // Every open activity is closed before home opens, so back cannot return to the login
        // pages.
        ActivityUtils.finishAllActivities(false);
        ARouter.getInstance().build("/home/home").navigation();
    }

    @Override
    public void onCompleteInfoRequired(UserBean userBean) {
        // The same clearing happens before the profile-completion page; the UserBean is not passed
        // on to it.
        ActivityUtils.finishAllActivities(false);
        ARouter.getInstance().build("/service/complete_info").navigation();
    }

    /**
     * Left empty: this page takes no action for this callback.
     */
    @Override
    public void onNoOp() {
    }
}
