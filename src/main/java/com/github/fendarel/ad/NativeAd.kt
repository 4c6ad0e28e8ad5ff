/*
 * Base for native ads of a given width: subclasses load one or more ad models, report them through
 * Listener, and render a chosen model into a container with show. Failure goes to both
 * adStateListener and listener once, after which both are cleared and the ad destroyed; show times
 * are recorded under the "native" type.
 */
package com.github.fendarel.ad

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import java.lang.ref.WeakReference
import kotlin.jvm.JvmOverloads

/**
 * 原生广告
 */
abstract class NativeAd(
    account: AdAccount,
    activity: Activity,
    protected val width: Int,
    logger: AdLogger
) : BaseAd(account, logger) {
    protected val weakActivity = WeakReference<Activity>(activity)
    var listener: Listener? = null
    private var loadFailed = false

    /**
     * Count defaults to 1, so callers may omit it.
     */
    abstract fun load(count: Int = 1)

    /**
     * Both listeners are nulled after the first failure so neither hears later events, and the
     * loadFailed flag keeps destroy from running twice.
     */
    protected fun onLoadFail() {
        cancelLoadTimeoutRunnable()
        weakActivity.clear()
        if (!loadFailed) {
            loadFailed = true
            adStateListener?.onLoadFail()
            listener?.onFail()
            adStateListener = null
            listener = null
            destroy()
        }
    }

    /**
     * 显示广告
     *
     * @param container 广告将要显示在这个布局中
     * @param ad        原生广告的渲染模型
     */
    abstract fun show(container: ViewGroup, ad: Ad)

    @JvmOverloads
    protected fun saveDisplayTime(success: Boolean, time: Long = System.currentTimeMillis()) {
        ShowHistory.setDisplayTime(account.id!!, "native", time)
        if (success) {
            ShowHistory.setSuccessDisplayTime(account.id!!, "native", time)
        }
    }

    interface Listener {
        /**
         * 原生广告加载失败的回调
         */
        fun onFail()

        /**
         * 原生广告加载成功的回调
         *
         * @param ads 原生广告渲染模型列表
         */
        fun onLoad(ads: List<Ad>)

        /**
         * 原生广告展示到屏幕上时的回调
         *
         * @param adView 原生广告视图
         */
        fun onShow(adView: View)

        /**
         * 原生广告被点击时的回调
         *
         * @param adView 原生广告视图
         */
        fun onClicked(adView: View) {}

        /**
         * 原生广告关闭时的回调
         *
         * @param adView 原生广告视图
         */
        fun onClosed(adView: View) {}

        /**
         * 原生广告缓存完成时的回调
         *
         * @param ad 表示广告的实例。
         */
        fun onCached(ad: Ad)
    }

    /**
     * 原生广告渲染模型
     */
    interface Ad {
        /**
         * Nullable, so a model may have no view to place.
         */
        val view: View?
    }
}
