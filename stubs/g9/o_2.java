// Stand-in for Retrofit's @POST (retrofit2.http) under its minified name o_2; read by g9.ServiceClient.
package g9;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** An HTTP POST to the relative or absolute path in value. */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface o_2 {
    /** the path */
    String value() default "";
}
