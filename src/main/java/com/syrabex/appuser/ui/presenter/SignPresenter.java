/*
 * Loads the user's sign-in state and performs sign-in through SignModel, binding both requests to
 * the view's lifecycle. A failure from either request is shown as a toast with the throwable's
 * message.
 */
package com.syrabex.appuser.ui.presenter;

import android.annotation.SuppressLint;

import com.dalrivel.rxbus.RxBus;
import com.syrabex.libbase.base.presenter.Presenter;
import com.syrabex.libbase.utils.KVUtil;
import com.syrabex.libservice.server.entity.MySignBean;
import com.syrabex.libservice.server.entity.SignResultBean;

import app.contract.SignContract;

import model.SignModel;

/**
 * 签到
 */
public class SignPresenter extends Presenter<SignContract.SignView, SignContract.SignPresenter> {

    public SignPresenter(SignContract.SignView view) {
        super(view, new SignModel());
    }

    @SuppressLint("CheckResult")
    public void loadMySign() {
        // Success passes the loaded sign data straight to the view.
        getModel().loadMySign().compose(bindLifecycle()).subscribe(this::onMySign, this::onError);
    }

    /**
     * A sign-in clears the sign red point, as the home screen's sign-in does, and shows the days
     * again.
     */
    @SuppressLint("CheckResult")
    public void signIn() {
        getModel().signIn().compose(bindLifecycle()).subscribe(this::onSigned, this::onError);
    }

    private void onMySign(MySignBean mySign) throws Exception {
        getView().showMySign(mySign);
    }

    private void onSigned(SignResultBean result) throws Exception {
        // The flag is written before the "tagUpdatePoint" event is posted, so a subscriber that
        // reads it after the event sees false. The sign state is then reloaded.
        KVUtil.put("tagShowSign", false);
        RxBus.get().post("", "tagUpdatePoint");
        loadMySign();
    }

    /**
     * Shared by both requests, so a load failure and a sign-in failure look the same to the user.
     */
    private void onError(Throwable throwable) throws Exception {
        getView().iBaseViewShowToast(throwable.getMessage());
    }
}
