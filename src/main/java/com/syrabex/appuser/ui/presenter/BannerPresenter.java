/*
 * Loads banners from the model and hands the list to the view, while a failed load is dropped
 * without telling the view.
 */
package com.syrabex.appuser.ui.presenter;

import android.annotation.SuppressLint;

import com.syrabex.libbase.base.presenter.Presenter;

import app.contract.MainContract;

import java.util.List;

import model.BannerModel;

public class BannerPresenter extends Presenter<MainContract.MainView, MainContract.MainPresenter> {

    /**
     * Defaults to a new BannerModel; the two-argument constructor lets a caller supply another
     * model.
     */
    public BannerPresenter(MainContract.MainView view) {
        this(view, new BannerModel());
    }

    public BannerPresenter(MainContract.MainView view, MainContract.MainPresenter model) {
        super(view, model);
    }

    @SuppressLint("CheckResult")
    public void loadBanners() {
        getModel().loadBanners().compose(bindLifecycle())
                .subscribe(this::showBanners, BannerPresenter::ignoreBannerError);
    }

    private void showBanners(List bannerBeans) throws Exception {
        getView().iViewRequestBannersSuccess(bannerBeans);
    }

    /**
     * Supplying an error consumer, even an empty one, keeps RxJava from routing the failure to its
     * global error handler.
     */
    private static void ignoreBannerError(Throwable throwable) throws Exception {

    }
}
