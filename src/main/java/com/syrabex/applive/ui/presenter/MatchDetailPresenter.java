/*
 * Loads the match page's data in two independent requests: the match detail and the list of users,
 * each handed to its own view callback. A failed request only prints its stack trace, so the view
 * hears nothing.
 */
package com.syrabex.applive.ui.presenter;

import android.annotation.SuppressLint;

import com.syrabex.libbase.base.presenter.BasePresenter;

import app.mvp.contract.MatchDetailContract;

import model.MatchDetailModelImpl;

/**
 * 匹配页数据presenter: match-card state and the users shown while matching.
 */
@SuppressLint("CheckResult")
public class MatchDetailPresenter extends BasePresenter<MatchDetailContract.MatchDetailView, MatchDetailContract.MatchDetailModel> {

    public MatchDetailPresenter(MatchDetailContract.MatchDetailView view) {
        super(view, new MatchDetailModelImpl());
    }

    /**
     * Only a success reaches the view, so it must cope with no answer at all.
     */
    public void queryMatchInfo() {
        getModel().queryMatchDetail()
                .compose(bindToLifecycle())
                .subscribe(bean -> getView().iViewQueryMatchInfoSuccess(bean), Throwable::printStackTrace);
    }

    /**
     * Runs apart from queryMatchInfo, and the two may answer in either order.
     */
    public void queryMatchList() {
        getModel().queryMatchList()
                .compose(bindToLifecycle())
                .subscribe(list -> getView().iViewQueryMatchListSuccess(list), Throwable::printStackTrace);
    }
}
