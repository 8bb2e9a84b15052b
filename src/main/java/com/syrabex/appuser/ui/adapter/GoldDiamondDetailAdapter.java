/*
 * Binds CoinDetailBean rows with the option name, a time with seconds, signed amounts and an
 * optional block for the other party. The amounts depend on mode, which DiamondActivity sets. Mode
 * 2 shows the subsidy from otherCoin, the revenue from coin and a "=" total when both have the
 * same sign. Any other mode shows only coin, with its sign.
 */
package com.syrabex.appuser.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syrabex.appuser.R;
import com.syrabex.appuser.server.entity.CoinDetailBean;
import com.syrabex.libbase.base.adapter.BaseAdapter;
import com.syrabex.libbase.utils.image.glide.GlideApp;
import com.syrabex.libbase.utils.text.DateUtils;
import com.syrabex.libservice.utils.UrlUtils;

import java.util.Locale;

public class GoldDiamondDetailAdapter extends BaseAdapter<CoinDetailBean, GoldDiamondDetailAdapter.GoldDiamondDetailHolder> {

    /**
     * Defaults to 0; only 2 selects the split subsidy/revenue display.
     */
    int mode;

    public GoldDiamondDetailAdapter(@NonNull Context context) {
        super(context, R.layout.user_detail_item);
    }

    @Override
    protected void convertItem(GoldDiamondDetailHolder helper, CoinDetailBean item) {


        bindCoinColors(item, helper);
        helper.contentView.setText(item.getOptionName());
        helper.timeView.setText(DateUtils.formatTime(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));

        //填充赠送对象的信息
        if (item.getFriendNumber() > 0) {
            // The other-party block is shown only when friendNumber is positive; zero or negative
            // hides it.
            helper.userLayout.setVisibility(View.VISIBLE);
            //头像渲染
            if (!TextUtils.isEmpty(item.getFriendHeadUrl())) {
                helper.headView.setVisibility(View.VISIBLE);
                // The head URL is passed through UrlUtils.formatUploadPath before Glide loads it.
                GlideApp.with(context).load(UrlUtils.formatUploadPath(item.getFriendHeadUrl())).into(helper.headView);
            } else {
                helper.headView.setVisibility(View.GONE);
            }
            helper.nickNameView.setText(item.getFriendNickname());
            // The ID text comes from the user_studio_transfor_id format resource, filled with
            // friendNumber as a string.
            helper.userIdView.setText(String.format(context.getString(R.string.user_studio_transfor_id), String.valueOf(item.getFriendNumber())));

        } else {
            helper.userLayout.setVisibility((View.GONE));
        }


    }

    /**
     * In mode 2, otherCoin 5 and coin 20 give "=25" and "+20(revenue)" in green and "+5(subsidy)"
     * in the accent color. Mixed signs such as -3 and 10 hide the total and show "-3(subsidy)" in
     * red and "+10(revenue)" in green. A zero part is hidden.
     */
    private void bindCoinColors(CoinDetailBean item, GoldDiamondDetailHolder helper) {
        if (mode == 2) {
            //补贴和金币都为正数
            if (item.getOtherCoin() > 0 && item.getCoin() > 0) {
                // A total appears only when both parts are positive or both are negative.
                String countText = "=" + (item.getOtherCoin() + item.getCoin());
                helper.countView.setTextColor(ContextCompat.getColor(context, R.color.B4DF57));
                helper.countView.setVisibility(View.VISIBLE);
                helper.countView.setText(countText);
                //都为负数
            } else if (item.getOtherCoin() < 0 && item.getCoin() < 0) {
                // Two negatives such as -3 and -4 give "=-7"; the minus comes from the number
                // itself.
                String countText = "=" + (item.getOtherCoin() + item.getCoin());
                helper.countView.setTextColor(ContextCompat.getColor(context, R.color.DF4B4B));
                helper.countView.setVisibility(View.VISIBLE);
                helper.countView.setText(countText);
            } else {
                helper.countView.setVisibility(View.GONE);
            }
            if (item.getOtherCoin() > 0) {
                helper.subsidyView.setVisibility(View.VISIBLE);
                helper.subsidyView.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
                String otherText = "+" + item.getOtherCoin() + "(" + context.getString(R.string.subsidy) + ")";
                helper.subsidyView.setText(otherText);
            } else if ((item.getOtherCoin() < 0)) {
                helper.subsidyView.setVisibility((View.VISIBLE));
                helper.subsidyView.setTextColor(ContextCompat.getColor(context, R.color.DF4B4B));
                // No sign is added, because the negative value already prints its own minus.
                String otherText = item.getOtherCoin() + "(" + context.getString(R.string.subsidy) + ")";
                helper.subsidyView.setText(otherText);
            } else {
                helper.subsidyView.setVisibility((View.GONE));
            }

            if (item.getCoin() > 0) {
                helper.costView.setVisibility(View.VISIBLE);
                helper.costView.setTextColor(ContextCompat.getColor(context, R.color.B4DF57));
                String coinText = "+" + item.getCoin() + "(" + context.getString(R.string.revenue) + ")";
                helper.costView.setText(coinText);
            } else if (item.getCoin() < 0) {
                helper.costView.setVisibility(View.VISIBLE);
                helper.costView.setTextColor(ContextCompat.getColor(context, R.color.DF4B4B));
                String coinText = item.getCoin() + "(" + context.getString(R.string.revenue) + ")";
                helper.costView.setText(coinText);
            } else {
                helper.costView.setVisibility(View.GONE);
            }


        } else {
            // Outside mode 2 only costView is written. Zero is treated as non-positive, so 0 shows
            // as "0" in red.
            if (item.getCoin() > 0) {
                helper.costView.setTextColor(ContextCompat.getColor(context, R.color.B4DF57));
                // A coin of 15 becomes "+15".
                helper.costView.setText(String.format(Locale.getDefault(), "+%d", item.getCoin()));
            } else {
                helper.costView.setTextColor(ContextCompat.getColor(context, R.color.DF4B4B));
                helper.costView.setText(String.valueOf(item.getCoin()));
            }

        }
    }

    /**
     * Every view is looked up once per row view and reused across rebinds.
     */
    static class GoldDiamondDetailHolder extends BaseViewHolder {
        //明细
        TextView contentView;
        //时间的记录
        TextView timeView;
        //金币的记录
        TextView costView;
        //补贴的记录
        TextView subsidyView;
        //金币的数量
        TextView countView;
        //赠送对象的头像
        ImageView headView;
        //赠送对象的昵称
        TextView nickNameView;
        //赠送ID的渲染
        TextView userIdView;
        LinearLayout userLayout;

        public GoldDiamondDetailHolder(View itemView) {
            super(itemView);
            contentView = (TextView) itemView.findViewById(R.id.tvContent);
            timeView = (TextView) itemView.findViewById(R.id.tvTime);
            costView = (TextView) itemView.findViewById(R.id.tvCost);
            subsidyView = (TextView) itemView.findViewById(R.id.tvSubsidy);
            countView = (TextView) itemView.findViewById(R.id.tvCount);
            headView = (ImageView) itemView.findViewById(R.id.ivHead);
            nickNameView = (TextView) itemView.findViewById(R.id.tvNickName);
            userIdView = (TextView) itemView.findViewById(R.id.tvUserId);
            userLayout = (LinearLayout) itemView.findViewById(R.id.llUser);
        }

    }


    /**
     * Only stores the mode and does not refresh; DiamondActivity sets it in initView, before any
     * page is loaded.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }
}
