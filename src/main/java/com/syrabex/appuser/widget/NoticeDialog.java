/*
 * Shows a notice dialog whose content text and positive and negative buttons are bound through
 * view binding. NoticeDialogBuilder collects the texts, listeners and cancelable flag. Its create
 * method builds the dialog and applies each value through the dialog's setters. If no listener was
 * given for a button, create installs one that only dismisses the dialog. A listener passed in by
 * the caller receives the dialog and the button constant but is not followed by an automatic
 * dismiss, so it must dismiss the dialog itself if needed.
 */
package com.syrabex.appuser.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.syrabex.appuser.databinding.UserTreasureNoticeDialogBinding;
import com.syrabex.libbase.R;
import com.syrabex.libbase.base.dialog.BaseDialog;

public class NoticeDialog extends BaseDialog<UserTreasureNoticeDialogBinding> {

    public NoticeDialog(Context context) {
        super(context, R.style.dialogStyle);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_my;
    }

    @Override
    protected UserTreasureNoticeDialogBinding getViewBinding(@NonNull LayoutInflater inflater) {
        return UserTreasureNoticeDialogBinding.inflate(inflater);
    }

    public void setContent(CharSequence content) {
        mBinding.content.setText(content);
    }

    /**
     * When primary is false the button gets the negative_text colour; when true the current colour
     * is kept, not reset.
     */
    public void setPositiveText(String text, boolean primary) {
        mBinding.positive.setText(text);
        if (!primary) {
            mBinding.positive.setTextColor(ContextCompat.getColor(getContext(), R.color.negative_text));
        }
    }

    public void setNegativeText(String text) {
        mBinding.negative.setText(text);
    }

    /**
     * A null listener clears the click handler, leaving the button with no action.
     */
    public void setNegativeListener(DialogInterface.OnClickListener listener) {
        if (listener == null) {
            mBinding.negative.setOnClickListener(null);
            return;
        }

        // Clicks are passed on with BUTTON_NEGATIVE and this dialog as the DialogInterface.
        mBinding.negative.setOnClickListener(v -> {
            dispatchNegativeClick(listener, v);
        });
    }

    public void setPositiveListener(DialogInterface.OnClickListener listener) {
        if (listener == null) {
            mBinding.positive.setOnClickListener(null);
            return;
        }

        mBinding.positive.setOnClickListener(v -> {
            // The listener gets BUTTON_POSITIVE; no dismiss happens here.
            listener.onClick(this, DialogInterface.BUTTON_POSITIVE);
        });
    }

    private void dispatchNegativeClick(DialogInterface.OnClickListener listener, View v) {
        listener.onClick(NoticeDialog.this, DialogInterface.BUTTON_NEGATIVE);
    }

    public static class NoticeDialogBuilder {
        private final Context context;
        private CharSequence content;
        private String positiveText;
        private DialogInterface.OnClickListener positiveListener;
        private String negativeText;
        private DialogInterface.OnClickListener negativeListener;
        /**
         * Dialogs can be cancelled unless setCancelable(false) is called.
         */
        private boolean cancelable = true;
        /**
         * No builder setter changes this, so positive text keeps its primary colour unless the
         * field is set directly.
         */
        boolean positiveTextPrimary = true;

        public NoticeDialogBuilder(@NonNull Context context) {
            this.context = context;
        }

        public NoticeDialog create() {
            NoticeDialog dialog = new NoticeDialog(context);
            dialog.setContent(content);
            dialog.setCancelable(cancelable);
            // If setPositiveButton was never called the text is null, which a TextView shows as
            // empty.
            dialog.setPositiveText(positiveText, positiveTextPrimary);
            dialog.setNegativeText(negativeText);
            // A null listener, or no setPositiveButton call, falls back to dismissing on click.
            if (positiveListener != null) {
                dialog.setPositiveListener(positiveListener);
            } else {
                dialog.setPositiveListener((dialog1, which) -> {
                    dismissPositive(dialog1, which);
                });
            }
            if (negativeListener != null) {
                dialog.setNegativeListener(negativeListener);
            } else {
                dialog.setNegativeListener((dialog1, which) -> {
                    dismissNegative(dialog1, which);
                });
            }
            return dialog;
        }

        public NoticeDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public NoticeDialogBuilder setPositiveButton(@NonNull String buttonText, DialogInterface.OnClickListener listener) {
            this.positiveText = buttonText;
            // Passing a null listener here still gets the dismiss fallback in create.
            this.positiveListener = listener;
            return this;
        }

        public NoticeDialogBuilder setNegativeButton(@NonNull String buttonText, DialogInterface.OnClickListener listener) {
            this.negativeText = buttonText;
            this.negativeListener = listener;
            return this;
        }

        /**
         * Stores the text only; it reaches the dialog when create runs.
         */
        public NoticeDialogBuilder setContent2(@NonNull CharSequence contentText) {
            this.content = contentText;
            return this;
        }

        private static void dismissPositive(DialogInterface dialog, int which) {
            dialog.dismiss();
        }

        private static void dismissNegative(DialogInterface dialog, int which) {
            dialog.dismiss();
        }

        public static NoticeDialogBuilder from(Context context) {
            return new NoticeDialogBuilder(context);
        }
    }
}
