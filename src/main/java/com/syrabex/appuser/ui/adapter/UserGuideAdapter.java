/*
 * Lists guide records, one row per UserGuideBean, showing the creation date, the live duration in
 * minutes, the points and the bonus. createViewBindingHolder inflates the row binding, the holder
 * keeps its four text views, and convertItem writes the values.
 */
package com.syrabex.appuser.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syrabex.appuser.databinding.UserItemMeGuideBinding;
import com.syrabex.appuser.server.entity.UserGuideBean;
import com.syrabex.libbase.base.adapter.BaseViewBindingAdapter;
import com.syrabex.libbase.utils.text.DateUtils;

/**
 * @Desc : 向导详情
 */
public class UserGuideAdapter extends BaseViewBindingAdapter<UserGuideBean, UserGuideAdapter.GuideViewHolder> {

    public UserGuideAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    protected GuideViewHolder createViewBindingHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent but not attached, so the row's XML layout params apply.
        UserItemMeGuideBinding binding = UserItemMeGuideBinding.inflate(LayoutInflater.from(context), parent, false);
        return new GuideViewHolder(binding);
    }

    @Override
    protected void convertItem(GuideViewHolder helper, UserGuideBean item) {
        // The date is formatted as year-month-day only, and DateUtils.GMT fixes the zone used for
        // the conversion.
        helper.timeView.setText(DateUtils.formatTime(item.getCreateDate(), "yyyy-MM-dd", DateUtils.GMT));
        // The live time is inserted as text with a " min" suffix, e.g. 45 shows "45 min".
        helper.durationView.setText(String.format("%s min", item.getLiveTime()));
        helper.pointsView.setText(String.valueOf(item.getPoint()));
        helper.bonusView.setText(String.valueOf(item.getBonus()));
    }

    /**
     * Takes the four text views from the binding once, so convertItem only assigns text.
     */
    static class GuideViewHolder extends BaseViewHolder {
        private TextView timeView;
        private TextView durationView;
        private TextView bonusView;
        private TextView pointsView;

        public GuideViewHolder(UserItemMeGuideBinding binding) {
            super(binding.getRoot());
            timeView = binding.tvItemTime;
            durationView = binding.tvItemDuration;
            bonusView = binding.tvItemBonus;
            pointsView = binding.tvItemPoints;
        }
    }
}
