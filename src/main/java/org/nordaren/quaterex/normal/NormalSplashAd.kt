/*
 * Base for splash ads that report the type "splash". It ends the ad through callFinish: cancel the
 * load timeout, detach the lifecycle observer, tell a SplashListener it is done, then destroy. A
 * load timeout takes that same finish path. Subclasses call getCodeInfo to choose a slot id before
 * loading, and a failed lookup ends in callLoadFail.
 */
package org.nordaren.quaterex.normal

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import org.nordaren.quaterex.AdListener
import org.nordaren.quaterex.QuateRex
import org.nordaren.quaterex.SplashListener
import org.nordaren.quaterex.bean.NormalAdApp
import org.nordaren.quaterex.option.SplashAdOption

/**
 * 开屏
 */
internal abstract class NormalSplashAd(
    activity: ComponentActivity,
    container: ViewGroup,
    val option: SplashAdOption,
    app: NormalAdApp,
    listener: AdListener
) : BaseNormalAd(activity, app, listener) {

    /**
     * getCodeInfo also uses this value to match code list entries by type.
     */
    override fun adType(): String {
        return "splash"
    }

    /**
     * 开屏广告容器
     */
    protected val container = container

    fun callFinish() {
        cancelLoadTimeoutRunnable()
        unregisterLifecycleObserver()
        (loadListener as? SplashListener)?.onFinish()
        destroy()
    }

    override fun callLoadFail() {
        super.callLoadFail()
        unregisterLifecycleObserver()
        listener?.onLoadFail(this)
        // The listener is cleared after its one failure call, so any later call through listener
        // in this class notifies no one.
        listener = null
    }

    /**
     * 加载超时时直接结束开屏
     */
    override fun onLoadTimeout() {
        callFinish()
    }

    protected fun getCodeInfo(to: Int, then: (ComponentActivity, String) -> Unit) {
        val activity = activity ?: return callLoadFail()
        // This takes the first entry with the given render type, type "splash" and enabled exactly
        // true. A blank option.codeId accepts any id; otherwise the ids must match. For example,
        // with to = 1 and option.codeId null, it picks the first enabled splash entry whose
        // renderType is 1.
        val codeId = app.codeList?.firstOrNull {
            it.renderType == to
                && it.type == adType()
                && it.enabled == true
                && (option.codeId.isNullOrBlank() || it.codeId == option.codeId)
        }?.codeId
        if (codeId.isNullOrBlank()) {
            QuateRex.logger.e("${logPrefix()} 没有可用广告位")
            return callLoadFail()
        } else {
            then(activity, codeId)
        }
    }

}
