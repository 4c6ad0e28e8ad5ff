/*
 * Callback contract for an ad's lifecycle; render, render-fail and dislike events have empty
 * defaults, so implementers may skip them.
 */
package org.nordaren.quaterex

import org.nordaren.quaterex.base.IAd

interface AdListener {
    fun onCreate(ad: IAd)
    fun onLoad(adObj: IAd)
    fun onLoadFail(ad: IAd?)
    fun onRenderSuccess(adObj: IAd) {

    }

    fun onRenderFail(ad: IAd) {

    }

    fun onShow(adObj: IAd)
    fun onClicked(adObj: IAd)
    fun onClose(adObj: IAd)

    fun onDislike(ad: IAd, reason: String?) {

    }
}
