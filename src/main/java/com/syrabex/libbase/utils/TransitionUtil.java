package com.syrabex.libbase.utils;

import android.view.View;

import androidx.core.view.ViewCompat;

public class TransitionUtil {

    /**
     * Names the view for a shared element transition by its position.
     */
    public static void setViewTransition(View view, int position) {
        ViewCompat.setTransitionName(view, "transition_" + position);
    }
}
