/*
 * Declares a runtime-retained annotation, marked with QualifierAnnotation, that carries one String
 * value and may be placed on methods, fields or types.
 */
package app.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import di.QualifierAnnotation;

@QualifierAnnotation
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD, ElementType.TYPE})
public @interface StringAnnotation {

    String value();

}
