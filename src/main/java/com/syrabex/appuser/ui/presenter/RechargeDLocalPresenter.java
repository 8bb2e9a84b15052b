/*
 * Submits a name and a document through the model and reports the result. rechargeDLocal wraps
 * both strings in one request. Loading is shown when the model stream is subscribed and hidden
 * after success, error or disposal, since both hooks sit before the shared transformer. Success
 * calls showDLocalSuccess; errors are printed and then shown as a toast.
 */
package com.syrabex.appuser.ui.presenter;

import android.annotation.SuppressLint;

import com.syrabex.libbase.base.presenter.BasePresenter;
import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.request.RechargeDLocalInfoRequest;

import io.reactivex.disposables.Disposable;

import app.contract.DLocalRechargeContract;

import model.DLocalRechargeModel;

public class RechargeDLocalPresenter extends BasePresenter<DLocalRechargeContract.DLocalRechargeView, DLocalRechargeContract.DLocalRechargeApi> {

    public RechargeDLocalPresenter(DLocalRechargeContract.DLocalRechargeView view) {
        super(view, new DLocalRechargeModel());
    }

    public RechargeDLocalPresenter(DLocalRechargeContract.DLocalRechargeView view, DLocalRechargeContract.DLocalRechargeApi api) {
        super(view, api);
    }

    @SuppressLint("CheckResult")
    public void rechargeDLocal(String name, String document) {
        // Neither string is checked here; empty values go into the request as given.
        RechargeDLocalInfoRequest request = new RechargeDLocalInfoRequest(name, document);
        getModel().submitDLocalInfo(request)
                .doOnSubscribe(this::onRequestStart)
                .doFinally(this::onRequestFinish)
                .compose(getTransformer())
                .subscribe(this::onRechargeSuccess, this::showRechargeError);
    }

    private void onRequestStart(Disposable disposable) throws Exception {
        getView().iBaseViewShowLoading();
    }

    private void onRequestFinish() throws Exception {
        getView().iBaseViewHideLoading();
    }

    private void onRechargeSuccess(NullResult result) throws Exception {
        getView().showDLocalSuccess();
    }

    private void showRechargeError(Throwable e) throws Exception {
        // The stack trace is printed before the toast, so the full cause reaches the log even when
        // getMessage returns null.
        e.printStackTrace();
        getView().iBaseViewShowToast(e.getMessage());
    }
}
