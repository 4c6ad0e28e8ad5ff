// Stand-in for the Tencent map SDK's gaya @SDKCompRefer (not served): marks a component implementation with the
// interface it implements and the builder and options classes it brings.
package com.tencent.gaya.framework.annotation;

import com.tencent.gaya.framework.Component;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SDKCompRefer {
    Class<? extends Component> interfaceCls();

    Class<?>[] builderClasses() default {};

    Class<?>[] optionsClasses() default {};
}
