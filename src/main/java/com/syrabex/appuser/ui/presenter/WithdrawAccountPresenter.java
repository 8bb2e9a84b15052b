/*
 * Lists withdraw accounts and binds a chosen one. As a ListDataSource, refresh fetches the
 * accounts and loadMore emits one empty list. withdraw shows loading, sends the account id to
 * bindWithdrawAccount and hides loading in doFinally. Success goes to onWithdrawSuccess with the
 * row position, and errors pass their message to showBindResult.
 */
package com.syrabex.appuser.ui.presenter;

import android.annotation.SuppressLint;

import com.syrabex.libbase.base.presenter.BasePresenter;
import com.syrabex.libservice.manager.app.AnalyticsManager;
import com.syrabex.libservice.server.entity.WithdrawAccountBean;
import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.request.CashWithdrawAccountRequest;
import com.syrabex.libservice.utils.UserUtil;

import paging.ListDataSource;

import io.reactivex.Observable;

import app.contract.CashWithdrawAccountContract;

import java.util.ArrayList;
import java.util.List;

import model.CashWithdrawAccountModel;

public class WithdrawAccountPresenter extends BasePresenter<CashWithdrawAccountContract.CashWithdrawAccountView, CashWithdrawAccountContract.CashWithdrawAccountApi>
        implements ListDataSource<WithdrawAccountBean> {

    public WithdrawAccountPresenter(CashWithdrawAccountContract.CashWithdrawAccountView view) {
        super(view, new CashWithdrawAccountModel());
    }

    @SuppressLint("CheckResult")
    public void withdraw(int position, WithdrawAccountBean bean) {
        getView().iBaseViewShowLoading();

        // String.valueOf turns the id into text, so a numeric id of 42 is sent as "42".
        CashWithdrawAccountRequest request = new CashWithdrawAccountRequest(String.valueOf(bean.getId()));

        getModel().bindWithdrawAccount(request)
                .compose(getTransformer())
                .doFinally(this::onRequestFinish)
                .subscribe(result -> onWithdrawSuccess(position, bean, result), this::onWithdrawError);
    }

    private void onRequestFinish() throws Exception {
        getView().iBaseViewHideLoading();
    }

    /**
     * The analytics event is logged only when getSex() returns 1, and always before the view
     * update. position and the id are handed back unchanged.
     */
    private void onWithdrawSuccess(int position, WithdrawAccountBean bean, NullResult result) throws Exception {
        if (UserUtil.getSex() == 1) {
            AnalyticsManager.getInstance().logEventName("certification");
        }
        getView().showAccountUpdated(position, bean.getId());
    }

    private void onWithdrawError(Throwable error) throws Exception {
        // Failures go to showBindResult with the message, not to a toast, and getMessage can be
        // null.
        getView().showBindResult(error.getMessage());
    }

    @Override
    public Observable<List<WithdrawAccountBean>> loadMore() {
        return Observable.just(new ArrayList<>());
    }

    @Override
    public Observable<List<WithdrawAccountBean>> refresh() {
        return getModel().fetchWithdrawAccounts()
                .compose(getTransformer());
    }
}
