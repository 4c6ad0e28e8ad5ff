/*
 * Central launcher for the app's screens. Each open method either passes a class or builds an
 * explicit Intent, and every launch goes through one of three start methods that share
 * lastLaunchTimes. Those methods drop a request when the same activity class was launched less
 * than 600 ms ago or is already in ActivityStackHolder's stack. Map screens use the AMap variant
 * first and fall back to the Tencent variant, starting nothing when neither applies.
 */
package app.maps

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import lifecycle.ActivityStackHolder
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
import java.util.HashMap
import util.ScreenUtils
import app.login.LoginHelper

object ActivityNavigator {
  val instance: ActivityNavigator get() = this

  /** 绑定 */
  fun openBind(context: Context) {
    startActivity(context, BindActivity::class.java)
  }

  /** 意见反馈 */
  fun openFeedback(context: Context) {
    startActivity(context, FeedbackActivity::class.java)
  }

  /** 帮助中心 */
  fun openHelp(context: Context) {
    startActivity(context, HelpActivity::class.java)
  }

  /** 登录 */
  fun openLogin(context: Context, forcedToLogout: Boolean = false) {
    // Login opens through startActivity(Context, Intent), so the call is dropped while a
    // LoginActivity is still on the stack.
    val loginIntent = Intent(context, LoginActivity::class.java)
    loginIntent.putExtra("forced_to_logout", forcedToLogout)
    val isActivity = context is Activity
    var topActivity: Context? = if (!isActivity) ActivityStackHolder.getInstance().getTopActivity() else context
    if (!isActivity) {
      topActivity = ScreenUtils.findActivity(context)
    }
    var context: Context? = context
    // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK. For an
    // Activity, context becomes topActivity, which is that same Activity.
    if (!isActivity) {
      loginIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    } else {
      context = topActivity
    }
    startActivity(context!!, loginIntent)

    // 结束登录页面
    Handler(Looper.getMainLooper()).postDelayed(FinishLoginTask(), 100)
  }

  @JvmStatic
  fun finishLogin() {
    // Finds LoginActivity in the stack by class name and finishes it. It is static so Java callers
    // can use it.
    ActivityStackHolder.getInstance().finishActivity(LoginActivity::class.java.name)
  }

  /** 启动App */
  fun openMain(context: Context) {
    val mainIntent = Intent(context, MainActivity::class.java)
    val isActivity = context is Activity
    var topActivity: Context? = if (!isActivity) ActivityStackHolder.getInstance().getTopActivity() else context
    if (!isActivity) {
      topActivity = ScreenUtils.findActivity(context)
    }
    var context: Context? = context
    // Follows the same launch rule as openLogin: NEW_TASK for non-Activity contexts, otherwise the
    // given Activity starts it.
    if (!isActivity) {
      mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    } else {
      context = topActivity
    }
    startActivity(context!!, mainIntent)
  }

  /** 修改用户地址 */
  fun openModifyAddress(context: Context) {
    startActivity(context, ModifyAddressActivity::class.java)
  }

  /** 支付 */
  fun openPay(context: Context) {
    startActivity(context, PayActivity::class.java)
  }

  /** 隐私设置 */
  fun openPrivacySettings(context: Context) {
    startActivity(context, PrivacySettingsActivity::class.java)
  }

  /** 选择自提点 */
  fun openPickupPoint(activity: Activity, type: Int, code: Int) {
    // Gaode wins whenever it is supported. The Tencent screen also needs it not to be limited and
    // a non-empty web API key. If neither branch matches, nothing starts and no result arrives for
    // code.
    if (MapLocationHelper.isGaodeMapSupported()) {
      val intent = Intent(activity, AMapPickupPointActivity::class.java)
      // type is forwarded as the "type" extra, and the result returns to activity under code.
      intent.putExtra("type", type)
      startActivityForResult(activity, intent, code)
    } else if (MapLocationHelper.isTencentMapSupported() && !TencentMapPickupPointActivity.limited && !MapLocationHelper.getTencentWebApiKey().isNullOrEmpty()) {
      val intent = Intent(activity, TencentMapPickupPointActivity::class.java)
      intent.putExtra("type", type)
      startActivityForResult(activity, intent, code)
    }
  }

  /** 设置 */
  fun openSettings(context: Context) {
    startActivity(context, SettingsActivity::class.java)
  }

  /** 分享位置信息 */
  fun openShareLocation(context: Context) {
    // Uses the same map preference as openPickupPoint, but the Tencent branch checks only support.
    if (MapLocationHelper.isGaodeMapSupported()) {
      startActivity(context, AMapShareLocationActivity::class.java)
     } else if (MapLocationHelper.isTencentMapSupported()) {
      startActivity(context, TencentMapShareLocationActivity::class.java)
    }
  }

  /** 开屏广告 */
  fun openSplashAd(context: Context, customSplash: Boolean = false) {
    //启动页已存在时不打开
    if (ActivityStackHolder.getInstance().getActivity(SplashActivity::class.java.name) != null) return
    val splashAdIntent = Intent(context, SplashAdActivity::class.java)
    splashAdIntent.putExtra("show_custom_splash_only", customSplash)
    startActivity(context, splashAdIntent)
  }

  /** 打开网页 */
  fun openWebView(context: Context, url: String, title: String, openBrowser: Boolean = false) {
    // A call for any URL is dropped while a WebViewActivity is already on the stack.
    val webviewIntent = Intent(context, WebViewActivity::class.java)
    webviewIntent.putExtra("title", title)
    webviewIntent.putExtra("url", url)
    webviewIntent.putExtra("can_open_in_browser", openBrowser)
    startActivity(context, webviewIntent)
  }

  fun openWebPage(context: Context, url: String, title: String) = openWebView(context, url, title)

  /** 退出登录后回到登录页 */
  fun handleLogout(context: Context) = openLogin(context)

  fun logout(context: Context) {
    // Clears login state before opening the login screen, with forcedToLogout left false.
    LoginHelper.logout()
    handleLogout(context)
  }

  /** 启动 Activity */
  fun startActivity(context: Context, cls: Class<*>) {
    // A class never launched reads 0, so the gap equals the current time and passes. Example:
    // after a launch at t=1000, a call at t=1400 gives 400 < 600 and returns. A call at t=1700
    // gives 700 and proceeds unless the activity is still on the stack.
    val lastLaunchTime = lastLaunchTimes[cls.name]?.toLong() ?: 0L
    if ((System.currentTimeMillis() - lastLaunchTime < 600) || ActivityStackHolder.getInstance().getActivity(cls.name) != null) return
    context.startActivity(Intent(context, cls))
    // The time is stored only after the start call returns, so a throwing start records nothing.
    lastLaunchTimes[cls.name] = System.currentTimeMillis()
  }

  /** 启动 Activity */
  fun startActivityForResult(activity: Activity, intent: Intent, code: Int) {
    // Intents without an explicit component have no class name and are ignored without any launch.
    val className = intent.component?.className
    if (className != null) {
      val lastLaunchTime = lastLaunchTimes[className]?.toLong() ?: 0L
      if ((System.currentTimeMillis() - lastLaunchTime < 600) || ActivityStackHolder.getInstance().getActivity(className) != null) return
      activity.startActivityForResult(intent, code)
      lastLaunchTimes[className] = System.currentTimeMillis()
    }
  }

  /** 启动 Intent */
  fun startActivity(context: Context, intent: Intent) {
    val className = intent.component?.className
    if (className != null) {
      val lastLaunchTime = lastLaunchTimes[className]?.toLong() ?: 0L
      if ((System.currentTimeMillis() - lastLaunchTime < 600) || ActivityStackHolder.getInstance().getActivity(className) != null) return
      context.startActivity(intent)
      lastLaunchTimes[className] = System.currentTimeMillis()
    }
  }

  /**
   * Holds the last launch time in milliseconds per activity class name. All three start methods
   * share it, so a launch through one blocks the same class in the others for 600 ms.
   */
  private val lastLaunchTimes = HashMap<String, Long>()
}
