package com.syrabex.libservice.component.recycler.view;

import android.content.Context;
import android.util.AttributeSet;

public class RecyclerLoadRefreshView extends android.widget.FrameLayout {

    public RecyclerLoadRefreshView(Context context) {
        this(context, null);
    }

    public RecyclerLoadRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
