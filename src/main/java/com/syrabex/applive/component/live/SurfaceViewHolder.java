package com.syrabex.applive.component.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * Holds the video surface of a seat: createSurfaceView() puts a new surface in (replacing the old
 * one) for the RTC engine to render into, cleanSurfaceView() takes it out.
 */
public class SurfaceViewHolder extends FrameLayout {

    public SurfaceViewHolder(Context context) {
        super(context);
    }

    public SurfaceViewHolder(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public View createSurfaceView() {
        cleanSurfaceView();
        SurfaceView surfaceView = new SurfaceView(getContext());
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return surfaceView;
    }

    public void cleanSurfaceView() {
        removeAllViews();
    }
}
