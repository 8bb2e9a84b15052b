/*
 * Shows the user's invitation rewards and handles the inviter's code. Two presenters share this
 * one view. The base class's `InvitationPresenter` loads the reward detail, the income entries and
 * the invitees, each answered through its own show method. A separate `InviteCodePresenter` checks
 * or enters the typed code. A loading dialog is shown before each code request and dismissed
 * through `hideLoading`. After a code is entered, the reward detail is read again.
 */
package com.syrabex.appuser.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syrabex.appuser.R;
import com.syrabex.appuser.databinding.UserActivityInvitationRewardBinding;
import com.syrabex.appuser.server.entity.InvitationIncomeBean;
import com.syrabex.appuser.server.entity.InvitationRewardBean;
import com.syrabex.appuser.server.entity.InvitationUserBean;
import com.syrabex.appuser.ui.presenter.InvitationPresenter;
import com.syrabex.appuser.ui.presenter.InviteCodePresenter;
import com.syrabex.libbase.base.activity.BasePresenterActivity;
import com.syrabex.libservice.server.entity.CheckInviteCodeBean;

import app.contract.InvitationContract;
import app.contract.InviteCodeContract;

import java.util.List;

/**
 * Invitation reward: the user's invitation code and what inviting earned (income, invitees), the
 * code of the user who invited this one (checked, then entered), and the way to the invite rank.
 */
@Route(path = "/user/invitation_reward")
public class InvitationRewardActivity extends BasePresenterActivity<UserActivityInvitationRewardBinding, InvitationPresenter>
        implements InvitationContract.InvitationView, InviteCodeContract.InviteCodeView {

    /**
     * Created by hand in `initView` with this activity as its view. It serves the check and enter
     * buttons only.
     */
    private InviteCodePresenter codePresenter;

    @Override
    protected void initView() {
        codePresenter = new InviteCodePresenter(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Three independent requests; they may answer in any order, and each one fills its own
        // text view.
        getPresenter().loadRewardDetail();
        getPresenter().loadRewards();
        getPresenter().loadInvitees();
    }

    @Override
    protected void initListener() {
        super.initListener();
        binding.tvCheckCode.setOnClickListener(this::onViewClick);
        binding.tvEnterCode.setOnClickListener(this::onViewClick);
        binding.tvInvite.setOnClickListener(this::onViewClick);
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        // Read on every click, the invite button included, although that branch ignores it.
        String code = binding.etCode.getText().toString().trim();
        int id = v.getId();
        // The invite button is tested first, so an empty code never blocks going to the rank page.
        if (id == R.id.tvInvite) {
            ARouter.getInstance().build("/user/invite").navigation();
        } else if (TextUtils.isEmpty(code)) {
            binding.tvCodeResult.setText(R.string.user_invite_code_hint);
        } else if (id == R.id.tvCheckCode) {
            // The dialog stays up until the code presenter calls `hideLoading`.
            showLoadingDialog();
            codePresenter.checkCode(code);
        } else if (id == R.id.tvEnterCode) {
            showLoadingDialog();
            codePresenter.enterCode(code);
        }
    }

    @Override
    public void showInvitationReward(InvitationRewardBean bean) {
        binding.tvInviteCode.setText(getString(R.string.user_invite_my_code, bean.getInviteCode()));
        // The invitee count and the reward coins fill the format string in that order.
        binding.tvReward.setText(getString(R.string.user_invite_reward, bean.getInvitees(), bean.getRewardCoin()));
    }

    @Override
    public void showInvitationIncome(List<InvitationIncomeBean> list) {
        // The header line comes first, then one line per entry as "nickname +coin". An empty list
        // leaves just the header.
        StringBuilder text = new StringBuilder(getString(R.string.user_invite_income));
        for (InvitationIncomeBean income : list) {
            text.append('\n').append(income.getNickname()).append(" +").append(income.getCoin());
        }
        binding.tvIncome.setText(text);
    }

    @Override
    public void showInvitationUsers(List<InvitationUserBean> list) {
        // Same layout as the income text: a header, then one nickname per line.
        StringBuilder text = new StringBuilder(getString(R.string.user_invite_invitees));
        for (InvitationUserBean user : list) {
            text.append('\n').append(user.getNickname());
        }
        binding.tvInvitees.setText(text);
    }

    @Override
    public void showCodeEntered() {
        binding.tvCodeResult.setText(R.string.user_invite_code_entered);
        // Only the reward detail is reloaded after a successful entry, not the income or invitee
        // lists.
        getPresenter().loadRewardDetail();
    }

    @Override
    public void showCodeError(String message) {
        // Check results, entry results and errors all share this one result line, so each message
        // replaces the previous one.
        binding.tvCodeResult.setText(message);
    }

    @Override
    public void showCodeCheck(CheckInviteCodeBean bean) {
        binding.tvCodeResult.setText(getString(R.string.user_invite_code_of, bean.getNickname()));
    }

    @Override
    public void hideLoading() {
        // Dismisses the dialog shown before a check or an entry.
        dismissLoadingDialog();
    }
}
