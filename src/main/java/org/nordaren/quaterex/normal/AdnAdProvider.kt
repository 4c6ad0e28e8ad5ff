/*
 * Abstract base for one ad network: it keeps the application, the shared config and that network's
 * NormalAdApp record, and subclasses supply initialisation plus six ad-format show methods, each
 * taking an activity, an option object and a listener. Providers compare by priority, so a sorted
 * list runs from the lowest priority value to the highest.
 */
package org.nordaren.quaterex.normal

import android.app.Application
import android.view.ViewGroup

import androidx.activity.ComponentActivity

import org.nordaren.quaterex.AdLoadListener
import org.nordaren.quaterex.QuateRexConfig
import org.nordaren.quaterex.SplashListener
import org.nordaren.quaterex.bean.NormalAdApp
import org.nordaren.quaterex.option.BannerAdOption
import org.nordaren.quaterex.option.FeedAdOption
import org.nordaren.quaterex.option.FullVideoAdOption
import org.nordaren.quaterex.option.InterstitialAdOption
import org.nordaren.quaterex.option.RewardAdOption
import org.nordaren.quaterex.option.SplashAdOption

abstract class AdnAdProvider(
    protected val application: Application,
    val config: QuateRexConfig,
    val app: NormalAdApp
) : Comparable<AdnAdProvider> {

    /**
     * Throws NullPointerException if the app record has no adnName.
     */
    fun adnName(): String = app.adnName!!
    /**
     * A missing priority counts as 0.
     */
    fun priority(): Int = app.priority ?: 0

    abstract fun init(callback: AdnInitCallback)
    abstract fun showSplash(activity: ComponentActivity, container: ViewGroup, option: SplashAdOption, listener: SplashListener)
    abstract fun showBanner(activity: ComponentActivity, container: ViewGroup, option: BannerAdOption, listener: AdLoadListener)
    abstract fun showFeed(activity: ComponentActivity, container: ViewGroup, option: FeedAdOption, listener: AdLoadListener)
    abstract fun showInterstitial(activity: ComponentActivity, option: InterstitialAdOption, listener: AdLoadListener)
    abstract fun showFullVideo(activity: ComponentActivity, option: FullVideoAdOption, listener: AdLoadListener)
    abstract fun showReward(activity: ComponentActivity, option: RewardAdOption, listener: AdLoadListener)

    override fun compareTo(other: AdnAdProvider): Int {
        // Example: priorities 5 and 2 give 3, so the provider with priority 2 sorts first.
        return priority() - other.priority()
    }
}
