/*
 * Gives each AdListener callback it overrides an empty body, so subclasses override only the
 * events they need.
 */
package org.nordaren.quaterex

import org.nordaren.quaterex.base.IAd

/**
 * Ad listener with empty callbacks; override only what is needed.
 */
open class SimpleAdListener(
) :
    AdListener {
    override fun onCreate(ad: IAd) {
    }

    override fun onLoad(ad: IAd) {
    }

    override fun onLoadFail(ad: IAd?) {
    }

    override fun onShow(ad: IAd) {
    }

    override fun onClicked(ad: IAd) {
    }

    override fun onClose(ad: IAd) {
    }

    /**
     * Unlike the others, dislike runs AdListener's default body rather than doing nothing.
     */
    override fun onDislike(ad: IAd,message: String?) {
        super<AdListener>.onDislike(ad,message)
    }
}
