package com.syrabex.applive.ui.presenter;

import android.annotation.SuppressLint;

import com.syrabex.libbase.base.presenter.BasePresenter;

import app.mvp.contract.PartyHomeContract;
import model.PartyHomeModelImpl;

/**
 * The party home: finds a party to join at once.
 */
@SuppressLint("CheckResult")
public class PartyHomePresenter extends BasePresenter<PartyHomeContract.PartyHomeView, PartyHomeContract.PartyHomeModel> {

    public PartyHomePresenter(PartyHomeContract.PartyHomeView view) {
        super(view, new PartyHomeModelImpl());
    }

    public PartyHomePresenter(PartyHomeContract.PartyHomeView view, PartyHomeContract.PartyHomeModel model) {
        super(view, model);
    }

    public void requestQuickParty() {
        getView().iBaseViewShowLoading();
        getModel().queryQuickParty()
                .compose(bindToLifecycle())
                .subscribe(parties -> {
                    getView().iBaseViewHideLoading();
                    getView().IViewQuickParty(parties);
                }, throwable -> {
                    getView().iBaseViewHideLoading();
                    getView().iBaseViewShowToast(throwable.getMessage());
                });
    }
}
