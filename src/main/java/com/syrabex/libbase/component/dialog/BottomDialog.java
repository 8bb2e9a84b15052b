/*
 * Bottom-anchored dialog built from a list of text buttons and an optional gray cancel button. The
 * Builder fills the text and listener lists and the negative text straight into one private dialog
 * instance, and build returns that same instance. onCreate builds the views from the lists once,
 * so buttons added after the dialog is first shown never appear. A button click only calls its
 * listener; closing the dialog is up to the listener.
 */
package com.syrabex.libbase.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.syrabex.libbase.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of buttons at the bottom of the screen, with a cancel button under them. A button's
 * listener gets its index as "which".
 */
public class BottomDialog extends Dialog {

    /**
     * Kept parallel with listeners: index i holds the text of button i, and listeners holds its
     * handler.
     */
    private final List<String> texts = new ArrayList<>();
    private final List<DialogInterface.OnClickListener> listeners = new ArrayList<>();
    private String negativeText;

    /**
     * Private, so a dialog can only come from the Builder.
     */
    private BottomDialog(@NonNull Context context) {
        super(context, R.style.dialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < texts.size(); i++) {
            // Captured as a final copy so each lambda reports its own index. For example, the
            // third button calls its listener with which = 2.
            final int which = i;
            TextView button = createButton(texts.get(i));
            button.setOnClickListener(v -> listeners.get(which).onClick(this, which));
            layout.addView(button);
        }
        // The cancel row is added only after setNegativeListener has given it a text.
        if (negativeText != null) {
            TextView cancel = createButton(negativeText);
            cancel.setTextColor(Color.GRAY);
            // Dialog.cancel fires any cancel listener and then dismisses the dialog.
            cancel.setOnClickListener(v -> cancel());
            layout.addView(cancel);
        }
        setContentView(layout);
        // The window is set up after setContentView. A transparent background with full width and
        // wrapped height puts the white list flush against the bottom edge.
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView createButton(String text) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(Color.BLACK);
        button.setTextSize(16);
        // Each row is 52dp tall, converted to pixels for the current screen density.
        button.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(52)));
        return button;
    }

    public static class Builder {

        /**
         * Every Builder call changes this one dialog, so calling build twice returns the same
         * object.
         */
        private final BottomDialog dialog;

        private Builder(Context context) {
            dialog = new BottomDialog(context);
        }

        public static Builder create(Context context) {
            return new Builder(context);
        }

        public Builder addButton(String text, DialogInterface.OnClickListener listener) {
            dialog.texts.add(text);
            dialog.listeners.add(listener);
            return this;
        }

        /**
         * A cancel button with the text, under the others.
         */
        public Builder setNegativeListener(String text) {
            dialog.negativeText = text;
            return this;
        }

        public BottomDialog build() {
            return dialog;
        }
    }
}
