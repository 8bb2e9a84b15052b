/*
 * Pages a relation list through PageRequester, querying with the fixed value 4 and a page counter
 * kept in pageNumber. It also updates one relation with option 2 between the current user and
 * another user. refresh resets the counter to 1, while loadMore advances it before the request and
 * steps it back if the request errors. updateRelation shows loading at once, hides it when the
 * request ends, and reports the count given by the caller rather than one read from the server.
 */
package com.syrabex.appuser.ui.presenter;

import android.annotation.SuppressLint;

import com.syrabex.libbase.base.presenter.Presenter;
import com.syrabex.libservice.server.entity.RelationBean;
import com.syrabex.libservice.server.impl.bean.ListResult;
import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.request.RelationRequest;
import com.syrabex.libservice.server.request.UpdateRelationRequest;
import com.syrabex.libservice.utils.UserUtil;

import app.contract.RelationContract;

import paging.PageRequester;

import io.reactivex.Observable;

import model.RelationModel;

public class RelationPresenter extends Presenter<RelationContract.RelationView, RelationContract.RelationApi> implements PageRequester<RelationBean> {

    private int pageNumber = 1;

    public RelationPresenter(RelationContract.RelationView view) {
        super(view, new RelationModel());
    }

    public RelationPresenter(RelationContract.RelationView view, RelationContract.RelationApi model) {
        super(view, model);
    }

    @Override
    public Observable<ListResult<RelationBean>> refresh() {
        pageNumber = 1;
        RelationRequest request = new RelationRequest(4, pageNumber);
        return getModel().fetchRelations(request).compose(bindLifecycle());
    }

    @Override
    public Observable<ListResult<RelationBean>> loadMore() {
        ++pageNumber;
        RelationRequest request = new RelationRequest(4, pageNumber);
        // Example: pageNumber 2 becomes 3 for this request; if that fails it returns to 2, so a
        // retry asks for page 3 again.
        return getModel().fetchRelations(request).compose(bindLifecycle()).doOnError(e -> pageNumber--);
    }

    @SuppressLint("CheckResult")
    public void updateRelation(long otherId, int count) {
        getView().iBaseViewShowLoading();
        UpdateRelationRequest request = new UpdateRelationRequest();
        // The current user's id comes from UserUtil.getUserId(); only otherId is supplied by the
        // caller.
        request.setUserId(UserUtil.getUserId());
        request.setOtherId(otherId);
        request.setRelationOption(2);
        getModel().updateRelation(request)
                .compose(bindLifecycle())
                .doFinally(this::hideRelationLoading)
                .subscribe(nullResult -> this.onRelationUpdated(count, nullResult), this::onRelationUpdateError);
    }

    private void onRelationUpdated(int count, NullResult nullResult) throws Exception {
        getView().showRelationCount(count);
    }

    private void onRelationUpdateError(Throwable throwable) throws Exception {
        // Update failures go to iViewShowErrorMessage rather than a toast.
        getView().iViewShowErrorMessage(throwable.getMessage());
    }

    private void hideRelationLoading() throws Exception {
        getView().iBaseViewHideLoading();
    }
}
