/* Stand-in for the BeiZi SDK's (renamed com.dalrilor) splash ad: each load is answered with "no ad" (code 3). */
package com.dalrilor.fusion

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup

class SplashAd(context: Context?, skipView: View?, slotId: String?, private val listener: AdListener, timeoutMillis: Long) {
    val ecpm: Int get() = 0
    val eCPM: Int get() = 0

    fun loadAd(width: Int, height: Int) {
        Handler(Looper.getMainLooper()).post { listener.onAdFailedToLoad(3) }
    }

    fun show(container: ViewGroup) {}
    fun cancel(context: Context?) {}
    fun sendWinNotificationWithInfo(info: Map<String, Any?>) {}
    fun sendLossNotificationWithInfo(info: Map<String, Any?>) {}
}
