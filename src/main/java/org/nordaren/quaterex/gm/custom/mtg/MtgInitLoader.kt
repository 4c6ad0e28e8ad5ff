/*
 * Reports Mintegral initialization to the GroMore mediation layer by polling the quaterex
 * provider's init state for mintegral.
 */
package org.nordaren.quaterex.gm.custom.mtg

import android.content.Context

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig

import app.quaterex.QuateRexManager
import org.nordaren.quaterex.gm.GroMoreAdProvider

import org.nordaren.quaterex.utils.ThreadUtils as AdThreadUtils

class MtgInitLoader : MediationCustomInitLoader() {

    /**
     * Returns an empty version string when the Mintegral SDK is absent.
     */
    override fun getNetworkSdkVersion() =
        if (QuateRexManager.isAdnSdkAvailable("mintegral")) "MAL_16.8.91" else ""

    override fun initializeADN(
        context: Context?,
        config: MediationCustomInitConfig?,
        extras: MutableMap<String, Any>?
    ) {
        // Without the SDK, or with a provider other than GroMoreAdProvider, no callback is made.
        if (!QuateRexManager.isAdnSdkAvailable("mintegral")) {
            return
        }

        val adProvider = QuateRexManager.adProvider
        if (adProvider !is GroMoreAdProvider) return

        AdThreadUtils.runInBackground {

            // 等待 init 完成
            val start = System.currentTimeMillis()
            var success = false
            // Polls every 50 ms for up to 5000 ms. -1 means still initializing and 1 means
            // success; any other state, or a timeout, ends without calling callInitSuccess.
            while (System.currentTimeMillis() - start < 5000) {
                val initState = adProvider.getInitState("mintegral")
                if (initState == -1) { // init中
                    Thread.sleep(50)
                    continue
                }
                success = initState == 1
                break
            }

            if (success) {
                callInitSuccess()
            }
        }
    }
}
