/*
 * Annotation kept at runtime, so its macros string can be read through reflection.
 */
package com.dalrilor.fusion;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface MacroTemplate {
    String macros();
}
