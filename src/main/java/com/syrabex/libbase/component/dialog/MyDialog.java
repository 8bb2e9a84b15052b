/*
 * Alert dialog whose texts, listeners and button flags live in plain fields apart from its views.
 * The Builder gathers these values, and build writes them straight into a new dialog's fields.
 * onCreate later inflates dialog_my, wires the buttons and runs updateViews to push the fields
 * into the views. The public setters change a field and call updateViews too, so they work both
 * before the dialog is shown and while it is showing.
 */
package com.syrabex.libbase.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syrabex.libbase.R;

/**
 * Alert dialog with an optional title, a content text and up to two buttons. A button shows when
 * it has a text or a listener; without a listener it dismisses the dialog.
 */
public class MyDialog extends Dialog {

    /**
     * The state is kept separately from the views, because the TextViews do not exist until
     * onCreate runs.
     */
    private CharSequence title;
    private CharSequence content;
    private String positiveText;
    private String negativeText;
    private DialogInterface.OnClickListener positiveListener;
    private DialogInterface.OnClickListener negativeListener;
    /**
     * Any positive text or listener setter sets this, even with a null argument. It alone decides
     * whether the positive button is visible.
     */
    private boolean hasPositive;
    private boolean hasNegative;

    /**
     * These stay null until onCreate runs. updateViews checks for that.
     */
    private TextView titleView;
    private TextView contentView;
    private TextView positiveView;
    private TextView negativeView;

    public MyDialog(@NonNull Context context) {
        this(context, R.style.dialogStyle);
    }

    public MyDialog(@NonNull Context context, int themeResId) {
        // A theme id of 0 falls back to dialogStyle, which is how the Builder's default themeResId
        // of 0 works.
        super(context, themeResId == 0 ? R.style.dialogStyle : themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_my);
        titleView = findViewById(R.id.title);
        contentView = findViewById(R.id.content);
        positiveView = findViewById(R.id.positive);
        negativeView = findViewById(R.id.negative);
        // The lambdas read the listener fields at click time, so a listener set after the dialog
        // was shown still takes effect.
        positiveView.setOnClickListener(v -> onButtonClick(positiveListener, DialogInterface.BUTTON_POSITIVE));
        negativeView.setOnClickListener(v -> onButtonClick(negativeListener, DialogInterface.BUTTON_NEGATIVE));
        updateViews();
    }

    /**
     * A listener takes over the click entirely and the dialog stays open unless the listener
     * closes it. With no listener, the click simply dismisses.
     */
    private void onButtonClick(DialogInterface.OnClickListener listener, int which) {
        if (listener != null) {
            listener.onClick(this, which);
        } else {
            dismiss();
        }
    }

    private void updateViews() {
        // Before onCreate there are no views yet. The fields keep the values and onCreate calls
        // this method again. contentView stands in for all four views because they are assigned
        // together.
        if (contentView == null) {
            return;
        }
        titleView.setText(title);
        // A null or empty title hides the title row.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        contentView.setText(content);
        // A null text keeps the text from the layout. This is how setPositiveListener(listener)
        // shows a button with its default label.
        if (positiveText != null) {
            positiveView.setText(positiveText);
        }
        if (negativeText != null) {
            negativeView.setText(negativeText);
        }
        positiveView.setVisibility(hasPositive ? View.VISIBLE : View.GONE);
        negativeView.setVisibility(hasNegative ? View.VISIBLE : View.GONE);
    }

    /**
     * The text is stored in this class's own title view. The superclass setTitle is not called.
     */
    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        updateViews();
    }

    public void setContent(CharSequence content) {
        this.content = content;
        updateViews();
    }

    public void setPositiveText(String text) {
        positiveText = text;
        // Giving a text alone shows the button, and a click on it then dismisses the dialog.
        hasPositive = true;
        updateViews();
    }

    public void setNegativeText(String text) {
        negativeText = text;
        hasNegative = true;
        updateViews();
    }

    public void setPositiveListener(DialogInterface.OnClickListener listener) {
        positiveListener = listener;
        hasPositive = true;
        updateViews();
    }

    public void setNegativeListener(DialogInterface.OnClickListener listener) {
        negativeListener = listener;
        hasNegative = true;
        updateViews();
    }

    /**
     * Builds a MyDialog: MyDialog.Builder.create(context).setContent(..).setPositiveListener(..).build().
     */
    public static class Builder {

        private final Context context;
        private int themeResId;
        private CharSequence title;
        private CharSequence content;
        /**
         * Defaults to true, so the dialog can be cancelled unless the caller turns this off.
         */
        private boolean cancelable = true;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        private boolean hasPositive;
        private boolean hasNegative;
        private DialogInterface.OnDismissListener dismissListener;

        private Builder(Context context) {
            this.context = context;
        }

        public static Builder create(Context context) {
            return new Builder(context);
        }

        /**
         * 0 keeps the default style.
         */
        public Builder setThemeResId(int themeResId) {
            this.themeResId = themeResId;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * A button that dismisses the dialog.
         */
        public Builder setPositiveListener(String text) {
            return setPositiveListener(text, null);
        }

        /**
         * A button with the layout's own text.
         */
        public Builder setPositiveListener(DialogInterface.OnClickListener listener) {
            return setPositiveListener(null, listener);
        }

        /**
         * Both the text and the listener are overwritten together. For example,
         * setPositiveListener(l) followed by setPositiveListener("OK") leaves a listener of null,
         * so the button then just dismisses.
         */
        public Builder setPositiveListener(String text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            hasPositive = true;
            return this;
        }

        /**
         * A button that dismisses the dialog.
         */
        public Builder setNegativeListener(String text) {
            return setNegativeListener(text, null);
        }

        public Builder setNegativeListener(DialogInterface.OnClickListener listener) {
            return setNegativeListener(null, listener);
        }

        public Builder setNegativeListener(String text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            hasNegative = true;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            dismissListener = listener;
            return this;
        }

        /**
         * Each call creates a new MyDialog from the current Builder values.
         */
        public MyDialog build() {
            MyDialog dialog = new MyDialog(context, themeResId);
            dialog.setOnDismissListener(dismissListener);
            // The fields are written directly instead of through the setters. Since the views do
            // not exist yet, updateViews would return early anyway, and onCreate shows these
            // values later.
            dialog.title = title;
            dialog.content = content;
            dialog.setCancelable(cancelable);
            // Only a button that was configured is copied over. Otherwise the new dialog keeps
            // null texts and listeners and a false flag, so that button stays hidden.
            if (hasPositive) {
                dialog.positiveText = positiveText;
                dialog.positiveListener = positiveListener;
                dialog.hasPositive = true;
            }
            if (hasNegative) {
                dialog.negativeText = negativeText;
                dialog.negativeListener = negativeListener;
                dialog.hasNegative = true;
            }
            return dialog;
        }
    }
}
