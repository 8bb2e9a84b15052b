/*
 * Shows a row of WeekDayBean day labels with one highlighted, and turns the highlighted day into
 * epoch milliseconds or a year string. A single index, selectedPosition, is read by convertItem to
 * set each label's selected state and by both getters to pick the bean. setSelectedPosition
 * updates that index and redraws only the rows it affects. Both getters reuse one Calendar.
 */
package com.syrabex.appuser.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syrabex.appuser.R;
import com.syrabex.appuser.server.entity.WeekDayBean;
import com.syrabex.libbase.base.adapter.BaseAdapter;

import java.util.Calendar;
import java.util.Date;

public class GuildDateAdapter extends BaseAdapter<WeekDayBean, GuildDateAdapter.DateViewHolder> {

    /**
     * Starts at 0, so the first item is highlighted before any call to setSelectedPosition.
     */
    private int selectedPosition;
    /**
     * Both getters share this Calendar, so each call overwrites the time the other one set.
     */
    private Calendar calendar;

    public GuildDateAdapter(@NonNull Context context) {
        super(context, R.layout.user_item_guild_date);
        selectedPosition = 0;
        calendar = Calendar.getInstance();
    }

    @Override
    protected void convertItem(DateViewHolder holder, WeekDayBean bean) {
        holder.dateText.setText(bean.getDay());
        holder.dateText.setSelected(holder.getAdapterPosition() == selectedPosition);
    }

    /**
     * Index 0 returns null instead of a time, and so does an empty list. Otherwise the bean's Date
     * is loaded into the Calendar and read back as epoch milliseconds.
     */
    public Long getSelectedTimeMillis(){
        if (selectedPosition == 0){
            return null;
        }
        if (getData().size() > 0){
            WeekDayBean bean = getData().get(selectedPosition);
            calendar.setTime(bean.getDate());
            return calendar.getTimeInMillis();
        }
        return null;
    }

    public String getSelectedYear(){
        if (getData().size() > 0){
            WeekDayBean bean = getData().get(selectedPosition);
            calendar.setTime(bean.getDate());
        }else {
            // With no data, the year comes from the current clock, so the method still returns a
            // year string.
            calendar.setTime(new Date());
        }
        return String.valueOf(calendar.get(Calendar.YEAR));
    }

    public void setSelectedPosition(int position) {
        int oldSelectedPosition = this.selectedPosition;
        this.selectedPosition = position;
        // The old row is redrawn so its highlight clears. Choosing the same position again just
        // redraws that one row twice.
        notifyItemChanged(oldSelectedPosition);
        notifyItemChanged(this.selectedPosition);
    }

    static class DateViewHolder extends BaseViewHolder{
        TextView dateText;
        public DateViewHolder(View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.tv_date);
        }
    }

}
