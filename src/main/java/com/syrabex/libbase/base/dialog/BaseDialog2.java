/*
 * Adds a lifecycle event stream to BaseDialog. A BehaviorSubject emits CREATE in onCreate, START
 * in onStart, and then STOP and DESTROY back to back in onStop. bindUntilEvent ties an Rx stream
 * to one of these events. The subject replays its latest event to each new binding.
 */
package com.syrabex.libbase.base.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syrabex.libbase.base.rx.DialogEvent;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.RxLifecycle;

import io.reactivex.subjects.BehaviorSubject;

/**
 * BaseDialog whose streams can be bound to its lifecycle: DESTROY comes when it is dismissed.
 */
public abstract class BaseDialog2<VB extends ViewBinding> extends BaseDialog<VB> {

    private final BehaviorSubject<DialogEvent> lifecycle = BehaviorSubject.create();

    public BaseDialog2(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.onNext(DialogEvent.CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.onNext(DialogEvent.START);
        // onResume is called only after START has been emitted, so streams bound inside it begin
        // with the dialog already started.
        onResume();
    }

    /**
     * Runs each time the dialog shows.
     */
    protected void onResume() {
    }

    @Override
    protected void onStop() {
        super.onStop();
        lifecycle.onNext(DialogEvent.STOP);
        // DESTROY follows STOP on every stop, so a destroy-bound stream ends whenever the dialog
        // leaves the screen, even if it is shown again later.
        lifecycle.onNext(DialogEvent.DESTROY);
    }

    @CheckResult
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull DialogEvent event) {
        // The stream ends when the subject emits this event. Because the latest event is replayed,
        // binding to DESTROY after the dialog has stopped ends the stream at once.
        return RxLifecycle.bindUntilEvent(lifecycle, event);
    }

    @CheckResult
    public final <T> LifecycleTransformer<T> bindUntilEventDestroy() {
        return bindUntilEvent(DialogEvent.DESTROY);
    }

    /**
     * The page name tracked for this dialog.
     */
    public String getTrackName() {
        // Returns null here, meaning no page name.
        return null;
    }
}
