// Stand-in for RxJava 2's io.reactivex.subjects.PublishSubject under its minified name e_2;
// hands on to a real PublishSubject.
package io.reactivex.subjects;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class e_2<T> extends i_2<T> {

    private final PublishSubject<T> subject = PublishSubject.create();

    /** create() */
    public static <T> e_2<T> n8() {
        return new e_2<>();
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        subject.subscribe(observer);
    }

    @Override
    public void onSubscribe(Disposable d) {
        subject.onSubscribe(d);
    }

    @Override
    public void onNext(T t) {
        subject.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        subject.onError(e);
    }

    @Override
    public void onComplete() {
        subject.onComplete();
    }
}
