package com.syrabex.libservice.component.live;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The place of a user's live (video) picture on the user's home page.
 */
public class LiveView extends FrameLayout {

    public LiveView(Context context) {
        this(context, null);
    }

    public LiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
