/*
 * Binds each WeeklyTasksResult.TaskData to a row of the user_item_weekly_task layout.
 * TaskViewHolder looks up the row's three text views once, and convertItem fills them with the
 * title, a progress line formatted from progress, target and reward, and a state label. Both the
 * text and the colour of that label depend on isFinished.
 */
package com.syrabex.appuser.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syrabex.appuser.R;
import com.syrabex.appuser.server.result.WeeklyTasksResult;
import com.syrabex.libbase.base.adapter.BaseAdapter;

/**
 * One row per weekly task: its title, progress of target with the reward, and whether it is done.
 */
public class WeeklyTaskAdapter extends BaseAdapter<WeeklyTasksResult.TaskData, WeeklyTaskAdapter.TaskViewHolder> {

    public WeeklyTaskAdapter(@NonNull Context context) {
        super(context, R.layout.user_item_weekly_task);
    }

    @Override
    protected void convertItem(TaskViewHolder holder, WeeklyTasksResult.TaskData bean) {
        holder.titleText.setText(bean.getTitle());
        // The format arguments are filled in the order progress, target, reward; for example 3, 5
        // and 10 give a line showing 3 of 5 with a reward of 10.
        holder.progressText.setText(context.getString(R.string.user_weekly_task_progress,
                bean.getProgress(), bean.getTarget(), bean.getReward()));
        holder.stateText.setText(bean.isFinished() ? R.string.user_weekly_task_done : R.string.user_weekly_task_doing);
        // A finished task shows the done text in green. Any other task shows the doing text in
        // orange.
        holder.stateText.setTextColor(bean.isFinished() ? Color.parseColor("#2E7D32") : Color.parseColor("#EF6C00"));
    }

    /**
     * The constructor finds the three text views, so binding a row never searches its view tree.
     */
    static class TaskViewHolder extends BaseViewHolder {
        TextView titleText;
        TextView progressText;
        TextView stateText;

        public TaskViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tvTitle);
            progressText = itemView.findViewById(R.id.tvProgress);
            stateText = itemView.findViewById(R.id.tvState);
        }
    }
}
