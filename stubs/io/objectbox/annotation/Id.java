// Stands in for ObjectBox's @Id (io.objectbox.annotation): the long id field of an entity.
package io.objectbox.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Id {
    /** When true, the app sets ids itself instead of the store. */
    boolean assignable() default false;
}
