/*
 * Logs the user out once the model's saveAccount request succeeds. Loading is shown before the
 * call and hidden in doFinally. On success the view is told first; then the entry under
 * tagHawkScreenPassword is deleted and UserManager logs out. On failure nothing local is cleared,
 * and the message goes to showAccountValue.
 */
package com.syrabex.appuser.ui.presenter;

import android.annotation.SuppressLint;

import com.syrabex.libbase.base.presenter.BasePresenter;
import com.syrabex.libbase.utils.KVUtil;
import com.syrabex.libservice.server.impl.bean.NullResult;

import app.contract.AccountSettingContract;

import app.user.UserManager;

import model.AccountSettingModel;

public class LogoutPresenter extends BasePresenter<AccountSettingContract.AccountSettingView, AccountSettingContract.AccountSettingApi> {

    public LogoutPresenter(AccountSettingContract.AccountSettingView view) {
        super(view, new AccountSettingModel());
    }

    public LogoutPresenter(AccountSettingContract.AccountSettingView view, AccountSettingContract.AccountSettingApi api) {
        super(view, api);
    }

    @SuppressLint("CheckResult")
    public void logout() {
        getView().iBaseViewShowLoading();
        getModel().saveAccount()
                .compose(getTransformer())
                .doFinally(this::onRequestFinish)
                .subscribe(this::onLogoutSuccess, this::onLogoutError);
    }

    private void onRequestFinish() throws Exception {
        getView().iBaseViewHideLoading();
    }

    private void onLogoutSuccess(NullResult r) throws Exception {
        getView().showAccountSaved();
        KVUtil.delete("tagHawkScreenPassword");
        UserManager.getInstance().logout();
    }

    private void onLogoutError(Throwable e) throws Exception {
        // Errors go to showAccountValue rather than to a toast.
        getView().showAccountValue(e.getMessage());
    }
}
