package app.quaterex

import org.nordaren.quaterex.base.AdInfo

/**
 * 激励视频回调
 */
interface RewardCallback : AdCallback {
    fun onAdVideoComplete(ad: AdInfo) {}
    fun onAdRewardVerify(ad: AdInfo) {}
    fun onAdVideoSkip(ad: AdInfo) {}
}
