// Stand-in for the Tencent map SDK's gaya @SDKComp (not served): declares a component interface: how many instances it
// has, when it is created, what it depends on, and the module whose refer class binds it.
package com.tencent.gaya.framework.annotation;

import com.tencent.gaya.framework.Component;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SDKComp {
    boolean global() default false;

    boolean singleton() default true;

    boolean lazyInitialize() default true;

    Class<? extends Component>[] dependencies() default {};

    String module() default "";

    String referClsPrefix() default "";
}
