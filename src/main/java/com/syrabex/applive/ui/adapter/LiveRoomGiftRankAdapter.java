/*
 * Binds FansRankUser entries into gift rank rows. Each row shows the user's avatar, flag, name,
 * gender and age, one level attribute, the rank number and the coin count. convertItem reads every
 * profile field from getUserBasic(), so each item needs a non-null user basic. The top three ranks
 * get their own colors for the rank and coin text, and all other ranks share one gray.
 */
package com.syrabex.applive.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syrabex.applive.R;
import com.syrabex.applive.databinding.LiveItemLiveRoomGiftRankBinding;
import com.syrabex.applive.server.entiey.FansRankUser;
import com.syrabex.libbase.base.adapter.BaseViewBindingAdapter;
import com.syrabex.libbase.utils.text.DateUtils;
import com.syrabex.libservice.manager.app.AppPriceHelper;

import org.jetbrains.annotations.NotNull;

public class LiveRoomGiftRankAdapter extends BaseViewBindingAdapter<FansRankUser, LiveRoomGiftRankAdapter.GiftRankViewHolder> {

    public LiveRoomGiftRankAdapter(@NonNull @NotNull Context context) {
        super(context);
    }

    @Override
    protected GiftRankViewHolder createViewBindingHolder(ViewGroup parent, int viewType) {
        return new GiftRankViewHolder(LiveItemLiveRoomGiftRankBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    protected void convertItem(GiftRankViewHolder viewHolder, FansRankUser item) {
        viewHolder.binding.imgAvatar.loadCircleImage(item.getUserBasic().getHeadUrl());
        viewHolder.binding.flagView.setFlag(item.getUserBasic().getCountry());
        viewHolder.binding.tvName.setText(item.getUserBasic().getNickname());

        // Sex 1 shows the charm level and hides rich; any other value shows the rich level and
        // hides charm. A recycled row therefore never shows both.
        if (item.getUserBasic().getSex() ==  1) {
            viewHolder.binding.attrCharm.setVisibility(View.VISIBLE);
            viewHolder.binding.attrRich.setVisibility(View.GONE);
            viewHolder.binding.attrCharm.setValue(AppPriceHelper.getInstance().getLevel(item.getUserBasic().getCharms()));
        }else{
            viewHolder.binding.attrRich.setVisibility(View.VISIBLE);
            viewHolder.binding.attrCharm.setVisibility(View.GONE);
            viewHolder.binding.attrRich.setValue(AppPriceHelper.getInstance().getRichLevel(item.getUserBasic().getRichs()));
        }
        // The birthday string must parse as a decimal long; otherwise Long.parseLong throws
        // NumberFormatException during binding.
        String age = DateUtils.computeAge(Long.parseLong(item.getUserBasic().getBirthday()));
        viewHolder.binding.genderAgeView.setData(item.getUserBasic().getSex(), age);

        int rankNum = item.getRankNum();
        // Ranks below 10 get a leading zero: 7 becomes "07", while 12 stays "12".
        viewHolder.binding.tvRank.setText(rankNum < 10 ? ("0" + rankNum) : (rankNum + ""));
        // The coin count is shown as the plain number, with no grouping or unit text.
        viewHolder.binding.tvDiamond.setText(item.getCurrentCoins() + "");

        // Every branch sets both colors, so a recycled row that showed a top-three rank goes back
        // to gray for lower ranks.
        switch (rankNum) {
            case 1:
                viewHolder.binding.tvRank.setTextColor(Color.parseColor("#FF3737"));
                viewHolder.binding.tvDiamond.setTextColor(Color.parseColor("#FF3737"));
                break;
            case 2:
                viewHolder.binding.tvRank.setTextColor(Color.parseColor("#FF7F37"));
                viewHolder.binding.tvDiamond.setTextColor(Color.parseColor("#FF7F37"));
                break;
            case 3:
                viewHolder.binding.tvRank.setTextColor(Color.parseColor("#FFC137"));
                viewHolder.binding.tvDiamond.setTextColor(Color.parseColor("#FFC137"));
                break;
            default:
                viewHolder.binding.tvRank.setTextColor(ContextCompat.getColor(context, R.color.gray_3));
                viewHolder.binding.tvDiamond.setTextColor(ContextCompat.getColor(context, R.color.gray_3));
                break;
        }
    }

    /**
     * Keeps the generated binding for direct view access.
     */
    static class GiftRankViewHolder extends BaseViewHolder {

        private final LiveItemLiveRoomGiftRankBinding binding;

        public GiftRankViewHolder(LiveItemLiveRoomGiftRankBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
