package com.ixsaza.location.ui.main

import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.github.commons.b.s
import com.github.commons.d.h0
import com.github.commons.d.x
import com.ixsaza.location.MyApplication
import com.ixsaza.location.data.entity.MockLocation
import com.ixsaza.location.data.source.DataSourceManager
import com.ixsaza.location.utils.CoordinateConverter
import com.ixsaza.location.utils.PermissionHelper
import galbedex.lib.MKMP
import galbedex.lib.entity.Couple
import galbedex.lib.entity.Event
import galbedex.lib.entity.Msg
import galbedex.lib.entity.OtherHalfInfo
import galbedex.lib.net.callback.RespCallback
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils

class MockLocationViewModel : BaseViewModel() {

    private var locationProvider: LocationProvider? = null

    private val _noPermissionEvent = MutableLiveData<Event<Unit>>()
    val noPermissionEvent get() = _noPermissionEvent

    private val dataSource = DataSourceManager.getMockLocationDataSource(MyApplication.instance)

    val mocking = MutableLiveData(false)

    val frequency = MutableLiveData<Int>().apply {
        value = MyApplication.mmkv().decodeInt("frequency", 30)
    }

    private val _messageEvent = MutableLiveData<Event<Msg>>()
    val messageEvent get() = _messageEvent

    private fun fetchUnreadMessages() {
        MKMP.instance.api().getUnreadMessages(1, 100, object : RespDataCallback<List<Msg>> {
            override fun onResponse(success: Boolean, code: Int, msg: String, data: List<Msg>?) {
                loading.value = false
                if (data.isNullOrEmpty()) {
                    return
                }
                // 收集需要标记已读的消息ID
                val messageIdsToMark = mutableListOf<Int>()
                // 记录最后一条type为1的消息（请求绑定）
                var requestBindMessage: Msg? = null
                // 遍历获取的消息列表
                for (messageItem in data) {
                    if (messageItem.type == 1) {
                        requestBindMessage = messageItem
                    } else {
                        // 其他消息ID加入待标记列表
                        messageIdsToMark.add(messageItem.id)
                    }
                }

                // 批量标记这些消息为已读
                if (messageIdsToMark.isNotEmpty()) {
                    markMessagesRead(messageIdsToMark)
                }

                // 只有request_bind类型的消息需要触发事件
                if (requestBindMessage != null) {
                    _messageEvent.value = Event(requestBindMessage)
                }
            }
        })
    }

    // 标记消息为已读
    private fun markMessagesRead(messageIds: List<Int>) {
        MKMP.instance.api().markMessageRead(messageIds, object : RespCallback {
            override fun onResponse(success: Boolean, code: Int, msg: String) {
                x.d("MsgViewModel", "标记消息已读：$success，msg：$msg")
            }
        })
    }

    private val locator = s()

    // 正在模拟时再次调用则停止模拟
    fun startMocking(context: Context) {
        if (stopping.value == true) return
        if (mocking.value == true) {
            stopping.value = true
            mocking.value = false
            return
        }
        locator.f(context)
        try {
            if (!locator.c(context)) {
                _noPermissionEvent.value = Event(Unit)
                return
            }
        } catch (e: Throwable) {
        }
        mocking.value = true
        MyApplication.instance.getExecutor().execute(MockLocationRunner(context))
    }

    private val defaultLocation =
        MockLocation().apply {
            address = "福建省三明市尤溪县西城镇001乡道"
            lat = 26.2568
            lng = 118.0350
        }

    val addressText = MutableLiveData<String>().also { it.value = defaultLocation.address }

    val latitudeText = MutableLiveData<String>()
    val longitudeText = MutableLiveData<String>()
    var latitude = defaultLocation.lat
        private set
    var longitude = defaultLocation.lng
        private set

    private val stopping = MutableLiveData(false)

    val loading = MutableLiveData<Boolean>()
    val statusMessage: MutableLiveData<String> = MutableLiveData()

    override fun onDestroy(owner: LifecycleOwner) {
        locator.j()
    }

    val savedLocations = dataSource.getLocations(AppUtils.getUserId()!!)


    class BindReplyCallback internal constructor(
        private val accept: Boolean,
        private val sourceViewModel: MockLocationViewModel,
        private val msgId: Int  // 用于标记消息已读的消息ID
    ) : RespCallback {
        override fun onResponse(success: Boolean, code: Int, msg: String) {
            if (success && accept) {
                sourceViewModel.fetchCouple()
                h0.z("绑定成功")
            } else {
                sourceViewModel.loading.value = false
                if (accept) {
                    h0.z("绑定失败")
                }
            }

            // 标记消息为已读
            if (success) {
                sourceViewModel.markMessagesRead(listOf(msgId))
            }
        }
    }

    // 回复情侣绑定请求
    fun replyCoupleRequest(reqUserId: String, accept: Boolean, msgId: Int) {
        loading.value = true
        // 传递ViewModel和消息ID给BindReplyCallback，用于后续标记已读
        MKMP.instance.api().replyBindCoupleRequest(reqUserId, accept, BindReplyCallback(accept, this, msgId))
    }

    fun setLocationProvider(locationProvider: LocationProvider) {
        this.locationProvider = locationProvider
    }

    /**
     * 获取情侣数据
     */
    fun fetchCouple() {
        if (loading.value != true) {
            loading.value = true
        }

        MKMP.instance.api().getCouple(object : RespDataCallback<Couple> {
            override fun onResponse(success: Boolean, code: Int, msg: String, data: Couple?) {
                if (success && data != null) {
                    loading.value = false
                    val otherHalfInfo = OtherHalfInfo().apply {
                        coupleId = data.id
                    }

                    if (data.uid1 == AppUtils.getUserId()) {
                        otherHalfInfo.apply {
                            id = data.uid2
                            location = data.u2Location
                            username = data.u2Username
                            nickname = data.u2Nickname
                            vipExpires = data.u2VipExpires
                        }
                    } else {
                        otherHalfInfo.apply {
                            id = data.uid1
                            location = data.u1Location
                            username = data.u1Username
                            nickname = data.u1Nickname
                            vipExpires = data.u1VipExpires
                        }
                    }
                    MyApplication.instance.setCouple(data)
                    MyApplication.instance.setOtherHalfInfo(otherHalfInfo)
                } else {
                    MyApplication.instance.setCouple(null)
                    MyApplication.instance.setOtherHalfInfo(null)
                    fetchUnreadMessages()
                }
            }
        })
    }

    fun updateLatitude(value: Double) {
        latitude = value
        latitudeText.value = String.format("%.4f", value)
    }

    fun updateLongitude(value: Double) {
        longitude = value
        longitudeText.value = String.format("%.4f", value)
    }

    fun requestPermission(activity: Activity) {
        if (MyApplication.instance.getCouple() != null) {
            PermissionHelper.requestForCouple(activity)
        } else {
            PermissionHelper.request(activity)
        }
    }

    private inner class MockLocationRunner(private val context: Context) : Runnable {
        override fun run() {
            while (mocking.value == true) {
                try {
                    Thread.sleep(frequency.value!! * 1L)
                    try {
                        val location = Location(LocationManager.GPS_PROVIDER)
                        val mockPoint = CoordinateConverter.convert(latitude, longitude)
                        location.latitude = mockPoint.lat
                        location.longitude = mockPoint.lng
                        location.altitude = 30.0
                        location.bearing = 90f
                        location.speed = 2f
                        location.accuracy = 1f
                        location.time = System.currentTimeMillis()
                        // 请注意此处是调用此api的硬件的系统开机所经历的时间，而非时间戳。
                        location.elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        locator.i(context, location)
                    } catch (t: Throwable) {
                        mocking.postValue(false)
                    }
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            stopping.postValue(false)
        }
    }


    fun syncSelectedLocation() {
        val locations = savedLocations.value
        if (!locations.isNullOrEmpty()) {
            for (_location in locations) {
                if (_location.checked) {
                    addressText.value = _location.address
                    updateLatitude(_location.lat)
                    updateLongitude(_location.lng)
                }
            }
        } else {
            addressText.value = defaultLocation.address
            updateLatitude(defaultLocation.lat)
            updateLongitude(defaultLocation.lng)
        }
    }
}
