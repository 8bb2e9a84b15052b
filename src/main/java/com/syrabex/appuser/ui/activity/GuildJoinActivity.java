/*
 * Looks up a guild by the number typed in and shows its name, leader and member count, then joins
 * it in two steps. The join button asks the presenter for a check, and only a successful check
 * leads to the join call. guildId holds the last guild found and is cleared when a lookup fails,
 * which also hides the join button.
 */
package com.syrabex.appuser.ui.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrabex.appuser.R;
import com.syrabex.appuser.databinding.UserActivityGuildJoinBinding;
import com.syrabex.appuser.server.entity.CheckGuildBean;
import com.syrabex.appuser.server.entity.FindGuildBean;
import com.syrabex.appuser.ui.presenter.GuildJoinPresenter;
import com.syrabex.libbase.base.activity.BasePresenterActivity;
import com.syrabex.libbase.utils.NumberUtil;

import app.contract.GuildContract;

/**
 * Joining a guild: the host looks it up by its number, sees it, and joins it once the server
 * has checked that the host may.
 */
@Route(path = "/user/activity/guildJoin")
public class GuildJoinActivity extends BasePresenterActivity<UserActivityGuildJoinBinding, GuildJoinPresenter>
        implements GuildContract.GuildView {

    private Long guildId;

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
        super.initListener();
        binding.tvFind.setOnClickListener(v -> getPresenter().findGuild(NumberUtil.parseLong(binding.etGuildNumber.getText().toString().trim())));
        binding.tvJoin.setOnClickListener(v -> getPresenter().checkGuild());
    }

    @Override
    public void showGuild(FindGuildBean guildBean) {
        guildId = guildBean.getGuildId();
        binding.tvGuildName.setText(guildBean.getGuildName());
        binding.tvGuildInfo.setText(getString(R.string.user_guild_info, guildBean.getLeaderName(), guildBean.getMemberCount()));
        // The join button appears only after a guild has been found.
        binding.tvJoin.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        iBaseViewHideLoading();
    }

    @Override
    public void showFindError(Throwable e) {
        // Drops the previous guild, so getGuildId returns null and the join button hides again.
        guildId = null;
        binding.tvGuildName.setText("");
        binding.tvGuildInfo.setText("");
        binding.tvJoin.setVisibility(View.GONE);
        iBaseViewShowToast(e.getMessage());
    }

    @Override
    public Long getGuildId() {
        // Null before any lookup and after a failed one.
        return guildId;
    }

    @Override
    public void showCheckError(Throwable e) {
        iBaseViewShowToast(e.getMessage());
    }

    @Override
    public void showGuildCheck(CheckGuildBean checkGuildBean) {
        // The message names the guild returned by the check and is handed to joinGuild.
        getPresenter().joinGuild(getString(R.string.user_guild_joined, checkGuildBean.getGuildName()));
    }
}
