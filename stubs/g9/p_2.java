// Stand-in for Retrofit's @PUT (retrofit2.http) under its minified name p_2; read by g9.ServiceClient.
package g9;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** An HTTP PUT to the relative or absolute path in value. */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface p_2 {
    /** the path */
    String value() default "";
}
