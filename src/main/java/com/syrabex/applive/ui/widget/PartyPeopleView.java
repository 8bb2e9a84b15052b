/*
 * Rebuilds a horizontal row of circle-cropped avatars from a list of users each time setData is
 * called, loading each head image with Glide and showing a placeholder until it arrives.
 */
package com.syrabex.applive.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syrabex.applive.R;
import com.syrabex.applive.server.entiey.PartyHomeUserBean;

import java.util.List;

/**
 * A row of the round avatars of the users on a party's mics (at most MAX_COUNT).
 */
public class PartyPeopleView extends LinearLayout {

    private static final int MAX_COUNT = 5;

    public PartyPeopleView(Context context) {
        this(context, null);
    }

    public PartyPeopleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setData(List<PartyHomeUserBean> users) {
        // Every call starts from an empty row, so a null list leaves nothing shown and repeated
        // calls never stack avatars.
        removeAllViews();
        if (users == null) {
            return;
        }
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        for (int i = 0; i < users.size() && i < MAX_COUNT; i++) {
            ImageView avatar = new ImageView(getContext());
            LayoutParams params = new LayoutParams(size, size);
            if (i > 0) {
                // Each avatar after the first overlaps the one before by a quarter of its size: at
                // density 3, size is 60 px and the margin is -15 px.
                params.setMarginStart(-size / 4);
            }
            addView(avatar, params);
            Glide.with(avatar).load(users.get(i).getHeadUrl())
                    .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.ic_placeholder_avatar))
                    .into(avatar);
        }
    }
}
