// Stand-in for io.reactivex.functions.Consumer under the name n7.Consumer2.
package n7;

import io.reactivex.functions.Consumer;

public interface Consumer2<T> extends Consumer<T> {
}
