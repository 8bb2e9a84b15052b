package com.syrabex.libservice.helper.update;

import android.app.Activity;
import android.app.Dialog;

import com.syrabex.libservice.server.entity.AppVersionBean;

/**
 * Makes the dialog that offers a newer build of the app.
 */
public class UpdateDialogFactory {

    public static Dialog create(Activity activity, AppVersionBean appVersion) {
        return AppUpdateDialog.newInstance(activity, appVersion);
    }
}
