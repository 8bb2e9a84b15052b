/*
 * Looks up a user by number and then loads that user's home data, using two requests. searchUser
 * sends the number. On success it yields a user id, which starts loadUserHome and is then shown by
 * the view; on failure the view shows the empty search state rather than a toast. loadUserHome
 * asks for the home data of that id on behalf of the signed-in user. It passes the bean to
 * showUser, or the error message to a toast.
 */
package com.syrabex.appuser.ui.presenter;

import android.annotation.SuppressLint;

import com.syrabex.appuser.server.request.SearchUserRequest;
import com.syrabex.libbase.base.presenter.BasePresenter;
import com.syrabex.libservice.server.entity.UserOtherBean;
import com.syrabex.libservice.server.request.UserHomeRequest;
import com.syrabex.libservice.utils.UserUtil;

import app.contract.UserHomeContract;

import model.UserHomeModel;

/**
 * @desc 用户搜索
 */
public class UserSearchPresenter extends BasePresenter<UserHomeContract.UserHomeView, UserHomeContract.UserHomeApi> {

    public UserSearchPresenter(UserHomeContract.UserHomeView view) {
        super(view, new UserHomeModel());
    }

    public UserSearchPresenter(UserHomeContract.UserHomeView view, UserHomeContract.UserHomeApi model) {
        super(view, model);
    }

    @SuppressLint("CheckResult")
    public void searchUser(long userNumber) {
        SearchUserRequest request = new SearchUserRequest();
        // The number is set on the request after construction; no other field of the request is
        // set here.
        request.setUserNumber(userNumber);
        getModel().searchUser(request)
                .compose(bindToLifecycle())
                .subscribe((userId) -> onSearchResult(userId), e -> onSearchError(e));
    }

    @SuppressLint("CheckResult")
    private void loadUserHome(long userId) {
        // The request carries the signed-in user's id, the found id, a fixed 1 and the session
        // token.
        UserHomeRequest request = new UserHomeRequest(Long.valueOf(UserUtil.getUserId()), Long.valueOf(userId), Integer.valueOf(1), UserUtil.getToken());
        getModel().fetchUserHome(request)
                .compose(bindToLifecycle())
                .subscribe((bean) -> onUserHomeLoaded(bean), (e) -> onUserHomeError(e));
    }

    private void onSearchResult(Long userId) throws Exception {
        // The home request starts first and the id is shown right after; the home result arrives
        // separately through onUserHomeLoaded or onUserHomeError.
        loadUserHome(userId);
        ((UserHomeContract.UserHomeView) getView()).showUserId(userId);
    }

    /**
     * Every search failure, whatever its cause, is shown as an empty result; the throwable itself
     * is not displayed.
     */
    private void onSearchError(Throwable throwable) throws Exception {
        ((UserHomeContract.UserHomeView) getView()).showSearchEmpty();
    }

    private void onUserHomeLoaded(UserOtherBean userOtherBean) throws Exception {
        ((UserHomeContract.UserHomeView) getView()).showUser(userOtherBean);
    }

    private void onUserHomeError(Throwable throwable) throws Exception {
        ((UserHomeContract.UserHomeView) getView()).iBaseViewShowToast(throwable.getMessage());
    }
}
