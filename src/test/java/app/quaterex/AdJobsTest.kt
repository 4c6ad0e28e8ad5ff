package app.quaterex

import android.widget.FrameLayout
import android.app.Application
import androidx.activity.ComponentActivity
import app.settings.AdOption
import app.settings.FeedOption
import app.settings.FullVideoAdRequest
import app.settings.InterstitialAdRequest
import app.settings.RewardOption
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.nordaren.quaterex.base.AdInfo
import org.robolectric.Robolectric
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Each ad job through QuateRexManager with each request type the server may give: "GroMore" (Pangle with GroMore
 * mediation) and "Taku"; the SDK answers "no ad".
 */
@RunWith(ParameterizedRobolectricTestRunner::class)
@Config(application = Application::class)
class AdJobsTest(private val requestType: String) {
    companion object {
        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun requestTypes() = listOf(arrayOf<Any>("GroMore"), arrayOf<Any>("Taku"))
    }

    private lateinit var activity: ComponentActivity
    private val failed = mutableListOf<String>()

    private fun callback(job: String) = object : RewardCallback {
        override fun onAdFailed(ad: AdInfo?) {
            failed += job
        }
    }

    @Before
    fun initProvider() {
        resetManager()
        MMKV.initialize(RuntimeEnvironment.getApplication())
        QuateRexManager.init(RuntimeEnvironment.getApplication(), MMKV.defaultMMKV(), TestAdConfig(), adData(requestType))
        settle { QuateRexManager.initFinished }
        assertTrue(QuateRexManager.adProvider!!.isInitSuccess())
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    }

    @Test
    fun splashFinishesSoTheSplashScreenGoesOn() {
        val finished = mutableListOf<Boolean>()
        QuateRexManager.showSplash(activity, FrameLayout(activity), AdOption().apply {
            callback = { finished += it }
            adCallback = callback("splash")
        })
        settle { finished.isNotEmpty() }
        assertEquals(listOf(false), finished)
        assertEquals(listOf("splash"), failed)
    }

    @Test
    fun rewardReportsFailureAndDismissesItsLoadingMask() {
        val mask = mutableListOf<String>()
        QuateRexManager.showReward(activity, RewardOption().apply {
            adCallback = callback("reward")
            loadingMask = object : Dismissible {
                override fun show() { mask += "show" }
                override fun dismiss() { mask += "dismiss" }
            }
        })
        settle { failed.isNotEmpty() }
        assertEquals(listOf("reward"), failed)
        assertEquals(listOf("show", "dismiss"), mask)
    }

    @Test
    fun interstitialFullVideoAndFeedReportFailure() {
        QuateRexManager.showInterstitial(activity, InterstitialAdRequest().apply { adCallback = callback("interstitial") })
        QuateRexManager.showFullVideo(activity, FullVideoAdRequest().apply { adCallback = callback("full video") })
        val container = FrameLayout(activity)
        QuateRexManager.showFeed(activity, container, FeedOption().apply { adCallback = callback("feed") })
        settle { failed.size == 3 }
        assertEquals(setOf("interstitial", "full video", "feed"), failed.toSet())
    }
}
