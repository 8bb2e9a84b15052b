// Stand-in for RxJava 2's io.reactivex.disposables.Disposable under its minified name c_2;
// of(..) gives a real Disposable under this name.
package io.reactivex.disposables;

public interface c_2 extends Disposable {

    static c_2 of(Disposable disposable) {
        if (disposable instanceof c_2) {
            return (c_2) disposable;
        }
        return new c_2() {
            @Override
            public void dispose() {
                disposable.dispose();
            }

            @Override
            public boolean isDisposed() {
                return disposable.isDisposed();
            }
        };
    }
}
