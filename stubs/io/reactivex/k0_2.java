// Stand-in for RxJava 2's io.reactivex.Single under its minified name k0_2, with the minified
// member names the app calls. Each member hands on to the real Single operator.
package io.reactivex;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public abstract class k0_2<T> extends Single<T> {

    /** The given source seen as a k0_2 (itself when it is one already). */
    @SuppressWarnings("unchecked")
    public static <T> k0_2<T> of(SingleSource<? extends T> source) {
        if (source instanceof k0_2) {
            return (k0_2<T>) source;
        }
        final SingleSource<T> real = (SingleSource<T>) source;
        return new k0_2<T>() {
            @Override
            protected void subscribeActual(SingleObserver<? super T> observer) {
                real.subscribe(observer);
            }
        };
    }

    /** observeOn(Scheduler) */
    public final k0_2<T> H0(Scheduler scheduler) {
        return of(observeOn(scheduler));
    }

    /** doOnSuccess(Consumer) */
    public final k0_2<T> U(Consumer<? super T> onSuccess) {
        return of(doOnSuccess(onSuccess));
    }

    /** subscribe(Consumer, Consumer) */
    public final Disposable a1(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        return subscribe(onSuccess, onError);
    }

    /** toObservable() */
    public final b0_2<T> v1() {
        return b0_2.of(toObservable());
    }
}
