/*
 * Saves the user's call pricing settings. submitCallCharge sends the type, the enable flag and the
 * price, and on success updates local state in three places. The price is stored under a voice key
 * or a video key. The call flags and prices returned by the server are copied onto the cached
 * user. The view is then given the submitted values, and the updated user is broadcast on RxBus
 * under tagUpdateUserInfo. The optional dialog is closed once the request ends, whichever way it
 * ends.
 */
package com.syrabex.appuser.ui.presenter;

import android.app.Dialog;

import com.syrabex.libbase.base.presenter.BasePresenter;
import com.syrabex.libservice.server.entity.UserBean;
import com.syrabex.libservice.server.request.CallChargeRequest;
import com.syrabex.libservice.utils.HawkUtil;
import com.syrabex.libservice.utils.UserUtil;
import com.dalrivel.rxbus.RxBus;

import app.contract.CallChargeContract;

import model.CallChargeModel;

/**
 * @desc 通话设置 Presenter
 */
public class CallChargePresenter2 extends BasePresenter<CallChargeContract.CallChargeView, CallChargeContract.CallChargeApi> {

    public CallChargePresenter2(CallChargeContract.CallChargeView view) {
        super(view, new CallChargeModel());
    }

    public void submitCallCharge(Integer type, Integer enable, int price, Dialog dialog) {
        CallChargeRequest request = new CallChargeRequest(type, enable, price);
        // doFinally runs after success or error, so a passed dialog closes in both cases; a null
        // dialog is simply skipped by dismissDialog.
        getModel().fetchCallCharge(request)
                .compose(bindToLifecycle())
                .doFinally(() -> dismissDialog(dialog))
                .subscribe((bean) -> onChargeSuccess(type, price, enable, bean), this::onChargeError);
    }

    private static void dismissDialog(Dialog dialog) throws Exception {
        if (null != dialog) dialog.dismiss();
    }

    private void onChargeSuccess(Integer type, int price, Integer enable, UserBean userBean) throws Exception {
        // 类型 1 为语音价格，其余为视频价格
        HawkUtil.put(type.intValue() == 1 ? "tagHawkVoicePrice" : "tagHawkVideoPrice", price);

        // Only the four call fields are copied from the server bean; every other field of the
        // cached user keeps its old value.
        UserBean oldUser = UserUtil.getUser();
        oldUser.setCallVideo(userBean.isCallVideo());
        oldUser.setCallVoice(userBean.isCallVoice());
        oldUser.setCallVideoPrice(userBean.getCallVideoPrice());
        oldUser.setCallVoicePrice(userBean.getCallVoicePrice());

        ((CallChargeContract.CallChargeView) getView()).showCallCharge(type, enable, price);

        // Subscribers to tagUpdateUserInfo receive the same cached user object that was just
        // changed in place.
        RxBus.get().post(oldUser, "tagUpdateUserInfo");
    }

    private void onChargeError(Throwable throwable) throws Exception {
        ((CallChargeContract.CallChargeView) getView()).iBaseViewShowToast(throwable.getMessage());
    }
}
