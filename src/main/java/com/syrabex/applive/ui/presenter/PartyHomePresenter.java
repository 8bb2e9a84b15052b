/*
 * Loads the filters of the party home and finds a party to join. loadCountryLanguage starts two
 * independent requests, for countries and for languages, each with its own success and failure
 * callbacks. requestQuickParty shows loading while it waits and passes the parties or the error
 * message to the view.
 */
package com.syrabex.applive.ui.presenter;

import android.annotation.SuppressLint;

import com.syrabex.libbase.base.presenter.BasePresenter;

import app.mvp.contract.PartyHomeContract;
import model.PartyHomeModelImpl;

/**
 * The party home: the country and language filters, and a party to join at once.
 */
@SuppressLint("CheckResult")
public class PartyHomePresenter extends BasePresenter<PartyHomeContract.PartyHomeView, PartyHomeContract.PartyHomeModel> {

    public PartyHomePresenter(PartyHomeContract.PartyHomeView view) {
        super(view, new PartyHomeModelImpl());
    }

    public PartyHomePresenter(PartyHomeContract.PartyHomeView view, PartyHomeContract.PartyHomeModel model) {
        super(view, model);
    }

    public void loadCountryLanguage() {
        // The two requests run at once, so the country and language callbacks may arrive in either
        // order, and one may fail while the other succeeds.
        getModel().queryCountryList()
                .compose(bindToLifecycle())
                .subscribe(getView()::IViewCountryList, getView()::IViewCountryListFail);
        getModel().queryLanguageList()
                .compose(bindToLifecycle())
                .subscribe(getView()::IViewLanguageList, getView()::IViewLanguageListFail);
    }

    public void requestQuickParty() {
        // Loading is hidden on success and on failure alike, so the spinner never stays up after
        // an answer.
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
