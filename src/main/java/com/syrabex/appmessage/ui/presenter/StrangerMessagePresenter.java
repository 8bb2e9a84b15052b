/*
 * Feeds the stranger session list and its side data: refresh reads the sessions from the local
 * session manager, loadMore adds nothing, and the other calls go to the model or to ServiceApiRepo
 * and report back to the view. Each request is composed with bindLifecycle before it is
 * subscribed. Failures are logged under TAG; a failed removal also shows its message as a toast,
 * and a failed pinned-user request still answers the view with an empty list.
 */
package com.syrabex.appmessage.ui.presenter;

import android.annotation.SuppressLint;

import com.syrabex.appmessage.server.entity.SetTopUserBean;
import com.syrabex.libbase.base.presenter.BasePresenter;
import com.syrabex.libbase.utils.logger.L;
import com.syrabex.libservice.manager.database.entity.im.SessionMessage;
import com.syrabex.libservice.manager.message.im.MessageManager;
import com.syrabex.libservice.server.api.ServiceApiRepo;
import com.syrabex.libservice.server.entity.MainListBean;
import com.syrabex.libservice.server.request.UserStateRequest;

import contract.MessageContract;
import e3.StrangerMessageContract;
import h4.RecyclerDataLoader;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.MessageModel;

/**
 * The strangers' sessions from the local store (one page: all of them), their removal, the users'
 * states, the pinned users and the customer service accounts from the server.
 */
public class StrangerMessagePresenter extends BasePresenter<StrangerMessageContract.IView, MessageContract.IModel> implements RecyclerDataLoader<SessionMessage> {

    public StrangerMessagePresenter(StrangerMessageContract.IView iView) {
        super(iView, new MessageModel());
    }

    @Override
    public Observable<List<SessionMessage>> refresh() {
        // fromCallable waits for subscription, so each refresh reads the current sessions; the
        // thread it runs on is chosen by the subscriber.
        return Observable.fromCallable(() -> MessageManager.getSessionManager().getStrangerSessions());
    }

    @Override
    public Observable<List<SessionMessage>> loadMore() {
        // Always an empty list: refresh already returns every stranger session, so there is
        // nothing further to add.
        return Observable.just(new ArrayList<>());
    }

    @SuppressLint("CheckResult")
    public void removeSession(int position, SessionMessage message) {
        // position is handed back unchanged on success, so the caller must pass the row index of
        // message; the id the deletion emits is ignored.
        getModel().deleteSession(message)
                .compose(bindLifecycle())
                .subscribe(id -> getView().iViewRemoveSessionSuccess(position), this::showError);
    }

    /**
     * The pinned users among the given ones, in their order.
     */
    @SuppressLint("CheckResult")
    public void loadTopUserSort(List<Long> userIds) {
        ServiceApiRepo.get().loadTopUserSort(new UserStateRequest(userIds))
                .compose(bindLifecycle())
                .subscribe(this::onTopUsers, this::onTopUsersError);
    }

    public void loadCustomerIdList() {
        // Errors are only logged, so on failure the view gets no callback.
        ServiceApiRepo.get().getCustomerIdList()
                .compose(bindLifecycle())
                .subscribe(ids -> getView().onCustomerList(ids), throwable -> L.e(TAG, throwable));
    }

    @SuppressLint("CheckResult")
    public void loadUserStates(List<Long> users) {
        // The response is turned into a map keyed by user id on an io thread, then handed on on
        // the main thread.
        getModel().requestUserStateList(new UserStateRequest(users))
                .compose(bindLifecycle())
                .observeOn(Schedulers.io())
                .map(StrangerMessagePresenter::toUserStateMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(map -> {
                    // An empty response gives an empty map, and then the view is not called at
                    // all.
                    if (!map.isEmpty()) {
                        getView().iViewRequestUserStateListSuccess(map);
                    }
                }, throwable -> L.e(TAG, throwable));
    }

    private void onTopUsers(List<SetTopUserBean> list) {
        // A null body becomes an empty list, so the view never receives null.
        getView().iViewSuccessListSort(list == null ? new ArrayList<>() : list);
    }

    /**
     * Without the pinned users the sessions stay in their order.
     */
    private void onTopUsersError(Throwable throwable) {
        L.e(TAG, throwable);
        getView().iViewSuccessListSort(new ArrayList<>());
    }

    private void showError(Throwable throwable) {
        getView().iBaseViewShowToast(throwable.getMessage());
        L.e(TAG, throwable);
    }

    private static Map<Long, MainListBean> toUserStateMap(List<MainListBean> users) {
        Map<Long, MainListBean> map = new HashMap<>();
        for (MainListBean user : users) {
            // A later bean with the same user id replaces an earlier one; for example two beans
            // for user 7 leave only the second.
            map.put(user.getUserId(), user);
        }
        return map;
    }
}
