/*
 * Builds the top-three header in code: a hidden hint line above a horizontal row of equal-width
 * slots. setData rebuilds one slot per RANK_OF_SLOT entry, so anchors appear second, first, third.
 * Each filled slot gets a circle-cropped avatar, a numbered nickname and the coin value, and a tap
 * routes to /user/home with that anchor's user id. The list must be in rank order, with index 0
 * holding rank 1.
 */
package com.syrabex.applive.component.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syrabex.applive.R;
import com.syrabex.applive.server.entiey.AnchorRankingBean;

import java.util.List;

/**
 * The head of the ranking: the first three anchors, second-first-third from the start, each with
 * avatar, nickname and charm value; tapping one opens the user's page. showQuestion() adds the
 * hint line of the weekly list.
 */
public class LiveRankTopView extends LinearLayout {

    /** Slot order on screen: rank 2, rank 1, rank 3. */
    private static final int[] RANK_OF_SLOT = {2, 1, 3};

    private final LinearLayout slots;
    private final TextView tvQuestion;

    public LiveRankTopView(Context context) {
        this(context, null);
    }

    public LiveRankTopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tvQuestion = new TextView(context);
        tvQuestion.setText(R.string.title_tab_week);
        // Hidden until showQuestion is called; nothing here hides it again.
        tvQuestion.setVisibility(GONE);
        addView(tvQuestion);
        slots = new LinearLayout(context);
        slots.setOrientation(HORIZONTAL);
        addView(slots, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void showQuestion() {
        tvQuestion.setVisibility(VISIBLE);
    }

    public void setData(List<AnchorRankingBean> list) {
        // Clearing first lets setData run again without stacking old slots.
        slots.removeAllViews();
        for (int rank : RANK_OF_SLOT) {
            LinearLayout slot = new LinearLayout(getContext());
            slot.setOrientation(VERTICAL);
            slot.setGravity(Gravity.CENTER_HORIZONTAL);
            // The slot is added before the size check, so a short list still keeps three equal
            // columns with the missing ranks blank. For example, two entries fill rank 2 and rank
            // 1 and leave the third slot empty, and an empty list gives three empty slots.
            slots.addView(slot, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            if (rank > list.size()) {
                continue;
            }
            // Rank r is read at index r - 1, so rank 2 takes the list's second entry.
            AnchorRankingBean bean = list.get(rank - 1);
            // Rank 1 gets a 72dp avatar and the others 56dp; at density 3.0 that is 216px and
            // 168px.
            int size = (int) ((rank == 1 ? 72 : 56) * getResources().getDisplayMetrics().density);
            ImageView avatar = new ImageView(getContext());
            slot.addView(avatar, new LayoutParams(size, size));
            // The placeholder avatar shows while the image loads.
            Glide.with(avatar).load(bean.getCallShowUrl())
                    .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.ic_placeholder_avatar))
                    .into(avatar);
            TextView name = new TextView(getContext());
            name.setText(rank + ". " + bean.getNickname());
            slot.addView(name);
            TextView coin = new TextView(getContext());
            coin.setText(String.valueOf(bean.getCoin()));
            slot.addView(coin);
            // The lambda captures this slot's own bean, so each slot opens its own anchor's page.
            slot.setOnClickListener((View v) ->
                    ARouter.getInstance().build("/user/home").withLong("userId", bean.getUserId()).navigation());
        }
    }
}
