/*
 * Shows a splash ad on its own screen and closes when done, using the same layout as
 * SplashActivity with the progress views hidden. It attaches the custom splash fragment first;
 * when started with show_custom_splash_only, it only waits for that fragment to finish. Otherwise
 * it requests the splash ad with the screen height and a 5-second timeout. It closes on success,
 * or falls back to the custom fragment on failure.
 */
package com.ixsaza.location.ui.splash

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.ixsaza.location.MyApplication
import com.ixsaza.location.R2
import com.ixsaza.location.databinding.SplashActivityBinding
import app.quaterex.NoOpAdListener
import app.settings.AdOption
import util.ScreenUtils
import galbedex.lib.helper.AdHelper
import galbedex.lib.ui.BaseSimpleBindingActivity
import galbedex.lib.ui.ad.CustomSplashAdFragment
import galbedex.lib.utils.AppUtils
import org.nordaren.quaterex.base.Ad

class SplashAdActivity : BaseSimpleBindingActivity<SplashActivityBinding>() {
    private var splashAd: Ad? = null

    override fun useFullScreenMode(): Boolean = true
    override fun getLayoutId(): Int = R2.Layout2.splash_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tvAppName.text = AppUtils.appName
        binding.tvVersion.text = "v${AppUtils.versionName}"
        binding.tvProgress.visibility = View.GONE
        binding.progressBar.visibility = View.GONE

        // Committed synchronously so the fragment exists before either branch below gives it a
        // finish callback.
        val customSplashFragment = CustomSplashAdFragment()
        supportFragmentManager.beginTransaction().replace(
            R2.Id.customSplashContainer, customSplashFragment
        ).commitNow()

        // Defaults to false, so without the extra the ad is requested.
        val showCustomOnly = intent.getBooleanExtra("show_custom_splash_only", false)
        if (showCustomOnly) {
            customSplashFragment.setFinishCallback {
                finish()
            }
            return
        }

        AdHelper.showSplash(
            this, binding.container, AdOption().apply {
                height = ScreenUtils.getScreenSize(this@SplashAdActivity)[1]
                timeoutMillis = 5000L
                callback = { success ->
                    if (success) {
                        // Same key that SplashActivity writes after a successful splash ad.
                        MyApplication.mmkv().encode(
                            "main_splash_ad_showing_millis", System.currentTimeMillis()
                        )
                        finish()
                    } else {
                        // fall back to the custom splash
                        customSplashFragment.setFinishCallback { this@SplashAdActivity.finish() }
                    }
                }
                adCallback = object : NoOpAdListener() {
                    override fun onAdCompleted(ad: Ad) {
                        // Kept so onDestroy can release it.
                        splashAd = ad
                    }
                }
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        splashAd?.destroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_BACK) {
            return true // disable home and back keys
        }
        return super.onKeyDown(keyCode, event)
    }
}
