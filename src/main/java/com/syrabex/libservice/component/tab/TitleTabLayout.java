package com.syrabex.libservice.component.tab;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * The tabs of a page's sections under its title.
 */
public class TitleTabLayout extends TabLayout {

    public TitleTabLayout(Context context) {
        this(context, null);
    }

    public TitleTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
