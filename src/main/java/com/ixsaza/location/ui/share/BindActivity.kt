/*
 * Screen for sending a friend request by phone number. The view model performs the request, and
 * this activity only reacts. It toggles a loading dialog from the loading LiveData and shows a
 * message dialog for each error, not-a-user or success event that the view model raises.
 */
package com.ixsaza.location.ui.share

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.lifecycle.Observer
import com.ixsaza.location.R2
import com.ixsaza.location.databinding.BindActivityBinding
import app.dialog.MessageDialog
import app.dialog.LoadingDialog
import app.maps.MapLocationHelper
import galbedex.lib.entity.EventObserver
import galbedex.lib.ui.BaseBindingActivity
import galbedex.lib.utils.AppUtils

class BindActivity : BaseBindingActivity<BindViewModel, BindActivityBinding>() {
    
    /**
     * Created on first use and then reused for every loading change.
     */
    private val loader by lazy { LoadingDialog(this) }
    
    override fun getLayoutId(): Int = R2.Layout2.bind_activity
    
    override fun getViewModelClass(): Class<BindViewModel> = BindViewModel::class.java
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        binding.viewModel = viewModel

        // Title bar back button
        binding.titleView.ivBack.setOnClickListener { onBackPressed() }

        binding.titleView.tvTitle.setText("添加好友")
        
        // Limit input length to 11
        binding.etPhone.filters = arrayOf(
            InputFilter.LengthFilter(11)
        )
        
        viewModel.loading.observe(this, Observer { isLoading ->
            if (isLoading == true) {
                loader.showDialog()
            } else {
                loader.dismissDialog()
            }
        })
        
        // The error text from the view model is shown as is, with only a confirm button.
        viewModel.errorMessage.observe(this, EventObserver { error ->
            val messageDialog = MessageDialog(this)
            messageDialog.contentView.setText(error)
            messageDialog.setPositiveButton("确定",null)
            messageDialog.showDialog()
        })
        // Raised when the number does not belong to a user of this app. The message inserts the
        // app name twice via getAppName.
        viewModel.needUpgradeEvent.observe(this, EventObserver {
            val messageDialog = MessageDialog(this)
            messageDialog.contentView.setText("对方不是“${AppUtils.getAppName()}”的用户，请让对方先安装注册“${AppUtils.getAppName()}”")
            messageDialog.setPositiveButton("确定",null)
            messageDialog.showDialog()
        })
        
        binding.tvAdd.setOnClickListener {
            // Checks and the network request live in tryBind. Their outcomes come back only
            // through the observers registered in this method.
            viewModel.tryBind(this)
        }
        // Success only means the request was sent. Binding still waits for the other side to
        // accept.
        viewModel.bindSuccessEvent.observe(this, EventObserver {
            val messageDialog = MessageDialog(this)
            messageDialog.contentView.setText("好友申请发出成功，请耐心等待对方同意")
            messageDialog.setPositiveButton("确定",null)
            messageDialog.showDialog()
        })
        // The tip is shown only when hasPaidAccess is false, and this method never hides it again.
        if (!MapLocationHelper.hasPaidAccess()) {
            binding.tvAuthTip.visibility = View.VISIBLE
        }
    }
}
