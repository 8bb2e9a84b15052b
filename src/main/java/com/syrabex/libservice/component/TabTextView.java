package com.syrabex.libservice.component;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A tab's title that grows while its tab is chosen: by getScale() of its size, lifted by
 * getOffsetY() pixels.
 */
public class TabTextView extends AppCompatTextView {

    private static final float SCALE = 0.2f;

    public TabTextView(Context context) {
        this(context, null);
    }

    public TabTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /**
     * The text size in sp.
     */
    public void setTextViewSize(float sp) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public float getScale() {
        return SCALE;
    }

    public float getOffsetY() {
        return getTextSize() * SCALE / 2;
    }
}
