/*
 * Handles whether a splash ad was shown: on failure it drops that ad's provider and retries the
 * remaining providers through AdProvider while time remains, otherwise it calls onFinish. Its
 * fields carry the arguments the retry needs, including the original startTime.
 */
package com.github.fendarel.ad

import android.app.Activity
import android.os.Handler
import android.view.ViewGroup

/**
 * 闪屏广告加载结果处理类
 */
internal class AdProviderShowSplashAdResultClosure(private val onFinish: () -> Unit,
                                    private val container: ViewGroup,
                                    private val adBean: AdBean<SplashAd>,
                                    private val ads: MutableList<PlatformAdProvider>,
                                    private val startTime: Long,
                                    private val timeout: Int,
                                    private val adProvider: AdProvider,
                                    private val myHandler: Handler,
                                    private val activity: Activity,
                                    private val height: Int,
                                    private val force: Boolean,
                                    private val onAdLoad: (p: AdBean<SplashAd>?) -> Unit
) : (Boolean) -> Unit {


    override fun invoke(isShow: Boolean) {
        if (!isShow) {

            container.removeAllViews()
            adBean.ad?.destroy()
            ads.remove(adBean.provider)
            val time = System.currentTimeMillis()
            // startTime is from the first attempt, so timeout limits all retries together; with
            // startTime 1000, timeout 3000 and now 3500, 2500 < 3000 retries, but at 4200 it falls
            // through to onFinish.
            if (time - startTime < timeout) {
                adProvider.loadAndShowSplashAd(myHandler, ads, activity, container, height, force, timeout, startTime, onAdLoad, onFinish)
                // Returning stops onFinish from running while the retry is pending.
                return
            }
        }
        onFinish()

    }
}
