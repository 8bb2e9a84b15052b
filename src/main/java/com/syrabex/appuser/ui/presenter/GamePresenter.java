/*
 * Supplies game list pages to a ListDataSource consumer. refresh fetches the games from the model
 * through the shared transformer, while loadMore emits one empty list without touching the model.
 * The one-argument constructor builds a GameListModel; the other takes the api from the caller.
 */
package com.syrabex.appuser.ui.presenter;

import com.syrabex.libbase.base.presenter.BasePresenter;
import com.syrabex.libservice.server.entity.GameBean;

import paging.ListDataSource;

import io.reactivex.Observable;

import app.contract.GameListContract;

import java.util.ArrayList;
import java.util.List;

import model.GameListModel;

public class GamePresenter extends BasePresenter<GameListContract.GameListView, GameListContract.GameListApi> implements ListDataSource<GameBean> {

    private int pageIndex = 1;

    public GamePresenter(GameListContract.GameListView view) {
        super(view, new GameListModel());
    }

    public GamePresenter(GameListContract.GameListView view, GameListContract.GameListApi api) {
        super(view, api);
    }

    @Override
    public Observable<List<GameBean>> loadMore() {
        return Observable.just(new ArrayList<>());
    }

    @Override
    public Observable<List<GameBean>> refresh() {
        return getModel().fetchGames().compose(getTransformer());
    }
}
