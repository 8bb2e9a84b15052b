/*
 * Presenter for the message screen: each load method asks the model or ServiceApiRepo for data,
 * binds the request to the presenter lifecycle and passes the result to one view callback. Most
 * failures are swallowed or only logged; only removeSession shows an error to the user. Sessions
 * are sorted before display: system sessions go to the view one at a time, official and
 * non-stranger sessions are collected into the session list, and other strangers are dropped.
 * refresh and loadMore emit one empty ListResult each, so paging through this presenter yields no
 * items.
 */
package com.syrabex.appmessage.ui.presenter;

import android.annotation.SuppressLint;

import com.syrabex.appmessage.server.entity.MessageBean;
import com.syrabex.libbase.base.presenter.BasePresenter;
import com.syrabex.libbase.server.ServerManager;
import com.syrabex.libbase.utils.ListUtil;
import com.syrabex.libbase.utils.logger.L;
import com.syrabex.libservice.manager.database.entity.im.SessionMessage;
import com.syrabex.libservice.manager.message.im.MessageFlags;
import com.syrabex.libservice.server.api.ServiceApiRepo;
import com.syrabex.libservice.server.entity.MainListBean;
import com.syrabex.libservice.server.impl.bean.ListResult;
import com.syrabex.libservice.server.request.UserStateRequest;

import contract.MessageContract;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.MessageModel;

import paging.ResultPageRequester;

import io.reactivex.annotations.NonNull;

import io.reactivex.functions.Function;

public class MessagePresenter extends BasePresenter<MessageContract.IView, MessageContract.IModel> implements ResultPageRequester<MessageBean> {



    public MessagePresenter(MessageContract.IView iView) {
        this(iView, new MessageModel());
    }
    /**
     * Takes any IModel; the one-argument constructor supplies MessageModel.
     */
    public MessagePresenter(MessageContract.IView iView, MessageContract.IModel iModel) {
        super(iView, iModel);
    }




    public void loadBanners() {
        // Banner errors are discarded, so the view only hears of success.
        getModel().requestBanners()
                .compose(bindLifecycle())
                .subscribe(this::onBannersLoaded, MessagePresenter::ignoreError);
    }

    @SuppressLint("CheckResult")
    public void loadSessions() {
        // Session errors are only logged; the view keeps whatever list it had.
        getModel().requestSessions()
                .compose(bindLifecycle())
                .subscribe(this::onSessionsLoaded, this::onSessionsError);
    }

    /**
     * 获取用户最新在线状态
     */
    @SuppressLint("CheckResult")
    public void loadUserStates(List<Long> users) {
        // Unlike MainListPresenter, ids of 0 are kept in the map; empty results are held back in
        // onUserStateSuccess.
        getModel().requestUserStateList(new UserStateRequest(users))
                .compose(bindLifecycle())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(toUserStateMap())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onUserStateSuccess, MessagePresenter::ignoreError);
    }

    public void loadCustomerIdList() {
        // Fetched straight from ServiceApiRepo rather than through the model.
        ServiceApiRepo.get().getCustomerIdList()
                .compose(bindLifecycle())
                .subscribe(this::onCustomerList2, MessagePresenter::ignoreError);
    }

    @SuppressLint("CheckResult")
    public void removeSession(int position, SessionMessage message) {
        // getView() is evaluated here when removeSession runs, and doFinally hides the loading
        // view after either success or error; the returned Long is ignored.
        getModel().deleteSession(message)
                .compose(bindLifecycle())
                .doFinally(getView()::iBaseViewHideLoading)
                .subscribe(MessagePresenter::ignoreResult, this::showError);
    }


    @Override
    public Observable<ListResult<MessageBean>> refresh() {
        // Emits one empty result and completes, so the pager never receives items or errors from
        // here.
        return Observable.just(new ListResult<>());
    }

    @Override
    public Observable<ListResult<MessageBean>> loadMore() {
        return Observable.just(new ListResult<>());
    }




    private void onUserStateSuccess(Map<Long, MainListBean> map) throws Exception {
        // A null or empty map returns without a view call, so a request with no known users
        // changes nothing.
        if (null == map || map.isEmpty()) {
            return;
        }
        getView().iViewRequestUserStateListSuccess(map);
    }

    private void onCustomerList2(List customerList) throws Exception {
        getView().onCustomerList(customerList);
    }

    private void onBannersLoaded(List data) throws Exception {
        getView().iViewRequestBannersSuccess(data);
    }

    private void onSessionsLoaded(List<SessionMessage> sessions) throws Exception {
        filterSessions(sessions);
    }

    private void onSessionsError(Throwable err) throws Exception {
        L.e(TAG, err);
    }



    private void showError(Throwable t) throws Exception {
        // The throwable's message becomes the toast text and the throwable is logged.
        getView().iBaseViewShowToast(t.getMessage());
        L.e(TAG, t);
    }

    private void filterSessions(List<SessionMessage> sessions) throws Exception {
        // Returns before initSessionList, so an empty result leaves the view's current list in
        // place.
        if (ListUtil.isEmpty(sessions)) {
            return;
        }


        List<SessionMessage> newSessions = new ArrayList<>();
        for (SessionMessage m : sessions) {

            // 系统消息 展示在推荐Tab下
            if (MessageFlags.isSystemSession(m)) {
                getView().iViewShowSystemMessage(m);
            } else if (m.isOfficialSession()) {
                // 官方消息
                newSessions.add(m);
            } else if (!m.isStranger()) {
                newSessions.add(m);
            }




        }
        // The list keeps the order of the input sessions.
        getView().initSessionList(newSessions);
    }

    /**
     * 讲用户状态是否在线置于map，方便做数据合并
     */
    private Function<List<MainListBean>, Map<Long, MainListBean>> toUserStateMap() {
        return new Function<List<MainListBean>, Map<Long, MainListBean>>() {
            @Override
            public Map<Long, MainListBean> apply(@NonNull List<MainListBean> users) throws Exception {
                Map<Long, MainListBean> map = new HashMap<>();
                for (MainListBean a : users) {
                    // If an id appears twice, HashMap keeps the later entry.
                    map.put(a.getUserId(), a);
                }
                return map;
            }
        };
    }

    private static void ignoreResult(Long aLong) throws Exception {

    }

    private long getOfficialId2() {
        return ServerManager.get().getServerConfig().getOfficialId();
    }



    private static void ignoreError(Throwable throwable) throws Exception {
    }
}
