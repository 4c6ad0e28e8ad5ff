/*
 * Abstract base for full-screen video ads whose type string follows option.vertical. The
 * orientation therefore decides which configured codes getCodeInfo can select. The first enabled
 * code with a matching render type and type, optionally pinned to option.codeId, is handed to the
 * subclass callback as an id string. Failures and timeouts run callLoadFail, which also dismisses
 * the option's loading mask before notifying and clearing the listener.
 */
package org.nordaren.quaterex.normal

import androidx.activity.ComponentActivity
import org.nordaren.quaterex.AdListener
import org.nordaren.quaterex.QuateRex
import org.nordaren.quaterex.bean.NormalAdApp
import org.nordaren.quaterex.option.FullVideoAdOption

/**
 * 全屏视频基类
 */
abstract class NormalFullVideoAd(
    activity: ComponentActivity,
    val option: FullVideoAdOption,
    app: NormalAdApp,
    listener: AdListener
) : BaseNormalAd(activity, app, listener) {

    /**
     * The returned string must equal a code's type field, so vertical true only matches codes
     * typed "full_video_vertical" and false only "full_video_landscape".
     */
    override fun adType(): String {
        if (option.vertical) {
            return "full_video_vertical"
        } else {
            return "full_video_landscape"
        }
    }

    /**
     * The loading mask, if present, is dismissed so it does not stay on screen after a failed
     * load; the listener is then told once and cleared.
     */
    override fun callLoadFail() {
        super.callLoadFail()
        //dismiss
        option.loadingMask?.dismiss()
        listener?.onLoadFail(this)
        listener = null
    }

    /**
     * 根据渲染方式获取一个可用adcode
     */
    protected fun getCodeInfo(
        renderType: Int,
        callback: (activity: ComponentActivity, code: String) -> Unit
    ) {
        val act = activity
        if (act == null) {
            callLoadFail()
            return
        }

        //选择的是一个可用adcode
        val adcode =
            app.codeList?.firstOrNull {
                // adType() is called for each code checked, but it depends only on
                // option.vertical, so every entry is compared against the same string.
                it.renderType == renderType
                        && it.type == adType()
                        && it.enabled == true
                        && (option.codeId.isNullOrBlank() || it.codeId == option.codeId)
            }?.codeId
        if (adcode.isNullOrBlank()) {
            QuateRex.logger.e("${logPrefix()} 没有可用广告位")
            callLoadFail()
            return
        }

        callback(act, adcode)
    }

    override fun onLoadTimeout() {
        callLoadFail()
    }
}
