package com.ixsaza.location.ui.mockloc

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.ixsaza.location.MyApplication
import com.ixsaza.location.data.entity.MockLocation
import com.ixsaza.location.data.source.DataSourceManager
import com.ixsaza.location.ui.main.MapLocationProvider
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

     val address = MutableLiveData<String>().apply { value = defaultLocation.address }
     val frequency = MutableLiveData<Int>().apply {
        value = MyApplication.Companion.mmkv().decodeInt("frequency", 2)
    }

     val isMocking = MutableLiveData<Boolean>().apply { value = false }

     val loading = MutableLiveData<Boolean>()

     val userName = MutableLiveData<String?>()

     lateinit var locationProvider: MapLocationProvider

     val latitudeText = MutableLiveData<String>()
     val longitudeText = MutableLiveData<String>()

     var latitude = defaultLocation.lat
        private set

     var longitude =  defaultLocation.lng
        private set

     val dataSource = DataSourceManager.getDataSource(
         MyApplication.Companion.getInstance()
    )

     val locations = dataSource.getLocations(AppUtils.getUserId()!!)

     val vip = MutableLiveData<Boolean>().apply {
        value = AppUtils.isVip()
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
        latitude = value
        latitudeText.value = String.format(Locale.ENGLISH, "%.5f", value)
    }

    fun updateLng(value: Double) {
        longitude = value
        longitudeText.value = String.format(Locale.ENGLISH, "%.5f", value)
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
                address.value = defaultLocation.address
                updateLat(defaultLocation.lat)
                updateLng(defaultLocation.lng)
            } else {
                if (this.locations.value != null) {
                    val locations = this.locations.value!!
                    for (location in locations) {
                        if (location.checked) {
                            address.value = location.address
                            updateLat(location.lat)
                            updateLng(location.lng)
                        }
                    }
                }
            }
        }

}
