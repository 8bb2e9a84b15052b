package com.syrabex.appuser.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrabex.appuser.databinding.UserActivityAccountCancelBinding;
import com.syrabex.appuser.ui.presenter.AccountCancelPresenter;
import com.syrabex.libbase.base.activity.BasePresenterActivity;
import com.syrabex.libservice.utils.UserUtil;

import app.contract.ActionContract;

/**
 * Deleting the account (from the settings): once the server has deleted it, the app logs out and
 * starts over at the welcome page.
 */
@Route(path = "/user/logoff")
public class AccountCancelActivity extends BasePresenterActivity<UserActivityAccountCancelBinding, AccountCancelPresenter>
        implements ActionContract.ActionView {

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
        mBinding.tvConfirm.setOnClickListener(v -> getPresenter().cancelAccount());
    }

    @Override
    public void showSuccess() {
        UserUtil.logout();
    }

    @Override
    public void showFailure(Throwable e) {
        iBaseViewShowToast(e.getMessage());
    }
}
