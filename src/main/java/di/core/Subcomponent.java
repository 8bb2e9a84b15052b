/*
 * Annotation kept at runtime and placed on types to declare a child component. It lists module
 * classes only, empty by default, and nests Builder and Factory markers; unlike
 * DependencyComponent it has no dependencies element.
 */
package di.core;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Subcomponent {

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
}
