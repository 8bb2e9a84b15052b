package com.syrabex.applive.ui.presenter;

import android.annotation.SuppressLint;

import com.syrabex.applive.server.entiey.GreetMessageBean;
import com.syrabex.applive.server.entiey.SendGreetListBean;
import com.syrabex.applive.server.request.SendGreetMessageRequest;
import com.syrabex.applive.server.result.GreetListResult;
import com.syrabex.libbase.base.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import app.mvp.contract.SendGreetContract;
import io.reactivex.Observable;
import model.SendGreetModelImpl;

/**
 * The greeting sender: the user's greetings with today's free and sent counts, the users to greet,
 * and sending one greeting to one user.
 */
public class SendGreetPresenter extends BasePresenter<SendGreetContract.SendGreetView, SendGreetContract.SendGreetModel> {

    public SendGreetPresenter(SendGreetContract.SendGreetView view) {
        super(view, new SendGreetModelImpl());
    }

    @SuppressLint("CheckResult")
    public void loadGreetList() {
        getModel().queryGreetList()
                .compose(bindToLifecycle())
                .subscribe(this::onGreetList, e -> getView().iBaseViewShowToast(e.getMessage()));
    }

    private void onGreetList(GreetListResult result) {
        getView().showGreetCount(result.getGreetFreeCount());
        getView().showGreetSent(result.getSendGreetCount());
        // A null entry stands for the add tile, shown while the user may add greetings.
        List<GreetMessageBean> messages = new ArrayList<>();
        if (result.getGreetTemplateList() != null) {
            messages.addAll(result.getGreetTemplateList());
        }
        if (result.isAdd()) {
            messages.add(null);
        }
        getView().showGreetMessages(messages);
    }

    /**
     * The users the greeting can go to; the view shows them in its own list.
     */
    public Observable<List<SendGreetListBean>> querySendGreetList() {
        return getModel().querySendGreetList();
    }

    @SuppressLint("CheckResult")
    public void sendGreet(long userId, String content) {
        getModel().sendGreetMessage(new SendGreetMessageRequest(userId, content))
                .compose(bindToLifecycle())
                .subscribe(result -> getView().onGreetSent(), e -> getView().iBaseViewShowToast(e.getMessage()));
    }
}
