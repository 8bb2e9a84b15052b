// Stand-in for a NotNull annotation (as io.reactivex.annotations.NonNull) under the name rxannotation.NotNull: a marker annotation that documents, and checks nothing.
package rxannotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.CLASS)
public @interface NotNull {
}
