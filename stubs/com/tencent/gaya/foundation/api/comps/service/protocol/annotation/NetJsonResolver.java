// Stand-in for the Tencent map SDK's gaya @NetJsonResolver (not served): reads a method's response as a model's JSON;
// the method's arguments in the query range make the request.
package com.tencent.gaya.foundation.api.comps.service.protocol.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface NetJsonResolver {
    Class<?> outModel();

    int[] queryRange() default {};
}
