package com.syrabex.applive.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syrabex.applive.databinding.LiveItemGameHistoryBinding;
import com.syrabex.applive.server.entiey.PostBetBean;
import com.syrabex.libbase.base.adapter.BaseViewBindingAdapter;
import com.syrabex.libbase.utils.NumberUtil;

import java.text.SimpleDateFormat;

/**
 * Renders a player's bet history rows with a timestamp, a three-number result, the bet amount and
 * the prize. A title row and divider appear only above the first item.
 */
public class GameBetHistoryAdapter extends BaseViewBindingAdapter<PostBetBean, GameBetHistoryAdapter.ViewHolder> {
    public GameBetHistoryAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    protected ViewHolder createViewBindingHolder(ViewGroup parent, int viewType) {
        LiveItemGameHistoryBinding binding = LiveItemGameHistoryBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    protected void convertItem(ViewHolder holder, PostBetBean bean) {

        // Only the first item shows the column titles and divider; other rows hide them, so
        // recycled holders don't keep them.
        if (indexOfItem(bean) == 0) {
            holder.binding.llTitle.setVisibility(View.VISIBLE);
            holder.binding.vLine.setVisibility(View.VISIBLE);
        } else {
            holder.binding.llTitle.setVisibility(View.GONE);
            holder.binding.vLine.setVisibility(View.GONE);
        }

        String timeShow;
        SimpleDateFormat simpleDateFormat;
        // 1471228928 ms is roughly 17 days; older entries also show the year
        if ((System.currentTimeMillis() - bean.getCreateTime()) > 1471228928) {
            // Both patterns put a newline between date and time, so the time wraps onto a second
            // line; formatting uses the default locale and time zone.
            simpleDateFormat = new SimpleDateFormat("yy/MM/dd \nHH:mm:ss");
        } else {
            simpleDateFormat = new SimpleDateFormat("MM/dd \nHH:mm:ss");
        }
        // getCreateTime is treated as epoch milliseconds, matching the difference taken from
        // currentTimeMillis.
        timeShow = simpleDateFormat.format(bean.getCreateTime());

        String resultStr = bean.getResult();

        // The result must be a comma-separated list; for example "3,5,6" splits into three parts.
        String[] resultStringArray = resultStr.split(",");

        int[] resultArray = new int[resultStringArray.length];
        for (int i = 0; i < resultStringArray.length; i++) {
            // Each part must parse as an integer, or parseInt throws NumberFormatException.
            resultArray[i] = Integer.parseInt(resultStringArray[i]);
        }

        holder.binding.tvTime.setText(timeShow);
        // The display needs at least three parts and shows the first three separated by spaces,
        // for example "3 5 6"; fewer parts throw ArrayIndexOutOfBoundsException.
        holder.binding.tvResult.setText(resultStringArray[0] + " " + resultStringArray[1] + " " + resultStringArray[2]);
        // The coin and prize values are turned into strings and passed through
        // NumberUtil.num2thousand before display.
        holder.binding.tvBet.setText(NumberUtil.num2thousand(bean.getCoin() + ""));
        holder.binding.tvPrize.setText(NumberUtil.num2thousand(bean.getRewardAmount() + ""));

    }

    static class ViewHolder extends BaseViewHolder {


        private LiveItemGameHistoryBinding binding;

        public ViewHolder(@NonNull LiveItemGameHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
