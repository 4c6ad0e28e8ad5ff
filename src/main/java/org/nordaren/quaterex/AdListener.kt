package org.nordaren.quaterex

import org.nordaren.quaterex.base.IAd

interface AdListener {
    fun onCreate(ad: IAd)
    fun onLoad(ad: IAd)
    /**
     * The ad is null when no provider exists, so no ad object was ever created.
     */
    fun onLoadFail(ad: IAd?)
    /**
     * Optional callback; does nothing unless overridden.
     */
    fun onRenderSuccess(ad: IAd) {

    }

    fun onRenderFail(ad: IAd) {

    }

    fun onShow(ad: IAd)
    fun onClicked(ad: IAd)
    fun onClose(ad: IAd)

    fun onDislike(ad: IAd, reason: String?) {

    }
}
