/*
 * Wraps a Mintegral native handler so the mediation layer can treat it as an express ad whose view
 * is the handler's own view group. Readiness is checked in a submitted task and awaited for at
 * most 500 ms. Rendering resumes the handler before it reports the stored width and height.
 */
package org.nordaren.quaterex.gm.custom.mtg

import android.view.View

import com.bytedance.sdk.openadsdk.mediation.MediationConstant.AdIsReadyStatus
import com.bytedance.sdk.openadsdk.mediation.MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY
import com.bytedance.sdk.openadsdk.mediation.MediationConstant.AdIsReadyStatus.AD_IS_READY
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd
import com.mbridge.msdk.mbbid.out.BidResponsed
import com.mbridge.msdk.out.MBNativeAdvancedHandler

import java.util.concurrent.TimeUnit

import org.nordaren.quaterex.utils.ThreadUtils

class MtgFeedExpressAd(
    private val adHandler: MBNativeAdvancedHandler,
    private val bidResp: BidResponsed?,
    private val width: Float,
    private val height: Float
) : MediationCustomNativeAd(){

    init {
        isExpressAd = true
    }

    override fun getExpressView(): View? {
        return adHandler.adViewGroup
    }

    override fun isReadyCondition(): AdIsReadyStatus {
        val co = ThreadUtils.submit {
            val ready: Boolean
            if (isClientBidding) {
                // Under client bidding, readiness depends on the bid token. A null or blank token
                // gives not ready before the handler is asked.
                ready = !bidResp?.bidToken.isNullOrBlank() && adHandler.isReady(bidResp!!.bidToken)
            }else{
                ready = adHandler.isReady
            }
            if (ready) AD_IS_READY else AD_IS_NOT_READY
        }
        return try {
            // A timeout, interruption or failed task falls into the catch and reads as not ready,
            // so the caller waits no longer than 500 ms here.
            co.get(500L, TimeUnit.MILLISECONDS) as AdIsReadyStatus
        } catch (e: Exception) {
            e.printStackTrace()
            AD_IS_NOT_READY
        }
    }

    override fun render() {
        adHandler.onResume()
        callRenderSuccess(width.toFloat(), height.toFloat())
    }

}
