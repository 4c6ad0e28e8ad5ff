package com.ixsaza.location.ui.mockloc

import android.content.Context
import android.os.Handler
import android.os.Looper

import lifecycle.ActivityStackHolder as AppLifecycleHolder

import com.ixsaza.location.MyApplication
import app.maps.Gcj02Converter

import java.util.Random

import util.debounce.LocationEngine

import org.greenrobot.eventbus.EventBus

/**
 * Starts and stops a background loop that keeps pushing a location through LocationEngine.
 * changeMockStatus() checks that mock locations are allowed and then hands MockLocationRunnable to
 * the application executor. The loop rereads the settings provider on every tick, converts GCJ-02
 * coordinates to WGS-84, and posts callbacks on the main thread. The running and stopping flags
 * are shared by the caller and the worker: stopping blocks a restart until the loop exits.
 * setSettingsProvider() must be called before starting, or the runnable returns at once.
 */
class MockLocationExecutor(private val context: Context) : IMockLocationExecutor {
    private val handler = Handler(Looper.getMainLooper())
    private var callback: MockLocationCallback? = null
    private var settingsProvider: MockLocationSettingsProvider? = null
    private var running = false
    private var stopping = false
    private val mockLocationHelper = LocationEngine()

    override fun changeMockStatus() {
        // This ignores toggles while a previous loop is still finishing its current sleep.
        if (stopping) {
            return
        }
        if (running) {
            // Stopping only clears running. The loop notices after its current sleep, and then
            // clears stopping.
            stopping = true
            running = false
            callback?.onStatusChange(false)
        } else {
            // prepare() runs before the mock-location check, which relies on it.
            mockLocationHelper.prepare(context)
            // If the check throws, the exception is swallowed and the loop starts anyway.
            try {
                if (!mockLocationHelper.isMockLocationEnabled(context)) {
                    callback?.onDevelopmentRequired()
                    return
                }
            } catch (ignore: Throwable) {
            }
            // The loop sleeps and blocks, so it runs on the application executor and not on the
            // main thread.
            MyApplication.getInstance()
                .executor
                .execute(MockLocationRunnable(context))
        }
    }

    override fun destroy() {
        mockLocationHelper.release()
    }

    override fun isRunning(): Boolean {
        return running
    }

    override fun setCallback(callback: MockLocationCallback?) {
        this.callback = callback
    }

    override fun setSettingsProvider(settingsProvider: MockLocationSettingsProvider?) {
        this.settingsProvider = settingsProvider
    }

    private inner class MockLocationRunnable(private val context: Context) : Runnable {
        override fun run() {
            // Without a provider this returns before running is set, so the executor stays idle.
            val settingsProvider = this@MockLocationExecutor.settingsProvider ?: return
            var lastTime = System.currentTimeMillis()
            var lat = settingsProvider.location()[0]
            var lng = settingsProvider.location()[1]
            if (settingsProvider.mockJitterEnabled()) lat += getOffset()
            if (settingsProvider.mockJitterEnabled()) lng += getOffset()
            // running becomes true only here on the worker thread, so isRunning() reports false
            // until the runnable actually begins.
            running = true
            handler.post {
                callback?.onStatusChange(true)
                callback?.onMockLocationChange(lat, lng)
            }
            var i = 0
            // switchMode flips after every tick in every mode, but only mode 1 reads it.
            var switchMode = true
            while (running) {
                try {
                    // The frequency is read on each tick, so changes apply on the next sleep.
                    Thread.sleep(settingsProvider.frequency().toLong())
                    try {
                        val result = Gcj02Converter.gcj02ToWgs84(lat, lng)
                        val outLat = result.lat
                        val outLng = result.lng
                        // Mode 1 alternates between the two mocking methods on every tick
                        when (settingsProvider.mockMode()) {
                            0 -> mockLocationHelper.setGpsLocation(context, outLat, outLng, 55.0, 1.2f, 0f)
                            1 -> {
                                if (switchMode) {
                                    mockLocationHelper.setGpsLocation(context, outLat, outLng, 55.0, 1.2f, 0f)
                                } else {
                                    mockLocationHelper.setNetworkLocation(context, outLat, outLng, 55.0, 1.2f, 0f)
                                }
                            }
                            else -> mockLocationHelper.setNetworkLocation(context, outLat, outLng, 55.0, 1.2f, 0f)
                        }
                        // This block runs about once per second. With a 300 ms frequency, that is
                        // roughly every fourth tick.
                        if (System.currentTimeMillis() - lastTime > 1000) {
                            lastTime = System.currentTimeMillis()
                            if (!AppLifecycleHolder.getInstance().isForeground()) {
                                // While the app is in the background, this event is posted about
                                // every second.
                                EventBus.getDefault().post("com.ixsaza.location.ACTION_ON_APP_BACKGROUND")
                            }
                            // i counts these one-second passes, and the divisor is drawn fresh
                            // from 5 to 10 each time. Since i starts at 0, jitter fires on the
                            // first pass. For example, i=12 with a draw of 6 fires again. Each
                            // offset adds to the last one, so the position drifts.
                            if (i % (5 + Random().nextInt(6)) == 0 && settingsProvider.mockJitterEnabled()) {
                                lat += getOffset()
                                lng += getOffset()
                                handler.post {
                                    callback?.onMockLocationChange(lat, lng)
                                }
                            }
                            i++
                        }
                    } catch (ignore: Throwable) {
                        // Any failure while converting or setting the location ends the loop and
                        // reports it as stopped.
                        running = false
                        handler.post {
                            callback?.onStatusChange(false)
                        }
                    }
                    switchMode = !switchMode
                } catch (ignore: Exception) {
                    ignore.printStackTrace()
                    running = false
                    handler.post {
                        callback?.onStatusChange(false)
                    }
                }
            }
            // stopping is cleared only after the loop exits, which allows the next start.
            stopping = false
        }
    }

    // Random jitter in the range [-0.0004, 0.0004) degrees
    private fun getOffset(): Double {
        // Example: a draw of 5000 gives 1000 / 10,000,000 = 0.0001 degrees.
        val i = Random().nextInt(8000)
        return (i - 4000) / 10000000.0
    }
}
