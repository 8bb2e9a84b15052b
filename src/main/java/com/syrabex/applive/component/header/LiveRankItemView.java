/*
 * A horizontal row built in code: the rank number, the nickname stretched over the remaining
 * width, and the coin value. The rank and the value each get 12dp of side padding. initData only
 * sets text, so the same row can be filled again.
 */
package com.syrabex.applive.component.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.syrabex.applive.server.entiey.AnchorRankingBean;

/**
 * The current user's own row under the ranking: rank, nickname and charm value.
 */
public class LiveRankItemView extends LinearLayout {

    private final TextView tvRank;
    private final TextView tvName;
    private final TextView tvCoin;

    public LiveRankItemView(Context context) {
        this(context, null);
    }

    public LiveRankItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        tvRank = new TextView(context);
        tvName = new TextView(context);
        tvCoin = new TextView(context);
        // 12dp turned into pixels by screen density and truncated, for example 24px at density 2.0
        // or 31px at 2.625.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        tvRank.setPadding(padding, 0, padding, 0);
        addView(tvRank);
        // Zero width with weight 1 gives the name all the width the rank and value leave.
        addView(tvName, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tvCoin.setPadding(padding, 0, padding, 0);
        addView(tvCoin);
    }

    public void initData(AnchorRankingBean bean, int rank) {
        tvRank.setText(String.valueOf(rank));
        tvName.setText(bean.getNickname());
        tvCoin.setText(String.valueOf(bean.getCoin()));
    }
}
