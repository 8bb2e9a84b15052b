/*
 * Draws the daily reward cells of a luck-draw list. Each cell shows a received or pending gift
 * icon, the reward count as "x<count>" and a "day<code>" label. Styling depends on the item's
 * index in the data. Index 6 gets a gradient background with white day text, indexes 0, 2 and 5
 * get one solid tint, and all others get another, each with 4dp rounded corners.
 */
package com.syrabex.libservice.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrabex.libbase.base.adapter.BaseViewBindingAdapter;
import com.syrabex.libservice.R;
import com.syrabex.libservice.databinding.ItemLuckDrawGiftBinding;
import com.syrabex.libservice.server.entity.LuckDrawObject;
import com.noober.background.drawable.DrawableCreator;

public class LuckDrawGiftAdapter extends BaseViewBindingAdapter<LuckDrawObject, LuckDrawGiftAdapter.LuckDrawGiftViewHolder> {

    public LuckDrawGiftAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void convertItem(LuckDrawGiftViewHolder helper, LuckDrawObject item) {
        // The styling below keys off the item's index in the data, so reordering the data changes
        // which cell gets the gradient.
        int position=indexOfItem(item);

        // A received reward shows the second icon and a pending one shows the first.
        if(item.getReceived()){
            helper.binding.ivIcon.setImageResource(R.drawable.luck_draw_gift2);
        }else {
            helper.binding.ivIcon.setImageResource(R.drawable.luck_draw_gift1);
        }
        helper.binding.tvCount.setText("x"+item.getCount());

        // Only index 6 uses white day text; every other index uses a fixed parsed colour.
        if(position==6){
            helper.binding.tvDay.setTextColor(ContextCompat.getColor(context, R.color.white));
        }else {
            helper.binding.tvDay.setTextColor(Color.parseColor("#FFCE0000"));
        }
        if(position==6){
            // A new background drawable is built on every bind. dp2px converts the 4dp corner
            // radius to pixels for the current screen density.
            helper.binding.getRoot().setBackground(new DrawableCreator.Builder()
                    .setGradientColor(Color.parseColor("#FFFFAD77"), Color.parseColor("#FFFF6E2D"))
                    .setCornersRadius(ConvertUtils.dp2px(4))
                    .build());
        }else if(position==0||position==2||position==5){
            helper.binding.getRoot().setBackground(new DrawableCreator.Builder()
                    .setSolidColor(Color.parseColor("#FFF3D6C1"))
                    .setCornersRadius(ConvertUtils.dp2px(4))
                    .build());
        }else {
            helper.binding.getRoot().setBackground(new DrawableCreator.Builder()
                    .setSolidColor(Color.parseColor("#FFF3EBC1"))
                    .setCornersRadius(ConvertUtils.dp2px(4))
                    .build());
        }

        // The day label comes from the item's code, not from its position.
        helper.binding.tvDay.setText("day"+item.getCode());
    }

    @Override
    protected LuckDrawGiftViewHolder createViewBindingHolder(ViewGroup parent, int viewType) {
        return new LuckDrawGiftViewHolder(ItemLuckDrawGiftBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    static class LuckDrawGiftViewHolder extends BaseViewHolder {

        ItemLuckDrawGiftBinding binding;

        public LuckDrawGiftViewHolder(ItemLuckDrawGiftBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
