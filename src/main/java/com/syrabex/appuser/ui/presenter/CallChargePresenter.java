/*
 * Sends a call-charge request for one call type. On success it copies the server's video and voice
 * call flags and prices onto the locally held user, then reports the type and price to the view;
 * failures show the error message as a toast.
 */
package com.syrabex.appuser.ui.presenter;

import android.annotation.SuppressLint;

import com.syrabex.libbase.base.presenter.Presenter;
import com.syrabex.libservice.server.entity.UserBean;
import com.syrabex.libservice.server.request.CallChargeRequest;
import com.syrabex.libservice.utils.UserUtil;

import app.contract.ChargeContract;

import model.CallChargeModel;

public class CallChargePresenter extends Presenter<ChargeContract.ChargeView, ChargeContract.ChargePresenter> {

    public CallChargePresenter(ChargeContract.ChargeView view) {
        super(view, new CallChargeModel());
    }

    @SuppressLint("CheckResult")
    public void chargeCall(int callType, int price) {
        // Only callType goes into the request; price is carried through the lambda and used only
        // for the view's result.
        CallChargeRequest request = new CallChargeRequest(callType);
        getModel().chargeCall(request).compose(bindLifecycle()).subscribe(user -> this.onCallChargeSuccess(callType, price, user), this::onCallChargeError);
    }

    private void onCallChargeSuccess(int callType, int price, UserBean user) throws Exception {
        UserBean userSelf = UserUtil.getUser();
        // Updates the UserBean returned by UserUtil.getUser() field by field rather than swapping
        // in the server's object.
        userSelf.setCallVideo(user.isCallVideo());
        userSelf.setCallVoice(user.isCallVoice());
        userSelf.setCallVideoPrice(user.getCallVideoPrice());
        userSelf.setCallVoicePrice(user.getCallVoicePrice());
        getView().showChargeResult(callType, price);
    }

    private void onCallChargeError(Throwable throwable) throws Exception {
        getView().iBaseViewShowToast(throwable.getMessage());
    }
}
