/*
 * Edits the user's greetings against the server: loadGreet fills the editor when it was opened on
 * a greeting, saveGreet adds or replaces one, and deleteGreet removes one. The view's getType
 * decides the mode, so it must be settled before these calls. Each server reply goes to the view's
 * success callback, and any failure is shown as a toast.
 */
package com.syrabex.applive.ui.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.syrabex.applive.R;
import com.syrabex.applive.server.entiey.GreetMessageBean;
import com.syrabex.applive.server.request.AddGreetMessageRequest;
import com.syrabex.applive.server.request.DeleteGreetMessageRequest;
import com.syrabex.libbase.base.presenter.BasePresenter;

import app.mvp.contract.GreetMessageContract;
import model.GreetMessageModelImpl;

/**
 * The greeting editor: a new greeting is added; an edited one (the view's type TYPE_EDIT) is saved
 * in place of the greeting it was opened with, or deleted.
 */
public class GreetMessagePresenter extends BasePresenter<GreetMessageContract.GreetMessageView, GreetMessageContract.GreetMessageModel> {

    public static final int TYPE_ADD = 0;
    public static final int TYPE_EDIT = 1;

    public GreetMessagePresenter(GreetMessageContract.GreetMessageView view) {
        super(view, new GreetMessageModelImpl());
    }

    /**
     * In add mode nothing is shown, so edited may be null there; in edit mode it must not be null.
     */
    public void loadGreet(GreetMessageBean edited) {
        if (getView().getType() == TYPE_EDIT) {
            getView().showGreetMessage(edited.getContent());
        }
    }

    @SuppressLint("CheckResult")
    public void saveGreet(String content, GreetMessageBean edited) {
        // Null or empty text stops here and never reaches the server.
        if (TextUtils.isEmpty(content)) {
            getView().iBaseViewShowToast(R.string.live_greet_empty);
            return;
        }
        // Adding and editing send the same request: a null replaced means a new greeting, and
        // otherwise the old text names the greeting that the new content takes the place of.
        String replaced = getView().getType() == TYPE_EDIT ? edited.getContent() : null;
        getModel().addGreetMessage(new AddGreetMessageRequest(content, replaced))
                .compose(bindToLifecycle())
                .subscribe(result -> getView().onGreetAdded(), e -> getView().iBaseViewShowToast(e.getMessage()));
    }

    @SuppressLint("CheckResult")
    public void deleteGreet(GreetMessageBean edited) {
        // The greeting is named by its text, not by an id.
        getModel().deleteGreetMessage(new DeleteGreetMessageRequest(edited.getContent()))
                .compose(bindToLifecycle())
                .subscribe(result -> getView().onGreetDeleted(), e -> getView().iBaseViewShowToast(e.getMessage()));
    }
}
