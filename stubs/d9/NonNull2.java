// Stand-in for a NonNull annotation (as androidx.annotation.NonNull) under the name d9.NonNull2: a marker annotation that documents, and checks nothing.
package d9;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.CLASS)
public @interface NonNull2 {
}
