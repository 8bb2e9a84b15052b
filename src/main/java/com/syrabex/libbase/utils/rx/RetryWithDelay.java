package com.syrabex.libbase.utils.rx;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * For retryWhen: retries a failed stream up to the given times, waiting between tries; after the
 * last one the error goes on.
 */
public class RetryWithDelay implements Function<Observable<Throwable>, ObservableSource<?>> {

    private static final long DEFAULT_DELAY_MILLIS = 1000;

    private final int maxRetries;
    private final long delayMillis;

    public RetryWithDelay(int maxRetries) {
        this(maxRetries, DEFAULT_DELAY_MILLIS);
    }

    public RetryWithDelay(int maxRetries, long delayMillis) {
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
    }

    @Override
    public ObservableSource<?> apply(Observable<Throwable> errors) {
        final int[] count = {0};
        return errors.flatMap(throwable -> {
            if (++count[0] <= maxRetries) {
                return Observable.timer(delayMillis, TimeUnit.MILLISECONDS);
            }
            return Observable.error(throwable);
        });
    }
}
