/*
 * Annotation kept at runtime and placed on types to declare a component. It lists module classes
 * and dependency classes, both empty unless given, and nests Builder and Factory markers for the
 * component's creator types.
 */
package di.core;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Documented
public @interface DependencyComponent {

    @Target(ElementType.TYPE)
    @Retention(RetentionPolicy.RUNTIME)
    @Documented
    @interface Builder {
    }

    @Target(ElementType.TYPE)
    @Retention(RetentionPolicy.RUNTIME)
    @Documented
    @interface Factory {
    }

    Class<?>[] modules() default {};

    Class<?>[] dependencies() default {};
}
