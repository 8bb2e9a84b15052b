package com.syrabex.applive.component.live;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

/**
 * A switch that can only be tapped, not dragged: a touch ends in a click, so the owner decides
 * the new state in its click listener.
 */
public class DisableSlideSwitchView extends SwitchCompat {

    public DisableSlideSwitchView(Context context) {
        super(context);
    }

    public DisableSlideSwitchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }
}
