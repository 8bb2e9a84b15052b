package com.syrabex.appuser.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * The row holding the photos on a user's home page.
 */
public class UserPhotoListView extends LinearLayout {

    public UserPhotoListView(Context context) {
        this(context, null);
    }

    public UserPhotoListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
