/*
 * Runtime-visible method annotation naming the tag a method answers to; the dispatcher prefers a
 * method matched by tag over one matched by name.
 */
package poster;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 接收方法注解标记，用来指定接收某种tag的消息
 *
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface SubscriberTag {
    // The empty default never matches during lookup, so such a method is found only by its name.
    public String value() default "";
}
