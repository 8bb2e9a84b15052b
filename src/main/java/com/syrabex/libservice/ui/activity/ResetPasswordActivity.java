/*
 * Lets a user set a new password for the phone number passed in from the previous page. The number
 * and calling code come from intent extras, injected by ARouter. initView then settles the calling
 * code: it uses the areaCode extra when one is given, and otherwise asks the presenter to
 * loadPhone. Sending the code first passes a CaptchaHelper check and hands the token to the
 * presenter. Confirming sends the number, the password, the code and the calling code. The
 * presenter answers through showCountryCode, showSmsSent and showResetSuccess.
 */
package com.syrabex.libservice.ui.activity;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrabex.libbase.base.activity.BasePresenterActivity;
import com.syrabex.libservice.R;
import com.syrabex.libservice.databinding.ActivityResetPasswordBinding;
import com.syrabex.libservice.helper.CaptchaHelper;
import com.syrabex.libservice.manager.app.AreaCodeManager;

import app.presenter.ResetPasswordPresenter;
import contract.ResetPasswordContract;

/**
 * Password recovery (from the password page, extras phoneNum and areaCode): the code texted to
 * the number and a new password of six characters or more; then back to the password page.
 */
@Route(path = "/service/recoverPwd")
public class ResetPasswordActivity extends BasePresenterActivity<ActivityResetPasswordBinding, ResetPasswordPresenter>
        implements ResetPasswordContract.View2 {

    /**
     * Confirm stays disabled until the password reaches this length: 5 characters keep it off and
     * 6 turn it on.
     */
    private static final int MIN_PASSWORD_LENGTH = 6;

    /**
     * Filled by the ARouter injector from the phoneNum extra. It is shown in tvPhone and sent with
     * every request.
     */
    @Autowired(name = "phoneNum")
    String phoneNum;

    /**
     * Overwritten in showCountryCode with the value AreaCodeManager derives, so both requests send
     * the converted code rather than the raw extra.
     */
    @Autowired(name = "areaCode")
    String areaCode;

    private CaptchaHelper captchaHelper;

    @Override
    protected void initView() {
        // Built once for the page and reused by every send-code tap.
        captchaHelper = new CaptchaHelper(this);
        // An empty or missing extra means the calling code is not known yet, so the presenter is
        // asked to load the phone instead.
        if (TextUtils.isEmpty(areaCode)) {
            getPresenter().loadPhone();
        } else {
            showCountryCode(areaCode);
        }
    }

    @Override
    protected void initListener() {
        // No SMS request goes out without a captcha token; on failure the user only sees a toast
        // and nothing is sent.
        mBinding.tvSendCode.setOnClickListener(v -> captchaHelper.verifyCaptcha(new CaptchaHelper.CaptchaCallback() {
            @Override
            public void onTokenReceived(String token) {
                getPresenter().sendResetSms(areaCode, phoneNum, token);
            }

            @Override
            public void onFail() {
                iBaseViewShowToast(getString(R.string.service_captcha_fail));
            }
        }));
        // The argument order here is number, password, code, then calling code, whereas
        // sendResetSms takes the calling code first.
        mBinding.tvConfirm.setOnClickListener(v -> getPresenter().resetPassword(phoneNum,
                mBinding.etPassword.getContent(), mBinding.etCode.getText().toString().trim(), areaCode));
        // One watcher serves both fields, so typing in either re-checks both: code 1234 with
        // password abcde keeps confirm off, and abcdef turns it on.
        android.text.TextWatcher watcher = new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                // The code is trimmed, so a code of only spaces counts as empty; the password
                // length is taken from getContent as returned.
                mBinding.tvConfirm.setEnabled(mBinding.etCode.getText().toString().trim().length() > 0
                        && mBinding.etPassword.getContent().length() >= MIN_PASSWORD_LENGTH);
            }
        };
        mBinding.etCode.addTextChangedListener(watcher);
        // The watcher is attached to the password widget's inner EditText, because that is where
        // the edits arrive.
        mBinding.etPassword.getEditText().addTextChangedListener(watcher);
    }

    /** The calling code the requests carry ("us" or "1" give "1"). */
    @Override
    public void showCountryCode(String code) {
        areaCode = AreaCodeManager.getInstance().toAreaCode(code);
        // For areaCode 44 and phoneNum 700 the label reads "+44 700".
        mBinding.tvPhone.setText("+" + areaCode + " " + phoneNum);
    }

    @Override
    public void showSmsSent() {
        iBaseViewShowToast(getString(R.string.service_code_sent));
    }

    @Override
    public void showResetSuccess() {
        iBaseViewShowToast(getString(R.string.service_reset_done));
        // Closing the page returns to the page that opened it; nothing is passed back.
        finish();
    }
}
