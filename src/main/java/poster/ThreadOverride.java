/*
 * Runtime-visible method annotation that chooses the thread a dispatched call runs on; the
 * dispatcher's postInvocation reads it through reflection.
 */
package poster;

import cn.wandersnail.commons.poster.ThreadMode;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 接收方法注解标记，用来在单个方法上覆盖线程策略
 *
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface ThreadOverride {
    // Leaving this at the default makes the dispatcher use its own default mode.
    ThreadMode value() default ThreadMode.UNSPECIFIED;
}
