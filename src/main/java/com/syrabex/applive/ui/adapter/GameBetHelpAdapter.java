package com.syrabex.applive.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syrabex.applive.databinding.LiveItemGameBetHelpBinding;
import com.syrabex.applive.server.entiey.GameBetHelpBean;
import com.syrabex.libbase.base.adapter.BaseViewBindingAdapter;

/**
 * Lists bet help rows, each showing a code, an abbreviation and a reward multiplier. A header and
 * a divider appear only on the first item.
 */
public class GameBetHelpAdapter extends BaseViewBindingAdapter<GameBetHelpBean, GameBetHelpAdapter.ViewHolder> {
    public GameBetHelpAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    protected ViewHolder createViewBindingHolder(ViewGroup parent, int viewType) {
        LiveItemGameBetHelpBinding binding = LiveItemGameBetHelpBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    protected void convertItem(ViewHolder holder, GameBetHelpBean bean) {

        // The header and divider show only when the bean is the first item; every other row hides
        // them, which clears state on recycled holders.
        if (indexOfItem(bean) == 0) {
            holder.binding.llTitle.setVisibility(View.VISIBLE);
            holder.binding.vLine.setVisibility(View.VISIBLE);
        } else {
            holder.binding.llTitle.setVisibility(View.GONE);
            holder.binding.vLine.setVisibility(View.GONE);
        }
        // Concatenating with an empty string turns the value into text, since setText with a bare
        // int would be read as a resource id.
        holder.binding.tvSum.setText(bean.getCode() + "");
        holder.binding.tvType.setText(bean.getAbbreviation() + "");
        // The reward gets an "X" suffix, so a reward of 5 shows as "5X".
        holder.binding.tvMultiple.setText(bean.getReward() + "X");

    }

    static class ViewHolder extends BaseViewHolder {


        private LiveItemGameBetHelpBinding binding;

        public ViewHolder(@NonNull LiveItemGameBetHelpBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
