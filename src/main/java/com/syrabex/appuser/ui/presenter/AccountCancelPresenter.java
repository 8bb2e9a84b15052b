/*
 * Runs the account cancellation request through the model and reports the outcome to the view.
 * cancelAccount shows loading, subscribes to the model's execute stream through the shared
 * transformer, and hides loading in doFinally, which runs after success, error or disposal.
 */
package com.syrabex.appuser.ui.presenter;

import com.syrabex.libbase.base.presenter.BasePresenter;
import com.syrabex.libservice.server.impl.bean.NullResult;

import app.contract.ActionContract;

import model.AccountCancelModel;

public class AccountCancelPresenter extends BasePresenter<ActionContract.ActionView, ActionContract.ActionPresenter> {

    public AccountCancelPresenter(ActionContract.ActionView view) {
        this(view, new AccountCancelModel());
    }

    public AccountCancelPresenter(ActionContract.ActionView view, ActionContract.ActionPresenter api) {
        super(view, api);
    }

    public void cancelAccount() {
        getView().iBaseViewShowLoading();
        getModel().execute()
                .compose(getTransformer())
                .doFinally(this::onRequestFinish)
                .subscribe(this::onCancelSuccess, this::onCancelError);
    }

    private void onRequestFinish() throws Exception {
        getView().iBaseViewHideLoading();
    }

    private void onCancelSuccess(NullResult r) throws Exception {
        getView().showSuccess();
        // The model is reset only after the view has been told of success; a failed request leaves
        // it untouched.
        getModel().reset();
    }

    private void onCancelError(Throwable e) throws Exception {
        getView().showFailure(e);
    }
}
