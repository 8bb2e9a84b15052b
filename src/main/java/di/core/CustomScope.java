/*
 * Scope annotation kept at runtime; any binding marked with it is created once per component that
 * carries the same scope.
 */
package di.core;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Retention(RetentionPolicy.RUNTIME)
@Scope
@Documented
public @interface CustomScope {
}
