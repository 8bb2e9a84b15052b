package com.syrabex.appuser.ui.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.syrabex.appuser.R;
import com.syrabex.libbase.utils.KVUtil;

/**
 * Asks a user without a phone number to bind one; "don't remind me" stops it for this user
 * (KV "tagUserBindPhoneNotRemind").
 */
public class RechargeRuleDialog extends AlertDialog {

    public RechargeRuleDialog(Context context) {
        super(context);
        setTitle(R.string.user_bind_phone_title);
        setMessage(context.getString(R.string.user_bind_phone_content));
        setButton(BUTTON_POSITIVE, context.getString(R.string.i_know), (dialog, which) -> dismiss());
        setButton(BUTTON_NEGATIVE, context.getString(R.string.user_not_remind), (dialog, which) -> {
            KVUtil.putUser("tagUserBindPhoneNotRemind", true);
            dismiss();
        });
    }
}
