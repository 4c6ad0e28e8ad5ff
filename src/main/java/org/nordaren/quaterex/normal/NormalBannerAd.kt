/*
 * Abstract base for banner ads that picks a usable ad code and sizes the banner view. It reports
 * its type as "banner" and, through getCodeInfo, selects the first enabled banner code for a given
 * render type, optionally pinned to option.codeId. It then hands the activity and that code to the
 * subclass's callback. getViewSize turns the option width, or the screen width, and the code's
 * aspect ratio into a width and height. Every failure path (no activity, no usable code, load
 * timeout) ends in callLoadFail, which reports to the listener and then clears it, so later
 * failures stay silent.
 */
package org.nordaren.quaterex.normal

import android.content.Context
import android.util.SizeF
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import org.nordaren.quaterex.AdListener
import org.nordaren.quaterex.QuateRex
import org.nordaren.quaterex.bean.NormalAdApp
import org.nordaren.quaterex.bean.NormalAdCode
import org.nordaren.quaterex.option.BannerAdOption
import org.nordaren.quaterex.utils.UiUtils

abstract class NormalBannerAd(
    activity: ComponentActivity,
    protected val container: ViewGroup,
    val option: BannerAdOption,
    app: NormalAdApp,
    listener: AdListener
) : BaseNormalAd(activity, app, listener) {

    override fun adType() = "banner"

    /**
     * After the base handling, the listener hears onLoadFail and is set to null, so a later
     * failure, such as a timeout after a missing code, reports nothing more.
     */
    override fun callLoadFail() {
        super.callLoadFail()
        listener?.onLoadFail(this)
        listener = null
    }

    /**
     * 根据渲染方式获取一个可用adcode
     */
    protected fun getCodeInfo(
        renderType: Int,
        callback: (activity: ComponentActivity, code: NormalAdCode) -> Unit
    ) {
        // The nullable activity is read once into a local so the null check and the callback see
        // the same value; without an activity the load fails at once.
        val act = activity
        if (act == null) {
            callLoadFail()
            return
        }

        //选择的是一个可用adcode
        val adcode =
            app.codeList?.firstOrNull {
                // A code qualifies only if its render type matches, its type is "banner" and
                // enabled is exactly true (null counts as off). When option.codeId is null or
                // blank, any codeId passes; otherwise only an exact match does.
                it.renderType == renderType
                        && it.type == adType()
                        && it.enabled == true
                        && (option.codeId.isNullOrBlank() || it.codeId == option.codeId)
            }
        // A matching code whose codeId is null or blank is treated the same as having no match.
        if (adcode == null || adcode.codeId.isNullOrBlank()) {
            QuateRex.logger.e("${logPrefix()} 没有可用广告位")
            callLoadFail()
            return
        }

        callback(act, adcode)
    }

    /**
     * 获取Banner视图尺寸
     */
    protected fun getViewSize(context: Context, code: NormalAdCode): SizeF {
        //Banner的宽，如果option.width>0直接使用它，否则就是屏幕宽度
        val width: Float =
            if (option.width > 0) option.width.toFloat()
            else UiUtils.getDisplayScreenWidth(context).toFloat()

        //长宽比，如果code.aspectRatio不为空且能解析则计算宽除以高的比例，否则就用2:1
        val ratio: Float = if (!code.aspectRatio.isNullOrBlank()) {
            // A ratio such as "16:9" gives 16/9 ≈ 1.78, so a width of 360 gets a height of about
            // 202.5. A string with no colon fails on a[1], and a non-numeric part fails to parse;
            // both fall back to 2.
            try {
                val a = code.aspectRatio!!.split(":")
                a[0].toFloat() / a[1].toFloat()
            } catch (e: Throwable) {
                2f
            }
        } else {
            2f
        }
        // With the default ratio of 2, a width of 360 gives a height of 180.
        val height: Float = width / ratio
        QuateRex.logger.d("设置Banner尺寸，ratio = $ratio，size = ${width}x$height (dp)")
        return SizeF(width, height)
    }

    override fun onLoadTimeout() {
        callLoadFail()
    }
}
