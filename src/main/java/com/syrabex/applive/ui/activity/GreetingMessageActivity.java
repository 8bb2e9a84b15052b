/*
 * Edits one greeting through GreetMessagePresenter: initData asks it to load the text, which comes
 * back in showGreetMessage, and the save and delete buttons hand it the typed text or the greeting
 * bean. The presenter answers through onGreetAdded or onGreetDeleted, and both close the page.
 * getType picks the mode from whether greetMessage is null.
 */
package com.syrabex.applive.ui.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalrivel.rxbus.RxBus;
import com.syrabex.applive.databinding.LiveActivityGreetingMessageBinding;
import com.syrabex.applive.server.entiey.GreetMessageBean;
import com.syrabex.applive.ui.presenter.GreetMessagePresenter;
import com.syrabex.libbase.base.activity.BasePresenterActivity;

import app.mvp.contract.GreetMessageContract;

/**
 * The greeting editor (/live/greetingMessage): without a "greetMessage" it adds a new greeting;
 * with one it edits that greeting (save) or deletes it, after which the greeting sender's list is
 * told to reload.
 */
@Route(path = "/live/greetingMessage")
public class GreetingMessageActivity extends BasePresenterActivity<LiveActivityGreetingMessageBinding, GreetMessagePresenter>
        implements GreetMessageContract.GreetMessageView {

    @Autowired(name = "greetMessage")
    public GreetMessageBean greetMessage;

    @Override
    protected void initView() {
        // The delete button shows only in edit mode, that is, when a greeting was passed in.
        binding.tvDelete.setVisibility(getType() == GreetMessagePresenter.TYPE_EDIT ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The typed text is trimmed before saving, and greetMessage is null when a new greeting is
        // being added.
        binding.tvSave.setOnClickListener(v -> getPresenter().saveGreet(binding.etContent.getText().toString().trim(), greetMessage));
        binding.tvDelete.setOnClickListener(v -> getPresenter().deleteGreet(greetMessage));
    }

    @Override
    protected void initData() {
        super.initData();
        getPresenter().loadGreet(greetMessage);
    }

    @Override
    public void showGreetMessage(String greetMessage) {
        binding.etContent.setText(greetMessage);
    }

    @Override
    public void onGreetAdded() {
        finish();
    }

    @Override
    public void onGreetDeleted() {
        // GreetingSendActivity subscribes to this tag and reloads its greetings; the empty string
        // payload carries no data.
        RxBus.get().post("", "tagDeleteGreetMessage");
        finish();
    }

    @Override
    public Integer getType() {
        return greetMessage == null ? GreetMessagePresenter.TYPE_ADD : GreetMessagePresenter.TYPE_EDIT;
    }
}
