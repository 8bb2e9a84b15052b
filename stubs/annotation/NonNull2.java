// Stand-in for a NonNull annotation (as androidx.annotation.NonNull) under the name annotation.NonNull2: a marker annotation that documents, and checks nothing.
package annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.CLASS)
public @interface NonNull2 {
}
