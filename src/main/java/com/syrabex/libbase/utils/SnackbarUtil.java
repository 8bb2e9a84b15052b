package com.syrabex.libbase.utils;

import android.app.Activity;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.snackbar.Snackbar;

public class SnackbarUtil {

    /**
     * Shows the text in a snackbar on the top screen, or as a toast when there is none.
     */
    public static void showToast(String text) {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            ToastUtils.showShort(text);
            return;
        }
        View root = activity.findViewById(android.R.id.content);
        Snackbar.make(root, text, Snackbar.LENGTH_SHORT).show();
    }
}
