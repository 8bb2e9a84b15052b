/*
 * Loads an income result and shows it in the view. doOnSubscribe and doFinally sit before the
 * shared transformer, so loading appears when the model stream is subscribed and is hidden after
 * success, error or disposal. Success hands the result to showIncome, and errors become a toast of
 * the message.
 */
package com.syrabex.appuser.ui.presenter;

import android.annotation.SuppressLint;

import com.syrabex.appuser.server.result.IncomeResult;
import com.syrabex.libbase.base.presenter.BasePresenter;

import io.reactivex.disposables.Disposable;

import app.contract.IncomeContract;

import model.IncomeModel;

public class IncomePresenter extends BasePresenter<IncomeContract.IncomeView, IncomeContract.IncomeApi> {

    public IncomePresenter(IncomeContract.IncomeView view) {
        super(view, new IncomeModel());
    }

    @SuppressLint("CheckResult")
    public void loadIncome() {
        // The Disposable returned by subscribe is not kept, which the CheckResult suppression
        // covers.
        getModel().loadIncome()
                .doOnSubscribe(this::onRequestStart)
                .doFinally(this::onRequestFinish)
                .compose(getTransformer())
                .subscribe(this::onIncomeLoaded, this::onIncomeError);
    }

    private void onRequestStart(Disposable disposable) throws Exception {
        getView().iBaseViewShowLoading();
    }

    private void onRequestFinish() throws Exception {
        getView().iBaseViewHideLoading();
    }

    private void onIncomeLoaded(IncomeResult result) throws Exception {
        getView().showIncome(result);
    }

    private void onIncomeError(Throwable e) throws Exception {
        getView().iBaseViewShowToast(e.getMessage());
    }
}
