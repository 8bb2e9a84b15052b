/*
 * Feeds a user's gift list to a ListDataSource consumer. refresh puts the current targetUserId in
 * a GiftListDetailRequest, sends it to the model and passes the result through the shared
 * transformer, while loadMore emits one empty list.
 */
package com.syrabex.appuser.ui.presenter;

import com.syrabex.appuser.server.entity.GiftListDetailBean;
import com.syrabex.appuser.server.request.GiftListDetailRequest;
import com.syrabex.libbase.base.presenter.BasePresenter;

import paging.ListDataSource;

import io.reactivex.Observable;

import app.contract.GiftListContract;

import java.util.ArrayList;
import java.util.List;

import model.GiftListModel;

public class GiftListPresenter extends BasePresenter<GiftListContract.GiftListView, GiftListContract.GiftListApi> implements ListDataSource<GiftListDetailBean> {

    private long targetUserId;

    public GiftListPresenter(GiftListContract.GiftListView view) {
        super(view, new GiftListModel());
    }

    /**
     * Call this before refresh, because refresh reads the field when it runs; if it is never set,
     * the id sent is 0.
     */
    public void setTargetUserId(long targetUserId) {
        this.targetUserId = targetUserId;
    }

    @Override
    public Observable<List<GiftListDetailBean>> loadMore() {
        return Observable.just(new ArrayList<>());
    }

    @Override
    public Observable<List<GiftListDetailBean>> refresh() {
        return getModel().fetchGiftList(new GiftListDetailRequest(targetUserId))
                .compose(getTransformer());
    }
}
