// Stand-in for RxAndroid 2's io.reactivex.android.schedulers.AndroidSchedulers under its
// minified name a_2; hands on to the real AndroidSchedulers.
package io.reactivex.android.schedulers;

import io.reactivex.Scheduler;

public final class a_2 {

    private a_2() {
    }

    /** mainThread() */
    public static Scheduler c() {
        return AndroidSchedulers.mainThread();
    }
}
