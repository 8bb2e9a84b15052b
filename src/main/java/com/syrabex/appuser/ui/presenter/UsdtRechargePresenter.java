/*
 * Submits a USDT recharge request through the repository model, bound to the view lifecycle, and
 * passes the returned bean to the view, with any failure shown as a toast of its message.
 */
package com.syrabex.appuser.ui.presenter;

import com.syrabex.appuser.server.entity.USDTRechargeBean;
import com.syrabex.appuser.server.request.USDTRechargeRequest;
import com.syrabex.libbase.base.presenter.BasePresenter;

import app.contract.UsdtRechargeContract.UsdtRechargeApi;
import app.contract.UsdtRechargeContract.UsdtRechargeView;

import model.UsdtRechargeRepoModel;

public class UsdtRechargePresenter extends BasePresenter<UsdtRechargeView, UsdtRechargeApi> {

    public UsdtRechargePresenter(UsdtRechargeView view) {
        this(view, new UsdtRechargeRepoModel());
    }

    public UsdtRechargePresenter(UsdtRechargeView view, UsdtRechargeApi model) {
        super(view, model);
    }

    public void submitUsdtRecharge() {
        // No field of the request is set here; whatever it carries comes from its own constructor.
        USDTRechargeRequest request = new USDTRechargeRequest();
        getModel()
                .submitUsdtRecharge(request)
                .compose(bindLifecycle())
                .subscribe(this::showUsdtRecharge, this::onUsdtRechargeError);
    }

    private void showUsdtRecharge(USDTRechargeBean data) throws Exception {
        getView().showUsdtRecharge(data);
    }

    private void onUsdtRechargeError(Throwable th) throws Exception {
        getView().iBaseViewShowToast(th.getMessage());
    }
}
