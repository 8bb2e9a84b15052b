// Stand-in for Retrofit's @DELETE (retrofit2.http) under its minified name b; read by g9.ServiceClient.
package g9;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** An HTTP DELETE to the relative or absolute path in value. */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface b {
    /** the path */
    String value() default "";
}
