/*
 * Draws one small dot per page in a centred horizontal row. updateIndicator rebuilds the row for a
 * page count, and selectedIndicator then marks one dot through its selected state. Call
 * selectedIndicator after every rebuild, because new dots start unselected.
 */
package com.syrabex.libservice.component.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.syrabex.libservice.R;

/**
 * A row of dots, one per page of the current gift tab; the selected dot marks the page shown.
 */
public class GiftIndicatorView extends LinearLayout {

    public GiftIndicatorView(Context context) {
        this(context, null);
    }

    public GiftIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void updateIndicator(int count) {
        removeAllViews();
        // Each dot is 6 dp square with 3 dp of margin on each side, so dot centres sit 12 dp
        // apart; a count of 0 or less leaves the row empty.
        int size = SizeUtils.dp2px(6f);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            dot.setBackgroundResource(R.drawable.service_indicator_dot);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
        }
    }

    /**
     * A position outside 0..count-1 leaves every dot unselected.
     */
    public void selectedIndicator(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }
}
