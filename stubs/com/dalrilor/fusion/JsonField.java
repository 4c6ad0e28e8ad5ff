// Stand-in for the BeiZi SDK's JsonField (ad SDK, not served): marks a field that JsonUtil maps to a JSON key.
package com.dalrilor.fusion;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JsonField {
    String key() default "";

    String defValue() default "";

    boolean exclude() default false;
}
