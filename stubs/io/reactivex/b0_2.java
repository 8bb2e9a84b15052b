// Stand-in for RxJava 2's io.reactivex.Observable under its minified name b0_2, with the minified
// member names the app calls. Each member hands on to the real Observable operator.
package io.reactivex;

import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.c_2;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

public abstract class b0_2<T> extends Observable<T> implements g0_2<T> {

    /** The given source seen as a b0_2 (itself when it is one already). */
    @SuppressWarnings("unchecked")
    public static <T> b0_2<T> of(ObservableSource<? extends T> source) {
        if (source instanceof b0_2) {
            return (b0_2<T>) source;
        }
        final ObservableSource<T> real = (ObservableSource<T>) source;
        return new b0_2<T>() {
            @Override
            protected void subscribeActual(Observer<? super T> observer) {
                real.subscribe(observer);
            }
        };
    }

    /** just(T) */
    public static <T> b0_2<T> l3(T item) {
        return of(Observable.just(item));
    }

    /** interval(long, TimeUnit) */
    public static b0_2<Long> f3(long period, TimeUnit unit) {
        return of(Observable.interval(period, unit));
    }

    /** timer(long, TimeUnit) */
    public static b0_2<Long> O6(long delay, TimeUnit unit) {
        return of(Observable.timer(delay, unit));
    }

    /** create(ObservableOnSubscribe) */
    public static <T> b0_2<T> q1(e0_2<T> source) {
        return of(Observable.create(emitter -> source.subscribe(d0_2.of(emitter))));
    }

    /** error(Throwable) */
    public static <T> b0_2<T> e2(Throwable error) {
        return of(Observable.<T>error(error));
    }

    /** zip(ObservableSource, ObservableSource, BiFunction) */
    public static <T1, T2, R> b0_2<R> W7(ObservableSource<? extends T1> source1, ObservableSource<? extends T2> source2,
                                         BiFunction<? super T1, ? super T2, ? extends R> zipper) {
        return of(Observable.zip(source1, source2, zipper));
    }

    /** compose(ObservableTransformer) */
    public final <R> b0_2<R> r0(ObservableTransformer<? super T, ? extends R> composer) {
        return of(compose(composer));
    }

    /** subscribe(Consumer, Consumer) */
    public final Disposable E5(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return subscribe(onNext, onError);
    }

    /** subscribe(Consumer) */
    public final Disposable D5(Consumer<? super T> onNext) {
        return subscribe(onNext);
    }

    /** doFinally(Action) */
    public final b0_2<T> P1(Action onFinally) {
        return of(doFinally(onFinally));
    }

    /** doOnComplete(Action) */
    public final b0_2<T> Q1(Action onComplete) {
        return of(doOnComplete(onComplete));
    }

    /** doOnDispose(Action) */
    public final b0_2<T> R1(Action onDispose) {
        return of(doOnDispose(onDispose));
    }

    /** doOnError(Consumer) */
    public final b0_2<T> V1(Consumer<? super Throwable> onError) {
        return of(doOnError(onError));
    }

    /** doOnNext(Consumer) */
    public final b0_2<T> X1(Consumer<? super T> onNext) {
        return of(doOnNext(onNext));
    }

    /** doOnSubscribe(Consumer) */
    public final b0_2<T> Y1(Consumer<? super c_2> onSubscribe) {
        return of(doOnSubscribe(disposable -> onSubscribe.accept(c_2.of(disposable))));
    }

    /** flatMap(Function) */
    public final <R> b0_2<R> k2(Function<? super T, ? extends ObservableSource<? extends R>> mapper) {
        return of(flatMap(mapper));
    }

    /** filter(Predicate) */
    public final b0_2<T> g2(Predicate<? super T> predicate) {
        return of(filter(predicate));
    }

    /** map(Function) */
    public final <R> b0_2<R> z3(Function<? super T, ? extends R> mapper) {
        return of(map(mapper));
    }

    /** observeOn(Scheduler) */
    public final b0_2<T> a4(Scheduler scheduler) {
        return of(observeOn(scheduler));
    }

    /** subscribeOn(Scheduler) */
    public final b0_2<T> I5(Scheduler scheduler) {
        return of(subscribeOn(scheduler));
    }

    /** retryWhen(Function) */
    public final b0_2<T> R4(Function<? super Observable<Throwable>, ? extends ObservableSource<?>> handler) {
        return of(retryWhen(handler));
    }

    /** timeout(long, TimeUnit) */
    public final b0_2<T> E6(long timeout, TimeUnit unit) {
        return of(timeout(timeout, unit));
    }

    /** debounce(long, TimeUnit) */
    public final b0_2<T> r1(long timeout, TimeUnit unit) {
        return of(debounce(timeout, unit));
    }
}
