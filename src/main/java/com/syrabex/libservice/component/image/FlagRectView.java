package com.syrabex.libservice.component.image;

import android.content.Context;
import android.util.AttributeSet;

public class FlagRectView extends androidx.appcompat.widget.AppCompatImageView {

    public FlagRectView(Context context) {
        this(context, null);
    }

    public FlagRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
