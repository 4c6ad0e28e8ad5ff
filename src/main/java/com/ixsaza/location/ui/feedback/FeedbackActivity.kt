/*
 * Shows the feedback form, binds its layout to FeedbackViewModel, and turns the view model's state
 * into UI. A result event becomes a success or failure toast, and the submitting flag shows or
 * hides a loading dialog. The submit button only calls viewModel.submit(), so validation and the
 * network request both live in the view model.
 */
package com.ixsaza.location.ui.feedback

import android.os.Bundle
import com.ixsaza.location.R
import com.ixsaza.location.databinding.FeedbackActivityBinding
import app.dialog.LoadingDialog
import galbedex.lib.entity.EventObserver
import galbedex.lib.ui.BaseBindingActivity
import util.ToastUtils

class FeedbackActivity : BaseBindingActivity<FeedbackViewModel, FeedbackActivityBinding>() {

    override fun getLayoutId(): Int = R.layout.feedback_activity

    override fun getViewModelClass(): Class<FeedbackViewModel> = FeedbackViewModel::class.java

    /**
     * Created lazily, so no dialog object exists until the submitting flag is first observed.
     */
    private val loadingDialog by lazy { LoadingDialog(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.viewModel = viewModel

        viewModel.submitResultLiveData.observe(this, EventObserver { isSuccess ->
            if (isSuccess) {
                ToastUtils.show("反馈成功")
            } else {
                ToastUtils.show("反馈失败")
            }
        })

        // A null flag is treated the same as false, so the dialog is dismissed unless the value is
        // exactly true.
        viewModel.submittingLiveData.observe(this) { isSubmitting ->
            if (isSubmitting == true) {
                loadingDialog.run {
                    setMessage("正在提交...")
                    show()
                }
            } else {
                loadingDialog.dismiss()
            }
        }

        binding.titleView.ivBack.setOnClickListener {
            this.finish()
        }
        binding.titleView.tvTitle.setText("反馈建议")
        binding.tvSubmit.setOnClickListener { viewModel.submit() }
    }
}
