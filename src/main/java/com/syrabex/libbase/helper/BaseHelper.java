package com.syrabex.libbase.helper;

import androidx.annotation.CheckResult;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.RxLifecycle;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Base of the app's managers: streams bound to an owner end when the owner is released.
 */
public class BaseHelper {

    private final Subject<Object> lifecycle = PublishSubject.create().toSerialized();

    /**
     * The stream ends when {@link #release} is called with this owner.
     */
    @CheckResult
    public <T> LifecycleTransformer<T> transformer(Object owner) {
        return RxLifecycle.bindUntilEvent(lifecycle, owner);
    }

    /**
     * The stream ends when {@link #release} is called with this owner.
     */
    @CheckResult
    public <T> LifecycleTransformer<T> bindLifecycle(Object owner) {
        return transformer(owner);
    }

    /**
     * Ends the streams bound to the owner.
     */
    public void release(Object owner) {
        lifecycle.onNext(owner);
    }

    /**
     * Ends the streams bound to the event.
     */
    public void dispatchEvent(Object event) {
        lifecycle.onNext(event);
    }
}
