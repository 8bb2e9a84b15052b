/*
 * Supplies the main list to a pager through refresh and loadMore, which return observables bound
 * to the presenter lifecycle and track the page number in mPage. Separately, loadUserStates
 * fetches online states for a list of ids, turns the result into an id-to-bean map on the io
 * scheduler and hands it to the view on the main thread.
 */
package com.syrabex.appmessage.ui.presenter;

import android.annotation.SuppressLint;

import com.syrabex.libbase.base.presenter.BasePresenter;
import com.syrabex.libservice.server.api.ServiceApiRepo;
import com.syrabex.libservice.server.entity.MainListBean;
import com.syrabex.libservice.server.impl.bean.ListResult;
import com.syrabex.libservice.server.request.BasePagerRequest;
import com.syrabex.libservice.server.request.UserStateRequest;

import contract.MainListContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.MainListModel;

import paging.PageRequester;

public class MainListPresenter extends BasePresenter<MainListContract.IView, MainListContract.IModel> implements PageRequester<MainListBean> {


    public MainListPresenter(MainListContract.IView iView) {
        super(iView, new MainListModel());
    }

    /**
     * 获取用户最新在线状态
     */
    @SuppressLint("CheckResult")
    public void loadUserStates(List<Long> users) {
        // Errors go to ignoreError, so on failure the view gets no call at all.
        ServiceApiRepo.get().requestUserStateList(new UserStateRequest(users))
                .compose(bindLifecycle())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(MainListPresenter::toMainListMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::applyUserState, MainListPresenter::ignoreError);
    }

    /**
     * Ids of 0 are skipped; if an id appears twice, HashMap keeps the later entry.
     */
    private static Map toMainListMap(List<MainListBean> users) throws Exception {
        Map<Long, MainListBean> map = new HashMap<>();
        for (MainListBean a : users) {
            if (a.getUserId() == 0) {
                // 跳过无效用户
                continue;
            }
            map.put(a.getUserId(), a);
        }
        return map;
    }

    private void applyUserState(Map<Long, MainListBean> map) throws Exception {
        getView().onRefreshUserState(map);
    }

    private static void ignoreError(Throwable throwable) throws Exception {

    }

    /**
     * Page counter. Refresh sets it to 1, and each loadMore adds one before requesting, so refresh
     * followed by two loadMore calls requests pages 1, 2 and 3. A failed next page moves it back,
     * so that page is asked for again.
     */
    private int mPage;

    @Override
    public Observable<ListResult<MainListBean>> refresh() {
        // Refresh always restarts at page 1, dropping any earlier position.
        mPage = 1;
        return getModel().requestMainList(new BasePagerRequest(mPage))
                .compose(bindLifecycle());
    }

    @Override
    public Observable<ListResult<MainListBean>> loadMore() {
        // The counter moves when loadMore is called, not when the observable is subscribed;
        // doOnError only undoes it if the returned observable is subscribed and then fails.
        mPage++;
        return getModel().requestMainList(new BasePagerRequest(mPage))
                .compose(bindLifecycle()).doOnError(e -> mPage--);
    }



}
