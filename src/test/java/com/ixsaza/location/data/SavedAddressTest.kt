package com.ixsaza.location.data

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.room.Room
import com.ixsaza.location.data.entity.MockLocation
import com.ixsaza.location.data.source.AppDatabase
import com.ixsaza.location.data.source.MockLocationDataSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SavedAddressTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun <T> LiveData<T>.await(): T {
        observeForever { }
        val end = System.currentTimeMillis() + 5000
        while (value == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return value!!
    }

    @Test
    fun savedAddressesSurviveANewDatabaseAndStayPerUser() {
        val first = Room.databaseBuilder(app, AppDatabase::class.java, "mock_location.db").build()
        val source = MockLocationDataSource(first.mockLocationDao)
        runBlocking {
            source.insert(MockLocation().apply { userId = "u1"; address = "A"; lat = 26.2; lng = 118.0; checked = true })
            source.insert(MockLocation().apply { userId = "u1"; address = "B"; lat = 30.0; lng = 120.0 })
            source.insert(MockLocation().apply { userId = "u2"; address = "C"; checked = true })
            source.clearChecked("u1")
        }
        val reopened = Room.databaseBuilder(app, AppDatabase::class.java, "mock_location.db").build()
        val u1 = MockLocationDataSource(reopened.mockLocationDao).getLocations("u1").await()
        assertEquals(listOf("B", "A"), u1.map { it.address })
        assertFalse(u1.any { it.checked })
        val u2 = MockLocationDataSource(reopened.mockLocationDao).getLocations("u2").await()
        assertEquals(true, u2.single().checked)
        reopened.close()
        first.close()
    }
}
