/*
 * Implements a relation list's page requests on HomeApi. refresh and loadMore move the shared
 * pageNumber and build each request from the view's current type and other user id, so the view
 * must answer those whenever a page is asked for. The four public change methods differ only in
 * the option they send and in the view callback run on success, which gets the row's position
 * back.
 */
package presenter;

import android.annotation.SuppressLint;

import com.syrabex.apphome.server.api.HomeApi;
import com.syrabex.libbase.base.presenter.BasePresenter;
import com.syrabex.libservice.server.api.ServiceApiRepo;
import com.syrabex.libservice.server.entity.RelationBean;
import com.syrabex.libservice.server.impl.bean.ListResult;
import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.request.RelationRequest;
import com.syrabex.libservice.server.request.UpdateRelationRequest;
import com.syrabex.libservice.utils.UserUtil;

import contract.RelationContract;
import io.reactivex.Observable;
import paging.PageRequester;

/**
 * Pages the relation list of the view's type (visitors from the visitor list, the others from
 * the relation list, of the view's other user when it has one) and changes a row's relation:
 * follow (option 1), unfollow (0), unblock (2).
 */
public class RelationPresenter extends BasePresenter<RelationContract.IView, HomeApi> implements PageRequester<RelationBean> {

    private static final int TYPE_VISITOR = 11;
    private static final int OPTION_UNFOLLOW = 0;
    private static final int OPTION_FOLLOW = 1;
    private static final int OPTION_UNBLOCK = 2;

    /**
     * The page of the last request, counted from 1: refresh sets it to 1 and loadMore increments
     * it before requesting.
     */
    private int pageNumber = 1;

    public RelationPresenter(RelationContract.IView view) {
        super(view, ServiceApiRepo.createApi(HomeApi.class));
    }

    @Override
    public Observable<ListResult<RelationBean>> refresh() {
        pageNumber = 1;
        return requestPage();
    }

    @Override
    public Observable<ListResult<RelationBean>> loadMore() {
        // The page is kept in a local so the error handler can tell whether a later call has moved
        // the counter since.
        int page = ++pageNumber;
        return requestPage().doOnError(throwable -> {
            // Rolls back only if nothing moved the counter meanwhile. Example: at page 1, loadMore
            // asks for page 2 and fails, so pageNumber returns to 1 and the next loadMore asks for
            // 2 again. If a refresh or another loadMore changed it first, it is left alone.
            if (pageNumber == page) {
                pageNumber = page - 1;
            }
        });
    }

    private Observable<ListResult<RelationBean>> requestPage() {
        // The request is built now with the current pageNumber, not when the Observable is
        // subscribed.
        RelationRequest request = new RelationRequest(getView().getType(), pageNumber);
        if (getView().getOtherId() > 0) {
            request.setOtherId(getView().getOtherId());
        }
        String params = ServiceApiRepo.encode(request);
        if (getView().getType() == TYPE_VISITOR) {
            return ServiceApiRepo.process(getModel().requestVisitorList(params)).compose(bindLifecycle());
        }
        return ServiceApiRepo.process(getModel().requestRelationList(params)).compose(bindLifecycle());
    }

    public void follow(long userId, int position) {
        updateRelation(userId, OPTION_FOLLOW, () -> getView().onFollowSuccess(position));
    }

    public void unfollow(long userId, int position) {
        updateRelation(userId, OPTION_UNFOLLOW, () -> getView().onUnfollowSuccess(position));
    }

    public void removeFollow(long userId, int position) {
        updateRelation(userId, OPTION_UNFOLLOW, () -> getView().onItemRemoved(position));
    }

    public void removeBlacklist(long userId, int position) {
        updateRelation(userId, OPTION_UNBLOCK, () -> getView().onItemDeleted(position));
    }

    @SuppressLint("CheckResult")
    private void updateRelation(long otherId, int option, Runnable onSuccess) {
        // The loading indicator shown here is hidden again in both the success and the error
        // handler; on error the toast shows the throwable's message.
        getView().iBaseViewShowLoading();
        UpdateRelationRequest request = new UpdateRelationRequest();
        request.setUserId(UserUtil.getUserId());
        request.setOtherId(otherId);
        request.setRelationOption(option);
        ServiceApiRepo.processNull(getModel().updateRelation(ServiceApiRepo.encode(request)))
                .compose(this.<NullResult>bindLifecycle())
                .subscribe(result -> {
                    getView().iBaseViewHideLoading();
                    onSuccess.run();
                }, throwable -> {
                    getView().iBaseViewHideLoading();
                    getView().iBaseViewShowToast(throwable.getMessage());
                });
    }
}
