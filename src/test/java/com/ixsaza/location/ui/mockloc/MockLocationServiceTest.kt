package com.ixsaza.location.ui.mockloc

import android.content.Context
import android.location.LocationManager
import android.os.Looper
import lantebex.LocationSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import util.debounce.TestProviderShadow

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TestProviderShadow::class])
class MockLocationServiceTest {
    @After
    fun reset() = TestProviderShadow.testProviders.clear()

    @Test
    fun backgroundMockingShowsItsNotificationUntilStopped() {
        val service = Robolectric.buildService(MockLocationService::class.java).create().get()
        service.setLocationSource(object : LocationSource {
            override fun location() = doubleArrayOf(24.4477, 118.0668)
            override fun jitterEnabled() = false
            override fun interval() = 50L
            override fun mockMode() = 0
        })
        val manager = service.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        service.toggle()
        val end = System.currentTimeMillis() + 5000
        while ((manager.getLastKnownLocation(LocationManager.GPS_PROVIDER) == null ||
                shadowOf(service).lastForegroundNotification == null) && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertNotNull(shadowOf(service).lastForegroundNotification)
        assertEquals(53432, shadowOf(service).lastForegroundNotificationId)
        service.toggle()
        assertTrue(shadowOf(service).isForegroundStopped)
    }
}
