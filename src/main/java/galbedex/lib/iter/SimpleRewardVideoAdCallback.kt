/*
 * Gives empty defaults for the abort, finish and load-failure callbacks, so implementers override
 * only the rest.
 */
package galbedex.lib.iter

import com.github.fendarel.ad.RewardVideoAd

interface SimpleRewardVideoAdCallback : RewardVideoAd.Callback {
    override fun onAbort(ad: RewardVideoAd) {}

    override fun onFinish(ad: RewardVideoAd) {}

    override fun onLoadFail(ad: RewardVideoAd?) {}
}
