// Stand-in for io.reactivex.functions.Function under the name rxfunc.MapFunction.
package rxfunc;

import io.reactivex.functions.Function;

public interface MapFunction<T, R> extends Function<T, R> {
}
