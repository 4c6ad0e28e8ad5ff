/*
 * Passes each RewardCallback event it overrides straight to an optional delegate, including the
 * video-complete, reward-verify and video-skip events. A subclass can override single events and
 * call super to keep the others flowing.
 */
package app.quaterex

import org.nordaren.quaterex.base.AdInfo

/**
 * A null delegate turns each forwarded event into a no-op.
 */
open class DelegatingRewardListener (val delegate: RewardCallback? = null)
    : RewardCallback{

    override fun onAdLoaded(ad: AdInfo) {
        delegate?.onAdLoaded(ad = ad)
    }

    override fun onAdClicked(ad: AdInfo) {
        delegate?.onAdClicked(ad = ad)
    }

    override fun onAdShown(ad: AdInfo) {
        delegate?.onAdShown(ad = ad)
    }

    override fun onAdClosed(ad: AdInfo) {
        delegate?.onAdClosed(ad = ad)
    }

    override fun onAdVideoComplete(ad: AdInfo) {
        delegate?.onAdVideoComplete(ad = ad)
    }

    override fun onAdFailed(ad: AdInfo?) {
        delegate?.onAdFailed(ad = ad)
    }

    override fun onAdRewardVerify(ad: AdInfo) {
        delegate?.onAdRewardVerify(ad = ad)
    }

    override fun onAdVideoSkip(ad: AdInfo) {
        delegate?.onAdVideoSkip(ad = ad)
    }

    override fun onAdError(ad: AdInfo, errorMessage: String?) {
        delegate?.onAdError(ad = ad, errorMessage = errorMessage)
    }

    override fun onAdSkipped(ad: AdInfo) {
        delegate?.onAdSkipped(ad = ad)
    }

    override fun onAdRewarded(ad: AdInfo) {
        delegate?.onAdRewarded(ad = ad)
    }

    override fun onAdCompleted(ad: AdInfo) {
        delegate?.onAdCompleted(ad = ad)
    }
}
