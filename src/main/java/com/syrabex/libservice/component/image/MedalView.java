package com.syrabex.libservice.component.image;

import android.content.Context;
import android.util.AttributeSet;

public class MedalView extends androidx.appcompat.widget.AppCompatImageView {

    public MedalView(Context context) {
        this(context, null);
    }

    public MedalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
