/*
 * Adds a tappable label naming the current activity's class at the top start of its content view.
 * Each show() adds another label, and tapping one removes just that label.
 */
package com.syrabex.libservice.app.impl;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A label over the activity naming its class; a tap removes it.
 */
public class CurrentActivityFloatingView {

    private final Activity activity;

    public CurrentActivityFloatingView(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Without a content view, nothing is added.
        if (content == null) {
            return;
        }
        TextView label = new TextView(activity);
        label.setText(activity.getClass().getName());
        label.setTextColor(Color.WHITE);
        label.setBackgroundColor(0xCC000000);
        // 8 dp in pixels; at density 2.5 that is 20 px on every side.
        int padding = (int) (8 * activity.getResources().getDisplayMetrics().density);
        label.setPadding(padding, padding, padding, padding);
        label.setOnClickListener(v -> content.removeView(v));
        content.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
    }
}
