/*
 * Serves pages of epay orders to a pager through loadMore and refresh, each building a request for
 * ten items from the repository model. The pageNumber field is the shared page cursor: refresh
 * resets it to 1, and loadMore advances it before sending.
 */
package com.syrabex.appuser.ui.presenter;

import com.syrabex.appuser.server.entity.EpayOrderBean;
import com.syrabex.appuser.server.request.EpayOrderRequest;
import com.syrabex.libbase.base.presenter.BasePresenter;
import com.syrabex.libservice.server.impl.bean.ListResult;

import app.contract.EpayOrderContract.EpayOrderApi;
import app.contract.EpayOrderContract.EpayOrderView;

import paging.PageRequester;

import io.reactivex.Observable;

import model.EpayOrderRepoModel;

public class EpayOrderPresenter extends BasePresenter<EpayOrderView, EpayOrderApi> implements PageRequester<EpayOrderBean> {

    /**
     * Starts at 0, so a loadMore before any refresh asks for page 1.
     */
    private int pageNumber;

    public EpayOrderPresenter(EpayOrderView view) {
        super(view, new EpayOrderRepoModel());
    }

    @Override
    public Observable<ListResult<EpayOrderBean>> loadMore() {
        // The pre-increment sends the next page, and doOnError steps the cursor back, so if page 2
        // fails the next loadMore asks for page 2 again.
        return getModel().fetchEpayOrders(new EpayOrderRequest(++pageNumber, 10)).doOnError(e -> pageNumber--);
    }

    @Override
    public Observable<ListResult<EpayOrderBean>> refresh() {
        pageNumber = 1;
        return getModel().fetchEpayOrders(new EpayOrderRequest(pageNumber, 10));
    }
}
