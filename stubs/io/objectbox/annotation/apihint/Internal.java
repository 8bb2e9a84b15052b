// Stands in for ObjectBox's @Internal (io.objectbox.annotation.apihint): marks generated internals.
package io.objectbox.annotation.apihint;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Internal {
}
