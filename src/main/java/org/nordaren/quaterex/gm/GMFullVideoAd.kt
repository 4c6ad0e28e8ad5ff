/*
 * Full-screen video variant of GMNewInterstitialAd that takes its loading mask, mute flag and
 * orientation from FullVideoAdOption.
 */
package org.nordaren.quaterex.gm

import androidx.activity.ComponentActivity

import org.nordaren.quaterex.LoadingMask
import org.nordaren.quaterex.option.FullVideoAdOption

internal class GMFullVideoAd(activity: ComponentActivity, provider: GroMoreAdProvider, val option: FullVideoAdOption) : GMNewInterstitialAd(activity, provider, option) {
    /**
     * The orientation picks the type string; for example, vertical = true gives
     * "full_video_vertical".
     */
    override fun adType(): String {
        return if (vertical()) {
            "full_video_vertical"
        } else {
            "full_video_landscape"
        }
    }

    override fun loadingMask(): LoadingMask? {
        return option.loadingMask
    }

    override fun muted(): Boolean {
        return option.muted
    }

    override fun vertical(): Boolean {
        return option.vertical
    }
}
