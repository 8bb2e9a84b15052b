// Stand-in for kotlinx.parcelize.Parcelize under its minified name m8.d. The classes it marks
// write their own Parcelable members, so it is a plain marker.
package m8;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface d {
}
