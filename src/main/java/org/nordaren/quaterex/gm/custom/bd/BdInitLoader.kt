/*
 * Hooks Baidu into GroMore's custom initialisation: the SDK version is reported only when the
 * Baidu SDK is available, and initializeADN waits in the background for the GroMore provider to
 * reach a final Baidu init state, calling callInitSuccess only when that state is success.
 */
package org.nordaren.quaterex.gm.custom.bd

import android.content.Context

import com.baidu.mobads.sdk.api.AdSettings
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig

import app.quaterex.QuateRexManager
import org.nordaren.quaterex.gm.GroMoreAdProvider
import org.nordaren.quaterex.utils.ThreadUtils

class BdInitLoader : MediationCustomInitLoader() {

    override fun getNetworkSdkVersion(): String {
        // An unavailable Baidu SDK yields an empty version string.
        if (!QuateRexManager.isAdnSdkAvailable("baidu")) return ""
        return AdSettings.getSDKVersion()
    }

    override fun initializeADN(context: Context?, config: MediationCustomInitConfig?, map: MutableMap<String?, Any?>?) {
        if (!QuateRexManager.isAdnSdkAvailable("baidu")) return
        // Without a GroMoreAdProvider there is no init state to poll, so the method returns
        // without any callback.
        val gmAdProvider = QuateRexManager.adProvider as? GroMoreAdProvider ?: return

        val timeoutMillis = 5000L

        // polls the provider until the adn reports a final init state or the timeout passes
        fun waitInit(adnName: String): Boolean {
            val start = System.currentTimeMillis()
            while (System.currentTimeMillis() - start < timeoutMillis) {
                // State -1 means still pending and is rechecked every 50 ms; any other value is
                // final and only 1 counts as success, while passing 5000 ms returns false.
                val state = gmAdProvider.getInitState(adnName)
                if (state == -1) {
                    Thread.sleep(50)
                } else {
                    return state == 1
                }
            }
            return false
        }

        // The wait runs off the caller's thread; failure or timeout produces no callback at all.
        ThreadUtils.runInBackground {
            var bd: Boolean = waitInit("baidu")
            // load sdk success
            if (bd) {
                callInitSuccess()
            }
        }
    }

}
