/*
 * Builds a horizontal row in code with three children. The title takes the remaining width and
 * gets its text from the layout's android:text attribute. A grey subtitle is sized to its content,
 * and a small red square stays hidden until setPointState shows it. The padding and the point's
 * size and margin are converted from dp using the display density.
 */
package com.syrabex.appuser.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * A row of the "me" page: a title (android:text in the layout), a subtitle on the right and a red point.
 */
public class MineFunctionItemView extends LinearLayout {

    /**
     * Kept as fields because the setters change them later; the title is set once in the
     * constructor, so it is not stored.
     */
    private final TextView subTitleView;
    private final View pointView;

    public MineFunctionItemView(Context context) {
        this(context, null);
    }

    public MineFunctionItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(12);
        setPadding(padding, padding, padding, padding);

        TextView titleView = new TextView(context);
        // With null attrs, as from the one-argument constructor, no text is read and the title
        // stays empty.
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        titleView.setText(array.getText(0));
        // The TypedArray is recycled once its one value has been read.
        array.recycle();
        titleView.setTextColor(0xFF333333);
        // A width of 0 with weight 1 lets the title fill whatever width the subtitle and the point
        // leave.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        subTitleView = new TextView(context);
        subTitleView.setTextColor(0xFF999999);
        addView(subTitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        pointView = new View(context);
        pointView.setBackgroundColor(0xFFFF3B30);
        // GONE takes no space, so while the point is hidden the subtitle sits against the right
        // padding.
        pointView.setVisibility(GONE);
        LayoutParams pointParams = new LayoutParams(dp(8), dp(8));
        pointParams.leftMargin = dp(6);
        addView(pointView, pointParams);
    }

    /**
     * Shows or hides the red point.
     */
    public void setPointState(boolean show) {
        pointView.setVisibility(show ? VISIBLE : GONE);
    }

    public void setSubTitle(String subTitle) {
        subTitleView.setText(subTitle);
    }

    private int dp(int value) {
        // Adding 0.5 before the cast rounds to the nearest pixel; for example 6 dp at density 1.75
        // is 10.5, which becomes 11 instead of 10.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
