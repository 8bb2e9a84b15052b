/*
 * Drives phone binding through BindPhonePresenter. initView calls loadPhoneNumber, and an area
 * code comes back through showCountryCode. Sending a code first passes a captcha and then hands
 * its token to sendBindSms. Confirming sends the number, area code, code and password to
 * bindPhone, and success closes the page.
 */
package com.syrabex.libservice.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrabex.libbase.base.activity.BasePresenterActivity;
import com.syrabex.libservice.R;
import com.syrabex.libservice.databinding.ActivityBindPhoneBinding;
import com.syrabex.libservice.helper.CaptchaHelper;

import app.presenter.BindPhonePresenter;
import contract.BindPhoneContract;

/**
 * Binds a phone number to the account (from the settings): the number, the code texted to it and
 * a password to sign in with it.
 */
@Route(path = "/service/bindPhone")
public class BindPhoneActivity extends BasePresenterActivity<ActivityBindPhoneBinding, BindPhonePresenter>
        implements BindPhoneContract.View2 {

    /**
     * A password of 5 characters keeps confirm disabled; 6 or more enables it if the other two
     * fields are filled.
     */
    private static final int MIN_PASSWORD_LENGTH = 6;

    private CaptchaHelper captchaHelper;

    @Override
    protected void initView() {
        captchaHelper = new CaptchaHelper(this);
        getPresenter().loadPhoneNumber();
    }

    @Override
    protected void initListener() {
        mBinding.tvSendCode.setOnClickListener(v -> captchaHelper.verifyCaptcha(new CaptchaHelper.CaptchaCallback() {
            @Override
            public void onTokenReceived(String token) {
                // Runs only after the captcha yields a token; on failure no SMS request is made
                // and a toast is shown instead.
                getPresenter().sendBindSms(mBinding.etPhone.getContent(), mBinding.etPhone.getAreaCode(), token);
            }

            @Override
            public void onFail() {
                iBaseViewShowToast(getString(R.string.service_captcha_fail));
            }
        }));
        // This click does not recheck the field rules; it relies on the watcher having disabled
        // the button. Only the code is trimmed here.
        mBinding.tvConfirm.setOnClickListener(v -> getPresenter().bindPhone(mBinding.etPhone.getContent(),
                mBinding.etPhone.getAreaCode(), mBinding.etCode.getText().toString().trim(),
                mBinding.etPassword.getContent()));
        // One watcher serves all three fields, so an edit to any of them re-evaluates the whole
        // rule.
        android.text.TextWatcher watcher = new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                mBinding.tvConfirm.setEnabled(mBinding.etPhone.getContent().length() > 0
                        && mBinding.etCode.getText().toString().trim().length() > 0
                        && mBinding.etPassword.getContent().length() >= MIN_PASSWORD_LENGTH);
            }
        };
        mBinding.etPhone.getEditText().addTextChangedListener(watcher);
        mBinding.etCode.addTextChangedListener(watcher);
        mBinding.etPassword.getEditText().addTextChangedListener(watcher);
    }

    @Override
    public void showCountryCode(String areaCode) {
        mBinding.etPhone.setAreaCode(areaCode);
    }

    @Override
    public void showSmsSent() {
        iBaseViewShowToast(getString(R.string.service_code_sent));
    }

    @Override
    public void showBindSuccess() {
        iBaseViewShowToast(getString(R.string.service_bind_done));
        finish();
    }
}
