/*
 * Holds a loading flag and the refund-request list for MyRefundRequestActivity. Both start
 * non-null, as false and an empty list. loadRefundRequests sets loading to true, and the API
 * callback clears it and posts the result.
 */
package galbedex.lib.ui.order

import androidx.lifecycle.MutableLiveData
import galbedex.lib.MKMP
import galbedex.lib.entity.RefundRequest
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.ui.BaseViewModel

class MyRefundRequestViewModel : BaseViewModel() {

	val loading = MutableLiveData<Boolean>()

	val refundRequests = MutableLiveData<List<RefundRequest>>()

	init {
		loading.value = false
		refundRequests.value = listOf()
	}

	fun loadRefundRequests() {
		loading.value = true
		MKMP.getInstance().api().queryRefundRequest(object : RespDataCallback<List<RefundRequest>> {
			override fun onResponse(success: Boolean, code: Int, msg: String, data: List<RefundRequest>?) {
				loading.value = false
				// Null data becomes an empty list, so the adapter's non-null reads stay valid.
				refundRequests.value = data ?: listOf()
			}
		})
	}
}
