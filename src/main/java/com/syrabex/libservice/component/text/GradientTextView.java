/*
 * Paints its text with a horizontal linear gradient from START_COLOR at the left edge to END_COLOR
 * at the right edge of the view.
 */
package com.syrabex.libservice.component.text;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A title whose text is drawn in a left-to-right colour gradient.
 */
public class GradientTextView extends AppCompatTextView {

    private static final int START_COLOR = 0xFFFF4E8A;
    private static final int END_COLOR = 0xFF8A4EFF;

    public GradientTextView(Context context) {
        this(context, null);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The shader is rebuilt on every size change so the gradient runs from x=0 to the new
        // width. A width of zero is skipped and keeps any earlier shader, and CLAMP holds the edge
        // colours past that span.
        if (w > 0) {
            getPaint().setShader(new LinearGradient(0, 0, w, 0, START_COLOR, END_COLOR, Shader.TileMode.CLAMP));
        }
    }
}
