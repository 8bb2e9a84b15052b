/*
 * Sends one of two user actions through the model, submit or cancel, with each request bound to
 * the view's lifecycle. Success has no visible effect, and a failure shows the error message as a
 * toast.
 */
package com.syrabex.applive.ui.presenter;

import android.annotation.SuppressLint;

import com.syrabex.libbase.base.presenter.BasePresenter;

import app.mvp.contract.SimpleActionContract;

import model.SimpleActionModelImpl;

/**
 * 通用Presenter，进行两个操作动作
 */
public class UserActionPresenter extends BasePresenter<SimpleActionContract.SimpleActionView, SimpleActionContract.SimpleActionModel> {
    public UserActionPresenter(SimpleActionContract.SimpleActionView view) {
        super(view, new SimpleActionModelImpl());
    }

    public UserActionPresenter(SimpleActionContract.SimpleActionView view, SimpleActionContract.SimpleActionModel model) {
        super(view, model);
    }

    //第一种操作类型
    @SuppressLint("CheckResult")
    public void submitFirstAction() {
        // Calls the model's submitAction, while submitSecondAction calls cancelAction. The emitted
        // value is not read.
        getModel().submitAction()
                .compose(bindToLifecycle())
                .subscribe(success -> onFirstActionDone(), e -> onFirstActionError(e) );
    }

    //第二种操作类型
    @SuppressLint("CheckResult")
    public void submitSecondAction() {
        getModel().cancelAction()
                .compose(bindToLifecycle())
                .subscribe(success -> onSecondActionDone(), e -> onSecondActionError(e));
    }

    private static void onFirstActionDone() throws Exception {
        return;
    }

    private void onFirstActionError(Throwable e) throws Exception {
        // e.getMessage() can be null for an exception built without a message, and it is passed to
        // the toast as it is.
        getView().iBaseViewShowToast(e.getMessage());
        return;
    }

    private static void onSecondActionDone() throws Exception {
        return;
    }

    private void onSecondActionError(Throwable e) throws Exception {
        getView().iBaseViewShowToast(e.getMessage());
        return;
    }
}
