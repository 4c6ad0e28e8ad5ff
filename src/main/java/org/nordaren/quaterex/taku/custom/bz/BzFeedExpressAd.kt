/*
 * Wraps an already rendered express view as a mediation native ad and returns it as the media
 * view. Destroying the wrapper also tears down the loader that created it, and then drops the
 * loader so a repeated destroy does not reach it.
 */
package org.nordaren.quaterex.taku.custom.bz

import android.view.View
import com.anythink.nativead.unitgroup.api.CustomNativeAd

/**
 * @Description: 信息流广告封装
 */
class BzFeedExpressAd(
    private var loader: BzFeedLoader?,
    private val adView: View
) : CustomNativeAd() {

    override fun isNativeExpress(): Boolean {
        return true
    }

    override fun getAdMediaView(vararg objects: Any?): View {
        return adView
    }

    override fun destroy() {
        super.destroy()
        loader?.destory()
        loader = null
    }
}
