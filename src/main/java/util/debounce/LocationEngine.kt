package util.debounce

import android.content.Context
import android.location.Criteria
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock

/**
 * 模拟定位引擎
 * 通过系统的测试定位源（LocationManager test provider）发送 GPS / 网络定位。
 * 未在开发者选项中选择本应用为模拟位置应用时，系统抛出 SecurityException。
 */
class LocationEngine {
    private var locationManager: LocationManager? = null
    private var mockEnabled = false

    /**
     * 注册 GPS 和网络测试定位源
     */
    fun prepare(context: Context) {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        locationManager = manager
        mockEnabled = try {
            for (provider in PROVIDERS) {
                try {
                    manager.removeTestProvider(provider)
                } catch (ignored: IllegalArgumentException) {
                }
                manager.addTestProvider(
                    provider, provider == LocationManager.NETWORK_PROVIDER,
                    provider == LocationManager.GPS_PROVIDER, false, false, true, true, true,
                    Criteria.POWER_LOW, Criteria.ACCURACY_FINE
                )
                manager.setTestProviderEnabled(provider, true)
            }
            true
        } catch (e: SecurityException) {
            false
        }
    }

    /**
     * 本应用是否已被选为模拟位置应用
     */
    fun isMockLocationEnabled(context: Context): Boolean {
        if (locationManager == null) prepare(context)
        return mockEnabled
    }

    fun setGpsLocation(context: Context, lat: Double, lng: Double, altitude: Double, accuracy: Float, speed: Float) {
        send(context, LocationManager.GPS_PROVIDER, lat, lng, altitude, accuracy, speed)
    }

    fun setNetworkLocation(context: Context, lat: Double, lng: Double, altitude: Double, accuracy: Float, speed: Float) {
        send(context, LocationManager.NETWORK_PROVIDER, lat, lng, altitude, accuracy, speed)
    }

    private fun send(
        context: Context, provider: String, lat: Double, lng: Double,
        altitude: Double, accuracy: Float, speed: Float
    ) {
        if (locationManager == null) prepare(context)
        val location = Location(provider)
        location.latitude = lat
        location.longitude = lng
        location.altitude = altitude
        location.accuracy = accuracy
        location.speed = speed
        location.time = System.currentTimeMillis()
        location.elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        locationManager!!.setTestProviderLocation(provider, location)
    }

    /**
     * 移除测试定位源，系统恢复真实定位
     */
    fun release() {
        val manager = locationManager ?: return
        for (provider in PROVIDERS) {
            try {
                manager.removeTestProvider(provider)
            } catch (ignored: RuntimeException) {
            }
        }
        locationManager = null
        mockEnabled = false
    }

    companion object {
        private val PROVIDERS = arrayOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
    }
}
