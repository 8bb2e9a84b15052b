/*
 * Stacks a fixed-size avatar above a nickname, centred horizontally. setData fills both from a
 * RecommendBean, and clearData empties both so a reused item shows nothing stale.
 */
package com.syrabex.libservice.component.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrabex.libservice.server.entity.RecommendBean;
import com.syrabex.libservice.utils.ImageLoader;

/**
 * One recommended user of the recommend dialog: avatar and nickname.
 */
public class DialogRecommendItemView extends LinearLayout {

    private final ImageView avatarView;
    private final TextView nameView;

    public DialogRecommendItemView(Context context) {
        this(context, null);
    }

    public DialogRecommendItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // Converts 56 dp to pixels, truncated; at density 2.75 this is 154.
        int size = (int) (56 * getResources().getDisplayMetrics().density);
        avatarView = new ImageView(context);
        addView(avatarView, new LayoutParams(size, size));
        nameView = new TextView(context);
        addView(nameView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setData(RecommendBean bean) {
        // bean must be non-null, since both getters are called on it directly.
        ImageLoader.loadAvatar(avatarView, bean.getHeadUrl(), 1);
        nameView.setText(bean.getNickname());
    }

    public void clearData() {
        // A null drawable and null text blank the views without hiding them, so the avatar keeps
        // its 56 dp slot.
        avatarView.setImageDrawable(null);
        nameView.setText(null);
    }
}
