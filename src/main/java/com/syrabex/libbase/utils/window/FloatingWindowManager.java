package com.syrabex.libbase.utils.window;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Floating windows over a screen: views added on top of the screen's own content.
 */
public class FloatingWindowManager {

    /**
     * @return whether a visible view floats over the activity's content
     */
    public static boolean hasFloatingWindow(Activity activity) {
        View content = activity.findViewById(android.R.id.content);
        if (!(content instanceof ViewGroup)) {
            return false;
        }
        ViewGroup group = (ViewGroup) content;
        // the first child is the screen's own layout; later ones float over it
        for (int i = 1; i < group.getChildCount(); i++) {
            if (group.getChildAt(i).getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }
}
