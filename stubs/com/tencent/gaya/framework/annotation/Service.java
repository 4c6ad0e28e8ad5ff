// Stand-in for the Tencent map SDK's gaya @Service (not served): declares a protocol service: its name, hosts, port,
// and whether it is allowed and uses https or the test host.
package com.tencent.gaya.framework.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Service {
    String name();

    String host() default "";

    String testHost() default "";

    int port() default -1;

    boolean allow() default true;

    boolean useHttps() default true;

    boolean useTest() default false;
}
