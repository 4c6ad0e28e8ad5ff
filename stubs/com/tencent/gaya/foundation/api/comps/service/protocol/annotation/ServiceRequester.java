// Stand-in for the Tencent map SDK's gaya @ServiceRequester (not served): how a service method is requested: method,
// host, path, query, headers, retries and the body type.
package com.tencent.gaya.foundation.api.comps.service.protocol.annotation;

import com.tencent.gaya.foundation.api.comps.service.net.NetRequest;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ServiceRequester {
    NetRequest.NetMethod method() default NetRequest.NetMethod.GET;

    String authority() default "";

    String path() default "";

    String[] queryKeys() default {};

    String constQuery() default "";

    boolean useExtraQuery() default false;

    String userAgent() default "";

    int retry() default 1;

    ServiceHeader head() default @ServiceHeader;

    NetRequest.ResponseBodyType respBodyType() default NetRequest.ResponseBodyType.STRING;
}
