/*
 * Builds a 48 dp title bar in code as a vertical layout: first a frame holding the back text, a
 * centred title, and a text action and an image action at the end that both start hidden, then a 1
 * px line. The layout attributes barTitle and barRightText fill in the title and reveal the right
 * text. Setters later change the title, the right image, the listeners and which parts show. The
 * right text must already be visible when setRightListener is called for that listener to reach
 * it.
 */
package com.syrabex.libservice.component;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.syrabex.libservice.R;

/**
 * A page's title bar: back on the left (closes the page), the title in the middle, an optional
 * text or image action on the right, and a line below.
 */
public class BarView extends LinearLayout {

    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightTextView;
    private final ImageView rightImage;
    private final View lineView;

    public BarView(Context context) {
        this(context, null);
    }

    public BarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        FrameLayout bar = new FrameLayout(context);
        // The bar and its side views all use this height, so the right image is a square of it.
        int height = SizeUtils.dp2px(48f);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, height));

        leftView = new TextView(context);
        leftView.setText(R.string.service_back);
        leftView.setGravity(Gravity.CENTER_VERTICAL);
        leftView.setPadding(SizeUtils.dp2px(12f), 0, SizeUtils.dp2px(12f), 0);
        // Back acts as the system back key for the activity behind the context; if no activity is
        // found, the tap does nothing.
        leftView.setOnClickListener(v -> {
            Activity activity = ActivityUtils.getActivityByContext(getContext());
            if (activity != null) {
                activity.onBackPressed();
            }
        });
        bar.addView(leftView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, height, Gravity.START));

        titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(17f);
        // Centre gravity in the frame keeps the title in the middle of the bar whatever the widths
        // of the side views.
        bar.addView(titleView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        rightTextView = new TextView(context);
        rightTextView.setGravity(Gravity.CENTER_VERTICAL);
        rightTextView.setPadding(SizeUtils.dp2px(12f), 0, SizeUtils.dp2px(12f), 0);
        rightTextView.setVisibility(GONE);
        bar.addView(rightTextView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, height, Gravity.END));

        rightImage = new ImageView(context);
        rightImage.setPadding(SizeUtils.dp2px(12f), SizeUtils.dp2px(12f), SizeUtils.dp2px(12f), SizeUtils.dp2px(12f));
        rightImage.setVisibility(GONE);
        // Both right views sit at the end of the frame, one over the other when both are visible.
        bar.addView(rightImage, new FrameLayout.LayoutParams(height, height, Gravity.END));

        lineView = new View(context);
        lineView.setBackgroundColor(Color.LTGRAY);
        // The line is one pixel high at any density.
        addView(lineView, new LayoutParams(LayoutParams.MATCH_PARENT, 1));

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BarView);
            // An absent barTitle gives null, which leaves the title empty.
            setTitle(a.getString(R.styleable.BarView_barTitle));
            String rightText = a.getString(R.styleable.BarView_barRightText);
            if (rightText != null) {
                rightTextView.setText(rightText);
                rightTextView.setVisibility(VISIBLE);
            }
            // The typed array is returned to the system once it has been read.
            a.recycle();
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleClickListener(OnClickListener listener) {
        titleView.setOnClickListener(listener);
    }

    /**
     * Hidden, the back text takes no room and cannot be tapped.
     */
    public void isShowLeftImage(boolean show) {
        leftView.setVisibility(show ? VISIBLE : GONE);
    }

    public void setRightImage(int resId) {
        rightImage.setImageResource(resId);
        rightImage.setVisibility(VISIBLE);
    }

    public ImageView getRightImage() {
        return rightImage;
    }

    /**
     * Taps on the right image, or on the right text where the layout gives one (barRightText)
     * instead of an image.
     */
    public void setRightListener(OnClickListener listener) {
        rightImage.setOnClickListener(listener);
        // The check is made at call time: right text shown after this call gets no listener from
        // here, and setRightTextListener sets it alone.
        if (rightTextView.getVisibility() == VISIBLE) {
            rightTextView.setOnClickListener(listener);
        }
    }

    /**
     * Taps on the right text.
     */
    public void setRightTextListener(OnClickListener listener) {
        rightTextView.setOnClickListener(listener);
    }

    public void hideLine() {
        lineView.setVisibility(GONE);
    }
}
