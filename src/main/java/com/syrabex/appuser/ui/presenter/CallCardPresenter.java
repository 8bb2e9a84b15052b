/*
 * Drives the call card screen: it asks the model either for card data or to collect a card, and
 * routes each outcome to the view. Both public actions build the same chain. Loading is shown when
 * the request is subscribed and hidden in doFinally after success or failure. The result or the
 * error message then goes to the view. Collecting differs only in that it shows a success toast
 * and passes the returned card to showCallCard instead of showCallCardDetail.
 */
package com.syrabex.appuser.ui.presenter;

import android.annotation.SuppressLint;

import com.syrabex.appuser.R;
import com.syrabex.libbase.base.presenter.BasePresenter;
import com.syrabex.libservice.server.result.CallCardInfoResult;

import app.contract.CallCardContract;

import io.reactivex.disposables.Disposable;

import model.CallCardModel;

/**
 * @desc 通话卡 Presenter
 */
public class CallCardPresenter extends BasePresenter<CallCardContract.CallCardView, CallCardContract.CallCardApi> {

    public CallCardPresenter(CallCardContract.CallCardView view) {
        // Uses the default CallCardModel; the two-argument constructor lets a different
        // CallCardApi be supplied.
        super(view, new CallCardModel());
    }

    public CallCardPresenter(CallCardContract.CallCardView view, CallCardContract.CallCardApi model) {
        super(view, model);
    }

    /**
     * 获取通话卡
     */
    @SuppressLint("CheckResult")
    public void loadCallCardInfo() {
        // The Disposable returned by subscribe is not kept, which is why CheckResult is
        // suppressed; stopping the request is left to bindToLifecycle.
        getModel().fetchCallCard()
                .doOnSubscribe(this::onLoadStart)
                .doFinally(this::onLoadFinish)
                .compose(bindToLifecycle())
                .subscribe(this::onLoadSuccess, this::onLoadError);
    }

    private void onLoadStart(Disposable disposable) throws Exception {
        ((CallCardContract.CallCardView) getView()).iBaseViewShowLoading();
    }

    private void onLoadFinish() throws Exception {
        ((CallCardContract.CallCardView) getView()).iBaseViewHideLoading();
    }

    private void onLoadSuccess(CallCardInfoResult result) throws Exception {
        ((CallCardContract.CallCardView) getView()).showCallCardDetail(result);
    }

    private void onLoadError(Throwable throwable) throws Exception {
        ((CallCardContract.CallCardView) getView()).iBaseViewShowToast(throwable.getMessage());
    }

    /**
     * 领取通话卡
     */
    @SuppressLint("CheckResult")
    public void collectCallCard() {
        // Same chain shape as loadCallCardInfo, but it calls fetchCallCardDetail and its outcome
        // goes to the collect handlers.
        getModel().fetchCallCardDetail()
                .doOnSubscribe(this::onCollectStart)
                .doFinally(this::onCollectFinish)
                .compose(bindToLifecycle())
                .subscribe(this::onCollectSuccess, this::onCollectError);
    }

    private void onCollectStart(Disposable disposable) throws Exception {
        ((CallCardContract.CallCardView) getView()).iBaseViewShowLoading();
    }

    private void onCollectFinish() throws Exception {
        ((CallCardContract.CallCardView) getView()).iBaseViewHideLoading();
    }

    /**
     * The toast comes first, then the returned card is handed to showCallCard.
     */
    private void onCollectSuccess(CallCardInfoResult result) throws Exception {
        ((CallCardContract.CallCardView) getView()).iBaseViewShowToast(R.string.call_card_collect_success);
        ((CallCardContract.CallCardView) getView()).showCallCard(result);
    }

    private void onCollectError(Throwable throwable) throws Exception {
        ((CallCardContract.CallCardView) getView()).iBaseViewShowToast(throwable.getMessage());
    }

}
