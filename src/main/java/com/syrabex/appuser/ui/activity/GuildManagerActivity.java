/*
 * Shows three tabs over one member list: this week's members (tab 1), either for the whole week or
 * for a day chosen in the date row, last week's review (tab 2), and the member list (tab 3). Each
 * tab switch or date tap calls load, which uses the adapter set for that tab and fetches its rows.
 * The members tab asks the model directly for page 1, while the other two pass the tab and the
 * chosen day to the presenter and refresh. Guild info and the totals line come back through the
 * view callbacks.
 */
package com.syrabex.appuser.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrabex.appuser.R;
import com.syrabex.appuser.databinding.UserActivityGuildManagerBinding;
import com.syrabex.appuser.server.request.GuildUserRequest;
import com.syrabex.appuser.server.result.GuildResult;
import com.syrabex.appuser.server.result.GuildUserResult;
import com.syrabex.appuser.ui.adapter.GuildCurrentAdapter;
import com.syrabex.appuser.ui.adapter.GuildDateAdapter;
import com.syrabex.appuser.ui.adapter.GuildReviewAdapter;
import com.syrabex.appuser.ui.adapter.GuildUserAdapter;
import com.syrabex.appuser.ui.presenter.GuildUserPresenter;
import com.syrabex.libbase.base.activity.BasePresenterActivity;

import app.contract.GuildContract2;

/**
 * A guild leader's page: this week's members (the whole week or one day of it), the review of
 * the week before, and the member list.
 */
@Route(path = "/user/guild/manager")
public class GuildManagerActivity extends BasePresenterActivity<UserActivityGuildManagerBinding, GuildUserPresenter>
        implements GuildContract2.GuildView {

    /**
     * Tabs 1 and 2 match the list types described in GuildUserRequest and are passed to the
     * presenter as the query's tab.
     */
    private static final int TAB_CURRENT = 1;
    private static final int TAB_REVIEW = 2;
    private static final int TAB_MEMBERS = 3;

    private GuildDateAdapter dateAdapter;
    private GuildCurrentAdapter currentAdapter;
    private GuildReviewAdapter reviewAdapter;
    private GuildUserAdapter userAdapter;
    /**
     * The tab now shown; load reads it to choose the request and the adapter.
     */
    private int tab;

    @Override
    protected void initView() {
        dateAdapter = new GuildDateAdapter(this);
        binding.rvDate.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvDate.setAdapter(dateAdapter);
        // The date row is filled once, from the presenter's days of the week.
        dateAdapter.setNewData(getPresenter().getWeekDays());
        currentAdapter = new GuildCurrentAdapter(this);
        reviewAdapter = new GuildReviewAdapter(this);
        userAdapter = new GuildUserAdapter(this);
        binding.rvMembers.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initListener() {
        super.initListener();
        binding.tvCurrent.setOnClickListener(v -> showTab(TAB_CURRENT));
        binding.tvReview.setOnClickListener(v -> showTab(TAB_REVIEW));
        binding.tvMembers.setOnClickListener(v -> showTab(TAB_MEMBERS));
        dateAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The date row is visible only on the current tab, so a tap reloads that tab for the
            // chosen day.
            dateAdapter.setSelectedPosition(position);
            load();
        });
    }

    @Override
    protected void initData() {
        getPresenter().loadGuildInfo();
        showTab(TAB_CURRENT);
    }

    private void showTab(int tab) {
        this.tab = tab;
        binding.tvCurrent.setTextColor(tab == TAB_CURRENT ? Color.parseColor("#FF7043") : Color.parseColor("#999999"));
        binding.tvReview.setTextColor(tab == TAB_REVIEW ? Color.parseColor("#FF7043") : Color.parseColor("#999999"));
        binding.tvMembers.setTextColor(tab == TAB_MEMBERS ? Color.parseColor("#FF7043") : Color.parseColor("#999999"));
        // The date row belongs to the current tab only, and the totals line shows only on the
        // first two tabs.
        binding.rvDate.setVisibility(tab == TAB_CURRENT ? View.VISIBLE : View.GONE);
        binding.tvTotal.setVisibility(tab == TAB_MEMBERS ? View.GONE : View.VISIBLE);
        binding.rvMembers.setAdapter(tab == TAB_CURRENT ? currentAdapter : tab == TAB_REVIEW ? reviewAdapter : userAdapter);
        load();
    }

    @SuppressLint("CheckResult")
    private void load() {
        if (tab == TAB_MEMBERS) {
            // Type 0, no day and page 1: the member list is a single page fetched straight from
            // the model, outside the presenter's query parameters.
            getPresenter().getModel().loadGuildUserList(new GuildUserRequest(0, null, 1))
                    .compose(bindToLifecycle())
                    .subscribe(result -> userAdapter.setNewData(result.getList()), error -> IViewShowErrorToast(error.getMessage()));
            return;
        }
        // The review tab always asks for the whole week, with a null day.
        Long day = tab == TAB_CURRENT ? dateAdapter.getSelectedTimeMillis() : null;
        // Tags show only for whole-week rows and hide once a day is chosen.
        currentAdapter.setShowTags(day == null);
        getPresenter().setQueryParams(tab, day);
        // Keeps the tab from the moment of the request, so a reply that arrives after a tab switch
        // still goes to the adapter of the tab that asked.
        final int requestTab = tab;
        getPresenter().refresh().subscribe(result -> {
            if (requestTab == TAB_CURRENT) {
                currentAdapter.setNewData(result.getList());
            } else {
                reviewAdapter.setNewData(result.getList());
            }
        }, error -> IViewShowErrorToast(error.getMessage()));
    }

    @Deprecated
    @Override
    public void IViewRequestGuildInfoSuccess(GuildResult guildInfoResult) {
        // Shows the guild name together with its member count.
        binding.tvGuildName.setText(getString(R.string.user_guild_name, guildInfoResult.getGuildName(), guildInfoResult.getMemberCount()));
    }

    @Override
    public void IViewShowErrorToast(String message) {
        iBaseViewShowToast(message);
    }

    @Override
    public void iViewIncomeDataSuccess(GuildUserResult result) {
        // Fills the totals line from the result's bonus and points.
        binding.tvTotal.setText(getString(R.string.user_guild_total, result.getBonus(), result.getPoint()));
    }
}
