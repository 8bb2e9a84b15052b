/*
 * Shows the latest invitations, the user's invite counts and a rank list of invitees. The
 * scrolling text and the counts arrive through the view callbacks after `loadInviteScroll`. The
 * rank does not come through a callback: `initData` subscribes to the presenter's `refresh()`
 * stream itself and hands each page to the adapter. Load errors from the rank become a toast.
 */
package com.syrabex.appuser.ui.activity;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrabex.appuser.R;
import com.syrabex.appuser.databinding.UserActivityInviteBinding;
import com.syrabex.appuser.server.entity.InviteRankBean;
import com.syrabex.appuser.server.entity.InviteScrollBean;
import com.syrabex.appuser.ui.adapter.InviteRankAdapter;
import com.syrabex.appuser.ui.presenter.InviteRankPresenter;
import com.syrabex.libbase.base.activity.BasePresenterActivity;
import com.syrabex.libservice.server.impl.bean.ListResult;

import app.contract.InviteScrollContract;

import java.util.List;

/**
 * Invite friends: the latest invitations, the user's invite counts and the invitees' rank.
 */
@Route(path = "/user/invite")
public class InviteActivity extends BasePresenterActivity<UserActivityInviteBinding, InviteRankPresenter>
        implements InviteScrollContract.InviteScrollView {

    private InviteRankAdapter rankAdapter;

    @Override
    protected void initView() {
        rankAdapter = new InviteRankAdapter(this);
        binding.rvInviteRank.setLayoutManager(new LinearLayoutManager(this));
        binding.rvInviteRank.setAdapter(rankAdapter);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData() {
        super.initData();
        getPresenter().loadInviteScroll();
        // Subscribed here rather than through a view method. A success fills the rank list and a
        // failure shows the error message as a toast.
        getPresenter().refresh().subscribe(this::showRank, error -> showToast(error.getMessage()));
    }

    private void showRank(ListResult<InviteRankBean> result) {
        // Replaces the adapter's rows with the returned page's list.
        rankAdapter.setNewData(result.getList());
    }

    @Override
    public void showInviteScroll(List<InviteScrollBean> list) {
        StringBuilder text = new StringBuilder();
        for (InviteScrollBean item : list) {
            // A newline goes only between items, so there is no blank first or last line. An empty
            // list gives empty text.
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(item.getContent());
        }
        binding.tvInviteScroll.setText(text);
    }

    @Override
    public void showInviteCounts(int total, int invite, int task) {
        // The three counts fill the format string in the order total, invite, task.
        binding.tvInviteCounts.setText(getString(R.string.user_invite_counts, total, invite, task));
    }

    @Override
    public void showToast(String message) {
        iBaseViewShowToast(message);
    }

    /** The refresh hands the invite link on here. */
    @Override
    public void showLoadError(String message) {
        binding.tvInviteUrl.setText(message);
    }
}
