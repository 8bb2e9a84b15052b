/*
 * Shows recharge packages from CoinRateBean items as tiles. A null entry becomes a "more" tile
 * that shows only an image. A real entry shows the obtained amount in bold dark text, plus a "+N"
 * bonus line only when the give amount is nonzero. Every visibility is set on every bind, so
 * recycled tiles never keep state from another entry.
 */
package com.syrabex.appuser.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syrabex.appuser.R;
import com.syrabex.appuser.server.entity.CoinRateBean;
import com.syrabex.libbase.base.adapter.BaseAdapter;

/**
 * 充值钻石适配器
 */
public class RechargeDiamondAdapter extends BaseAdapter<CoinRateBean, RechargeDiamondAdapter.RechargeViewHolder> {

    public RechargeDiamondAdapter(@NonNull Context context) {
        super(context, R.layout.user_view_recharge_diamond);
    }

    @Override
    protected void convertItem(RechargeViewHolder holder, CoinRateBean bean) {
        // A null item marks the "more" tile, so every text view is hidden and only moreImage
        // shows.
        if (bean == null) {
            holder.moreImage.setVisibility(View.VISIBLE);
            holder.rechargeText.setVisibility(View.GONE);
            holder.sendRechargeText.setVisibility(View.GONE);
            holder.sendHintText.setVisibility(View.GONE);
        } else {
            holder.moreImage.setVisibility(View.GONE);
            holder.rechargeText.setVisibility(View.VISIBLE);
            // sendRechargeText is made visible here and then hidden again below when there is no
            // bonus.
            holder.sendRechargeText.setVisibility(View.VISIBLE);
            holder.sendHintText.setVisibility(View.VISIBLE);

            // Concatenating with an empty string passes a CharSequence, so a numeric amount is
            // shown as text and not looked up as a string resource id.
            holder.rechargeText.setText(""+bean.getObtainAmount());
            // The one-argument setTextSize uses sp units. setCompoundDrawablePadding, by contrast,
            // takes raw pixels.
            holder.rechargeText.setTextSize(18);
            holder.rechargeText.setTextColor(Color.parseColor("#333333"));
            holder.rechargeText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.rechargeText.setCompoundDrawablePadding(13);

            // A give amount of 0 hides the bonus line. For example, a value of 50 shows as "+50".
            if (bean.getGiveAmount() == 0){
                holder.sendRechargeText.setVisibility(View.GONE);
            }else {
                holder.sendRechargeText.setVisibility(View.VISIBLE);
                holder.sendRechargeText.setText("+"+bean.getGiveAmount());
            }

        }
    }

    static class RechargeViewHolder extends BaseViewHolder{
        TextView rechargeText;
        TextView sendRechargeText;
        ImageView moreImage;
        TextView sendHintText;
        /**
         * The four views are found once and are toggled between the "more" and package layouts on
         * each bind.
         */
        public RechargeViewHolder(View itemView) {
            super(itemView);
            rechargeText = itemView.findViewById(R.id.tvRecharge);
            sendRechargeText = itemView.findViewById(R.id.tvSendRecharge);
            moreImage = itemView.findViewById(R.id.ivMore);
            sendHintText = itemView.findViewById(R.id.tvSendHint);
        }
    }
}
