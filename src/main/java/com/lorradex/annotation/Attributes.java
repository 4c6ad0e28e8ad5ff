package com.lorradex.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The attribute numbers that the com.lorradex and com.app classes carry. */
@Retention(RetentionPolicy.CLASS)
public @interface Attributes {
    int[] value() default {};

    int[] values() default {};
}
