// Stand-in for the Tencent map SDK's gaya @ServiceHeader (not served): the headers of a service request, as keys and
// their values.
package com.tencent.gaya.foundation.api.comps.service.protocol.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ServiceHeader {
    String[] keys() default {};

    String[] values() default {};
}
