/*
 * Holds the form fields bound from the layout, plus the submission state that the activity
 * observes. submit() checks the content length, builds a Feedback from content and contact, and
 * sends it through the MKMP API. It publishes progress in submittingLiveData and the outcome in
 * submitResultLiveData.
 */
package com.ixsaza.location.ui.feedback

import androidx.lifecycle.MutableLiveData
import galbedex.lib.MKMP
import galbedex.lib.entity.Event
import galbedex.lib.entity.Feedback
import galbedex.lib.net.callback.SimpleRespCallback
import galbedex.lib.ui.BaseViewModel
import util.ToastUtils

class FeedbackViewModel : BaseViewModel() {

    val contentLiveData = MutableLiveData<String>()
    val contactLiveData = MutableLiveData<String>()

    val submittingLiveData = MutableLiveData<Boolean>()
    val submitResultLiveData = MutableLiveData<Event<Boolean>>()

    fun submit() {
        // Null content counts as length 0, so it fails the 10-character minimum. For example, 9
        // characters triggers the minimum toast and 501 characters triggers the maximum toast.
        val contentLength = contentLiveData.value?.length ?: 0
        if (contentLength > 500) {
            ToastUtils.show("最多500字")
            return
        }
        if (contentLength < 10) {
            ToastUtils.show("最少10个字")
            return
        }

        val content = contentLiveData.value
        if (content.isNullOrEmpty()) {
            ToastUtils.show("内容不能为空")
            return
        }
        // Set before the request so the activity shows its loading dialog; the callback clears it.
        submittingLiveData.value = true
        val feedback = Feedback()
        feedback.content = contentLiveData.value
        feedback.contact = contactLiveData.value
        MKMP.getInstance().api().submitFeedback(feedback, object : SimpleRespCallback {
            override fun onResponse(isSuccess: Boolean, code: Int, msg: String) {
                // Cleared before the result is posted, so the dialog is dismissed whether or not
                // the request succeeded.
                submittingLiveData.value = false
                submitResultLiveData.value = Event(isSuccess)
            }
        })
    }
}
