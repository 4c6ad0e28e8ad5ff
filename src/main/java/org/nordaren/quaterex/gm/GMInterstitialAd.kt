/*
 * Adapts an InterstitialAdOption to GMNewInterstitialAd's load-and-show flow, supplying slot type,
 * mute and orientation, and no loading mask.
 */
package org.nordaren.quaterex.gm

import androidx.activity.ComponentActivity

import org.nordaren.quaterex.LoadingMask
import org.nordaren.quaterex.option.InterstitialAdOption

class GMInterstitialAd(
    activity: ComponentActivity,
    provider: GroMoreAdProvider,
    val option: InterstitialAdOption
) : GMNewInterstitialAd(activity, provider, option) {

    override fun adType(): String {
        // The returned type must equal a code-list entry's type for loading to find a slot.
        return if (option.vertical) "interstitial_vertical"
        else "interstitial_landscape"
    }

    override fun muted(): Boolean = option.muted

    override fun vertical(): Boolean = option.vertical

    override fun loadingMask(): LoadingMask? {
        return null
    }
}
