/*
 * Binds anchor ranking rows with an avatar, flag, name, coins, optional reward, charm badge, rank
 * number and online state. Taps on the row are registered for outside handling. The shown rank is
 * offset from the adapter position by three.
 */
package com.syrabex.applive.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syrabex.applive.R;
import com.syrabex.applive.databinding.LiveHomeItemRankListBinding;
import com.syrabex.applive.server.entiey.AnchorRankingBean;
import com.syrabex.libbase.base.adapter.BaseViewBindingAdapter;
import com.syrabex.libservice.manager.app.AppPriceHelper;
import com.syrabex.libservice.utils.ImageLoader;

import java.util.Locale;

public class LiveAnchorRankAdapter extends BaseViewBindingAdapter<AnchorRankingBean, LiveAnchorRankAdapter.ViewHolder> {

    public LiveAnchorRankAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    protected ViewHolder createViewBindingHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LiveHomeItemRankListBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    protected void convertItem(ViewHolder holder, AnchorRankingBean bean) {

        // Adapter position 1 gets the background with rounded top corners, so it visually starts
        // the list.
        if (holder.getAbsoluteAdapterPosition() == 1) {
            holder.binding.layoutRankList.setBackgroundResource(R.drawable.selector_item_click_fff_f8_top_25);
        } else {
            holder.binding.layoutRankList.setBackgroundResource(R.drawable.selector_item_click_fff_f8);
        }

        if (bean.getSex() == 1) {
            // Female
            ImageLoader.loadUrl(holder.binding.imgAvatar, bean.getCallShowUrl(), R.drawable.ic_placeholder_avatar_female);
        } else {
            // Male
            ImageLoader.loadUrl(holder.binding.imgAvatar, bean.getCallShowUrl(), R.drawable.ic_placeholder_avatar_male);
        }
        // An empty or null country hides the flag view instead of setting an empty flag.
        if (TextUtils.isEmpty(bean.getCountry())) {
            holder.binding.flagView.setVisibility(View.GONE);
        } else {
            holder.binding.flagView.setVisibility(View.VISIBLE);
            holder.binding.flagView.setFlag(bean.getCountry());
        }
        holder.binding.tvName.setText(bean.getNickname());
        holder.binding.tvBonus.setText(String.valueOf(bean.getCoin()));
        if (bean.getRewardValue() > 0) {
            // A positive reward shows as the localized reward label followed by ":$" and the
            // value, for example 20 gives "label:$20"; zero or less clears the text so recycled
            // rows don't keep an old reward.
            String reward = String.format(Locale.getDefault(), context.getString(R.string.reward) + ":$%d", bean.getRewardValue());
            holder.binding.tvReward.setText(reward);
        } else {
            holder.binding.tvReward.setText("");
        }
        // The charm value is mapped to a level; only levels above 0 show the badge.
        int level = AppPriceHelper.getInstance().getCharmLevel(bean.getCharms());
        if (level > 0) {
            holder.binding.attrCharm.setVisibility(View.VISIBLE);
            holder.binding.attrCharm.setValue(level);
        } else {
            holder.binding.attrCharm.setVisibility(View.GONE);
        }

        int rank = holder.getAdapterPosition();

        // The displayed rank is the adapter position plus 3 and is zero-padded to two digits;
        // position 1 gives "04" and position 7 gives "10".
        String rankStr = String.valueOf(rank + 3);
        if (rankStr.length() < 2) {
            rankStr = "0" + rankStr;
        }

        holder.binding.tvNum.setVisibility(View.VISIBLE);
        holder.binding.tvNum.setText(rankStr);
        holder.binding.stateView.setState(bean.getState());

        holder.addOnClickListener(R.id.layoutRankList);
    }

    public static class ViewHolder extends BaseViewHolder {


        LiveHomeItemRankListBinding binding;

        public ViewHolder(LiveHomeItemRankListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
