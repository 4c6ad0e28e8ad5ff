package lantebex

import android.content.Context
import android.location.LocationManager
import android.os.Looper
import app.maps.Gcj02Converter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import util.debounce.TestProviderShadow

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TestProviderShadow::class])
class LocationSimulatorTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val events = mutableListOf<String>()

    private val callback = object : MockCallback {
        override fun onMockStateChanged(running: Boolean) { events.add("running=$running") }
        override fun onMockLocationDisabled() { events.add("mock app not selected") }
        override fun onLocationUpdated(latitude: Double, longitude: Double) { events.add("at $latitude,$longitude") }
    }

    private fun source(mode: Int, interval: Long = 100) = object : LocationSource {
        override fun location() = doubleArrayOf(26.2568, 118.035)
        override fun jitterEnabled() = false
        override fun interval() = interval
        override fun mockMode() = mode
    }

    private fun simulator(mode: Int) = LocationSimulator(app).apply {
        setListener(callback)
        setLocationSource(source(mode))
    }

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(condition())
    }

    @After
    fun reset() {
        TestProviderShadow.mockAppSelected = true
        TestProviderShadow.testProviders.clear()
    }

    @Test
    fun mocksTheConvertedPointAtTheSetFrequencyUntilStopped() {
        val sim = simulator(0)
        sim.toggle()
        val times = sortedSetOf<Long>()
        waitUntil {
            manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)?.let { times.add(it.time) }
            times.size >= 4
        }
        assertTrue(sim.isRunning)
        assertTrue(events.containsAll(listOf("running=true", "at 26.2568,118.035")))
        val fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)!!
        val wgs = Gcj02Converter.gcj02ToWgs84(26.2568, 118.035)
        assertEquals(wgs.lat, fix.latitude, 1e-9)
        assertEquals(wgs.lng, fix.longitude, 1e-9)
        assertTrue(times.zipWithNext { a, b -> b - a }.all { it >= 90 })
        assertNull(manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER))

        sim.toggle()
        waitUntil { TestProviderShadow.testProviders.isEmpty() }
        assertFalse(sim.isRunning)
        assertEquals("running=false", events.last())
    }

    @Test
    fun modeOneAlternatesGpsAndNetworkAndModeTwoSendsNetworkOnly() {
        val alternating = simulator(1)
        alternating.toggle()
        waitUntil {
            manager.getLastKnownLocation(LocationManager.GPS_PROVIDER) != null &&
                manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER) != null
        }
        alternating.toggle()
        waitUntil { TestProviderShadow.testProviders.isEmpty() }

        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, null)
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, null)
        val network = simulator(2)
        network.toggle()
        waitUntil { manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER) != null }
        assertNull(manager.getLastKnownLocation(LocationManager.GPS_PROVIDER))
        network.toggle()
        waitUntil { TestProviderShadow.testProviders.isEmpty() }
    }

    @Test
    fun reportsMockAppNotSelectedAndDoesNotStart() {
        TestProviderShadow.mockAppSelected = false
        val sim = simulator(0)
        sim.toggle()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("mock app not selected"), events)
        assertFalse(sim.isRunning)
    }
}
