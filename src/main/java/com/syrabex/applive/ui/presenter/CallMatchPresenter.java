/*
 * Drives the call-matching screen. It starts and ends a match on the server, loads country and
 * language data, the match button text and the game entrance type for the view, refreshes the
 * user's home data, and stores recharge offers in per-user key-value storage. Each public method
 * fires one request bound to the view's lifecycle and subscribes a success handler and an error
 * handler. A success either updates the view, writes to storage or does nothing, and a failure is
 * printed or ignored. The presenter keeps no state of its own, so the methods may be called in any
 * order.
 */
package com.syrabex.applive.ui.presenter;

import android.annotation.SuppressLint;

import com.syrabex.applive.server.api.LiveApiRepo;
import com.syrabex.applive.server.entiey.CountryLanguageBean;
import com.syrabex.applive.server.result.LiveGameEntranceTypeBean;
import com.syrabex.applive.server.result.LiveMatchButtonTextBean;
import com.syrabex.libbase.base.presenter.BasePresenter;
import com.syrabex.libservice.manager.app.TrackingManager;
import com.syrabex.libservice.server.api.ServiceApiRepo;
import com.syrabex.libservice.server.entity.InviteRechargeInfoBean;
import com.syrabex.libservice.server.entity.OffRechargeBean;
import com.syrabex.libservice.server.entity.UserBean;
import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.request.CallMatchRequest;
import com.syrabex.libservice.server.result.CallMatchBean;

import java.util.List;

import app.mvp.contract.CountryContract;

import model.CountryModelImpl;

import app.user.UserManager;

/**
 * 匹配页presenter
 */
@SuppressLint("CheckResult")
public class CallMatchPresenter extends BasePresenter<CountryContract.CountryView, CountryContract.CountryModel> {
    public CallMatchPresenter(CountryContract.CountryView view, CountryContract.CountryModel model) {
        super(view, model);
    }

    public CallMatchPresenter(CountryContract.CountryView view) {
        super(view, new CountryModelImpl());
    }

    //开始匹配
    public void startCallMatch(int callbackType) {
        // The callback type goes into the request and, on success, into the returned bean's match
        // type, so the view sees which kind of match it started. Failures are dropped.
        ServiceApiRepo.get()
                .callMatchStart(new CallMatchRequest(callbackType))
                .compose(bindToLifecycle())
                .subscribe(callMatchBean -> handleMatchStart(callbackType, callMatchBean),
                        CallMatchPresenter::onCallMatchStartError);
    }

    //结束匹配
    public void endCallMatch(long historyId) {
        // The same request class is built here from a history id instead of a callback type. The
        // server reply is empty, and errors are only printed.
        ServiceApiRepo.get()
                .callMatchEnd(new CallMatchRequest(historyId))
                .compose(bindToLifecycle())
                .subscribe(CallMatchPresenter::onCallMatchEndSuccess, Throwable::printStackTrace);
    }

    public void loadCountryLanguage() {
        // Country and language data goes straight to the view through showCountryList. Failures
        // are ignored, and the view gets nothing.
        LiveApiRepo.get()
                .getCountryLanguage()
                .compose(bindToLifecycle())
                .subscribe(this::showCountryList, CallMatchPresenter::onCountryLanguageError);
        return;
    }

    /**
     * The country list is fetched through the model, but the result is not read and failures are
     * ignored, so the view is not updated.
     */
    public void loadRecommendList() {
        ((CountryContract.CountryModel) this.getModel())
                .queryCountryList()
                .compose(this.bindToLifecycle())
                .subscribe(CallMatchPresenter::onRecommendListLoaded, CallMatchPresenter::onRecommendListError);
        return;
    }

    public void updateUserInfo() {
        // doFinally runs showUserInfoUpdate after success, error or disposal, so the view is told
        // to update even when the fetch fails.
        UserManager.getInstance()
                .fetchUserHome()
                .compose(this.bindToLifecycle())
                .doFinally(this::showUserInfoUpdate)
                .subscribe(CallMatchPresenter::onUserInfoLoaded, CallMatchPresenter::onUserInfoError);
        return;
    }

    public void loadOffRechargeInfo() {
        ServiceApiRepo.get()
                .getOffRechargeInfo()
                .compose(this.bindToLifecycle())
                .subscribe(CallMatchPresenter::cacheFirstOffRecharge, CallMatchPresenter::onOffRechargeError);
        return;
    }

    /**
     * Forwards the event id unchanged to the tracking manager. No request or view update follows.
     */
    public void dispatchEvent(int eventId) {
        TrackingManager.getInstance().trackEvent(eventId);
        return;
    }

    public void loadInviteRechargeInfo() {
        // On success the reply is cached as JSON. On failure only the stack trace is printed, so
        // any value cached before stays in storage.
        ServiceApiRepo.get()
                .getInviteRechargeInfo()
                .compose(this.bindToLifecycle())
                .subscribe(CallMatchPresenter::cacheInviteRechargeInfo, CallMatchPresenter::onInviteRechargeError);
        return;
    }

    public void loadLiveMatchButtonText() {
        LiveApiRepo.get()
                .getLiveMatchButtonText()
                .compose(this.bindToLifecycle())
                .subscribe(this::showLiveMatchButtonText, CallMatchPresenter::onLiveMatchButtonTextError);
        return;
    }

    public void loadLiveGameEntrance() {
        LiveApiRepo.get()
                .getLiveGameEntranceType()
                .compose(this.bindToLifecycle())
                .subscribe(this::showLiveGameEntrance, CallMatchPresenter::onLiveGameEntranceError);
        return;
    }

    /**
     * Tells the server the live game was entered. The empty reply is dropped, and failures are
     * printed.
     */
    public void markLiveGameEntered() {
        LiveApiRepo.get()
                .markLiveGameEnter()
                .compose(this.bindToLifecycle())
                .subscribe(CallMatchPresenter::onLiveGameEnterMarked, CallMatchPresenter::onMarkLiveGameError);
        return;
    }

    /**
     * The match type is set on the bean before the view receives it. n is the callback type passed
     * to startCallMatch.
     */
    private void handleMatchStart(int n, CallMatchBean callMatchBean) throws Exception {
        callMatchBean.setMatchType(n);
        this.getView().iViewCallRecommendUser(callMatchBean);
        return;
    }

    /**
     * Each item is cast to OffRechargeBean. Each item whose purchase type is 0 is written as JSON
     * under first_off_json_bean, so with several such items the last one wins. With none, the key
     * keeps its old value.
     */
    private static void cacheFirstOffRecharge(List list) throws Exception {
        for (Object next : list) {
            OffRechargeBean offRechargeBean = (OffRechargeBean) (next);
            if (offRechargeBean.getPurchaseType() != 0) continue;
            com.syrabex.libbase.utils.KVUtil.putUser("first_off_json_bean", com.syrabex.libbase.utils.gson.GsonUtil.toJson(offRechargeBean));
        }
        return;
    }

    private static void onCallMatchEndSuccess(NullResult nullResult) throws Exception {
        return;
    }

    private static void onCallMatchStartError(Throwable throwable) throws Exception {
        return;
    }

    /**
     * Overwrites the stored invite recharge JSON with each reply that arrives.
     */
    private static void cacheInviteRechargeInfo(InviteRechargeInfoBean inviteRechargeInfoBean) throws Exception {
        com.syrabex.libbase.utils.KVUtil.putUser("invite_recharge_json_bean", com.syrabex.libbase.utils.gson.GsonUtil.toJson(inviteRechargeInfoBean));
        return;
    }

    private static void onInviteRechargeError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        return;
    }

    private void showLiveGameEntrance(LiveGameEntranceTypeBean liveGameEntranceTypeBean) throws Exception {
        this.getView().iViewLiveGameEntranceType(liveGameEntranceTypeBean);
        return;
    }

    private static void onLiveGameEntranceError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        return;
    }

    private void showLiveMatchButtonText(LiveMatchButtonTextBean liveMatchButtonTextBean) throws Exception {
        this.getView().iViewLiveMatchButtonText(liveMatchButtonTextBean);
        return;
    }

    private static void onLiveMatchButtonTextError(Throwable throwable) throws Exception {
        return;
    }

    private static void onOffRechargeError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        return;
    }

    private static void onLiveGameEnterMarked(NullResult nullResult) throws Exception {
        return;
    }

    private static void onMarkLiveGameError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        return;
    }

    private static void onRecommendListLoaded(List list) throws Exception {
        return;
    }

    private static void onRecommendListError(Throwable throwable) throws Exception {
        return;
    }

    private void showCountryList(CountryLanguageBean countryLanguageBean) throws Exception {

        this.getView().iViewCountryList(countryLanguageBean);
        return;
    }

    private static void onCountryLanguageError(Throwable throwable) throws Exception {
        return;
    }

    private void showUserInfoUpdate() throws Exception {
        this.getView().iViewUserInfoUpdate();
        return;
    }

    /**
     * The fetched user bean itself is not read here. Only a relation-change notice with a null
     * argument is posted.
     */
    private static void onUserInfoLoaded(UserBean userBean) throws Exception {
        com.syrabex.libservice.utils.UserUtil.postRelationChanges(null);
        return;
    }

    private static void onUserInfoError(Throwable throwable) throws Exception {
        return;
    }
}
