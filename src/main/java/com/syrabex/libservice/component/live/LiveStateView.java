package com.syrabex.libservice.component.live;

import android.content.Context;
import android.util.AttributeSet;

public class LiveStateView extends androidx.appcompat.widget.AppCompatTextView {

    public LiveStateView(Context context) {
        this(context, null);
    }

    public LiveStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
