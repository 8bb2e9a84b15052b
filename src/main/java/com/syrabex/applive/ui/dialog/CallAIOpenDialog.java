/*
 * A MyDialog with a title naming the matched user and two answers. It cannot be cancelled, so only
 * a button closes it; both buttons dismiss it and finish the hosting activity, and only the call
 * button goes on to start a voice call to the matched user.
 */
package com.syrabex.applive.ui.dialog;

import android.app.Activity;
import android.content.Context;

import com.syrabex.applive.R;
import com.syrabex.libbase.component.dialog.MyDialog;
import com.syrabex.libservice.manager.call.CallManager;
import com.syrabex.libservice.server.entity.UserCommonBean;
import com.syrabex.libservice.server.result.CallMatchBean;

/**
 * Shown when the video of an AI match has played: offers to call the matched user for real. Either
 * answer closes the call page it was opened on.
 */
public class CallAIOpenDialog extends MyDialog {

    public CallAIOpenDialog(Context context, CallMatchBean callMatchBean) {
        super(context);
        setCancelable(false);
        UserCommonBean user = callMatchBean.getUserBasic();
        // Without a user entry the title gets an empty name, and the call button then places no
        // call.
        setTitle(context.getString(R.string.live_call_ai_open_title, user == null ? "" : user.getNickname()));
        setPositiveText(context.getString(R.string.live_call_ai_open_call));
        setNegativeText(context.getString(R.string.live_call_ai_open_close));
        setPositiveListener((dialog, which) -> {
            dialog.dismiss();
            closePage(context);
            if (user != null) {
                CallManager.getInstance().startVoiceCall(context, user.getUserId());
            }
        });
        setNegativeListener((dialog, which) -> {
            dialog.dismiss();
            closePage(context);
        });
    }

    private static void closePage(Context context) {
        // Any other kind of context is left open; only an Activity can be finished here.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
