/*
 * Holds the observable state of a location-picking screen (user name, address, coordinates, place
 * name, loading, locating and permission flags) and chooses which screen the picker button opens.
 */
package com.ixsaza.location.ui.free

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.maps.ActivityNavigator
import com.ixsaza.location.MyApplication
import galbedex.lib.ui.BaseViewModel

class PickupLatlngViewModel : BaseViewModel() {
    val username = MutableLiveData<String?>()
    val address = MutableLiveData<String?>()
    val latitude = MutableLiveData<Double?>()
    val longitude = MutableLiveData<Double?>()
    val placeName = MutableLiveData<String?>()
    val loading = MutableLiveData<Boolean?>()
    val locating = MutableLiveData(false)
    val locationPermissionGranted = MutableLiveData<Boolean>()

    /**
     * Opens the share-location screen when the application's couple is non-null and the bind
     * screen when it is null.
     */
    fun openPicker(context: Context) {
        if (MyApplication.getInstance().couple != null) {
            ActivityNavigator.openShareLocation(context)
        } else {
            ActivityNavigator.openBind(context)
        }
    }
}
