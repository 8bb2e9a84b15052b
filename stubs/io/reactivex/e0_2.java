// Stand-in for RxJava 2's io.reactivex.ObservableOnSubscribe under its minified name e0_2:
// the callback of b0_2.q1 (create), handed a d0_2 emitter.
package io.reactivex;

public interface e0_2<T> {
    void subscribe(d0_2<T> emitter) throws Exception;
}
