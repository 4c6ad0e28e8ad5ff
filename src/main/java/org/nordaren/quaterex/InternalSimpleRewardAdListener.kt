/*
 * Wraps an optional RewardAdListener and relays each callback overridden here to it unchanged.
 * With no wrapped listener, these callbacks do nothing. Being open, it lets subclasses override
 * single callbacks and keep forwarding for the rest.
 */
package org.nordaren.quaterex

import org.nordaren.quaterex.base.IAd

/**
 * Forwards every reward ad callback to the wrapped listener, if there is one.
 */
internal open class InternalSimpleRewardAdListener(val listener: RewardAdListener? = null) :
    RewardAdListener {
    /**
     * When listener is null, the safe call yields null, and the elvis turns that into Unit so each
     * expression-bodied override still returns Unit.
     */
    override fun onRewardArrived(ad: IAd) = listener?.onRewardArrived(ad) ?: Unit
    override fun onSkip(ad: IAd) = listener?.onSkip(ad) ?: Unit
    override fun onVideoError(ad: IAd) = listener?.onVideoError(ad) ?: Unit
    override fun onCreate(ad: IAd) = listener?.onCreate(ad) ?: Unit
    override fun onLoad(ad: IAd) = listener?.onLoad(ad) ?: Unit
    /**
     * The ad may be null here and is passed on as is.
     */
    override fun onLoadFail(ad: IAd?) = listener?.onLoadFail(ad) ?: Unit
    override fun onRenderSuccess(ad: IAd) = listener?.onRenderSuccess(ad) ?: Unit
    override fun onRenderFail(ad: IAd) = listener?.onRenderFail(ad) ?: Unit
    override fun onShow(ad: IAd) = listener?.onShow(ad) ?: Unit
    override fun onClicked(ad: IAd) = listener?.onClicked(ad) ?: Unit
    override fun onClose(ad: IAd) = listener?.onClose(ad) ?: Unit
    override fun onDislike(ad: IAd, message: String?) = listener?.onDislike(ad, message) ?: Unit
}
