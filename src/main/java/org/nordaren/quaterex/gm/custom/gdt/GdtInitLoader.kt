/*
 * Custom init loader that gives GroMore the SDK version, a bidding token and SDK info, and reports
 * when initialization has succeeded. Each method first checks QuateRexManager.isAdnSdkAvailable
 * and returns an empty string, or does nothing, when it is false. The token and info methods run
 * the SDK call on a new single-thread executor and block the caller until it finishes.
 * initializeADN polls the provider's init state in the background and reports only success.
 */
package org.nordaren.quaterex.gm.custom.gdt

import android.content.Context
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig
import com.qq.e.comm.managers.GDTAdSdk
import com.qq.e.comm.managers.status.SDKStatus
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import app.quaterex.QuateRexManager
import org.nordaren.quaterex.gm.GroMoreAdProvider
import org.nordaren.quaterex.utils.ThreadUtils

class GdtInitLoader : MediationCustomInitLoader() {
    override fun getNetworkSdkVersion(): String {
        return if (QuateRexManager.isAdnSdkAvailable("")) {
            SDKStatus.getIntegrationSDKVersion()
        } else {
            ""
        }
    }

    override fun getBiddingToken(
        context: Context?,
        serverBiddingExtra: Map<String, Any>?
    ): String {
        if (!QuateRexManager.isAdnSdkAvailable("")) return ""
        // future.get blocks until getBuyerId returns. An exception thrown inside arrives wrapped
        // in ExecutionException and leads to the empty-string return.
        val future = Executors.newSingleThreadExecutor().submit(Callable {
            GDTAdSdk.getGDTAdManger().getBuyerId(null)
        })
        try {
            return future.get() as String
        } catch (e: ExecutionException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        return ""
    }

    override fun getSdkInfo(
        context: Context?,
        customInfoExtra: Map<String, Any>
    ): String {
        if (!QuateRexManager.isAdnSdkAvailable("")) return ""
        val future = Executors.newSingleThreadExecutor().submit(Callable {
            // slot_id is read from the extras as a nullable String, so a missing key passes null
            // to getSDKInfo.
            GDTAdSdk.getGDTAdManger().getSDKInfo(customInfoExtra["slot_id"] as String?)
        })
        try {
            return future.get() as String
        } catch (e: ExecutionException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        return ""
    }

    override fun initializeADN(
        context: Context?,
        config: MediationCustomInitConfig?,
        customInitInfoExtra: Map<String, Any>?
    ) {
        if (!QuateRexManager.isAdnSdkAvailable("")) return
        // Only a GroMoreAdProvider offers getInitState. With any other provider the method returns
        // and callInitSuccess is never called.
        val provider = if (QuateRexManager.adProvider is GroMoreAdProvider) QuateRexManager.adProvider as GroMoreAdProvider else return
        ThreadUtils.runInBackground {
            // Wait up to 5 seconds for the ADN to finish initializing
            val startTimeMillis = System.currentTimeMillis()
            var result = false
            while (System.currentTimeMillis() - startTimeMillis < 5000L) {
                // A state of -1 sleeps 50 ms and polls again, 1 ends with success, and any other
                // value ends with failure. If -1 persists for 5 seconds, result stays false.
                when (provider.getInitState("")) {
                    -1 -> {
                        Thread.sleep(50L)
                    }

                    1 -> {
                        result = true
                        break
                    }

                    else -> {
                        result = false
                        break
                    }
                }
            }
            // Failure and timeout call nothing, so the mediation layer gets no init callback in
            // those cases.
            if (result) callInitSuccess()
        }
    }
}
