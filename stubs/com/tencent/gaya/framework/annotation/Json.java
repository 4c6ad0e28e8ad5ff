// Stand-in for the Tencent map SDK's gaya @Json annotation (not served): the JSON name of a model field, and the
// deserializer that turns its JSON value into the field's value where the plain conversion doesn't fit.
package com.tencent.gaya.framework.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Json {
    String name();

    /** Json.Deserializer itself means none. */
    Class<? extends Deserializer> deserializer() default Deserializer.class;

    interface Deserializer {
        Object deserialize(Object json) throws Exception;
    }
}
