/*
 * Reports the Ks SDK version and initialization result to the mediation layer, in both cases only
 * when QuateRexManager reports the SDK as available. No SDK initialization happens here; a
 * background task polls the GroMoreAdProvider's init state and calls callInitSuccess once it
 * reaches success.
 */
package org.nordaren.quaterex.gm.custom.ks

import android.content.Context

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig
import com.kwad.sdk.api.KsAdSDK

import app.quaterex.QuateRexManager
import org.nordaren.quaterex.gm.GroMoreAdProvider
import org.nordaren.quaterex.utils.ThreadUtils

class KsInitLoader : MediationCustomInitLoader() {
    override fun getNetworkSdkVersion(): String {
        // When unavailable, an empty version is returned without calling KsAdSDK.
        if (!QuateRexManager.isAdnSdkAvailable("")) {
            return ""
        }
        return KsAdSDK.getSDKVersion()
    }

    override fun initializeADN(
        context: Context?,
        config: MediationCustomInitConfig?,
        map: MutableMap<String, Any>?,
    ) {
        if (!QuateRexManager.isAdnSdkAvailable("")) {
            return
        }
        // With no provider, or one that isn't a GroMoreAdProvider, nothing is called back at all.
        QuateRexManager.adProvider?.let { adProvider ->
            if (adProvider !is GroMoreAdProvider) return
            // 等待初始化结果，最多 5 秒
            ThreadUtils.runInBackground {
                var isSuccess = false
                val startTime = System.currentTimeMillis()
                while (System.currentTimeMillis() - startTime < 5000L) {
                    // State -1 keeps polling every 50 ms, 1 ends with success, and any other state
                    // stops at once; after 5 s of -1 the loop exits with isSuccess false.
                    when (adProvider.getInitState("")) {
                        -1 -> Thread.sleep(50)
                        1 -> {
                            isSuccess = true
                            break
                        }

                        else -> break
                    }
                }
                // Only success is reported; a timeout or other state calls nothing.
                if (isSuccess) callInitSuccess()
            }
        }
    }
}
