/*
 * Builds an AlertDialog whose positive button opens this app's store page, found by its package
 * name. The version's isForce decides both whether the dialog can be cancelled and whether it gets
 * a cancel button.
 */
package com.syrabex.libservice.helper.update;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.syrabex.libservice.R;
import com.syrabex.libservice.server.entity.AppVersionBean;

/**
 * Asks the user to update to the newer build; the update opens the app's store page. A forced
 * update cannot be dismissed.
 */
public class AppUpdateDialog {

    public static AlertDialog newInstance(Context context, AppVersionBean appVersion) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(R.string.update_new_version)
                .setPositiveButton(R.string.update_now, (dialog, which) -> openStore(context))
                .setCancelable(!appVersion.isForce());
        if (!appVersion.isForce()) {
            builder.setNegativeButton(R.string.cancel, null);
        }
        return builder.create();
    }

    private static void openStore(Context context) {
        // The market: scheme is tried first. If no app handles it, the ActivityNotFoundException
        // falls back to the web page for the same package.
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        try {
            // FLAG_ACTIVITY_NEW_TASK lets the activity start even when the context is not an
            // Activity.
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
