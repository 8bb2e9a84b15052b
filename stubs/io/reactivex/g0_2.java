// Stand-in for RxJava 2's io.reactivex.ObservableSource under its minified name g0_2.
package io.reactivex;

public interface g0_2<T> extends ObservableSource<T> {
}
