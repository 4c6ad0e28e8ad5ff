/*
 * Ad lifecycle callbacks; only onLoad has a default empty body.
 */
package com.github.fendarel.ad

interface AdStateListener {

    fun onShow()

    fun onClicked()

    fun onDismiss()

    fun onLoad() {}

    fun onLoadFail()
}
