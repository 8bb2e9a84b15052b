// Stand-in for RxJava 2's io.reactivex.schedulers.Schedulers under its minified name b;
// hands on to the real Schedulers.
package io.reactivex.schedulers;

import io.reactivex.Scheduler;

public final class b {

    private b() {
    }

    /** computation() */
    public static Scheduler a() {
        return Schedulers.computation();
    }

    /** io() */
    public static Scheduler d() {
        return Schedulers.io();
    }

    /** newThread() */
    public static Scheduler e() {
        return Schedulers.newThread();
    }
}
