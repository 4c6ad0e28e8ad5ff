package com.ixsaza.location.ui.mockloc

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.ixsaza.location.MyApplication
import com.ixsaza.location.data.entity.MockLocation
import com.ixsaza.location.data.source.DataSourceManager
import geo.LocationProvider2
import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils
import app.maps.ActivityNavigator
import java.util.Locale

class MockLocationViewModel : BaseViewModel() {

     val actionResult = MutableLiveData<Boolean>()

     val message = MutableLiveData<String>()

     val defaultLocation = MockLocation().apply {
        address = "福建省三明市尤溪县西城镇001乡道"
        lat = 26.2568
        lng = 118.03500
    }

     val addressText = MutableLiveData<String>().apply { value = defaultLocation.address }
     val frequency = MutableLiveData<Int>().apply {
        value = MyApplication.Companion.mmkv().decodeInt("frequency", 2)
    }

     val state = MutableLiveData<Boolean>().apply { value = false }

     lateinit var locationProvider: LocationProvider2

     val latText = MutableLiveData<String>()
     val lngText = MutableLiveData<String>()

     var lat = defaultLocation.lat
        private set

     var lng =  defaultLocation.lng
        private set

     val dataSource = DataSourceManager.instance.getDataSource(
         MyApplication.Companion.getInstance()
    )

     val locations = dataSource.getLocations(AppUtils.userId!!)

     val vip = MutableLiveData<Boolean>().apply {
        value = AppUtils.isVip
    }

     val mockMode = MutableLiveData<Int>().apply {
        value = MyApplication.Companion.mmkv().decodeInt("mock_mode", 0)
    }

     val jitterEnabled = MutableLiveData<Boolean>().apply {
        value = MyApplication.Companion.mmkv().decodeBool("mock_jitter_enabled", true)
    }

     val backgroundMockEnabled = MutableLiveData<Boolean>().apply {
        value = MyApplication.Companion.mmkv().decodeBool("background_mock_enabled", false)
    }

    fun updateLat(value: Double) {
        lat = value
        latText.value = String.format(Locale.ENGLISH, "%.5f", value)
    }

    fun updateLng(value: Double) {
        lng = value
        lngText.value = String.format(Locale.ENGLISH, "%.5f", value)
    }

     fun openNextStep(activity: Activity) {
         if (MyApplication.Companion.getInstance().couple != null) {
             ActivityNavigator.instance.openShareLocation(activity)
         } else {
             ActivityNavigator.instance.openBind(activity)
         }
    }


     fun refreshLocation() {
            val mockLocations = this.locations.value
            if (mockLocations == null || mockLocations.isEmpty()) {
                addressText.value = defaultLocation.address
                updateLat(defaultLocation.lat)
                updateLng(defaultLocation.lng)
            } else {
                if (this.locations.value != null) {
                    val locations = this.locations.value!!
                    for (location in locations) {
                        if (location.checked) {
                            addressText.value = location.address
                            updateLat(location.lat)
                            updateLng(location.lng)
                        }
                    }
                }
            }
        }

}
