package com.syrabex.libservice.component.text;

import android.content.Context;
import android.util.AttributeSet;

public class GenderAgeView extends androidx.appcompat.widget.AppCompatTextView {

    public GenderAgeView(Context context) {
        this(context, null);
    }

    public GenderAgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
