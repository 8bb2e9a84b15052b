/*
 * Sends an invite code to the model's check call or its enter call. Both requests are bound to the
 * view's lifecycle and hide the view's loading indicator when they end. Any failure in either
 * request reaches showCodeError with the throwable's message.
 */
package com.syrabex.appuser.ui.presenter;

import android.annotation.SuppressLint;

import com.syrabex.appuser.server.request.EnterCodeRequest;
import com.syrabex.libbase.base.presenter.Presenter;
import com.syrabex.libservice.server.request.CheckInviteCodeRequest;

import app.contract.InviteCodeContract;

import model.InviteCodeModel;

/**
 * 填写邀请码: checks a code, or enters it as the code of the user who invited this one.
 */
public class InviteCodePresenter extends Presenter<InviteCodeContract.InviteCodeView, InviteCodeContract.InviteCodeApi> {

    public InviteCodePresenter(InviteCodeContract.InviteCodeView view) {
        super(view, new InviteCodeModel());
    }

    @SuppressLint("CheckResult")
    public void checkCode(String code) {
        // The code is sent as given; this method does not check it for null or empty.
        CheckInviteCodeRequest request = new CheckInviteCodeRequest();
        request.setInviteCode(code);
        // doFinally runs after both success and failure, so the loading indicator is hidden in
        // every case.
        getModel().checkInviteCode(request)
                .compose(bindLifecycle())
                .doFinally(getView()::hideLoading)
                .subscribe(getView()::showCodeCheck, this::onCodeError);
    }

    @SuppressLint("CheckResult")
    public void enterCode(String code) {
        EnterCodeRequest request = new EnterCodeRequest();
        request.setInviteCode(code);
        // The result body of entering a code is dropped; the view is only told that the code was
        // accepted.
        getModel().enterInviteCode(request)
                .compose(bindLifecycle())
                .doFinally(getView()::hideLoading)
                .subscribe(result -> getView().showCodeEntered(), this::onCodeError);
    }

    /**
     * Declared to throw Exception so that it matches the Consumer signature used as a method
     * reference.
     */
    private void onCodeError(Throwable throwable) throws Exception {
        getView().showCodeError(throwable.getMessage());
    }
}
