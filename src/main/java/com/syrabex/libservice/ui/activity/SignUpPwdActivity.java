/*
 * Registers the phone number passed in from the previous page. The number and calling code are
 * read from intent extras in initView. A send-code tap runs a captcha and then asks the presenter
 * for a registration SMS. Confirm hands over the calling code, number, password and code to
 * register. One shared text watcher keeps confirm enabled only while the code is non-blank and the
 * password is long enough. When the presenter calls toCompleteInfo, all pages close and the
 * profile-completion route opens.
 */
package com.syrabex.libservice.ui.activity;

import app.presenter.RegisterPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.syrabex.libbase.base.activity.BasePresenterActivity;
import com.syrabex.libbase.utils.LanguageUtil;
import com.syrabex.libservice.R;
import com.syrabex.libservice.databinding.ActivitySignUpPwdBinding;
import com.syrabex.libservice.helper.CaptchaHelper;
import com.syrabex.libservice.server.entity.UserBean;

import contract.RegisterContract;

/**
 * Sign-up of a new phone number (from /service/signUp/phone, extras phoneNum and areaCode): the
 * SMS code sent to it and a password of six characters or more.
 */
@Route(path = "/serviceUp/sign/pwd")
public class SignUpPwdActivity extends BasePresenterActivity<ActivitySignUpPwdBinding, RegisterPresenter>
        implements RegisterContract.View2 {

    /**
     * The shortest password that enables confirm: 5 characters keep it off, and 6 turn it on.
     */
    private static final int MIN_PASSWORD_LENGTH = 6;

    /**
     * Read from the intent in initView with getStringExtra rather than injected; it is null when
     * the extra is absent.
     */
    private String phoneNum;
    private String areaCode;
    private CaptchaHelper captchaHelper;

    @Override
    protected void initView() {
        captchaHelper = new CaptchaHelper(this);
        phoneNum = getIntent().getStringExtra("phoneNum");
        areaCode = getIntent().getStringExtra("areaCode");
        mBinding.tvPhone.setText("+" + areaCode + " " + phoneNum);
    }

    @Override
    protected void initListener() {
        mBinding.tvSendCode.setOnClickListener(v -> captchaHelper.verifyCaptcha(new CaptchaHelper.CaptchaCallback() {
            @Override
            public void onTokenReceived(String token) {
                // The "REGISTER" purpose and the current language go with the calling code, the
                // number and the captcha token.
                getPresenter().sendRegisterSms(areaCode, LanguageUtil.getCurrentLanguage(), phoneNum, "REGISTER", token);
            }

            @Override
            public void onFail() {
                iBaseViewShowToast(getString(R.string.service_captcha_fail));
            }
        }));
        // The argument order here is calling code, number, password, then code, matching the other
        // calls on this page that put the calling code first.
        mBinding.tvConfirm.setOnClickListener(v -> getPresenter().register(areaCode, phoneNum,
                mBinding.etPassword.getContent(), mBinding.etCode.getText().toString().trim()));
        // Both fields share this watcher, so an edit to either one re-runs updateConfirm over both
        // values.
        android.text.TextWatcher watcher = new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                updateConfirm();
            }
        };
        mBinding.etCode.addTextChangedListener(watcher);
        mBinding.etPassword.getEditText().addTextChangedListener(watcher);
    }

    private void updateConfirm() {
        // The code is trimmed before it is checked; for example, code 12 with password abcdef
        // enables confirm, and a blank code disables it whatever the password.
        mBinding.tvConfirm.setEnabled(mBinding.etCode.getText().toString().trim().length() > 0
                && mBinding.etPassword.getContent().length() >= MIN_PASSWORD_LENGTH);
    }

    @Override
    public void showSmsSent() {
        iBaseViewShowToast(getString(R.string.service_code_sent));
    }

    /**
     * The new account goes on to complete its profile; the sign-in pages are closed.
     */
    @Override
    public void toCompleteInfo(UserBean userBean) {
        // Closing every activity first means back cannot return to the sign-up pages.
        ActivityUtils.finishAllActivities(false);
        ARouter.getInstance().build("/service/complete_info").navigation();
    }
}
