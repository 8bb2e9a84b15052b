// Stand-in for kotlin.jvm.functions.Function0 under its minified name z7.a_2.
package z7;

import kotlin.jvm.functions.Function0;

public interface a_2<R> extends Function0<R> {
}
