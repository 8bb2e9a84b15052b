/*
 * Dialog that shows a spinner and an optional white text label, built in code on a transparent
 * window. showLoading and showLoadingText open it if needed and set the label, and dismissLoading
 * closes it. Work attached with attachDisposable is cleared when the user cancels the dialog or
 * when an observed ON_DESTROY arrives. A plain dismissLoading leaves that work running.
 */
package com.syrabex.libbase.component.lottie;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Loading overlay: a spinner with an optional text. Added as a lifecycle observer, it closes with
 * its screen. Work attached with {@link #attachDisposable} is cancelled when the user closes it.
 */
public class LoadingDialog extends Dialog implements LifecycleObserver {

    /**
     * clear disposes every held task but keeps the container usable, so work attached later is
     * still tracked.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private TextView textView;

    public LoadingDialog(@NonNull Context context) {
        super(context);
        // A tap outside the dialog does not close it. The back key can still cancel it, which then
        // clears the work.
        setCanceledOnTouchOutside(false);
        // This runs only on cancel. A dismiss through dismissLoading does not dispose the attached
        // work.
        setOnCancelListener(dialog -> disposables.clear());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(new ProgressBar(getContext()));
        textView = new TextView(getContext());
        textView.setTextColor(Color.WHITE);
        textView.setVisibility(View.GONE);
        layout.addView(textView);
        setContentView(layout);
    }

    public void showLoading() {
        showLoadingText(null);
    }

    /**
     * show comes first because textView is only created in onCreate, which runs on the first show.
     * A null or empty text hides the label.
     */
    public void showLoadingText(String text) {
        if (!isShowing()) {
            show();
        }
        textView.setText(text);
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void dismissLoading() {
        // The isShowing check makes repeated calls harmless.
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * The work is disposed of when the user closes the dialog or its screen is destroyed.
     */
    public void attachDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * This only fires after the dialog has been added as an observer of a Lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Pending work is cleared before the dialog closes, so nothing is left running for a
        // destroyed screen.
        disposables.clear();
        dismissLoading();
    }
}
