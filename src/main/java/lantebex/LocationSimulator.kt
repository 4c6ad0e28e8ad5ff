/*
 * Implements MockControl by sending a position into LocationEngine from a background loop. toggle
 * either starts a SimulationTask on the application's executor or asks a running loop to stop.
 * Three volatile flags (starting, running and stopping) carry state between the caller and the
 * loop, and toggle ignores calls while a start or stop is in progress. The loop reads the base
 * position once, converts it from GCJ-02 to WGS-84 on each pass, and sends it at the source's
 * interval, posting listener callbacks to the main thread. A LocationSource must be set before
 * toggle, or the task ends at once.
 */
package lantebex

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.ixsaza.location.MyApplication
import org.greenrobot.eventbus.EventBus
import app.maps.Gcj02Converter
import lifecycle.ActivityStackHolder
import util.debounce.LocationEngine
import java.util.Random

/**
 * 虚拟定位模拟器核心实现
 */
class LocationSimulator(private val context: Context) : MockControl {

    private var listener: MockCallback? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    private var locationSource: LocationSource? = null
    @Volatile
    private var stopping = false
    @Volatile
    private var running = false
    @Volatile
    private var starting = false
    private val mockSender = LocationEngine()

    override fun setListener(listener: MockCallback?) {
        this.listener = listener
    }

    override fun setLocationSource(source: LocationSource?) {
        this.locationSource = source
    }

    override fun toggle() {
        // A tap is dropped while a start is in progress, before the loop sets running. It is also
        // dropped while a stop is in progress, until the loop has exited and released the engine.
        if (stopping || starting) return
        if (running) {
            // Stopping only clears running. The loop notices after its current sleep, then
            // releases the engine and clears stopping, so starting again is refused until then.
            // Listeners hear false right away.
            stopping = true
            running = false
            listener?.onMockStateChanged(false)
        } else {
            mockSender.prepare(context)
            try {
                // If this check throws, the error is ignored and the start goes ahead. A false
                // result reports onMockLocationDisabled and starts no task.
                val ok = mockSender.isMockLocationEnabled(context)
                if (!ok) {
                    listener?.onMockLocationDisabled()
                    return
                }
            } catch (e: Throwable) {
                // Ignore
            }
            starting = true
            MyApplication.getInstance().executor.execute(SimulationTask(context))
        }
    }

    override fun destroy() {
        mockSender.release()
    }

    override fun isRunning(): Boolean {
        return running
    }

    private fun randomOffset(): Double {
        // nextInt(8000) gives 0 to 7999, and subtracting 4000 gives -4000 to 3999. Dividing by
        // 10,000,000 gives an offset of -0.0004 to 0.0003999 degrees.
        return (Random().nextInt(8000) - 4000) / 10000000.0
    }

    /**
     * 模拟定位任务
     * @param context 上下文
     */
    inner class SimulationTask(private val context: Context) : Runnable{

        override fun run() {
            val source: LocationSource = locationSource ?: run {
                // Clearing starting lets toggle work again. running stays false and no callback
                // fires.
                starting = false
                return
            }

            var startTime = System.currentTimeMillis()
            // The position is read only here, so later changes to the source's location do not
            // reach this loop. Interval, mode and jitter are read again each time they are used.
            var baseLat = source.location()[0]
            var baseLng = source.location()[1]

            if (source.jitterEnabled()) {
                baseLat = baseLat + randomOffset()
            }

            if (source.jitterEnabled()) {
                baseLng = baseLng + randomOffset()
            }
            running = true
            starting = false

            mainHandler.post{
                listener?.onMockStateChanged(true)
                listener?.onLocationUpdated(baseLat, baseLng)
            }
            var loopCount = 0
            var gpsTurn = true

            while (running) {
                try {
                    // Sleeping first means the first position is sent one interval after the
                    // start. An interrupted sleep ends the loop, and continue then exits because
                    // running is now false.
                    Thread.sleep(source.interval())
                } catch (e: Exception) {
                    e.printStackTrace()
                    running = false
                    mainHandler.post{
                        listener?.onMockStateChanged(false)
                    }
                    continue
                }

                try {
                    // 坐标转换
                    val converted =
                        Gcj02Converter.gcj02ToWgs84(baseLat, baseLng)
                    val wgsLat: Double = converted.lat
                    val wgsLng: Double = converted.lng

                    // 更新位置
                    when (source.mockMode()) {
                        // Mode 0 sends GPS only. Mode 1 switches between GPS and network on each
                        // pass through gpsTurn. Any other value sends network only.
                        0 -> mockSender.setGpsLocation(context, wgsLat, wgsLng, 55.0, 1.2f, 0.0f)
                        1 -> if (gpsTurn) mockSender.setGpsLocation(
                            context,
                            wgsLat,
                            wgsLng,
                            55.0,
                            1.2f,
                            0.0f
                        )
                        else mockSender.setNetworkLocation(context, wgsLat, wgsLng, 55.0, 1.2f, 0.0f)
                        else -> mockSender.setNetworkLocation(context, wgsLat, wgsLng, 55.0, 1.2f, 0.0f)
                    }

                    val currentTime = System.currentTimeMillis()

                    // This block runs only when more than 1000 ms have passed since it last ran.
                    // With a 200 ms interval that is about every sixth pass; with an interval over
                    // 1 s it is every pass.
                    if (currentTime - startTime > 1000L) {
                        startTime = System.currentTimeMillis()

                        if (!ActivityStackHolder.getInstance().isForeground()) {
                            EventBus.getDefault().post("com.ixsaza.location.ACTION_ON_APP_BACKGROUND")
                        }

                        // The divisor is a fresh random value from 5 to 10. loopCount 0 always
                        // matches, so the first run of the block jitters. Offsets add up over time
                        // and the base is never reset to the source.
                        if (loopCount % (Random().nextInt(6) + 5) == 0 && source.jitterEnabled()) {
                            baseLat += randomOffset()
                            baseLng += randomOffset()

                            mainHandler.post{ listener?.onLocationUpdated(baseLat, baseLng) }
                        }
                        loopCount++
                    }

                } catch (e: Throwable) {
                    // Any error from the conversion or the engine ends the loop and reports that
                    // mocking has stopped.
                    running = false
                    mainHandler.post{
                        listener?.onMockStateChanged(false)
                    }
                }
                gpsTurn = !gpsTurn
            }
            // The engine is released before stopping is cleared, so a new start cannot begin until
            // the release has happened.
            mockSender.release()
            stopping = false
        }
    }
}
