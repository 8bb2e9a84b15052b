package com.syrabex.libservice.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.dalrivel.rxbus.RxBus;
import com.syrabex.libbase.base.activity.BaseActivity;
import com.syrabex.libservice.R;
import com.syrabex.libservice.databinding.ActivityLoginBinding;
import com.syrabex.libservice.helper.login.LoginCredentials;
import com.syrabex.libservice.helper.login.LoginHelper;
import com.syrabex.libservice.server.entity.UserBean;
import com.syrabex.libservice.server.request.SignUpRequest;

import model.LoginModel;
import model.SplashModel;

/**
 * The sign-in page a new install is sent to: phone sign-in, or a Google, Facebook or Twitter
 * account (LoginHelper), which signs up or logs in at once; the user is kept as the start keeps
 * one, then goes home, or to profile completion for a new account. sInviteCode is the invite
 * code the user came with (sign-up sends it along); null when none.
 */
@Route(path = "/service/login")
public class LoginActivity extends BaseActivity<ActivityLoginBinding> implements LoginHelper.LoginCallback {

    /** SignUpRequest's loginForm of a third-party account. */
    private static final int FORM_API = 3;

    public static String sInviteCode;

    private LoginHelper loginHelper;

    @Override
    protected void initView() {
        loginHelper = new LoginHelper(this);
        loginHelper.setCallback(this);
    }

    @Override
    protected void initListener() {
        mBinding.tvPhone.setOnClickListener(v -> ARouter.getInstance().build("/service/signUp/phone").navigation());
        mBinding.tvGoogle.setOnClickListener(v -> loginHelper.loginWithGoogle());
        mBinding.tvFacebook.setOnClickListener(v -> loginHelper.loginWithFacebook());
        mBinding.tvTwitter.setOnClickListener(v -> loginHelper.loginWithTwitter());
    }

    @Override
    public void onLoginSuccess(LoginCredentials credentials) {
        SignUpRequest request = new SignUpRequest(FORM_API, credentials.getId(), credentials.getToken(),
                credentials.getSecret(), credentials.getType());
        iBaseViewShowLoading();
        new LoginModel().login(request)
                .subscribe(this::onSignedIn, this::onSignInError);
    }

    private void onSignedIn(UserBean userBean) {
        iBaseViewHideLoading();
        new SplashModel().saveUser(userBean);
        RxBus.get().postSticky(userBean.getUserId() + "", userBean.getSex() == 0 ? "tagUserRegister" : "tagUserLogin");
        ActivityUtils.finishAllActivities(false);
        ARouter.getInstance().build(userBean.getSex() == 0 ? "/service/complete_info" : "/home/home").navigation();
    }

    private void onSignInError(Throwable throwable) {
        iBaseViewHideLoading();
        iBaseViewShowToast(throwable.getMessage());
    }

    @Override
    public void onLoginFailed() {
        iBaseViewShowToast(getString(R.string.service_sign_in_failed));
    }

    @Override
    public void onStatus(String state) {
    }
}
