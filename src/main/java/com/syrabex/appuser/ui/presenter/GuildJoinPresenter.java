package com.syrabex.appuser.ui.presenter;

import android.annotation.SuppressLint;

import com.syrabex.appuser.server.request.CheckGuildRequest;
import com.syrabex.appuser.server.request.FindGuildRequest;
import com.syrabex.appuser.server.request.GuildRequest;
import com.syrabex.libbase.base.presenter.BasePresenter;

import app.contract.GuildContract;

import model.GuildJoinModel;

/**
 * Joining a guild: find it by its number, check that the user may join the guild the view shows,
 * then join it.
 */
public class GuildJoinPresenter extends BasePresenter<GuildContract.GuildView, GuildContract.GuildApi> {

    public GuildJoinPresenter(GuildContract.GuildView view) {
        super(view, new GuildJoinModel());
    }

    @SuppressLint("CheckResult")
    public void findGuild(long guildNumber) {
        getView().iBaseViewShowLoading();
        getModel().findGuild(new FindGuildRequest(guildNumber))
                .compose(bindLifecycle())
                .doFinally(getView()::hideLoading)
                .subscribe(getView()::showGuild, getView()::showFindError);
    }

    @SuppressLint("CheckResult")
    public void checkGuild() {
        getModel().checkGuild(new CheckGuildRequest(getView().getGuildId()))
                .compose(bindLifecycle())
                .subscribe(getView()::showGuildCheck, getView()::showCheckError);
    }

    /** Joins the guild the view shows; the server's answer or refusal shows as a toast. */
    @SuppressLint("CheckResult")
    public void joinGuild(String joinedText) {
        getModel().joinGuild(new GuildRequest(getView().getGuildId()))
                .compose(bindLifecycle())
                .subscribe(result -> getView().iBaseViewShowToast(joinedText),
                        error -> getView().iBaseViewShowToast(error.getMessage()));
    }
}
