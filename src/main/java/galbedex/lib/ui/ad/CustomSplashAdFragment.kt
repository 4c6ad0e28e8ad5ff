/*
 * Shows a custom image splash ad taken from the app info, with a countdown, a tap-through to the
 * app market and a skip button, then runs a finish callback. setFinishCallback stores the callback
 * and starts the ad at once, or queues the start for onViewCreated if the view does not exist yet.
 * The countdown begins only after Glide delivers the image. A finish requested while the fragment
 * is paused is only recorded, and the next onResume completes it.
 */
package galbedex.lib.ui.ad

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener

import timer.CountDownTimer as IntervalTimer

import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

import app.quaterex.QuateRexManager

import galbedex.lib.AppResources
import galbedex.lib.databinding.BasemoduleCustomSplashAdFragmentBinding
import galbedex.lib.ui.BaseSimpleBindingFragment
import galbedex.lib.utils.AppUtils
import galbedex.lib.utils.MarketUtil

class CustomSplashAdFragment : BaseSimpleBindingFragment<BasemoduleCustomSplashAdFragmentBinding>() {

    override fun getLayoutId(): Int = AppResources.LayoutResources.basemodule_custom_splash_ad_fragment

    private var onFinishedCallback: (() -> Unit)? = null

    private var countdownTimer: IntervalTimer? = null

    /**
     * Null before the first resume, false while paused, and true while resumed or after a finish
     * was requested during a pause.
     */
    private var visibilityState:Boolean?=null
    private var viewCreated = false
    /**
     * Holds a deferred showCustomAd call, which onViewCreated runs once and then clears.
     */
    private var pendingStart: Runnable? = null
    /**
     * Set once an ad load begins; onResume checks it so that a plain resume with no ad never ends
     * the splash.
     */
    private var customAdShown = false

    private inner class Countdown(
        private var second: Int,
    ) : IntervalTimer(true) {
        override fun onTick() {
            // 先比较再递减
            if (second-- <= 0) {
                countdownTimer!!.cancel()
                finishSplash()
            } else {
                binding.tvNum.text = ((if (second > 0) second else 0)).toString()
            }
        }
    }

    /**
     * Clearing the field keeps the callback from running twice through this path.
     */
    private fun invokeCallback() {
        onFinishedCallback?.invoke()
        onFinishedCallback = null
    }

    private fun showCustomAd() {
        val ctx = context ?: return
        val ad = AppUtils.getAppInfo()?.customSplashAd
        // A missing ad or a video ad goes straight to the callback without showing anything.
        if (ad == null || ad.isVideo == true) {
            onFinishedCallback?.invoke()
            QuateRexManager.logger.error("未拉取到自定义广告，ad = $ad，isVideo = ${ad?.isVideo}")
            return
        }
        customAdShown = true
        countdownTimer = Countdown(5)
        Glide.with(ctx).load(ad.url)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    finishSplash()
                    QuateRexManager.logger.error("自定义开屏加载失败")
                    // Returning false lets the target's own onLoadFailed run as well.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }
            })
            .into(object : ImageViewTarget<Drawable>(binding.iv) {
                // Does no drawing, so ImageViewTarget never sets the image content;
                // onResourceReady applies the drawable as a background instead.
                override fun setResource(res: Drawable?) {
                    QuateRexManager.logger.debug("自定义开屏，setResource")
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    binding.iv.background = null
                    super.onLoadFailed(errorDrawable)
                }

                // Glide calls this when it releases the target, and the splash is then ended as a
                // failure.
                override fun onLoadCleared(placeholder: Drawable?) {
                    super.onLoadCleared(placeholder)
                    QuateRexManager.logger.error("自定义开屏加载失败")
                    finishSplash()
                }

                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    super.onResourceReady(resource,transition)
                    QuateRexManager.logger.debug("自定义开屏显示")
                    binding.tvClick.isVisible = true
                    binding.iv.isVisible = true
                    binding.countdownView.isVisible = true
                    binding.layoutAdLogo.isVisible = true
                    // The timer starts only once the image and its overlay views are visible, so a
                    // failed load never starts it.
                    countdownTimer!!.start(100L, 1000L)
                    binding.iv.background=resource
                }
            })
        binding.tvClick.setOnClickListener {
            // Does nothing if the fragment is no longer attached to an activity.
            activity?.also { host ->
                MarketUtil.navigateToAppMarket(host, ad.pkgName, ad.detailUrl, ad.defaultDetailUrl)
            }
        }
        binding.countdownView.setOnClickListener { finishSplash() }

    }

    fun finishSplash() {
        // While paused, this only records true. onResume then sees true with customAdShown set and
        // calls this again, which runs the callback.
        if (visibilityState == false) {
            visibilityState = true
        } else {
            invokeCallback()
        }
    }

    fun setFinishCallback(callback: () -> Unit) {
        onFinishedCallback = callback
        // The callback is set before showCustomAd runs, because showCustomAd may invoke it at
        // once.
        if (viewCreated) {
            showCustomAd()
        } else {
            pendingStart = Runnable { showCustomAd() }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewCreated = false
        // Stops further ticks, so nothing updates the view or calls finishSplash after
        // destruction.
        countdownTimer?.cancel()
    }

    override fun onPause() {
        super.onPause()
        visibilityState = false
    }

    override fun onResume() {
        super.onResume()
        if (visibilityState == true && customAdShown) {
            finishSplash()
        }
        visibilityState = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated = true
        pendingStart?.run()
        pendingStart = null
    }
}
