/*
 * Abstract base for feed ads, typed "feed". Its getCodeInfo picks the first enabled feed code for
 * a render type, honouring option.codeId when it is set, and passes the activity and that code's
 * id string to the subclass callback. Every failure path, including a load timeout, runs
 * callLoadFail. That method unregisters a lifecycle observer, notifies the listener once and then
 * clears it.
 */
package org.nordaren.quaterex.normal

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import org.nordaren.quaterex.AdListener
import org.nordaren.quaterex.QuateRex
import org.nordaren.quaterex.bean.NormalAdApp
import org.nordaren.quaterex.option.FeedAdOption

abstract class NormalFeedAd(
    activity: ComponentActivity,
    protected val container: ViewGroup,
    val option: FeedAdOption,
    app: NormalAdApp,
    listener: AdListener
) : BaseNormalAd(activity, app, listener) {

    override fun adType() = "feed"

    /**
     * In addition to the base handling, the lifecycle observer is unregistered before the listener
     * is told, and clearing the listener keeps a second failure from reporting again.
     */
    override fun callLoadFail() {
        super.callLoadFail()
        unregisterLifecycleObserver()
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
                // Same filter as the other ad types here: matching render type, type "feed",
                // enabled exactly true, and an exact codeId match only when option.codeId is
                // non-blank.
                it.renderType == renderType
                        && it.type == adType()
                        && it.enabled == true
                        && (option.codeId.isNullOrBlank() || it.codeId == option.codeId)
            }?.codeId
        // Because ?.codeId folds both cases together, this covers no matching code as well as a
        // match with a blank id.
        if (adcode.isNullOrBlank()) {
            callLoadFail()
            QuateRex.logger.e("${logPrefix()} 没有可用广告位")
            return
        }

        callback(act, adcode)
    }

    override fun onLoadTimeout() {
        callLoadFail()
    }
}
