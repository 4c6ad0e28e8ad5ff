/* Stand-in for the BeiZi SDK's (renamed com.dalrilor) native ad: each load is answered with "no ad" (code 3). */
package com.dalrilor.fusion

import android.content.Context
import android.os.Handler
import android.os.Looper

class NativeAd(context: Context?, slotId: String?, private val listener: NativeAdListener, timeoutMillis: Long, count: Int) {
    val ecpm: Int get() = 0
    val eCPM: Int get() = 0

    fun loadAd(width: Int, height: Float) {
        Handler(Looper.getMainLooper()).post { listener.onAdFailed(3) }
    }

    fun loadAd(width: Float, height: Float) = loadAd(width.toInt(), height)

    fun pause() {}
    fun resume() {}
    fun destroy() {}
    fun sendWinNotificationWithInfo(info: Map<String, Any?>) {}
    fun sendLossNotificationWithInfo(info: Map<String, Any?>) {}
}
