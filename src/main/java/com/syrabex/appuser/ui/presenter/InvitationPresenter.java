/*
 * Drives an invitation screen with three independent loads from the model: income list, reward
 * summary and invited users, each sent to its own view method. Every load hides the view's loading
 * indicator in doFinally and shows a failure as a toast with the throwable's message. Only
 * loadRewardDetail also shows the loading indicator when it subscribes; the other two only hide
 * it.
 */
package com.syrabex.appuser.ui.presenter;

import android.annotation.SuppressLint;

import com.syrabex.appuser.server.entity.InvitationRewardBean;
import com.syrabex.libbase.base.presenter.Presenter;

import io.reactivex.disposables.Disposable;

import app.contract.InvitationContract;

import model.InvitationModel;

import java.util.List;

public class InvitationPresenter extends Presenter<InvitationContract.InvitationView, InvitationContract.InvitationPresenter> {

    public InvitationPresenter(InvitationContract.InvitationView view) {
        super(view, new InvitationModel());
    }

    @SuppressLint("CheckResult")
    public void loadRewards() {
        // Because doFinally is upstream of compose(bindLifecycle()), it runs on success, on error
        // and on a disposal arriving from downstream.
        getModel().loadInvitationIncome()
                .doFinally(this::hideRewardsListLoading)
                .compose(bindLifecycle())
                .subscribe(this::showRewardsList, this::onRewardsListError);
    }

    private void showRewardsList(List invitationRewardBeans) throws Exception {
        getView().showInvitationIncome(invitationRewardBeans);
    }

    private void onRewardsListError(Throwable throwable)  throws Exception {
        getView().iBaseViewShowToast(throwable.getMessage());
    }

    private void hideRewardsListLoading() throws Exception {
        getView().iBaseViewHideLoading();
    }

    @SuppressLint("CheckResult")
    public void loadRewardDetail() {
        // doOnSubscribe shows loading as the chain starts and doFinally hides it, so each
        // subscription shows and hides the indicator once.
        getModel().loadInvitationReward()
                .doOnSubscribe(this::showRewardsLoading)
                .doFinally(this::hideRewardLoading)
                .compose(bindLifecycle())
                .subscribe(this::showReward, this::onRewardError);
    }

    private void showReward(InvitationRewardBean invitationRewardBean) throws Exception {
        getView().showInvitationReward(invitationRewardBean);
    }

    private void onRewardError(Throwable throwable) throws Exception {
        getView().iBaseViewShowToast(throwable.getMessage());
    }

    private void hideRewardLoading() throws Exception {
        getView().iBaseViewHideLoading();
    }

    /**
     * The Disposable is unused; the parameter only matches the Consumer signature that
     * doOnSubscribe expects.
     */
    private void showRewardsLoading(Disposable disposable) throws Exception {
        getView().iBaseViewShowLoading();
    }

    @SuppressLint("CheckResult")
    public void loadInvitees() {
        getModel().loadInvitationUsers()
                .doFinally(this::hideInviteesLoading)
                .compose(bindLifecycle())
                .subscribe(this::showInvitees, this::onInviteesError);
    }

    private void showInvitees(List invitationListBeans) throws Exception {
        getView().showInvitationUsers(invitationListBeans);
    }

    private void onInviteesError(Throwable throwable) throws Exception {
        getView().iBaseViewShowToast(throwable.getMessage());
    }

    private void hideInviteesLoading() throws Exception {
        getView().iBaseViewHideLoading();
    }
}
