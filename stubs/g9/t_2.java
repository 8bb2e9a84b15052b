// Stand-in for Retrofit's @Query (retrofit2.http) under its minified name t_2; read by g9.ServiceClient.
package g9;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** A query parameter named by value, taking the argument's String.valueOf; a null argument is left out. */
@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface t_2 {
    /** the query parameter name */
    String value();
}
