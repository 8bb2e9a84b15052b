/*
 * Sign-up entry screen that collects a phone number and area code. On start it prefills both from
 * the "tagLoginPhone" record in KVUtil, or asks the presenter for an area code, which arrives
 * through showAreaCode. Confirm is enabled for any non-empty input and passes code and number to
 * checkPhone. The two navigate callbacks read the input again when they run, so they forward
 * whatever the field holds at that moment.
 */
package com.syrabex.libservice.ui.activity;

import app.presenter.PhoneCheckPresenter;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syrabex.libbase.base.activity.BasePresenterActivity;
import com.syrabex.libbase.utils.KVUtil;
import com.syrabex.libbase.utils.text.TUtils;
import com.syrabex.libservice.R;
import com.syrabex.libservice.databinding.ActivitySignUpPhoneBinding;
import com.syrabex.libservice.server.entity.LoginInfoBean;
import com.jakewharton.rxbinding2.widget.RxTextView;

import contract.PhoneCheckContract;

/**
 * 注册
 */
@Route(path = "/service/signUp/phone")
public class SignUpByPhoneActivity extends BasePresenterActivity<ActivitySignUpPhoneBinding, PhoneCheckPresenter> implements PhoneCheckContract.View2 {

    @Override
    protected void initData() {
        // A fresh LoginInfoBean is the fallback value handed to KVUtil.get for this key.
        LoginInfoBean loginInfoBean = KVUtil.get("tagLoginPhone", LoginInfoBean.class, new LoginInfoBean());
        // Either value alone is enough to prefill: a saved number with an empty country code still
        // skips loadAreaCode and passes that empty code to setAreaCode.
        if (!TUtils.isEmpty(loginInfoBean.getCountryCode()) || !TUtils.isEmpty(loginInfoBean.getPhoneNum())) {
            mBinding.etSignUpPhoneInput.setAreaCode(loginInfoBean.getCountryCode());
            mBinding.etSignUpPhoneInput.getEditText().setText(loginInfoBean.getPhoneNum());
        } else {
            // 重新获取
            getPresenter().loadAreaCode();
        }
    }

    @Override
    protected void initListener() {
        mBinding.tvConfirm.setOnClickListener(this::onViewClick);
        RxTextView.textChanges(mBinding.etSignUpPhoneInput.getEditText())
                .subscribe(this::onPhoneInputChanged);
    }

    @Override
    public void showAreaCode(String areaCodeStr) {
        mBinding.etSignUpPhoneInput.setAreaCode(areaCodeStr);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        if (v.getId() == R.id.tvConfirm) {
            submitPhone();
        }
    }

    /**
     * 电话号码输入改变
     */
    private void onPhoneInputChanged(CharSequence phoneNum) throws Exception {
        // A single character is enough; submitPhone still checks the processed content before
        // sending.
        if (phoneNum.toString().length() > 0) {
            mBinding.tvConfirm.setEnabled(true);
        } else {
            mBinding.tvConfirm.setEnabled(false);
        }
    }

    /**
     * 提交电话号码
     */
    private void submitPhone() {
        String phoneNum = mBinding.etSignUpPhoneInput.getContent();
        // A second guard, since the button state follows the raw text while this checks
        // getContent.
        if (TUtils.isEmpty(phoneNum)) {
            return;
        }
        getPresenter().checkPhone(mBinding.etSignUpPhoneInput.getAreaCode(), phoneNum);
    }

    /**
     * 跳转输入密码页
     */
    @Override
    public void navigateToSignUpPwd() {
        // Sends the values in the input when this callback runs, not the ones captured at submit
        // time.
        ARouter.getInstance().build("/serviceUp/sign/pwd")
                .withString("phoneNum", mBinding.etSignUpPhoneInput.getContent())
                .withString("areaCode", mBinding.etSignUpPhoneInput.getAreaCode())
                .navigation();
    }


    @Override
    public void navigateToPasswordLogin() {
        String phoneNum = mBinding.etSignUpPhoneInput.getContent();
        String areaCode = mBinding.etSignUpPhoneInput.getCountryCode();
        // Opens the password sign-in screen, whose injector fills phoneNum and areaCode from these
        // two extras.
        ARouter.getInstance().build("/service/sign/phonePwd")
                .withString("phoneNum", phoneNum)
                .withString("areaCode", areaCode)
                .navigation();
    }
}
