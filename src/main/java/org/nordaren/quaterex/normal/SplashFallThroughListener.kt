/*
 * Handles splash-ad callbacks for one provider. Success hands the ad to the option's listener.
 * Failure drops that provider from the shared list and retries with the rest while the overall
 * timeout allows; otherwise it reports failure and finishes.
 */
package org.nordaren.quaterex.normal

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import org.nordaren.quaterex.SplashListener
import org.nordaren.quaterex.base.IAd
import org.nordaren.quaterex.option.SplashAdOption

class SplashFallThroughListener internal constructor(
    private val adProviders: MutableList<AdnAdProvider>,
    private val currentProvider: AdnAdProvider,
    private val startTime: Long,
    private val option: SplashAdOption,
    private val normalAdProvider: NormalAdProvider,
    private val activity: ComponentActivity,
    private val container: ViewGroup,
) : SplashListener {

    override fun onFinish() {
        option.onFinish(true)
        // The no-op replaces the callback, so a later finish signal does not run it again.
        option.onFinish = { }
    }

    override fun onLoadResult(ad: IAd?, success: Boolean) {
        if (success) {
            ad?.let {
                option.listener?.onCreate(it)
            }
        } else {
            // 加载失败
            ad?.destroy()
            adProviders.remove(currentProvider)
            // The time is counted from the first attempt, so all retries share one budget: with a
            // 3000 ms timeout, a failure at 2500 ms retries and one at 3200 ms gives up.
            if (System.currentTimeMillis() - startTime < option.loadTimeoutMillis) {
                normalAdProvider.showSplash(activity, container, option, adProviders, startTime)
            } else {
                option.listener?.onLoadFail(ad)
                option.listener = null
                option.onFinish(false)
                option.onFinish = { }
            }
        }
    }
}
