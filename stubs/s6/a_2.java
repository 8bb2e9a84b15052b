// Stand-in for Hilt's dagger.hilt.codegen.OriginatingElement under its minified name s6.a_2.
package s6;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface a_2 {
    /** the top-level class of the element the annotated type was generated from */
    Class<?> topLevelClass();
}
