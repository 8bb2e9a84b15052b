// Stand-in for Hilt's dagger.hilt.internal.GeneratedEntryPoint under its minified name u6.e_2.
package u6;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface e_2 {
}
