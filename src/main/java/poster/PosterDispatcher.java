/*
 * Routes calls to receiver methods onto threads. findAndInvoke searches the receiver's declared
 * methods for one whose SubscriberTag value or name matches and whose parameter types match
 * exactly. postInvocation then picks the thread mode from ThreadOverride or falls back to the
 * default. post hands the reflective call to the main, background or async poster, or runs it
 * inline. The three posters are created here and share the executor passed in.
 */
package poster;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.wandersnail.commons.poster.ThreadMode;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.ExecutorService;

/**
 * Poster事件调度器
 *
 */
public class PosterDispatcher {
    /**
     * 默认的线程策略
     */
    public final ThreadMode defaultMode;
    /**
     * 后台线程池
     */
    public final ExecutorService executor;
    /**
     * 后台处理器
     */
    public final Poster backgroundPoster;
    /**
     * 主线程处理器
     */
    public final Poster mainPoster;
    /**
     * 异步处理器
     */
    public final Poster asyncPoster;

    public PosterDispatcher(@NonNull ExecutorService executor, @NonNull ThreadMode defaultMode) {
        this.defaultMode = defaultMode;
        this.executor = executor;
        // The background and async posters share one executor, so their jobs compete for the same
        // threads.
        backgroundPoster = new BackgroundPoster(executor);
        mainPoster = new MainPoster();
        asyncPoster = new AsyncPoster(executor);
    }

    public void clearAll() {
        backgroundPoster.clear();
        mainPoster.clear();
        asyncPoster.clear();
    }

    /**
     * Compares class identity slot by slot: a declared int parameter does not match Integer, and a
     * subclass does not match its supertype. Both arrays must be non-null.
     */
    public final boolean sameParamTypes(Class<?>[] pt1, Class<?>[] pt2) {
        if (pt1.length == pt2.length) {
            for (int i = 0; i < pt1.length; i++) {
                if (pt1[i] != pt2[i]) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public ThreadMode getDefaultMode() {
        return defaultMode;
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    public void post(@NonNull ThreadMode mode, @NonNull Runnable runnable) {
        // A ThreadOverride left at its default value arrives here as UNSPECIFIED and is resolved
        // to the dispatcher's default mode.
        if (mode == ThreadMode.UNSPECIFIED) {
            mode = this.defaultMode;
        }
        switch (mode) {
            case MAIN:
                mainPoster.enqueue(runnable);
                break;
            case POSTING:
                // POSTING runs the task synchronously on the caller's thread, before post returns.
                runnable.run();
                break;
            case BACKGROUND:
                backgroundPoster.enqueue(runnable);
                break;
            case ASYNC:
                asyncPoster.enqueue(runnable);
                break;
        }
    }

    /**
     * This will find a method to invoke within <code>receiver</code> instance using Java Reflection.
     * it uses <code>name</code> and <code>tag</code> as search criteria to locate the right method
     * with <code>params</code> as parameter within the <code>receiver</code>'s methods.
     *
     * @param receiver the target object where a method might be invoked
     * @param name     name of the method to lookup for
     * @param tag      the tag value of the method
     * @param params   parameter of the method to lookup for (the parameter is just the values)
     */
    public void findAndInvoke(@NonNull Object receiver, @NonNull String name, @NonNull String tag, @Nullable SubscriberMethod.Param... params) {
        // With null params the search looks for a method with no parameters and invokes it with no
        // arguments.
        Class<?>[] p = new Class<?>[0];
        Object[] pv = new Object[0];
        if (params != null) {
            pv = new Object[params.length];
            p = new Class<?>[params.length];
            for (int i = 0; i < params.length; i++) {
                SubscriberMethod.Param pa = params[i];
                p[i] = pa.getType();
                pv[i] = pa.getValue();
            }
        }
        final Object[] fpv = pv;
        Method method = null, tagMethod = null;
        // Only methods declared on the receiver's own class are searched: inherited methods are
        // not included, private ones are.
        for (Method m : receiver.getClass().getDeclaredMethods()) {
            SubscriberTag mn = m.getAnnotation(SubscriberTag.class);
            // A tag match needs a non-empty annotation value equal to tag plus matching parameter
            // types. An empty tag, as passed by invokeByName, never matches, so lookup falls back
            // to the name.
            if (mn != null && !mn.value().isEmpty() && mn.value().equals(tag) && sameParamTypes(m.getParameterTypes(), p)) {
                tagMethod = m;
            }
            // A tag match stops the search at once; a name match does not, so when several methods
            // share a name and types, the last one returned by getDeclaredMethods wins.
            if (tagMethod != null) {
                break;
            }
            if (m.getName().equals(name) && sameParamTypes(m.getParameterTypes(), p)) {
                method = m;
            }
        }
        // 找tag对应的
        if (tagMethod != null) {
            method = tagMethod;
        }
        if (method != null) {
            // Exceptions raised while queuing, such as the one MainPoster throws when its message
            // cannot be sent, stop here and do not reach the caller.
            try {
                final Method fmethod = method;
                fmethod.setAccessible(true);
                // The reflective call is deferred: lookup happens on the caller's thread, while
                // invocation runs on the thread of the chosen poster.
                postInvocation(method, () -> {
                    try {
                        // Invocation failures are printed and not propagated; this includes
                        // exceptions thrown by the target method, which arrive wrapped in
                        // InvocationTargetException.
                        fmethod.invoke(receiver, fpv);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        e.printStackTrace();
                    }
                });
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 该助手方法用来查找一个可以接收Poster事件的方法，然后将该方法的调用放入处理队列中
     *
     * @param receiver 发布消息的接收者
     * @param name     发布消息的方法名
     * @param params   发布消息的方法参数
     */
    public void invokeByName(@NonNull Object receiver, @NonNull String name, @Nullable SubscriberMethod.Param... params) {
        // An empty tag means the method is found by its name only.
        findAndInvoke(receiver, name, "", params);
    }

    /**
     * 该助手方法用来查找一个可以接收Poster事件的方法，然后将该方法的调用放入处理队列中
     *
     * @param receiver         发布消息的接收者
     * @param subscriberMethod {@link SubscriberMethod} 对象
     */
    public void invokeSubscriber(@NonNull Object receiver, @NonNull SubscriberMethod subscriberMethod) {
        // Passes the stored tag, which after fromMethod is either the annotation value or the
        // method name.
        findAndInvoke(receiver, subscriberMethod.getName(), subscriberMethod.getTag(), subscriberMethod.getParams());
    }

    /**
     * 将{@link Method}所代表的处理方案放入处理队列
     *
     * @param method   订阅者方法
     * @param runnable 处理方案
     */
    public void postInvocation(@Nullable Method method, @NonNull Runnable runnable) {
        // When no method is given, nothing is posted.
        if (method != null) {
            ThreadOverride override = method.getAnnotation(ThreadOverride.class);
            post(override == null ? defaultMode : override.value(), runnable);
        }
    }
}
