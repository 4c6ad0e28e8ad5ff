/*
 * Extends AdListener with reward, skip and video-error callbacks that implementers must supply,
 * while load, show, click and close default to doing nothing.
 */
package org.nordaren.quaterex

import org.nordaren.quaterex.base.IAd

/**
 * Listener for reward video ads.
 */
interface RewardAdListener : AdListener {

    /**
     * Called when the reward has been granted.
     */
    fun onRewardArrived(ad: IAd)

    fun onSkip(ad: IAd)
    fun onVideoError(ad: IAd)

    override fun onLoad(ad: IAd) {
    }

    override fun onShow(ad: IAd) {
    }

    override fun onClicked(ad: IAd) {
    }

    override fun onClose(ad: IAd) {
    }

    /**
     * These three run AdListener's own default bodies, and the qualified super call names which
     * parent's body runs.
     */
    override fun onDislike(ad: IAd,message: String?) =
        super<AdListener>.onDislike(ad,message)

    override fun onRenderFail(ad: IAd) =
        super<AdListener>.onRenderFail(ad)

    override fun onRenderSuccess(ad: IAd) =
        super<AdListener>.onRenderSuccess(ad)
}
