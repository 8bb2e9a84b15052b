/*
 * Feeds the discover list to the view and, on a periodic trigger, asks the model for a fake
 * incoming call. refresh, loadMore and refreshDiscover all issue the same model query with no page
 * or offset. autoRefresh shares a loading flag and a call counter with its helpers. As a result,
 * only every third counted call reaches the server, and a new request is skipped while one is
 * still in flight.
 */
package com.syrabex.applive.ui.presenter;

import android.annotation.SuppressLint;

import com.syrabex.applive.business.fakecall.FakeCallHelper;
import com.syrabex.libbase.base.presenter.BasePresenter;
import com.syrabex.libservice.manager.app.TrackingManager;
import com.syrabex.libservice.server.entity.DiscoverBean;
import com.syrabex.libservice.server.entity.UserCommonBean;

import paging.RefreshLoader;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import app.mvp.contract.DiscoverContract;

import model.DiscoverModelImpl;

public class DiscoverPresenter extends BasePresenter<DiscoverContract.DiscoverView, DiscoverContract.DiscoverModel>
        implements RefreshLoader<DiscoverBean> {

    private final int refreshInterval = 3;
    private int refreshCount = 0;
    private boolean loading;

    public DiscoverPresenter(DiscoverContract.DiscoverView view) {
        super(view, new DiscoverModelImpl());
    }

    public DiscoverPresenter(DiscoverContract.DiscoverView view, DiscoverContract.DiscoverModel model) {
        super(view, model);
    }

    @Override
    public Observable<List<DiscoverBean>> refresh() {
        return getModel().queryDiscover().compose(bindToLifecycle());
    }

    @Override
    public Observable<List<DiscoverBean>> loadMore() {
        return getModel().queryDiscover().compose(bindToLifecycle());
    }

    @SuppressLint("CheckResult")
    public void refreshDiscover() {
        getModel().queryDiscover()
                .compose(bindToLifecycle())
                .subscribe(this::showDiscoverList, this::printError);
    }

    @SuppressLint("CheckResult")
    public void autoRefresh() {
        if (FakeCallHelper.isDisabled()) {
            return;
        }
        //正在刷新，不再刷新
        if (loading) return;
        // The counter advances only after the disabled and loading checks, so skipped calls do not
        // move it. With an interval of 3, counted calls 1 and 2 return below and call 3 queries;
        // then calls 6, 9 and so on.
        ++refreshCount;
        //若次数尚未达到刷新间隔，则不刷新
        if (refreshCount % refreshInterval != 0) {
            return;
        }
        // loading is set when the subscription starts and cleared in doFinally, which also runs on
        // error or disposal, so a failed query does not block later refreshes.
        getModel().queryFakeCall()
                .compose(bindToLifecycle())
                .doOnSubscribe(this::onRefreshStart)
                .doFinally(this::onRefreshEnd)
                .subscribe(this::handleFakeCalled, this::printError);
    }

    private void onRefreshStart(Disposable d) {
        loading = true;
    }

    private void onRefreshEnd() {
        loading = false;
    }

    /**
     * 处理假通话
     */
    private void handleFakeCalled(UserCommonBean bean) throws Exception {
        // A null bean stops here, with no helper notice, view call or tracking.
        if (bean == null) return;
        FakeCallHelper.onFakeCall();
        getView().iViewFakeCalled(bean);
        TrackingManager.getInstance().trackEvent(60004);
    }

    private void printError(Throwable e) {
        e.printStackTrace();
    }

    private void showDiscoverList(List<DiscoverBean> list) {
        getView().iViewDiscoverSuccess(list);
    }
}
