/* Stand-in for the BeiZi SDK's (renamed com.dalrilor) interstitial: each load is answered with "no ad" (code 3). */
package com.dalrilor.fusion

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

class InterstitialAd(context: Context?, slotId: String?, private val listener: InterstitialAdListener, timeoutMillis: Long, type: Int) {
    @set:JvmName("assignAdVersion")
    var adVersion = 0

    fun setAdVersion(version: Int) { adVersion = version }
    val ecpm: Int get() = 0
    val eCPM: Int get() = 0

    fun loadAd() {
        Handler(Looper.getMainLooper()).post { listener.onAdFailed(3) }
    }

    fun isLoaded() = false
    fun showAd(activity: Activity) {}
    fun destroy() {}
    fun sendWinNotificationWithInfo(info: Map<String, Any?>) {}
    fun sendLossNotificationWithInfo(info: Map<String, Any?>) {}
}
