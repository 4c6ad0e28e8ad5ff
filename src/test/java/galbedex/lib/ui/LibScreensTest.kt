package galbedex.lib.ui

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.ixsaza.location.R
import com.ixsaza.location.ui.settings.RefundActivity
import com.tencent.mmkv.MMKV
import galbedex.lib.MKMP
import galbedex.lib.entity.AdCtrl
import galbedex.lib.entity.InitResult
import galbedex.lib.entity.LoginResp
import galbedex.lib.entity.PaymentData
import galbedex.lib.entity.TencentLoginReq
import galbedex.lib.helper.AdHelper
import galbedex.lib.iter.InitDataProvider
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.ui.ad.CustomSplashAdFragment
import galbedex.lib.ui.order.MyRefundRequestActivity
import galbedex.lib.ui.order.RefundFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import quaterex.AdConfigProvider
import server.BackendServer
import java.lang.reflect.Proxy

/** The common library's screens, one of each base class, opened as the app opens them, and the ad helper's no-ad periods. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LibScreensTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val opened = ArrayList<ActivityController<*>>()

    /** Each screen opened here is closed again, so that no later test finds the app still in the foreground. */
    @After
    fun closeScreens() = opened.reversed().forEach { it.pause().stop().destroy() }

    private fun <T : Activity> open(controller: ActivityController<T>): T = controller.setup().also { opened.add(controller) }.get()

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue(what, done())
    }

    /** MKMP started against the backend replacement, as MyApplication starts it. */
    private fun startMkmp() {
        BackendServer.start()
        MMKV.initialize(app)
        val ads = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AdConfigProvider::class.java)) { _, _, _ -> null } as AdConfigProvider
        var result: InitResult? = null
        MKMP.getInstance().initialize(app, "client-libui", object : InitDataProvider {
            override fun getSupportedAdRequestTypes() = setOf("GroMore", "Taku")
            override fun getAppInfoFiltering() = setOf<String>()
            override fun buildConfigClass(): Class<*> = com.ixsaza.location.BuildConfig::class.java
            override fun mmkv(): MMKV = MMKV.defaultMMKV()
            override fun adConfig() = ads
            override fun supportPayMethods() = listOf(0, 1)
            override fun onInitComplete(initResult: InitResult) {
                result = initResult
            }
        })
        waitFor("MKMP initialised") { result != null }
        assertEquals(InitResult.SUCCESS, result)
    }

    private fun startMkmpAndLogIn() {
        startMkmp()
        var login: Boolean? = null
        MKMP.getInstance().api().loginByWeiXin(TencentLoginReq().apply { setOpenId("wx-libui"); setNickname("退款用户") },
            object : RespDataCallback<LoginResp> {
                override fun onResponse(isSuccessful: Boolean, code: Int, message: String, data: LoginResp?) {
                    login = isSuccessful
                }
            })
        waitFor("logged in") { login != null }
        assertTrue(login!!)
    }

    private fun latestAlertMessage(): String {
        val dialog = ShadowDialog.getLatestDialog() as? AlertDialog ?: return ""
        return if (dialog.isShowing) dialog.findViewById<TextView>(android.R.id.message)?.text?.toString().orEmpty() else ""
    }

    @Test
    fun webPageShowsItsTitleAndLoadsTheUrlWithoutTheLastSlash() {
        MMKV.initialize(app)
        val intent = Intent(app, WebViewActivity::class.java)
            .putExtra("title_text", "用户协议").putExtra("url", "https://agreement.example/page/")
        val activity = open(Robolectric.buildActivity(WebViewActivity::class.java, intent))
        assertEquals("用户协议", activity.requireViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("https://agreement.example/page", shadowOf(activity.requireViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun customSplashFragmentHandsBackAtOnceWhenTheServerGivesNoCustomAd() {
        MMKV.initialize(app)
        val host = open(Robolectric.buildActivity(FragmentActivity::class.java))
        val fragment = CustomSplashAdFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        var finished = false
        fragment.setFinishCallback { finished = true }
        assertTrue(finished)
    }

    @Test
    fun anUnpaidOrderShowsNoRefundButtonAndARefundOfItIsRefused() {
        startMkmpAndLogIn()
        var order: PaymentData? = null
        MKMP.getInstance().api().placeOrder(0, 1, false, 1, false, false, false, false, object : RespDataCallback<PaymentData> {
            override fun onResponse(isSuccessful: Boolean, code: Int, message: String, data: PaymentData?) {
                order = data
            }
        })
        waitFor("order placed") { order != null }

        // The app's refund screen hosts the library's refund fragment.
        val activity = open(Robolectric.buildActivity(RefundActivity::class.java))
        ShadowLooper.idleMainLooper()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.container) as RefundFragment
        val view = fragment.requireView()
        view.requireViewById<EditText>(R.id.etOrderId).setText(order!!.orderId)
        ShadowLooper.idleMainLooper()
        view.requireViewById<View>(R.id.tvQuery).performClick()
        waitFor("order shown") { view.requireViewById<View>(R.id.layoutOrderInfo).visibility == View.VISIBLE }
        assertEquals("未支付", androidx.lifecycle.ViewModelProvider(fragment).get(galbedex.lib.ui.order.RefundViewModel::class.java).statusText.value)
        assertEquals(View.GONE, view.requireViewById<View>(R.id.tvRefund).visibility)

        // Asked anyway, through the refund rules: the server refuses an unpaid order and the screen says so.
        fragment.showRefundRules()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("refund refused") { latestAlertMessage().contains("未支付") }

        // The requests list (a BaseBindingActivity) opens and holds none for this user.
        val requests = open(Robolectric.buildActivity(MyRefundRequestActivity::class.java))
        val list = requests.requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        ShadowLooper.idleMainLooper()
        assertEquals(0, list.adapter!!.itemCount)
    }

    @Test
    fun eachAdTypeWaitsOutItsOwnNoAdPeriodAfterTheFirstRunAndANegativeOneDisablesIt() {
        startMkmp()
        val ctrl = AdCtrl().apply {
            bannerShutDuration = 60
            nativeShutDuration = 0
            splashShutDuration = -1
        }
        assertFalse(AdHelper.isNoAdTimePassed("banner", ctrl))
        assertTrue(AdHelper.isNoAdTimePassed("feed", ctrl))
        assertFalse(AdHelper.isNoAdTimePassed("splash", ctrl))
        assertTrue(AdHelper.isNoAdTimePassed("banner", null))
    }
}
