package lantebex

import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.WindowManager
import com.ixsaza.location.ui.EmptyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FloatingBarTest {
    private var running = true
    private val control = object : MockControl {
        override fun toggle() { running = !running }
        override fun isRunning() = running
        override fun destroy() {}
        override fun setListener(listener: MockCallback?) {}
        override fun setLocationSource(source: LocationSource?) {}
    }

    @Test
    fun stopEndsMockingRemovesTheBarAndReturnsToTheApp() {
        val activity = Robolectric.buildActivity(EmptyActivity::class.java).get()
        val windowManager = activity.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val windows = Shadow.extract<ShadowWindowManagerImpl>(windowManager)
        LanteBexController(activity, control)
        assertEquals(1, windows.views.size)

        windows.views[0].findViewById<android.view.View>(com.ixsaza.location.R.id.itemStop)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(running)
        assertTrue(windows.views.isEmpty())
        val started = shadowOf(activity)
        assertEquals(EmptyActivity::class.java.name, started.nextStartedActivity.component?.className)
        assertEquals("com.ixsaza.location.ui.splash.SplashActivity", started.nextStartedActivity.component?.className)
    }
}
