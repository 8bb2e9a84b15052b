/*
 * Fetches the first page of the party list and hands the view every party except the one the user
 * is in now. Parties are matched by comparing each host's user id with PartyManager's current
 * party id. Failures show as a toast.
 */
package com.syrabex.applive.ui.presenter;

import android.annotation.SuppressLint;

import com.syrabex.applive.server.entiey.PartyHomeBean;
import com.syrabex.applive.server.request.PartyCommonListRequest;
import com.syrabex.libbase.base.presenter.BasePresenter;
import com.syrabex.libservice.manager.party.PartyManager;

import java.util.ArrayList;
import java.util.List;

import app.mvp.contract.PartyContract;
import model.PartyModelImpl;

/**
 * The parties the user might like, shown beside the current party: the open parties other than
 * this one.
 */
@SuppressLint("CheckResult")
public class PartyRecommendLikePresenter extends BasePresenter<PartyContract.PartyView, PartyContract.PartyModel> {

    public PartyRecommendLikePresenter(PartyContract.PartyView view) {
        super(view, new PartyModelImpl());
    }

    public PartyRecommendLikePresenter(PartyContract.PartyView view, PartyContract.PartyModel model) {
        super(view, model);
    }

    public void requestRecommendLikeParty() {
        // Read before the request, so the filter uses the party the user was in when the call was
        // made.
        long currentPartyId = PartyManager.getInstance().getPartyId();
        // Only page 1 is asked for; no later pages are loaded here.
        getModel().queryPartyList(new PartyCommonListRequest(1))
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    List<PartyHomeBean> parties = new ArrayList<>();
                    // A null list gives the view an empty list rather than null.
                    if (result.getList() != null) {
                        for (PartyHomeBean bean : result.getList()) {
                            // A party with no host info is kept. Otherwise, with current party id
                            // 42, a party whose host user id is 42 is dropped and one whose host
                            // is 7 is kept.
                            if (bean.getUserBasic() == null || bean.getUserBasic().getUserId() != currentPartyId) {
                                parties.add(bean);
                            }
                        }
                    }
                    getView().iViewRecommendLikeParty(parties);
                }, throwable -> getView().iBaseViewShowToast(throwable.getMessage()));
    }
}
