/*
 * Shows an SDK splash ad inside the container and decides when it may finish. doLoad builds a
 * SplashAd whose callbacks go to SplashListener, arms the timeout and lifecycle observer, and
 * loads at screen size; show() hands the container to the SDK. canJump, shared by the pause and
 * resume hooks and jumpWhenCanClick, holds back callFinish while the activity is paused.
 */
package org.nordaren.quaterex.normal.bz

import android.view.ViewGroup

import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner

import com.dalrilor.fusion.SplashAd

import org.nordaren.quaterex.AdListener
import org.nordaren.quaterex.QuateRex
import org.nordaren.quaterex.bean.NormalAdApp
import org.nordaren.quaterex.normal.NormalSplashAd
import org.nordaren.quaterex.option.SplashAdOption
import org.nordaren.quaterex.utils.UiUtils

internal class DalriLorSplashAd(
    activity: ComponentActivity,
    container: ViewGroup,
    option: SplashAdOption,
    app: NormalAdApp,
    listener: AdListener
) : NormalSplashAd(activity, container, option, app, listener) {

    /**
     * BeiZis - 开屏广告实例
     */
    private var splashAd: SplashAd? = null

    /**
     * Null before any event, false after onPause, true after onResume or a first jumpWhenCanClick;
     * only true lets jump() finish.
     */
    private var canJump: Boolean? = null

    /**
     * 跳过广告，开屏独有方法
     */
    private fun jump() {
        if (canJump != true) return
        callFinish()
    }

    /**
     * 处理可跳过的情况
     */
    fun jumpWhenCanClick() {
        // Needs two triggers: from null or false the first call only sets canJump true, and a
        // second call while it is still true reaches callFinish(). An onPause between the two
        // resets it to false.
        if (canJump == true) {
            jump()
        } else {
            canJump = true
        }
    }


    override fun show() {
        if (isReady()) showAd()
    }

    private fun showAd() {
        if (loadFailed) return
        container.removeAllViews()
        splashAd?.show(container)
        adReady = false
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        destroy()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Stops finishing while the activity is in the background.
        canJump = false
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Resuming with canJump already true finishes at once; if onPause set it false and nothing
        // re-armed it, resume only sets it true, and the next jumpWhenCanClick finishes.
        if (canJump == true) {
            jumpWhenCanClick()
        }
        canJump = true
    }

    override fun destroy() {
        QuateRex.logger.d("${logPrefix()} destroy")
        unregisterLifecycleObserver()
        splashAd?.cancel(null)
        splashAd = null
        adReady = false
        listener = null
    }

    override fun isReady(): Boolean {
        return adReady && splashAd != null && !loadFailed
    }

    override fun doLoad() {
        splashAd?.cancel(null)
        val key = option.renderType ?: 0
        getCodeInfo(key) { theActivity, codeId ->
            splashAd = SplashAd(
                theActivity,
                null,
                codeId,
                SplashListener(this, codeId),
                5000
            )
            startLoadTimeoutRunnable()
            registerLifecycleObserver()
            // A height of 0 or less falls back to the screen height; the width is always the
            // screen width, and both go through px2dp.
            val adHeight =
                if (option.height > 0) option.height else UiUtils.getDisplayScreenHeight(
                    theActivity
                )
            splashAd!!.loadAd(
                UiUtils.px2dp(theActivity, UiUtils.getDisplayScreenWidth(theActivity)),
                UiUtils.px2dp(theActivity, adHeight)
            )
        }
    }

}
