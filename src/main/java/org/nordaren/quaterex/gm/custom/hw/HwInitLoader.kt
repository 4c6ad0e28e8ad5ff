/*
 * Plugs the Huawei ad network into the mediation SDK's custom init hook, acting only when the
 * Huawei SDK is available. initializeADN does not start the SDK itself; it polls the GroMore
 * provider's init state for "huawei" on a background thread and calls callInitSuccess once it
 * reads 1.
 */
package org.nordaren.quaterex.gm.custom.hw

import android.content.Context
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig
import com.huawei.hms.ads.HwAds
import app.quaterex.QuateRexManager
import org.nordaren.quaterex.TaskRunner
import org.nordaren.quaterex.gm.GroMoreAdProvider

class HwInitLoader : MediationCustomInitLoader() {
    override fun getNetworkSdkVersion(): String {
        // An unavailable Huawei SDK yields an empty version string, and HwAds is never called.
        if (!QuateRexManager.isAdnSdkAvailable("huawei")) return ""
        return HwAds.getSDKVersion()
    }
    override fun initializeADN(
        context: Context?,
        initConfig: MediationCustomInitConfig?,
        localExtra: Map<String, Any>?
    ) {
        if (!QuateRexManager.isAdnSdkAvailable("huawei")) return
        (QuateRexManager.adProvider as? GroMoreAdProvider)?.let { asp ->
            TaskRunner.runInBackground {
                // 最多等待5秒
                val startWaitTime = System.currentTimeMillis()
                // Polls every 50 ms for up to 5 seconds; -1 keeps waiting, while any state other
                // than 1, or the timeout, ends the loop without any callback.
                while (System.currentTimeMillis() - startWaitTime < 5 * 1000) {
                    when(asp.getInitState("huawei")) {
                        -1 -> {
                            // 未初始化，等待初始化
                            Thread.sleep(50)
                        }
                        1 -> {
                            // 初始化完成
                            callInitSuccess()
                            break
                        }
                        else -> {
                            // 初始化失败
                            break
                        }
                    }
                }
            }
        }
    }
}
