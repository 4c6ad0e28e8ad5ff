/*
 * Forwarding adapter: each AdListener callback is passed unchanged to the wrapped listener, and
 * nothing happens when that listener is null. Because the class is open, subclasses can override
 * single callbacks and call super to keep forwarding.
 */
package org.nordaren.quaterex

import org.nordaren.quaterex.base.IAd

open class InternalSimpleAdListener(val listener: AdListener? = null) : AdListener {


    override fun onClicked(ad: IAd) {
        listener?.onClicked(ad)
    }

    override fun onClose(ad: IAd) {
        listener?.onClose(ad)
    }

    override fun onCreate(ad: IAd) {
        listener?.onCreate(ad)
    }

    override fun onDislike(ad: IAd, reason: String?) {
        listener?.onDislike(ad, reason)
    }

    override fun onLoad(ad: IAd) {
        listener?.onLoad(ad)
    }

    /**
     * The ad may itself be null here and is forwarded as is.
     */
    override fun onLoadFail(ad: IAd?) {
        listener?.onLoadFail(ad)
    }

    override fun onRenderFail(ad: IAd) {
        listener?.onRenderFail(ad)
    }

    override fun onRenderSuccess(ad: IAd) {
        listener?.onRenderSuccess(ad)
    }

    override fun onShow(ad: IAd) {
        listener?.onShow(ad)
    }
}
