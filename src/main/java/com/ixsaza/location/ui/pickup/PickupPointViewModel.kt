/*
 * Holds text for a pick-up screen.
 */
package com.ixsaza.location.ui.pickup

import androidx.lifecycle.MutableLiveData
import galbedex.lib.ui.BaseViewModel
import java.util.Locale

/**
 * 取点页面 ViewModel
 */
open class PickupPointViewModel : BaseViewModel() {
    val longitudeInput = MutableLiveData<String>()
    /**
     * Starts as an empty string, so observers never receive null.
     */
    val coordinateText = MutableLiveData<String>().apply { value = "" }
    val addressText = MutableLiveData<String>()

    /**
     * Writes longitude first, each value rounded to four decimals; the English locale keeps the
     * decimal separator a dot. Example: lat 39.90872, lng 116.39748 gives "116.3975, 39.9087".
     */
    fun updateCoordinates(lat: Double, lng: Double) {
        val latStr = String.format(Locale.ENGLISH, "%.4f", lat)
        val lngStr = String.format(Locale.ENGLISH, "%.4f", lng)
        coordinateText.value = "$lngStr, $latStr"
    }
}
