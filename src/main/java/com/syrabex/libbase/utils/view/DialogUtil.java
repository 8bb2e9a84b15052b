package com.syrabex.libbase.utils.view;

import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.syrabex.libbase.R;

/**
 * Window placement and animation of dialogs.
 */
public class DialogUtil {

    /**
     * At the bottom, full width, sliding up.
     */
    public static void bottomToUp(Window window) {
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.BottomToUpAnim);
    }

    /**
     * At the bottom, full width and height, sliding up.
     */
    public static void bottomToUpMajor(Window window) {
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setWindowAnimations(R.style.BottomToUpAnim);
    }

    /**
     * At the top, full width, sliding down.
     */
    public static void topToDown(Window window) {
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.TOP);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.TopToDownAnim);
    }
}
