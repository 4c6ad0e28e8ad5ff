package app.quaterex

import android.app.Application
import android.os.SystemClock
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import app.settings.AdOption
import app.settings.InterstitialAdRequest
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.nordaren.quaterex.base.AdInfo
import org.nordaren.quaterex.bean.ShowCtrl
import org.nordaren.quaterex.taku.TakuAdProvider
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The show limits per ad type (interval, daily maximum) kept in MMKV, as the provider applies them before asking the SDK. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShowLimitTest {
    private lateinit var activity: ComponentActivity

    @Before
    fun initTaku() {
        resetManager()
        // the framework's idea of "today" (DateUtils) follows the real clock that the app records shows with
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        MMKV.initialize(RuntimeEnvironment.getApplication())
        MMKV.defaultMMKV().clearAll()
        val limits = mapOf("splash" to ShowCtrl(60, -1), "interstitial_vertical" to ShowCtrl(0, 1))
        QuateRexManager.init(RuntimeEnvironment.getApplication(), MMKV.defaultMMKV(), TestAdConfig(), adData("Taku", limits))
        settle { QuateRexManager.initFinished }
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    }

    /** True when the provider refuses at once, before any request reaches the SDK (whose answer comes later). */
    private fun refusedSplash(): Boolean {
        val finished = mutableListOf<Boolean>()
        QuateRexManager.showSplash(activity, FrameLayout(activity), AdOption().apply { callback = { finished += it } })
        return finished == listOf(false)
    }

    private fun refusedInterstitial(): Boolean {
        var failed = false
        QuateRexManager.showInterstitial(activity, InterstitialAdRequest().apply {
            adCallback = object : AdCallback {
                override fun onAdFailed(ad: AdInfo?) { failed = true }
            }
        })
        return failed
    }

    @Test
    fun aTypeWaitsItsIntervalAfterAShow() {
        assertEquals(false, refusedSplash())
        AdShowLimiter.recordShow("Taku", "splash", System.currentTimeMillis() - 30_000)
        assertEquals(true, refusedSplash())
        AdShowLimiter.recordShow("Taku", "splash", System.currentTimeMillis() - 61_000)
        assertEquals(false, refusedSplash())
    }

    @Test
    fun theDailyMaximumCountsTodaysShowsOnly() {
        AdShowLimiter.recordShow("Taku", "interstitial_vertical", System.currentTimeMillis() - 86_400_000L * 2)
        assertEquals(false, refusedInterstitial())
        val taku = QuateRexManager.adProvider as TakuAdProvider
        taku.saveDisplayTime("interstitial_vertical")
        assertEquals(1, AdShowLimiter.getTodayShowCount("Taku", "interstitial_vertical"))
        assertEquals(true, refusedInterstitial())
    }
}
