/*
 * Password sign-in screen for a phone number and area code that arrive as routed extras. Confirm
 * stays disabled until the password field holds at least six characters. Tapping it makes the
 * button unclickable and hands phone, code and password to the presenter. The View2 callbacks then
 * re-enable the button, open home, or open profile completion. The bar's right text and the
 * function text route to code sign-in and password recovery, forwarding the same phone and code.
 */
package com.syrabex.libservice.ui.activity;

import app.presenter.LoginPresenter;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.syrabex.libbase.base.activity.BasePresenterActivity;
import com.syrabex.libservice.R;
import com.syrabex.libservice.databinding.ActivitySignInPhonePwdBinding;
import com.syrabex.libservice.server.entity.UserBean;
import com.syrabex.libservice.utils.ServerEnvChecker;
import com.jakewharton.rxbinding2.widget.RxTextView;

import contract.LoginContract;

/**
 * 校验手机和密码
 */
@Route(path = "/service/sign/phonePwd")
public class SignInByPhonePwdActivity extends BasePresenterActivity<ActivitySignInPhonePwdBinding, LoginPresenter>
        implements LoginContract.View2 {

    /**
     * 手机号
     */
    @Autowired(name = "phoneNum")
    String phoneNum;

    /**
     * 地区码
     */
    @Autowired(name = "areaCode")
    String areaCode;


    @Override
    protected void initView() {
        // Starts disabled; onPasswordChanged turns it on once the text reaches six characters.
        mBinding.tvConfirm.setEnabled(false);
    }

    @Override
    protected void initListener() {
        mBinding.barView.setRightTextListener(this::navigateToPhoneCode);
        mBinding.tvConfirm.setOnClickListener(this::onConfirmClick);
        mBinding.tvFunction.setOnClickListener(this::onViewClick);
        RxTextView.textChanges(mBinding.etSignPhoneInput.getEditText())
                .subscribe(this::onPasswordChanged);

        // 测试环境自动输入密码
        if (ServerEnvChecker.isNotProdServer()){
            // Six characters, so the text-change subscription enables confirm at once in
            // non-production builds.
            mBinding.etSignPhoneInput.getEditText().setText("123456");
        }
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        if (v.getId() == R.id.tvFunction) {
            // 跳转到找回密码
            ARouter.getInstance().build("/service/recoverPwd")
                    .withString("phoneNum", phoneNum)
                    .withString("areaCode", areaCode)
                    .navigation();
        }
    }

    /**
     * 跳转到验证码登录
     */
    private void navigateToPhoneCode(View view) {
        ARouter.getInstance().build("/service/sign/phoneCode")
                .withString("phoneNum", phoneNum)
                .withString("areaCode", areaCode)
                .navigation();
    }

    /**
     * 密码输入监听
     */
    private void onPasswordChanged(CharSequence password) throws Exception {
        // Counts characters, so "12345" keeps confirm off and "123456" turns it on.
        if (password.toString().length() >= 6) {
            mBinding.tvConfirm.setEnabled(true);
        } else {
            mBinding.tvConfirm.setEnabled(false);
        }
    }

    /**
     * 点击登录
     */
    private void onConfirmClick(View v) {
        // Blocks repeat taps while the login request is pending; enableConfirmButton makes it
        // clickable again.
        mBinding.tvConfirm.setClickable(false);
        getPresenter()
                .loginWithPassword(phoneNum, areaCode, mBinding.etSignPhoneInput.getContent());
    }

    @Override
    public void enableConfirmButton() {
        mBinding.tvConfirm.setClickable(true);
    }

    @Override
    public void onLoginSuccess(UserBean userBean) {
        // Clears the existing activities before opening home, so back does not return to sign-in.
        ActivityUtils.finishAllActivities(false);
        ARouter.getInstance().build("/home/home")
                .navigation();
    }

    @Override
    public void onNoOp() {

    }

    @Override
    public void onCompleteInfoRequired(UserBean userBean) {
        // Unlike the success path, nothing is finished here, so this screen stays under the
        // profile page.
        ARouter.getInstance().build("/service/complete_info")
                .navigation();
    }

}
