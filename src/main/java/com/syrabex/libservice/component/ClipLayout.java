/*
 * Clips this frame and its children to a rounded rectangle the size of the view. The corner radius
 * is given in pixels, and 0, the default, gives square corners.
 */
package com.syrabex.libservice.component;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/**
 * A frame whose content is clipped to rounded corners.
 */
public class ClipLayout extends FrameLayout {

    private float radius;

    public ClipLayout(Context context) {
        this(context, null);
    }

    public ClipLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }

    /**
     * The corner radius in pixels.
     */
    public void setRounds(int radius) {
        this.radius = radius;
        // The provider reads radius only when the outline is rebuilt, so the outline must be
        // requested again here.
        invalidateOutline();
    }
}
