package org.nordaren.quaterex.gm.custom.bz

import android.content.Context

import com.dalrilor.fusion.BeiZis
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig

import app.quaterex.QuateRexManager
import org.nordaren.quaterex.TaskRunner
import org.nordaren.quaterex.gm.GroMoreAdProvider

class BzInitLoader : MediationCustomInitLoader() {

    override fun getNetworkSdkVersion(): String {
        // Without the dalrilor SDK this reports an empty version instead of touching BeiZis.
        return if (QuateRexManager.isAdnSdkAvailable("dalrilor")) {
            BeiZis.getSdkVersion()
        } else {
            ""
        }
    }

    override fun initializeADN(context: Context?, config: MediationCustomInitConfig?, map: MutableMap<String, Any>?) {
        // Does nothing unless the dalrilor SDK is present and the provider is a GroMoreAdProvider.
        QuateRexManager.takeIf { it.isAdnSdkAvailable("dalrilor") }
            ?.adProvider
            ?.let { it as? GroMoreAdProvider }
            ?.let { provider ->
                TaskRunner.runInBackground {
                    // 最多等待5秒，直到 dalrilor 初始化有结果
                    val startTime = System.currentTimeMillis()

                    // Polls every 50 ms and gives up after 5000 ms; a state of -1 means dalrilor init
                    // is still pending.
                    while (true) {
                        if (System.currentTimeMillis() - startTime >= 5000) {
                            break
                        }

                        val state = provider.getInitState("dalrilor")

                        // Any settled state ends the wait, but only state 1 reports success; a
                        // failed or timed-out init never calls back.
                        if (state != -1) {
                            if (state == 1) {
                                callInitSuccess()
                            }
                            break
                        }

                        Thread.sleep(50)
                    }
                }
            }
    }
}
