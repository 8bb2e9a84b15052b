package com.syrabex.libservice.component;

import android.content.Context;
import android.util.AttributeSet;

public class PortraitImageView extends android.widget.FrameLayout {

    public PortraitImageView(Context context) {
        this(context, null);
    }

    public PortraitImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
