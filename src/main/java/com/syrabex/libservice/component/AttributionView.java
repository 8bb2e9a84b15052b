package com.syrabex.libservice.component;

import android.content.Context;
import android.util.AttributeSet;

public class AttributionView extends android.widget.LinearLayout {

    public AttributionView(Context context) {
        this(context, null);
    }

    public AttributionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
