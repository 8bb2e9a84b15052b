/*
 * Lists the user's greetings and the users to greet, and sends the selected greeting to the user
 * whose send button is tapped. The users load once at creation. The greetings and today's counts
 * come back through showGreetMessages, showGreetCount and showGreetSent each time loadGreetList
 * runs: on resume, after a send, and after the editor's delete event. The selection lives in the
 * greeting beans' isSelect flags.
 */
package com.syrabex.applive.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrivel.rxbus.Subscribe;
import com.dalrivel.rxbus.ThreadMode;
import com.syrabex.applive.R;
import com.syrabex.applive.databinding.LiveActivityGreetingSendBinding;
import com.syrabex.applive.server.entiey.GreetMessageBean;
import com.syrabex.applive.server.entiey.SendGreetListBean;
import com.syrabex.applive.ui.adapter.GreetingListAdapter;
import com.syrabex.applive.ui.adapter.GreetingMessageAdapter;
import com.syrabex.applive.ui.presenter.SendGreetPresenter;
import com.syrabex.libbase.base.activity.BasePresenterActivity;

import java.util.List;

import app.mvp.contract.SendGreetContract;

/**
 * Sends greetings (/live/greetingSend): the user's greetings on top (one selected; the edit icon
 * and the add tile open the greeting editor), today's free and sent counts, and the users to greet,
 * each with a send button that sends the selected greeting to that user.
 */
@Route(path = "/live/greetingSend")
public class GreetingSendActivity extends BasePresenterActivity<LiveActivityGreetingSendBinding, SendGreetPresenter>
        implements SendGreetContract.SendGreetView {

    /**
     * Horizontal strip of greetings, where null entries are the add tile; its beans hold the
     * selection flags.
     */
    private GreetingMessageAdapter messageAdapter;
    private GreetingListAdapter userAdapter;
    /** The user a greeting is on its way to. */
    private SendGreetListBean sendingUser;

    @Override
    protected void initView() {
        messageAdapter = new GreetingMessageAdapter(this);
        binding.rvMessage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvMessage.setAdapter(messageAdapter);
        userAdapter = new GreetingListAdapter(this);
        binding.rvUser.setLayoutManager(new LinearLayoutManager(this));
        binding.rvUser.setAdapter(userAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        messageAdapter.setOnItemChildClickListener(this::onMessageChildClick);
        userAdapter.setOnItemChildClickListener(this::onUserChildClick);
    }

    @Override
    protected void initData() {
        super.initData();
        loadUsers();
    }

    /**
     * The greetings and counts load each time the page shows, so a greeting added in the editor
     * is there on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getPresenter().loadGreetList();
    }

    @SuppressLint("CheckResult")
    private void loadUsers() {
        getPresenter().querySendGreetList()
                .compose(bindUntilDestroy())
                .subscribe(userAdapter::setNewData, e -> iBaseViewShowToast(e.getMessage()));
    }

    private void onMessageChildClick(BaseQuickAdapter adapter, View view, int position) {
        GreetMessageBean bean = messageAdapter.getItem(position);
        if (view.getId() == R.id.ivAdd) {
            // A null greetMessage opens the editor in add mode, because its getType treats null as
            // TYPE_ADD.
            ARouter.getInstance().build("/live/greetingMessage").withParcelable("greetMessage", null).navigation();
        } else if (view.getId() == R.id.ivEdit) {
            ARouter.getInstance().build("/live/greetingMessage").withParcelable("greetMessage", bean).navigation();
        } else if (view.getId() == R.id.clNormal) {
            select(bean);
        }
    }

    /**
     * Beans are compared by reference, so after the loop only the passed bean is flagged, or none
     * if it is not in the list; null add tiles are skipped.
     */
    private void select(GreetMessageBean selected) {
        for (GreetMessageBean bean : messageAdapter.getData()) {
            if (bean != null) {
                bean.setIsSelect(bean == selected);
            }
        }
        messageAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the first flagged greeting, or null when none is flagged or the list holds only the
     * add tile.
     */
    private GreetMessageBean getSelectedMessage() {
        for (GreetMessageBean bean : messageAdapter.getData()) {
            if (bean != null && bean.isIsSelect()) {
                return bean;
            }
        }
        return null;
    }

    private void onUserChildClick(BaseQuickAdapter adapter, View view, int position) {
        GreetMessageBean message = getSelectedMessage();
        // Only the send button reacts, and only while a greeting is selected; any other click does
        // nothing.
        if (view.getId() != R.id.tvSend || message == null) {
            return;
        }
        // Kept so that onGreetSent knows which row to mark; a second send before the reply
        // replaces it.
        sendingUser = userAdapter.getItem(position);
        getPresenter().sendGreet(sendingUser.getUserId(), message.getContent());
    }

    @Override
    public void showGreetCount(int greetFreeCount) {
        binding.tvGreetCount.setText(getString(R.string.live_greet_free_count, greetFreeCount));
    }

    @Override
    public void showGreetSent(int sendGreetCount) {
        binding.tvSentCount.setText(getString(R.string.live_greet_sent_count, sendGreetCount));
    }

    /**
     * A null entry is the add tile. With none selected, the first greeting is.
     */
    @Override
    public void showGreetMessages(List<GreetMessageBean> data) {
        messageAdapter.setNewData(data);
        // For example, data [null, A, B] with no flags set selects A, so a send can go out right
        // after loading.
        if (getSelectedMessage() == null) {
            for (GreetMessageBean bean : messageAdapter.getData()) {
                if (bean != null) {
                    select(bean);
                    break;
                }
            }
        }
    }

    @Override
    public void onGreetSent() {
        // The null check covers a send result that arrives with no row pending.
        if (sendingUser != null) {
            sendingUser.setSend(true);
            userAdapter.notifyDataSetChanged();
        }
        // Cleared so that a later result does not mark this row again.
        sendingUser = null;
        // Reloads the greetings and counts so that the sent and free counts take this send into
        // account.
        getPresenter().loadGreetList();
    }

    @Subscribe(mode = ThreadMode.MAIN, tag = "tagDeleteGreetMessage")
    public void onBusDeleteGreetMessage(String info) {
        // Posted by the greeting editor after a delete; reloading drops the deleted greeting from
        // the strip.
        getPresenter().loadGreetList();
    }
}
