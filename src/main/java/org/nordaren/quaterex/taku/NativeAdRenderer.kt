package org.nordaren.quaterex.taku

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.anythink.nativead.api.ATNativeMaterial
import com.anythink.nativead.api.ATNativePrepareInfo

/**
 * 自渲染信息流：把素材的标题和描述填入自渲染视图，并登记可点击的视图
 */
object NativeAdRenderer {
    fun render(context: Context, material: ATNativeMaterial?, view: View, info: ATNativePrepareInfo?) {
        if (material == null || view !is ViewGroup) return
        view.removeAllViews()
        val text = TextView(context).apply { text = listOfNotNull(material.title, material.descriptionText).joinToString("\n") }
        view.addView(text)
        info?.clickViewList = arrayListOf<View>(text)
    }
}
