package com.ixsaza.location.ui.mockloc

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import lifecycle.ActivityStackHolder
import com.ixsaza.location.MyApplication
import com.ixsaza.location.R
import com.ixsaza.location.ui.EmptyActivity
import util.debounce.LocationEngine
import lantebex.LocationSource
import lantebex.MockCallback
import lantebex.MockControl
import org.greenrobot.eventbus.EventBus
import app.maps.Gcj02Converter
import java.util.Random

class MockLocationService : Service(), MockControl {

    private val notificationManagerLazy = lazy {
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }
    private val notificationManager: NotificationManager by notificationManagerLazy


    private var notification: Notification? = null
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    private val engine: LocationEngine = LocationEngine()
    @Volatile
    private var stopping: Boolean = false
    @Volatile
    private var running: Boolean = false
    @Volatile
    private var starting: Boolean = false

    private var listener: MockCallback? = null

    private var provider: LocationSource? = null

    override fun onBind(intent: Intent?): IBinder {
        return LocalBinder(this)
    }

    class LocalBinder(val service: MockLocationService): Binder()

    override fun onDestroy() {
        super.onDestroy()
        stopForeground(true)
        destroy()
    }

    override fun isRunning(): Boolean {
        return running
    }

    override fun setLocationSource(provider: LocationSource?) {
        this.provider = provider
    }

    override fun destroy() {
        this.engine.release()
    }

    override fun setListener(listener: MockCallback?) {
        this.listener = listener
    }

    override fun toggle() {
        if (stopping || starting) return
        if (running) {
            stopping = true
            running = false
            stopForeground(true)
            listener?.onMockStateChanged(false)
        } else {
            engine.prepare(this)
            try {
                if (!engine.isMockLocationEnabled(this)) {
                    listener?.onMockLocationDisabled()
                    return
                }
            } catch (ignored: Throwable) {

            }
            starting = true
            MyApplication.Companion.getInstance().executor.execute(LocationUpdater(this))
        }
    }

    private fun nextJitter(): Double {
        return (Random().nextInt(8000) - 4000) / 10000000.0
    }

    private fun showForegroundNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = packageName
            val notificationChannel = NotificationChannel(
                channelId, channelName,
                NotificationManager.IMPORTANCE_LOW
            )
            //设置绕过免打扰模式
            notificationChannel.canBypassDnd()
            notificationChannel.setBypassDnd(true)
            //设置在锁屏界面上不显示这条通知
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET)
            notificationChannel.getGroup()
            notificationManager.createNotificationChannel(notificationChannel)
        }
        val notificationBuilder = NotificationCompat.Builder(this, packageName)
            .setContentTitle("正在运行模拟定位")
            .setContentText("请勿关闭，否则可能导致功能失效")
            .setSmallIcon(R.mipmap.my_launcher_icon)
            .setAutoCancel(false)
            .setShowWhen(false)
        // 设置点击通知之后的跳转
        val notificationIntent = Intent(this, EmptyActivity::class.java)
        val flag = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        val pendingIntent = PendingIntent.getActivity(
            this, 0,
            notificationIntent, flag
        )
        notificationBuilder.setContentIntent(pendingIntent)

        notification = notificationBuilder.build()
        notification!!.flags = Notification.FLAG_NO_CLEAR
        startForeground(notificationId, notification)
    }


    inner class LocationUpdater(private val context: Context): Runnable {
        // 模式 1 下交替模拟 GPS 和网络定位
        private var isToggle: Boolean = true
        override fun run() {
            val provider = this@MockLocationService.provider ?: run {
                starting = false
                return
            }
            var prevMockingUpdate = System.currentTimeMillis()
            var name = provider.location()[0]
            var address = provider.location()[1]
            if (provider.jitterEnabled()) {
                name += nextJitter()
                address += nextJitter()
            }
            running = true
            starting = false
            mainHandler.post(Runnable { this.notifyStarted(name, address) })
            var j = 0L
            while (running) {
                try {
                    Thread.sleep(provider.interval())
                    try {
                        val location = Gcj02Converter.gcj02ToWgs84(name, address)
                        val wgs84Lat = location.lat
                        val wgs84Lng = location.lng
                        when (provider.mockMode()) {
                            0 -> {
                                engine.setGpsLocation(context, wgs84Lat, wgs84Lng, 55.0, 1.2f, 0.0f)
                            }
                            1 -> {
                                if (isToggle) {
                                    engine.setGpsLocation(context, wgs84Lat, wgs84Lng, 55.0, 1.2f, 0.0f)
                                } else {
                                    engine.setNetworkLocation(context, wgs84Lat, wgs84Lng, 55.0, 1.2f, 0.0f)
                                }
                            }
                            else -> {
                                engine.setNetworkLocation(context, wgs84Lat, wgs84Lng, 55.0, 1.2f, 0.0f)
                            }
                        }
                        isToggle = !isToggle
                        if (System.currentTimeMillis() - prevMockingUpdate > 1000) {
                            prevMockingUpdate = System.currentTimeMillis()
                            //每隔1s检查一次应用是否在前台
                            if (!ActivityStackHolder.getInstance().isForeground()) {
                                EventBus.getDefault().post("com.ixsaza.location.ACTION_ON_APP_BACKGROUND")
                            }
                            if (j % ((Random().nextInt(6) + 5).toLong()) == 0L) {
                                if (provider.jitterEnabled()) {
                                    name += nextJitter()
                                    address += nextJitter()
                                    mainHandler.post(Runnable { this.notifyLocation(name, address) })
                                }
                            }
                            j++
                        }
                    } catch (e: Throwable) {
                        running = false
                        mainHandler.post(Runnable { this.notifyStopped() })
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    running = false
                    mainHandler.post(Runnable { this.notifyFailed() })
                }
            }
            engine.release()
            stopping = false
        }

         private fun notifyStarted(name: Double, address: Double) {
             showForegroundNotification()
            listener?.onMockStateChanged(true)
            listener?.onLocationUpdated(name, address)
        }

        private fun notifyLocation(name: Double, address: Double) {
            listener?.onLocationUpdated(name, address)
        }

        private fun notifyStopped() {
            listener?.onMockStateChanged(false)
            stopForeground(true)
        }

        private fun notifyFailed() {
            listener?.onMockStateChanged(false)
            stopForeground(true)
        }
    }

    companion object {
        private const val channelName = "后台模拟"
        private const val notificationId = 53432
    }
}
