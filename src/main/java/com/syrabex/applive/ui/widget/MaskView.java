/*
 * Builds a full-size, clickable overlay in code with a centred white warning text. It starts
 * hidden; show makes it and the text visible, and a tap anywhere on it calls dismiss, which hides
 * it and notifies the optional OnDismissListener.
 */
package com.syrabex.applive.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.syrabex.applive.R;
import com.syrabex.libservice.server.entity.CallBean;

/**
 * The porn mask of a call: covers the video it is added over with a warning until the user taps
 * it away.
 */
public class MaskView extends FrameLayout {

    public interface OnDismissListener {
        void onDismiss();
    }

    private final TextView waringTextView;
    private OnDismissListener onDismissListener;

    public MaskView(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setBackgroundColor(ContextCompat.getColor(context, R.color.live_call_mask_bg));
        // Being clickable, the mask takes the touches itself, so taps do not reach the views under
        // it while it is shown.
        setClickable(true);
        waringTextView = new TextView(context);
        waringTextView.setTextColor(0xFFFFFFFF);
        waringTextView.setGravity(Gravity.CENTER);
        waringTextView.setText(R.string.live_call_porn_mask);
        addView(waringTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(GONE);
        setOnClickListener(v -> dismiss());
    }

    public void show(CallBean callBean) {
        setVisibility(VISIBLE);
        waringTextView.setVisibility(VISIBLE);
    }

    /**
     * Hides the mask and then calls the listener, if one is set; it does so on every call, even
     * when the mask was already hidden.
     */
    public void dismiss() {
        setVisibility(GONE);
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    public TextView getWaringTextView() {
        return waringTextView;
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }
}
