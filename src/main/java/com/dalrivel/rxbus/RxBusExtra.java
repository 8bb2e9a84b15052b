package com.dalrivel.rxbus;

import io.reactivex.Observable;

/**
 * Reads bus events as streams, for code that is not a registered subscriber.
 */
public class RxBusExtra {

    private static final RxBusExtra INSTANCE = new RxBusExtra();

    public static RxBusExtra get() {
        return INSTANCE;
    }

    /**
     * The events posted from now on under the tag that are of the type.
     */
    public <T> Observable<T> take(Class<T> type, String tag) {
        return RxBus.get().toObservable(type, tag);
    }
}
