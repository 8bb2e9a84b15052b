/*
 * Builds a horizontal row of rounded TextView chips, one per TagBean, and throws away and rebuilds
 * every child on each setShowData call. Each chip takes its text, colors, optional text size,
 * border, leading icon and optional click callback from its bean. Pixel sizes are derived from dp
 * through the screen density.
 */
package com.syrabex.appuser.ui.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.List;

import tags.TagBean;

/**
 * A row of tags, each drawn from its TagBean.
 */
public class ProfileTagsLayout extends LinearLayout {

    /**
     * Called with the bean a chip was built from when that chip is tapped.
     */
    public interface OnTagClickListener {
        void onTagClick(TagBean tag);
    }

    public ProfileTagsLayout(Context context) {
        this(context, null);
    }

    public ProfileTagsLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Replaces the tags; listener may be null.
     */
    public void setShowData(List<TagBean> tags, @Nullable OnTagClickListener listener) {
        removeAllViews();
        int padding = dp(6);
        for (TagBean tag : tags) {
            TextView view = new TextView(getContext());
            view.setText(tag.getText());
            view.setTextColor(tag.getTextColor());
            // A size of 0 or less keeps the TextView's default text size.
            if (tag.getTextSize() > 0) {
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, tag.getTextSize());
            }
            GradientDrawable background = new GradientDrawable();
            background.setColor(tag.getBgColor());
            background.setCornerRadius(dp(10));
            // A border width of 0 or less falls back to a 1-pixel stroke, so every chip gets an
            // outline in its border color.
            background.setStroke(tag.getBorderWidth() > 0 ? tag.getBorderWidth() : 1, tag.getBorderColor());
            view.setBackground(background);
            // Icon resource 0 means no icon; any other value is placed left of the text at its
            // intrinsic size.
            if (tag.getIconRes() != 0) {
                view.setCompoundDrawablesWithIntrinsicBounds(tag.getIconRes(), 0, 0, 0);
            }
            view.setPadding(padding, padding / 2, padding, padding / 2);
            if (listener != null) {
                view.setOnClickListener(v -> listener.onTagClick(tag));
            }
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // The right margin equal to the padding separates the chips; the last chip keeps it
            // too.
            params.rightMargin = padding;
            addView(view, params);
        }
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: at density 2.625, dp(6) is 6 × 2.625 + 0.5 = 16.25, which
        // truncates to 16.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
