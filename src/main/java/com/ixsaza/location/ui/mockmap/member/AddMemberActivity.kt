/*
 * Collects a phone number and invites its owner to the mock map passed in the intent. The map is
 * given to AddMemberViewModel before anything can trigger sendInvite. After that the activity only
 * reacts to the view model: the sending flag shows or hides a loading dialog, a not-registered
 * event opens an explanatory message, and an invited event closes the screen.
 */
package com.ixsaza.location.ui.mockmap.member

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import app.dialog.MessageDialog
import app.dialog.LoadingDialog
import com.ixsaza.location.R
import com.ixsaza.location.databinding.MockMapMemberAddActivityBinding
import galbedex.lib.entity.EventObserver
import galbedex.lib.entity.MockMap
import galbedex.lib.ui.BaseBindingActivity
import galbedex.lib.utils.AppUtils

class AddMemberActivity : BaseBindingActivity<AddMemberViewModel, MockMapMemberAddActivityBinding>() {

    override fun getLayoutId(): Int = R.layout.mock_map_member_add_activity

    override fun getViewModelClass(): Class<AddMemberViewModel> = AddMemberViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.viewModel = viewModel

        binding.titleView.ivBack.setOnClickListener { onCloseButtonClick(it) }
        binding.titleView.tvTitle.text = "邀请队员"
        val mockMap = intent.getParcelableExtra<MockMap>("mock_map")!!
        // Must be set here because the view model's map is lateinit and sendInvite reads it; a
        // missing extra already fails one line earlier.
        viewModel.map = mockMap

        // Limits typed input to 11 characters; sendInvite still checks the format.
        binding.etPhone.filters = arrayOf(InputFilter.LengthFilter(11))

        viewModel.sending.observe(this) { onSendingChanged(it) }
        viewModel.notRegisteredEvent.observe(this, EventObserver(::showNotRegisteredDialog))
        viewModel.invitedEvent.observe(this, EventObserver(::onInviteSent))

        binding.tvAdd.setOnClickListener {
            onInviteButtonClick(it)
        }
    }

    private val loadingDialog: Lazy<LoadingDialog> = lazy { buildLoadingDialog() }

    private fun buildLoadingDialog(): LoadingDialog {
        return LoadingDialog(this)
    }

    fun onCloseButtonClick(view: View) {
        finish()
    }

    private fun onSendingChanged(sending: Boolean?) {
        if (sending == true) {
            loadingDialog.value.show()
        } else {
            loadingDialog.value.dismiss()
        }
    }

    /**
     * Tells the user that the invitee has no account in this app and must install and register
     * first; the dialog only informs and takes no further action.
     */
    private fun showNotRegisteredDialog(it: Unit) {
        val dialog = MessageDialog(this)
        val appName = AppUtils.getAppName()
        dialog.messageView.text = "对方不是“$appName”的用户，请让对方先安装注册“$appName”"
        dialog.setPositiveButton("确定", null)
        dialog.show()
    }

    private fun onInviteSent(it: Unit) {
        finish()
    }

    fun onInviteButtonClick(view: View) {
        viewModel.sendInvite()
    }
}
