package com.dalrivel.rxbus;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method that receives the events posted under {@link #tag()}. The subscriber index of
 * the module lists each marked method, so the bus calls it without reflection.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface Subscribe {

    String tag();

    boolean sticky() default false;

    ThreadMode mode() default ThreadMode.POST;
}
