/*
 * Asks the presenter for the weekly tasks of the "type" argument. On success it shows the week's
 * reward line and hands the task list to WeeklyTaskAdapter.
 */
package com.syrabex.appuser.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrabex.appuser.R;
import com.syrabex.appuser.databinding.UserFragmentWeeklyTaskBinding;
import com.syrabex.appuser.server.result.WeeklyTasksResult;
import com.syrabex.appuser.ui.adapter.WeeklyTaskAdapter;
import com.syrabex.appuser.ui.presenter.WeeklyTasksPresenter;
import com.syrabex.libbase.base.fragment.BasePresenterFragment;

import app.contract.WeeklyTasksContract;

/**
 * The weekly tasks of one type (argument "type"): the reward earned this week and each task's
 * progress, as the server counts them.
 */
@Route(path = "/user/fragment/weeklyTask")
public class WeeklyTasksFragment extends BasePresenterFragment<UserFragmentWeeklyTaskBinding, WeeklyTasksPresenter>
        implements WeeklyTasksContract.WeeklyTasksView {

    private WeeklyTaskAdapter taskAdapter;

    @Override
    protected void initView() {
        // The adapter is created here, and the success callback below depends on it already
        // existing.
        taskAdapter = new WeeklyTaskAdapter(requireContext());
        mBinding.rvTasks.setLayoutManager(new LinearLayoutManager(requireContext()));
        mBinding.rvTasks.setAdapter(taskAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // The type is 1 both when the arguments are null and when they have no "type" key.
        getPresenter().loadWeeklyTasks(getArguments() == null ? 1 : getArguments().getInt("type", 1));
    }

    @Override
    public void requestWeeklyTasksSuccess(WeeklyTasksResult result) {
        // Format arguments are the reward, then the total reward; for example 20 and 100 fill the
        // line as 20 and 100.
        mBinding.tvReward.setText(getString(R.string.user_weekly_task_reward, result.getReward(), result.getTotalReward()));
        taskAdapter.setNewData(result.getTasks());
    }
}
