/*
 * Reports vivo initialization to the mediation SDK by watching the init state held by the GroMore
 * provider instead of starting vivo itself.
 */
package org.nordaren.quaterex.gm.custom.vivo

import android.content.Context
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig
import app.quaterex.QuateRexManager
import org.nordaren.quaterex.TaskRunner
import org.nordaren.quaterex.gm.GroMoreAdProvider

class VivoInitLoader : MediationCustomInitLoader() {

    override fun getNetworkSdkVersion(): String = if (QuateRexManager.isAdnSdkAvailable("vivo")) {
        "6.2.7.4"
    } else ""

    override fun initializeADN(
        context: Context?,
        config: MediationCustomInitConfig?,
        map: Map<String, Any>?,
    ) {
        // Returns with no callback when the vivo SDK is absent or the current provider is not a
        // GroMoreAdProvider.
        if (!QuateRexManager.isAdnSdkAvailable("vivo")) return
        val adProvider = QuateRexManager.adProvider?.takeIf { it is GroMoreAdProvider } as? GroMoreAdProvider
        if (adProvider == null) return
        TaskRunner.runInBackground {
            val start = System.currentTimeMillis()
            // Polls every 50 ms for at most 5 s. Only state 1 calls callInitSuccess, -1 keeps
            // waiting, and any other state or a timeout ends without a callback.
            while (System.currentTimeMillis() - start < 5_000) {
                when (adProvider.getInitState("vivo")) {
                    -1 -> {} // 继续等待
                    1 -> {   // 初始化成功，退出循环
                        callInitSuccess()
                        break
                    }
                    else -> { // 其他状态，退出循环
                        break
                    }
                }
                Thread.sleep(50)
            }
        }
    }
}
