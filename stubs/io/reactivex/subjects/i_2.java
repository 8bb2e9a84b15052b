// Stand-in for RxJava 2's io.reactivex.subjects.Subject under its minified name i_2:
// an Observable (b0_2) that is also an Observer.
package io.reactivex.subjects;

import io.reactivex.Observer;
import io.reactivex.b0_2;

public abstract class i_2<T> extends b0_2<T> implements Observer<T> {
}
