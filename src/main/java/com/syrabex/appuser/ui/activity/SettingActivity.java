package com.syrabex.appuser.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syrabex.appuser.databinding.UserActivitySettingBinding;
import com.syrabex.appuser.ui.presenter.LogoutPresenter;
import com.syrabex.libbase.base.activity.BasePresenterActivity;
import com.syrabex.libservice.utils.UserUtil;

import app.contract.AccountSettingContract;

/**
 * Settings (from the "me" page): binding a phone, the blacklist, about, deleting the account and
 * logging out of the account. Once the server has ended the
 * session, the app logs out and starts over at the welcome page.
 */
@Route(path = "/user/setting")
public class SettingActivity extends BasePresenterActivity<UserActivitySettingBinding, LogoutPresenter>
        implements AccountSettingContract.AccountSettingView {

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
        mBinding.tvBindPhone.setOnClickListener(v -> ARouter.getInstance().build("/service/bindPhone").navigation());
        mBinding.tvBlacklist.setOnClickListener(v -> ARouter.getInstance().build("/user/blacklist").navigation());
        mBinding.tvAbout.setOnClickListener(v -> ARouter.getInstance().build("/user/about").navigation());
        mBinding.tvDeleteAccount.setOnClickListener(v -> ARouter.getInstance().build("/user/logoff").navigation());
        mBinding.tvLogout.setOnClickListener(v -> getPresenter().logout());
    }

    /** Why the logout failed (the server's message). */
    @Override
    public void showAccountValue(String value) {
        iBaseViewShowToast(value);
    }

    @Override
    public void showAccountSaved() {
        UserUtil.logout();
    }
}
