/*
 * Wraps one loaded Baidu express response as a mediation native ad, which is marked as express
 * when built and reports that it offers dislike. Its view comes straight from the response.
 * Rendering is posted through ThreadUtils, and destroy detaches that view from its parent on the
 * UI thread.
 */
package org.nordaren.quaterex.gm.custom.bd

import android.content.Context
import android.view.View
import com.baidu.mobads.sdk.api.ExpressResponse
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd
import org.nordaren.quaterex.utils.UiUtils
import org.nordaren.quaterex.utils.ThreadUtils

class BdFeedExpressAd(private val context: Context, private val response: ExpressResponse) : MediationCustomNativeAd() {

    init {
        setExpressAd(true)
    }

    override fun getExpressView(): View? {
        return response.getExpressAdView()
    }

    override fun hasDislike(): Boolean {
        return true
    }

    override fun onDestroy() {
        ThreadUtils.runOnUiThread {
            getExpressView()?.let {
                UiUtils.removeFromContainer(it)
            }
        }
    }

    override fun render() {
        ThreadUtils.post {
            // Any exception from render is caught and dropped, so a throw produces no callback
            // from here.
            try {
                response.render()
            } catch (e: Exception) {
            }
        }
    }
}
