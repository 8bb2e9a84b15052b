// Stand-in for RxJava 2's io.reactivex.functions.Consumer under its minified name n7.g_2.
package n7;

import io.reactivex.functions.Consumer;

public interface g_2<T> extends Consumer<T> {
}
