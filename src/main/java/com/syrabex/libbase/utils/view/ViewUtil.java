/*
 * Adjusts a view's layout params, padding, text size and compound drawable, and wraps layout and
 * touch listeners. The four single-side margin setters all go through setMargin, which reads -1 as
 * "leave unchanged", so no margin can be set to -1 through them. Margins and padding are taken as
 * pixels as given; only setViewDimensions converts from dp.
 */
package com.syrabex.libbase.utils.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;

/**
 * View size, margin and padding helpers.
 */
public class ViewUtil {

    /**
     * Sets the margins; -1 leaves a side as it is.
     */
    public static void setMargin(View view, int left, int top, int right, int bottom) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view whose params carry no margins, or which has no params yet, is left untouched.
        if (!(params instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) params;
        if (left != -1) {
            margin.leftMargin = left;
            // The start margin is set too, and a layout resolves it ahead of the left margin when
            // it is set.
            margin.setMarginStart(left);
        }
        if (top != -1) {
            margin.topMargin = top;
        }
        if (right != -1) {
            margin.rightMargin = right;
            margin.setMarginEnd(right);
        }
        if (bottom != -1) {
            margin.bottomMargin = bottom;
        }
        // Reassigning the params asks for a new layout, so the changed margins take effect.
        view.setLayoutParams(margin);
    }

    public static void setLeftMargin(View view, int left) {
        setMargin(view, left, -1, -1, -1);
    }

    public static void setTopMargin(View view, int top) {
        setMargin(view, -1, top, -1, -1);
    }

    public static void setRightMargin(View view, int right) {
        setMargin(view, -1, -1, right, -1);
    }

    public static void setBottomMargin(View view, int bottom) {
        setMargin(view, -1, -1, -1, bottom);
    }

    public static void setTopPadding(View view, int top) {
        // The other three sides keep their current padding; the value is in pixels, not dp.
        view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * Sets the view's width and height in dp.
     */
    public static void setViewDimensions(View view, int widthDp, int heightDp) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view not yet added to a parent has no params, so plain ones are made and the size is
        // kept until it is added.
        if (params == null) {
            params = new ViewGroup.LayoutParams(0, 0);
        }
        // For example, 48 dp at density 2.0 becomes 96 px.
        params.width = SizeUtils.dp2px(widthDp);
        params.height = SizeUtils.dp2px(heightDp);
        view.setLayoutParams(params);
    }

    /**
     * Sets the text size from a dimension resource.
     */
    public static void setTextSize(Context context, TextView textView, int dimenRes) {
        // getDimension already returns pixels for this screen, so the size is set in px to avoid
        // scaling it a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(dimenRes));
    }

    /**
     * Puts the drawable left of the text, as high as the text; 0 removes it.
     */
    public static void setTextDrawableLeftWiteTextSize(TextView textView, int drawableRes) {
        if (drawableRes == 0) {
            // This clears all four compound drawables, not only the start one.
            textView.setCompoundDrawablesRelative(null, null, null, null);
            return;
        }
        Drawable drawable = ContextCompat.getDrawable(textView.getContext(), drawableRes);
        if (drawable == null) {
            return;
        }
        // The text size is in px, so 14sp text at scale 3 gives a 42 by 42 px icon.
        int size = (int) textView.getTextSize();
        drawable.setBounds(0, 0, size, size);
        // The relative setter puts the icon at the start, which is the right side in a
        // right-to-left layout.
        textView.setCompoundDrawablesRelative(drawable, null, null, null);
    }

    /**
     * Calls the listener once, at the next layout.
     */
    public static void registerOnGlobalLayoutListenerSingle(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed before calling out, so it runs once even if it changes
                // the layout and starts another pass.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                listener.onGlobalLayout();
            }
        });
    }

    /**
     * Calls the listener when a touch goes down on the view.
     *
     * @param consume whether the view takes the touch
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void registerTouchDown(View view, View.OnClickListener listener, boolean consume) {
        view.setOnTouchListener((v, event) -> {
            // Only the down action calls the listener; move and up are not passed on to it.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                listener.onClick(v);
            }
            // Returning true takes the whole gesture, so the view's own clicks and long presses no
            // longer fire. Returning false lets them run after the listener.
            return consume;
        });
    }
}
