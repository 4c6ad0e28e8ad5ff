/*
 * Connects the Sigmob network to the mediation SDK's custom init flow. It gives a version only
 * when the Sigmob SDK is available. initializeADN reports success only once the app's GroMore
 * provider says Sigmob has initialized. The wait runs on a background thread, so the calling
 * thread is not blocked.
 */
package org.nordaren.quaterex.gm.custom.sigmob

import android.content.Context
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig
import com.sigmob.windad.WindAds
import app.quaterex.QuateRexManager
import org.nordaren.quaterex.gm.GroMoreAdProvider
import org.nordaren.quaterex.utils.ThreadUtils

class SigmobInitLoader : MediationCustomInitLoader() {

    override fun getNetworkSdkVersion(): String {
        return if (!QuateRexManager.isAdnSdkAvailable("sigmob"))
            "" else WindAds.getVersion()
    }

    override fun initializeADN(
        context: Context?,
        adnConfig: MediationCustomInitConfig?,
        extra: MutableMap<String, Any>?
    ) {
        // Returns without any callback when the SDK is missing or the provider is not a
        // GroMoreAdProvider.
        if (!QuateRexManager.isAdnSdkAvailable("sigmob")) return
        val gmAdProvider = QuateRexManager.adProvider as? GroMoreAdProvider ?: return
        ThreadUtils.runInBackground {
            // Poll the provider's init state for up to 5 seconds; -1 means still initializing
            val currTime = System.currentTimeMillis()
            var loaded = false
            while (System.currentTimeMillis() - currTime < 5000) {
                val status = gmAdProvider.getInitState("sigmob")
                // A status of -1 is polled again after 50 ms; 1 means success; any other value
                // ends the loop without a callback, as does still seeing -1 after 5 s.
                if (status == -1) {
                    Thread.sleep(50)
                    continue
                }
                loaded = status == 1
                break
            }
            if (loaded) {
                callInitSuccess()
            }
        }
    }
}
