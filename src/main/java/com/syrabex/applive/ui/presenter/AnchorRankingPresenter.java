/*
 * Supplies anchor ranking entries to a refresh-and-load-more pager. A refresh asks the model for
 * the ranking of the rank type set most recently, and the request is bound to the view's
 * lifecycle. Loading more never reaches the model.
 */
package com.syrabex.applive.ui.presenter;

import com.syrabex.applive.server.entiey.AnchorRankingBean;
import com.syrabex.applive.server.request.AnchorRankingRequest;
import com.syrabex.libbase.base.presenter.BasePresenter;

import paging.RefreshLoader;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import app.mvp.contract.AnchorRankingContract;

import model.AnchorRankingModelImpl;

public class AnchorRankingPresenter extends BasePresenter<AnchorRankingContract.AnchorRankingView, AnchorRankingContract.AnchorRankingModel>
        implements RefreshLoader<AnchorRankingBean> {

    /**
     * This is read when each refresh builds its request, so setRankType must run before refresh.
     * It stays 0 until it is set.
     */
    private int rankType;

    public AnchorRankingPresenter(AnchorRankingContract.AnchorRankingView view) {
        super(view, new AnchorRankingModelImpl());
    }

    public AnchorRankingPresenter(AnchorRankingContract.AnchorRankingView view, AnchorRankingContract.AnchorRankingModel model) {
        super(view, model);
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }

    @Override
    public Observable<List<AnchorRankingBean>> refresh() {
        return getModel().queryAnchorRanking(new AnchorRankingRequest(rankType)).compose(bindToLifecycle());
    }

    @Override
    public Observable<List<AnchorRankingBean>> loadMore() {
        // Emits one empty list and makes no request, so refresh is the only source of ranking
        // entries.
        return Observable.just(new ArrayList<>());
    }
}
