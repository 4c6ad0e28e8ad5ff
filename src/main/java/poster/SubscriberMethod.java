/*
 * Describes a receiver method to call: its name, a tag matched against SubscriberTag, and optional
 * typed parameters with values. fromMethod builds an instance through reflection and fills in
 * types only. An instance can also be built by hand with argument values for a call. The
 * dispatcher later reads name, tag and params to find and invoke the matching method. Constructors
 * without a tag argument reuse the name as the tag.
 */
package poster;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Method;

/**
 * 订阅者方法对象
 *
 */
public class SubscriberMethod {
    /**
     * 接收事件的方法名
     */
    @NonNull
    public String name;
    /**
     * 发布事件时携带的自定义标签
     */
    @NonNull
    public String tag;
    /**
     * 接收事件的方法的参数
     */
    @Nullable
    public Param[] params;

    /**
     * 把类型数组转换成参数数组
     *
     * @param types types array
     * @return an array of {@link Param} objects, each containing one type from the array
     */
    public static Param[] toParams(Class<?>[] types) {
        // A null types array yields null params rather than an empty array; an empty array yields
        // an empty params array.
        if (types != null) {
            Param[] params = new Param[types.length];
            for (int i = 0; i < types.length; i++) {
                // Values start as null; callers fill them in with Param.setValue before invoking.
                params[i] = new Param(types[i],null);
            }
            return params;
        }
        return null;
    }

    /**
     * 把方法转换成{@link SubscriberMethod}
     *
     * @param method 方法
     * @return 方法对应的{@link SubscriberMethod}实例
     */
    public static SubscriberMethod fromMethod(@NonNull Method method) {
        // Without the annotation the method name doubles as the tag, so the tag is never null
        // here; an annotation with an empty value gives an empty tag.
        final SubscriberTag tag = method.getAnnotation(SubscriberTag.class);
        return new SubscriberMethod(method.getName(),
                tag == null? method.getName() : tag.value(),
                toParams(method.getParameterTypes()));
    }

    public SubscriberMethod(@NonNull String name, @Nullable Param... params) {
        // The name is used as the tag too: new SubscriberMethod("onData", p) has the tag "onData".
        this(name, name, params);
    }

    public SubscriberMethod(@NonNull String name, @Nullable Class<?>[] types) {
        this(name, name, types);
    }

    public SubscriberMethod(@NonNull String name, @NonNull String tag, @Nullable Class<?>[] types) {
        this(name, tag, toParams(types));
    }

    public SubscriberMethod(@NonNull String name, @NonNull String tag, @Nullable Param... params) {
        this.name = name;
        this.tag = tag;
        this.params = params;
    }

    @NonNull
    public String getName() {
        return name;
    }

    /**
     * this will return only the data types associated with each of the params
     *
     * @return an array of the data types that are associated with the method
     */
    @Nullable
    public Class<?>[] getParamTypes() {
        // Null params stay null here rather than becoming an empty array.
        if(params == null){
            return null;
        }
        Class<?>[] classes = new Class<?>[params.length];
        for (int i = 0; i < params.length; i++) {
            // Keeps the order of params, so index i of this array matches index i of
            // getParamValues.
            classes[i] = params[i].type;
        }
        return classes;
    }

    /**
     * this will return only the data values that associated with each of the params
     *
     * @return an array of values
     */
    @Nullable
    public Object[] getParamValues() {
        if(params == null){
            return null;
        }
        Object[] values = new Object[params.length];
        for (int i = 0; i < params.length; i++) {
            // A slot is null when its value was never set, so a null here cannot be told apart
            // from a null that was passed on purpose.
            values[i] = params[i].value;
        }
        return values;
    }

    @Nullable
    public Param[] getParams() {
        return params;
    }

    @NonNull
    public String getTag() {
        return tag;
    }

    public void setName(@NonNull String name) {
        this.name = name;
    }

    public void setParams(@Nullable Param[] params) {
        this.params = params;
    }

    public void setTag(@NonNull String tag) {
        this.tag = tag;
    }

    /**
     * Pairs a parameter type with the value to pass: the type drives method lookup and the value
     * becomes the call argument.
     */
    public static class Param {
        /**
         * 接收事件的方法的参数类型
         */
        @NonNull
        public Class<?> type;
        /**
         * 接收事件的方法传参时的参数值
         */
        @Nullable
        public Object value;

        public Param(@NonNull Class<?> type, @Nullable Object value) {
            this.type = type;
            this.value = value;
        }

        @Nullable
        public Object getValue() {
            return value;
        }

        public void setType(@NonNull Class<?> type) {
            this.type = type;
        }

        public void setValue(@Nullable Object value) {
            this.value = value;
        }

        @NonNull
        public Class<?> getType() {
            return type;
        }
    }
}
