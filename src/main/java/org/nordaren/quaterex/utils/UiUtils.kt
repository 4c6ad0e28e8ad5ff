package org.nordaren.quaterex.utils

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup

/**
 * 界面工具：屏幕尺寸、像素转dp、从父容器移除视图
 */
object UiUtils {
    @JvmStatic
    fun getDisplayScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getDisplayScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    @JvmStatic
    fun px2dp(context: Context, px: Int): Int = (px / context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun px2dpF(context: Context, px: Number): Float = px.toFloat() / context.resources.displayMetrics.density

    /** 按系统屏幕密度把像素换成dp */
    @JvmStatic
    fun px2dp(px: Int): Int = px2dp(px.toFloat())

    @JvmStatic
    fun px2dp(px: Float): Int = (px / Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun removeFromContainer(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }
}
