package com.syrabex.libbase.base.fragment;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.subjects.PublishSubject;

/**
 * BaseFragment with streams bound to its lifecycle.
 */
public abstract class BaseRxFragment<VB extends ViewBinding> extends BaseFragment<VB> {

    private final PublishSubject<Object> events = PublishSubject.create();

    /**
     * The stream ends when the fragment is paused.
     */
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindUntilEventPause() {
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    /**
     * The stream ends when {@link #unbindEvent} is called with an equal event.
     */
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindEvent(@NonNull Object event) {
        return RxLifecycle.bindUntilEvent(events, event);
    }

    public final void unbindEvent(@NonNull Object event) {
        events.onNext(event);
    }

    /**
     * The stream ends when the fragment's view is destroyed.
     */
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindUntilEventDestroyView() {
        return bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    /**
     * The stream ends when the fragment is destroyed.
     */
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindUntilEventDestroy() {
        return bindUntilEvent(FragmentEvent.DESTROY);
    }
}
