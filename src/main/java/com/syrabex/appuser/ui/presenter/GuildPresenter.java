/*
 * Loads guild data for a user and hands it to the view, in two variants that differ in which
 * repository call they make and which view method receives the bean. Both show loading on
 * subscribe and hide it in doFinally, so the indicator clears on success, error or disposal, and
 * both bind the request to the view lifecycle.
 */
package com.syrabex.appuser.ui.presenter;

import android.annotation.SuppressLint;

import com.syrabex.appuser.server.entity.GuildInfoBean;
import com.syrabex.libbase.base.presenter.BasePresenter;

import io.reactivex.disposables.Disposable;

import app.contract.GuildInfoContract.GuildInfoApi;
import app.contract.GuildInfoContract.GuildInfoView;

import model.GuildRepoModel;

public class GuildPresenter extends BasePresenter<GuildInfoView, GuildInfoApi> {


    public GuildPresenter(GuildInfoView view) {
        super(view, new GuildRepoModel());
    }

    public GuildPresenter(GuildInfoView view, GuildInfoApi model) {
        super(view, model);
    }


    @SuppressLint("CheckResult")
    public void loadGuildDetail(Long userId) {
        // Calls fetchGuildInfo and passes the bean straight to the view's showGuildInfo; a failure
        // shows only a toast with the error message.
        getModel()
                .fetchGuildInfo(userId)
                .doOnSubscribe(this::onDetailStart)
                .doFinally(this::onDetailFinish)
                .compose(bindLifecycle())
                .subscribe(this::showGuildDetail, this::onDetailError);
    }

    private void onDetailStart(Disposable disposable) throws Exception {
        getView().iBaseViewShowLoading();
    }

    private void onDetailFinish() throws Exception {
        getView().iBaseViewHideLoading();
    }

    private void showGuildDetail(GuildInfoBean bean) throws Exception {
        getView().showGuildInfo(bean);
    }

    private void onDetailError(Throwable throwable) throws Exception {
        getView().iBaseViewShowToast(throwable.getMessage());
    }

    @SuppressLint("CheckResult")
    public void loadGuildInfo(Long userId, int family) {
        // Calls fetchGuildDetail; the caller's family value is carried through the lambda to
        // showGuildInfoWithRole along with the bean.
        getModel()
                .fetchGuildDetail(userId)
                .doOnSubscribe(this::onInfoStart)
                .doFinally(this::onInfoFinish)
                .compose(bindLifecycle())
                .subscribe(bean -> showGuildInfo(family, bean), this::onGuildError);
    }

    private void onInfoStart(Disposable disposable) throws Exception {
        getView().iBaseViewShowLoading();
    }

    private void onInfoFinish() throws Exception {
        getView().iBaseViewHideLoading();
    }

    private void showGuildInfo(int family, GuildInfoBean guildInfoBean) throws Exception {
        getView().showGuildInfoWithRole(guildInfoBean, family);
    }

    private void onGuildError(Throwable throwable) throws Exception {
        // On failure the error message is also set as the guild name, before the same text appears
        // as a toast.
        getView().showGuildName(throwable.getMessage());
        getView().iBaseViewShowToast(throwable.getMessage());
    }
}
