/*
 * Backs the screen for a bound partner. It fetches the partner's latest location into the partner
 * info held by the application, and it unbinds the couple. Both network calls set loading around
 * the request and silently do nothing when the application object or its id is null. The location
 * service is put into single-shot mode in onCreate and taken out of it in onDestroy.
 */
package com.ixsaza.location.ui.share

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.ixsaza.location.MyApplication
import com.ixsaza.location.service.AbstractLocationService
import util.ToastUtils
import galbedex.lib.MKMP
import galbedex.lib.entity.Event
import galbedex.lib.entity.LatestLocation
import galbedex.lib.entity.RealtimeLocation
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.net.callback.SimpleRespCallback
import galbedex.lib.ui.BaseViewModel
import app.maps.MapLocationHelper

class ShareLocationViewModel : BaseViewModel() {
    
    // 昵称
    val nickname = MutableLiveData<String>()
    
    // 状态文本
    val statusText = MutableLiveData<String>()
    
    // 位置文本
    val locationText = MutableLiveData<String>()
    
    // 加载状态
    val loading = MutableLiveData<Boolean>()
    
    // 事件通知 (位置更新后)
    val locationUpdatedEvent = MutableLiveData<Event<Unit>>()
    
    /**
     * 刷新对方位置
     */
    fun refreshLatestLocation() {
        val otherHalfInfo = MyApplication.getInstance().otherHalfInfo
        if (otherHalfInfo != null) {
            val otherUserId = otherHalfInfo.id
            if (otherUserId != null) {
                loading.value = true
                
                MKMP.getInstance().api().getLatestLocation(otherUserId, object : RespDataCallback<LatestLocation> {
                    override fun onResponse(isSuccess: Boolean, code: Int, msg: String, data: LatestLocation?) {
                        loading.value = false
                        // A null data leaves the stored location unchanged and fires no event,
                        // whatever isSuccess is.
                        if (data != null) {
                            // Converts LatestLocation to RealtimeLocation through a Gson JSON
                            // round trip, so fields are matched by their JSON names.
                            val json = MyApplication.getGson().toJson(data)
                            val location = MyApplication.getGson().fromJson(json, RealtimeLocation::class.java)
                            // The partner info object held by the application is updated in place,
                            // so observers of locationUpdatedEvent must read it from there.
                            otherHalfInfo.setLocation(location)
                            locationUpdatedEvent.value = Event(Unit)
                        }
                    }
                })
            }
        }
    }
    
    /**
     * 解绑伴侣
     */
    fun unbindPartner(callback: (Boolean) -> Unit) {
        // If there is no couple or no id, no request is sent and callback is never invoked.
        val couple = MyApplication.getInstance().couple
        if (couple != null) {
            val id = couple.id
            if (id != null) {
                loading.value = true
                
                MKMP.getInstance().api().unbindCouple(id, object : SimpleRespCallback {
                     override fun onResponse(isSuccess: Boolean, code: Int, msg: String) {
                         loading.value = false
                         if (isSuccess) {
                             ToastUtils.show("解绑成功")
                         } else {
                             ToastUtils.show("解绑失败")
                         }
                         // Runs after the toast with the raw success flag, so the caller decides
                         // what to do after a failed unbind.
                         callback(isSuccess)
                     }
                 })
            }
        }
    }
    
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        val locationService: AbstractLocationService? = MapLocationHelper.getLocationService()
        // The location service may be null; then the mode switch is skipped here and in onDestroy.
        locationService?.singleShot = true
    }
    
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        val locationService: AbstractLocationService? = MapLocationHelper.getLocationService()
        locationService?.singleShot = false
    }
}
