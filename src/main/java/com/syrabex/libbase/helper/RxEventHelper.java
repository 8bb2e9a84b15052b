package com.syrabex.libbase.helper;

import androidx.annotation.CheckResult;

import com.trello.rxlifecycle3.LifecycleTransformer;

/**
 * BaseHelper whose streams can also end on events of its own.
 */
public class RxEventHelper extends BaseHelper {

    protected static final String TAG = "RxEventHelper";

    /**
     * The stream ends when {@link #sendEvent} is called with an equal event.
     */
    @CheckResult
    public <T> LifecycleTransformer<T> bindUntilEvent(Object event) {
        return transformer(event);
    }

    /**
     * Ends the streams bound to the event.
     */
    public void sendEvent(Object event) {
        release(event);
    }
}
