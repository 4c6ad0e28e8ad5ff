/*
 * Declares a registry of observers of one base type O and three ways to reach them: notify every
 * observer, collect each observer's result into a list, or ask them in turn until a given end
 * value comes back. The Class argument narrows a call to observers of a subtype. Per the
 * interface's own doc, observers that cannot be converted to that subtype are ignored. Companion
 * is the only factory shown: both of its methods build an ObserversImpl. The no-argument form
 * passes null, and the other form passes the caller's Looper unchanged.
 */
package com.tencent.gaya.foundation.api.interfaces;

import android.os.Looper;

import com.tencent.gaya.foundation.internal.ObserversImpl;
import com.tencent.gaya.framework.tools.Streams;

import java.util.List;

/**
 * 管理一组同类型的观察者对象, 提供通知各个观察者的能力.
 */
public interface Observers<O> {

    /**
     * 注册一个观察者.
     *
     * @return 是否成功
     */
    boolean register(O observer);

    /**
     * 取消注册一个观察者.
     *
     * @return 是否取消成功, 以及是否曾经注册过该回调.
     */
    boolean unregister(O observer);

    /**
     * 当前注册的观察者数量.
     *
     * @return 当前注册的观察者数量.
     */
    int size();

    /**
     * @return 是否为空
     */
    boolean isEmpty();

    /**
     * 清空所有观察者.
     */
    void clear();

    /**
     * 通知各个观察者, 被实现的类型可进行转换, 否则忽略.
     *
     * @param observedType 观察者所属类型
     */
    <T extends O> void notifyObservers(Class<T> observedType, Streams.Callback<T> callback);

    /**
     * 询问各个观察者.
     *
     * @param observerType 观察者所属类型
     * @param resultType   返回值类型
     * @param callback     回调
     * @return 各个观察者的返回值
     */
    <T extends O, R> List<R> askEachObserversResult(
            Class<T> observerType,
            Class<R> resultType,
            Streams.ReturnCallback<R, T> callback
    );

    /**
     * 询问观察者, 直至得到 endNote, 就停下来, 不继续询问.
     *
     * @param targetType      观察者类型
     * @param endNote         判断标识
     */
    <T extends O, R> int askEachObserversResultUtil(
            Class<T> targetType,
            Class<R> targetResultType,
            R endNote,
            Streams.ReturnCallback<R, T> callback
    );

    /**
     * {@link Observers} 实现对象工厂.
     */
    class Companion {

        public static <O> Observers<O> newImplement() {
            return new ObserversImpl<O>(null);
        }

        public static <O> Observers<O> newImplement(Looper looper) {
            return new ObserversImpl<O>(looper);
        }
    }
}
