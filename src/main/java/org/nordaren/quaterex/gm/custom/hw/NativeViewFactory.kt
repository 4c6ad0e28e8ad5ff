package org.nordaren.quaterex.gm.custom.hw

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.huawei.hms.ads.nativead.NativeAd

/**
 * 华为信息流各创意类型的展示视图：标题、图片（大图、小图或三图）与下载按钮
 */
object NativeViewFactory {

    fun createImageOnlyAdView(context: Context, nativeAd: NativeAd?): View? =
        createAdView(context, nativeAd, images = 1, imageHeightDp = 180, withTitle = false)

    fun createMediumAdView(context: Context, nativeAd: NativeAd?): View? =
        createAdView(context, nativeAd, images = 1, imageHeightDp = 180)

    fun createThreeImagesAdView(context: Context, nativeAd: NativeAd?): View? =
        createAdView(context, nativeAd, images = 3, imageHeightDp = 80)

    fun createAppDownloadButtonAdView(context: Context, nativeAd: NativeAd?): View? =
        createAdView(context, nativeAd, images = 1, imageHeightDp = 180, withButton = true)

    fun createSmallImageAdView(context: Context, nativeAd: NativeAd?): View? =
        createAdView(context, nativeAd, images = 1, imageHeightDp = 60)

    private fun createAdView(
        context: Context, nativeAd: NativeAd?, images: Int, imageHeightDp: Int,
        withTitle: Boolean = true, withButton: Boolean = false
    ): View? {
        nativeAd ?: return null
        val density = context.resources.displayMetrics.density
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        if (withTitle) {
            root.addView(TextView(context).apply { text = nativeAd.title })
        }
        val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        nativeAd.images.orEmpty().take(images).forEach { image ->
            val imageView = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
            row.addView(imageView, LinearLayout.LayoutParams(0, (imageHeightDp * density).toInt(), 1f))
            Glide.with(context).load(image.uri).into(imageView)
        }
        root.addView(row)
        if (withButton) {
            root.addView(Button(context).apply { text = nativeAd.callToAction ?: "下载" })
        }
        return root
    }
}
