/*
 * Wraps one full-width EditText with the password hint and masked text input. Callers read the
 * entry through getContent, or use getEditText to reach the field itself, for example to add
 * listeners.
 */
package com.syrabex.libservice.component.input;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.syrabex.libservice.R;

/**
 * A password field of the sign-in pages.
 */
public class PasswordInputView extends LinearLayout {

    private final EditText editText;

    public PasswordInputView(Context context) {
        this(context, null);
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setHint(R.string.service_password_hint);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * The password as typed.
     */
    public String getContent() {
        // Unlike the phone field, spaces are kept here, leading and trailing ones included.
        return editText.getText().toString();
    }
}
