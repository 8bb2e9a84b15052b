/*
 * Backs a withdraw screen: it loads the withdraw account, the difference for an amount and the
 * maximum withdrawal, submits withdraw requests, and computes the fee locally. Each request goes
 * through the repository model bound to the view lifecycle, with errors shown as a toast of their
 * message. The account load and the submit show loading on subscribe and hide it in doFinally,
 * while the difference and maximum loads only hide it when they end.
 */
package com.syrabex.appuser.ui.presenter;

import android.annotation.SuppressLint;

import com.syrabex.libbase.base.presenter.BasePresenter;
import com.syrabex.libservice.server.entity.MaxWithdrawBean;
import com.syrabex.libservice.server.entity.WithdrawAccountBean;
import com.syrabex.libservice.server.entity.WithdrawDifferenceBean;
import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.request.CashWithDrawRequest;
import com.syrabex.libservice.server.request.WithDifferenceRequest;

import app.contract.WithdrawContract.WithdrawApi;
import app.contract.WithdrawContract.WithdrawView;

import io.reactivex.disposables.Disposable;

import model.WithdrawRepoModel;

import java.math.BigDecimal;

public class WithdrawPresenter extends BasePresenter<WithdrawView, WithdrawApi> {

    public WithdrawPresenter(WithdrawView view) {
        super(view, new WithdrawRepoModel());
    }

    @SuppressLint("CheckResult")
    public void loadWithdrawAccount() {
        // doOnSubscribe comes after bindLifecycle, so loading shows at subscribe time in this
        // chain, and doFinally hides it on success, error or disposal.
        getModel()
                .fetchWithdrawAccount()
                .compose(bindLifecycle())
                .doOnSubscribe(this::onWithdrawStart)
                .doFinally(this::onWithdrawFinish)
                .subscribe(this::showWithdrawAccount, this::onWithdrawAccountError);
    }

    private void onWithdrawStart(Disposable disposable) throws Exception {
        getView().iBaseViewShowLoading();
    }

    private void onWithdrawFinish() throws Exception {
        getView().iBaseViewHideLoading();
    }

    private void showWithdrawAccount(WithdrawAccountBean bean) throws Exception {
        getView().showWithdrawAccount(bean);
    }

    private void onWithdrawAccountError(Throwable throwable) throws Exception {
        getView().iBaseViewShowToast(throwable.getMessage());
    }

    /**
     * 计算提现手续费
     */
    public double calculateFee(WithdrawAccountBean accountBean, int withdrawAmount) {
        // Zero or a negative amount costs nothing, and this check runs before accountBean is read,
        // so a null bean is accepted in that case.
        if (withdrawAmount <= 0) {
            return 0;
        }

        // The fee is the rate times the amount plus the fixed getFree part; with rate 0.25, amount
        // 10 and free 0.333 it is 2.5 + 0.333 = 2.833, which rounds to 2.83.
        double fee = accountBean.getRate() * withdrawAmount + accountBean.getFree();

        // Rounds half-up to 2 decimals. BigDecimal.valueOf(double) uses the double's shortest
        // decimal form, so a tie is judged on that decimal value.
        return BigDecimal.valueOf(fee).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    @SuppressLint("CheckResult")
    public void submitWithdraw(CashWithDrawRequest request) {
        // Success carries an empty NullResult, so showWithdrawSuccess receives no data.
        getModel()
                .submitWithdraw(request)
                .compose(bindLifecycle())
                .doOnSubscribe(this::onAccountStart)
                .doFinally(this::onAccountFinish)
                .subscribe(this::onWithdrawSuccess, this::onWithdrawError);
    }

    private void onAccountStart(Disposable disposable) throws Exception {
        getView().iBaseViewShowLoading();
    }

    private void onAccountFinish() throws Exception {
        getView().iBaseViewHideLoading();
    }

    private void onWithdrawSuccess(NullResult nullResult) throws Exception {
        getView().showWithdrawSuccess();
    }

    private void onWithdrawError(Throwable throwable) throws Exception {
        getView().iBaseViewShowToast(throwable.getMessage());
    }


    @SuppressLint("CheckResult")
    public void loadWithdrawDifference(int withdrawAmount) {
        WithDifferenceRequest request = new WithDifferenceRequest();
        // The amount goes to the server as given; zero or a negative value is sent too.
        request.setAmount(withdrawAmount);
        // Loading is hidden when the request ends, though nothing in this method shows it.
        getModel()
                .fetchWithdrawDifference(request)
                .compose(bindLifecycle())
                .doFinally(this::onDifferenceFinish)
                .subscribe(this::showDifference, this::onDifferenceError);
    }

    private void showDifference(WithdrawDifferenceBean bean) throws Exception {
        // A null result is skipped silently, with no toast.
        if (bean != null) {
            getView().showWithdrawDifference(bean);
        }
    }

    private void onDifferenceFinish() throws Exception {
        getView().iBaseViewHideLoading();
    }

    private void onDifferenceError(Throwable throwable) throws Exception {
        getView().iBaseViewShowToast(throwable.getMessage());
    }

    @SuppressLint("CheckResult")
    public void loadMaxWithdraw() {
        // As with the difference load, loading is only hidden here when the request ends.
        getModel()
                .fetchMaxWithdraw()
                .compose(bindLifecycle())
                .doFinally(this::onMaxLoadFinish)
                .subscribe(this::showMaxWithdraw, this::onMaxWithdrawError);
    }

    private void onMaxLoadFinish() throws Exception {
        getView().iBaseViewHideLoading();
    }

    private void showMaxWithdraw(MaxWithdrawBean bean) throws Exception {
        // A null result is skipped silently, leaving the view unchanged.
        if (bean != null) {
            getView().showMaxWithdraw(bean);
        }
    }

    private void onMaxWithdrawError(Throwable throwable) throws Exception {
        getView().iBaseViewShowToast(throwable.getMessage());
    }
}
