/*
 * Base for this library's ViewModels: it can be registered as a lifecycle observer and reads
 * string resources through a weakly held Context, falling back to the MKMP application context.
 */
package galbedex.lib.ui

import android.content.Context
import androidx.annotation.Keep
import androidx.annotation.StringRes
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import java.lang.ref.WeakReference
import galbedex.lib.MKMP

/**
 * ViewModel基类
 */
@Keep
abstract class BaseViewModel : ViewModel(), DefaultLifecycleObserver {

    /**
     * 接收绑定的生命周期并触发
     */
    fun bindLifecycle(lifecycle: Lifecycle) {
        // Subclasses then receive the DefaultLifecycleObserver callbacks they override from this
        // lifecycle.
        lifecycle.addObserver(this)
    }

    //弱引用的context
    private var weakContext: WeakReference<Context>? = null

    /**
     * 设置使用的弱引用context
     */
    fun setContext(context: Context) {
        weakContext = WeakReference(context)
    }

    /**
     * 获取绑定的context对象
     */
    fun getContext(): Context {
        // Falls back to MKMP's context when none was set or the held one was collected, so this
        // never returns null.
        return weakContext?.get() ?: MKMP.instance.context()
    }

    /**
     * 获取字符串
     */
    fun getString(@StringRes id: Int): String {
        return getContext().getString(id)
    }

    /**
     * 获取字符串
     */
    fun getString(@StringRes id: Int, vararg formatArgs: Any): String {
        return getContext().getString(id, *formatArgs)
    }
}
