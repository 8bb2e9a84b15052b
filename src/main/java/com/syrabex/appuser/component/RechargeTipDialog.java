package com.syrabex.appuser.component;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.syrabex.appuser.R;

/**
 * Explains diamonds on the recharge page. type names the page that opens it (1 the diamond page).
 */
public class RechargeTipDialog extends AlertDialog {

    private final int type;

    public RechargeTipDialog(Context context, int type) {
        super(context);
        this.type = type;
        setTitle(R.string.user_recharge_tip_title);
        setMessage(context.getString(R.string.user_recharge_tip_content));
        setButton(BUTTON_POSITIVE, context.getString(R.string.i_know), (dialog, which) -> dismiss());
    }
}
