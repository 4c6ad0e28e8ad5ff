/*
 * Launches the app's screens: the go* helpers build intents with extras and route them through
 * three guarded launch methods. Those methods share startActivityTimeMap, keyed by class name, and
 * skip a launch if the same class started under 600 ms ago or ActivityStackHolder still reports an
 * open instance. The pickup and sharing helpers choose between AMap and Tencent Map screens based
 * on Util's support checks, trying AMap first. goLogin and goMain set FLAG_ACTIVITY_NEW_TASK when
 * given a non-Activity context.
 */
package com.ixsaza.location.utis

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import lifecycle.ActivityStackHolder
import util.ScreenUtils
import com.ixsaza.location.ui.WebViewActivity
import com.ixsaza.location.ui.edit.ModifyAddressActivity
import com.ixsaza.location.ui.feedback.FeedbackActivity
import com.ixsaza.location.ui.login.LoginActivity
import com.ixsaza.location.ui.main.MainActivity
import com.ixsaza.location.ui.pay.PayActivity
import com.ixsaza.location.ui.pickup.AMapPickupPointActivity
import com.ixsaza.location.ui.pickup.TencentMapPickupPointActivity
import com.ixsaza.location.ui.settings.HelpActivity
import com.ixsaza.location.ui.settings.PrivacySettingsActivity
import com.ixsaza.location.ui.settings.SettingsActivity
import com.ixsaza.location.ui.share.AMapShareLocationActivity
import com.ixsaza.location.ui.share.BindActivity
import com.ixsaza.location.ui.share.TencentMapShareLocationActivity
import com.ixsaza.location.ui.splash.SplashActivity
import com.ixsaza.location.ui.splash.SplashAdActivity

object JumpUtils {
    /**
     * Last launch time in milliseconds per class name, with a missing entry counting as 0, so a
     * class's first launch always passes the time check; entries are never removed.
     */
    private val startActivityTimeMap = HashMap<String, Long>()

    // Skips the launch if the same activity was started less than 600 ms ago or is already open
    fun startActivity(context: Context, cls: Class<*>) {
        val time = startActivityTimeMap[cls.name] ?: 0
        // Launches only if at least 600 ms have passed since the last launch of this class and
        // ActivityStackHolder holds no open instance. For example, a second tap 300 ms after the first does
        // nothing.
        if (System.currentTimeMillis() - time >= 600 && ActivityStackHolder.getInstance().getActivity(
                cls.name
            ) == null
        ) {
            context.startActivity(Intent(context, cls))
            // The time is recorded only after a launch, so a skipped attempt does not restart the
            // 600 ms window.
            startActivityTimeMap[cls.name] = System.currentTimeMillis()
        }
    }

    fun startActivity(context: Context, intent: Intent) {
        // An intent without an explicit component has no class name, so nothing is launched and
        // nothing is reported.
        intent.component?.className?.let {
            val time = startActivityTimeMap[it] ?: 0
            if (System.currentTimeMillis() - time >= 600 && ActivityStackHolder.getInstance().getActivity(
                    it
                ) == null
            ) {
                context.startActivity(intent)
                startActivityTimeMap[it] = System.currentTimeMillis()
            }
        }
    }

    /**
     * Same guard as the Intent overload, but the result comes back to the activity under
     * requestCode; a skipped launch yields no result at all.
     */
    fun startActivityForResult(activity: Activity, intent: Intent, requestCode: Int) {
        intent.component?.className?.let {
            val time = startActivityTimeMap[it] ?: 0
            if (System.currentTimeMillis() - time >= 600 && ActivityStackHolder.getInstance().getActivity(
                    it
                ) == null
            ) {
                activity.startActivityForResult(intent, requestCode)
                startActivityTimeMap[it] = System.currentTimeMillis()
            }
        }
    }

    fun goLogin(context: Context, forcedToLogout: Boolean = false) {
        val intent = Intent(context, LoginActivity::class.java)
        intent.putExtra("forced_to_logout", forcedToLogout)
        val isActivity = context is Activity
        // The top activity from ActivityStackHolder is overwritten when context is not an Activity, so it never
        // reaches the launch.
        var target: Context? = if (!isActivity) ActivityStackHolder.getInstance().getTopActivity() else context
        if (!isActivity) {
            target = ScreenUtils.findActivity(context)
        }
        // Launching from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK; assigning flags
        // replaces any flags already on the intent.
        val launchContext = if (!isActivity) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context
        } else {
            target
        }
        // Any open LoginActivity is finished first on the main thread, and the new one is launched 100 ms later.
        val handler = Handler(Looper.getMainLooper())
        handler.post {
            ActivityStackHolder.getInstance().finishActivity(LoginActivity::class.java.name)
        }
        handler.postDelayed({
            // Running 100 ms after the finish lets the old LoginActivity leave ActivityStackHolder
            // before the open-instance check. The 600 ms guard still applies, so a second goLogin
            // within 600 ms of a login launch does nothing.
            startActivity(launchContext!!, intent)
        }, 100)
    }

    /**
     * Does nothing while SplashActivity is open, so the ad screen is not started on top of the
     * splash.
     */
    fun goSplashAd(context: Context, showCustomSplashOnly: Boolean = false) {
        if (ActivityStackHolder.getInstance().getActivity(SplashActivity::class.java.name) != null
        ) {
            return
        }
        val intent = Intent(context, SplashAdActivity::class.java)
        intent.putExtra("show_custom_splash_only", showCustomSplashOnly)
        startActivity(context, intent)
    }

    /**
     * canOpenInBrowser defaults to false and travels as the can_open_in_browser extra alongside
     * title and url.
     */
    fun goWebView(
        context: Context,
        url: String,
        title: String,
        canOpenInBrowser: Boolean = false
    ) {
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("title", title)
        intent.putExtra("url", url)
        intent.putExtra("can_open_in_browser", canOpenInBrowser)
        startActivity(context, intent)
    }

    fun goBind(context: Context) {
        startActivity(context, BindActivity::class.java)
    }

    fun goFeedback(context: Context) {
        startActivity(context, FeedbackActivity::class.java)
    }

    fun goHelp(context: Context) {
        startActivity(context, HelpActivity::class.java)
    }

    /**
     * Uses the same context handling as goLogin but without the finish step or delay, so an
     * already open MainActivity blocks the launch.
     */
    fun goMain(context: Context) {
        val intent = Intent(context, MainActivity::class.java)
        val isActivity = context is Activity
        var target: Context? = if (!isActivity) ActivityStackHolder.getInstance().getTopActivity() else context
        if (!isActivity) {
            target = ScreenUtils.findActivity(context)
        }
        val launchContext = if (!isActivity) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context
        } else {
            target
        }
        startActivity(launchContext!!, intent)

    }

    fun goModifyAddress(context: Context) {
        startActivity(context, ModifyAddressActivity::class.java)
    }

    fun goPay(context: Context) {
        startActivity(context, PayActivity::class.java)
    }

    fun goPermissionMgr(context: Context) {
        startActivity(context, PrivacySettingsActivity::class.java)
    }

    fun goPickupPoint(activity: Activity, type: Int, requestCode: Int) {
        // Tencent Map is tried only when AMap is not supported; if neither is supported, nothing
        // launches and no result arrives for requestCode.
        if (Util.isSupportAMap()) {
            val intent = Intent(activity, AMapPickupPointActivity::class.java)
            intent.putExtra("type", type)
            startActivityForResult(activity, intent, requestCode)
        } else if (Util.isSupportTencentMap()) {
            // While limited is set, the Tencent pickup screen is not launched and the caller gets
            // no result.
            if (TencentMapPickupPointActivity.limited) {
                return
            }
            Util.tencentMapWebApiSecretKey.let {
                // A null or empty Tencent web API key also skips the launch without any message.
                if (it != null && it.isNotEmpty()) {
                    val intent =
                        Intent(activity, TencentMapPickupPointActivity::class.java)
                    intent.putExtra("type", type)
                    startActivityForResult(activity, intent, requestCode)
                }
            }
        }
    }

    fun goSettings(context: Context) {
        startActivity(context, SettingsActivity::class.java)
    }

    fun goShareLocation(context: Context) {
        // Uses the same map preference as goPickupPoint, but starts the screen without a request
        // code.
        if (Util.isSupportAMap()) {
            startActivity(context, AMapShareLocationActivity::class.java)
        } else if (Util.isSupportTencentMap()) {
            startActivity(context, TencentMapShareLocationActivity::class.java)
        }
    }
}
