package com.syrabex.libbase.utils.rx;

import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Timers, countdowns and scheduling helpers. Timed streams deliver on the main thread.
 */
public class RxUtil {

    /**
     * One value after the delay.
     */
    public static Observable<Long> waitMain(long milliseconds) {
        return Observable.timer(milliseconds, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread());
    }

    /**
     * 0, 1, 2, ... one each period (seconds).
     */
    public static Observable<Long> countUp(long period) {
        return countUp(period, TimeUnit.SECONDS);
    }

    /**
     * 0, 1, 2, ... one each period.
     */
    public static Observable<Long> countUp(long period, TimeUnit unit) {
        return Observable.interval(period, period, unit, AndroidSchedulers.mainThread());
    }

    /**
     * The seconds left, count - 1 down to 0, one each second.
     */
    public static Observable<Long> countdown(long count) {
        return countdown(1, count);
    }

    /**
     * count - 1 down to 0, one each period (seconds).
     */
    public static Observable<Long> countdown(long period, long count) {
        return Observable.interval(period, period, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .take(count)
                .map(tick -> count - 1 - tick);
    }

    /**
     * Clicks of the view, at most one per the given seconds.
     */
    public static Observable<Object> throttle(View view, long seconds) {
        return RxView.clicks(view).throttleFirst(seconds, TimeUnit.SECONDS);
    }

    /**
     * Runs the stream for its side effects; its values and errors are dropped.
     */
    public static void runNotObservable(Observable<?> observable) {
        observable.subscribe(o -> {
        }, Throwable::printStackTrace);
    }

    /**
     * @return whether the subject of a pending request exists
     */
    public static boolean hasSubject(Observable<?> subject) {
        return subject != null;
    }

    /**
     * Work on the io threads, results on the main thread.
     */
    public static <T> ObservableTransformer<T, T> applyScheduler() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Retries a failed stream up to the times given, after the delay (milliseconds) each time.
     */
    public static <T> ObservableTransformer<T, T> retry(int times, long delayMillis) {
        return upstream -> upstream.retryWhen(new RetryWithDelay(times, delayMillis));
    }

    public static void doOnMainThread(Runnable runnable) {
        AndroidSchedulers.mainThread().scheduleDirect(runnable);
    }
}
