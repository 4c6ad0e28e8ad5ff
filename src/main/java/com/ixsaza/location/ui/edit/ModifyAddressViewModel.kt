/*
 * Holds the current user's saved mock locations and applies changes to them through
 * MockLocationDataSource. Reads come from the records LiveData, while writes run in a main-thread
 * coroutine scope that is cancelled in onDestroy. The chosen location is tracked by the checked
 * flag, and each write path clears or moves that flag so that at most one record stays checked.
 */
package com.ixsaza.location.ui.edit

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.ixsaza.location.MyApplication
import com.ixsaza.location.data.entity.MockLocation
import com.ixsaza.location.data.source.DataSourceManager
import com.ixsaza.location.data.source.MockLocationDataSource
import com.ixsaza.location.entity.PickLocation
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import galbedex.lib.entity.Event
import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils

class ModifyAddressViewModel : BaseViewModel() {
    private val dataSource: MockLocationDataSource =
        DataSourceManager.getDataSource(MyApplication.getInstance())
    /**
     * An empty id is used when no user is logged in, so queries then match no real user.
     */
    private val userId: String = AppUtils.getUserId() ?: ""

    val records = dataSource.getLocations(userId)

    val events = MutableLiveData<Event<Unit>>()

    private val scope = MainScope()

    fun addLocation(location: PickLocation) {
        val model = MockLocation().apply {
            // This first value is replaced below, so a newly added location always becomes the
            // checked one.
            checked = records.value.isNullOrEmpty()
            address = (location.address ?: "")
            lat = location.lat
            lng = location.lng
            userId = this@ModifyAddressViewModel.userId
            checked = true
        }
        scope.launch {
            // Clears before inserting so the new record ends up the only checked one.
            dataSource.clearChecked(userId)
            dataSource.insert(model)
        }
    }

    fun selectLocation(location: MockLocation) {
        // Changes only the in-memory objects; nothing is written until saveCheckedLocation runs.
        records.value?.forEach {
            it.checked = it == location
        }
        events.value = Event(Unit)
    }

    fun delete(location: MockLocation) {
        scope.launch {
            if (location.checked) {
                // 如果删除的是当前使用的定位地址，要找一个剩余的定位地址进行重新选择
                val next = records.value?.filter { it.id != location.id }?.firstOrNull()
                if (next != null) {
                    next.checked = true
                    dataSource.update(next)
                }
            }
            dataSource.delete(location)
        }
    }

    fun saveCheckedLocation() {
        scope.launch {
            // Saves nothing if no record is checked in memory.
            val checked = records.value?.firstOrNull { it.checked } ?: return@launch
            dataSource.clearChecked(userId)
            dataSource.update(checked)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Cancelling stops any write coroutines still pending; any exception thrown while
        // cancelling is ignored.
        runCatching {
            scope.cancel()
        }
    }
}
