package com.syrabex.libservice.component.tab;

import android.content.Context;
import android.util.AttributeSet;

public class ScrollScaleColorTabLayout extends android.widget.LinearLayout {

    public ScrollScaleColorTabLayout(Context context) {
        this(context, null);
    }

    public ScrollScaleColorTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
