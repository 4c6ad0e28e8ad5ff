package app.quaterex

import android.app.Application
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import app.settings.AdOption
import app.settings.RewardOption
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.nordaren.quaterex.base.AdInfo
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A request type that no provider serves: init finishes without a provider and every job fails at once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NoProviderTest {
    @Test
    fun jobsFailAtOnceWithoutAProvider() {
        resetManager()
        MMKV.initialize(RuntimeEnvironment.getApplication())
        QuateRexManager.init(RuntimeEnvironment.getApplication(), MMKV.defaultMMKV(), TestAdConfig(), adData("Other"))
        assertTrue(QuateRexManager.initFinished)
        assertNull(QuateRexManager.adProvider)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val results = mutableListOf<String>()
        QuateRexManager.showSplash(activity, FrameLayout(activity), AdOption().apply { callback = { results += "splash finished $it" } })
        QuateRexManager.showReward(activity, RewardOption().apply {
            adCallback = object : RewardCallback {
                override fun onAdFailed(ad: AdInfo?) { results += "reward failed" }
            }
        })
        assertEquals(listOf("splash finished false", "reward failed"), results)
    }
}
