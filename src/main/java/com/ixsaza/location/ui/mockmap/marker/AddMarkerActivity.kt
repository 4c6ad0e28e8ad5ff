/*
 * Lets the user name a marker at a picked location and save it to a mock map, asking for
 * confirmation before unsaved input is dropped. The map and the location come in as intent extras,
 * and the title starts out as the location's address. Saving is handed to
 * AddMarkerViewModel.addMarker. The view model's saving flag shows or hides a loading dialog, and
 * its save event posts a string on the default EventBus and closes the screen.
 */
package com.ixsaza.location.ui.mockmap.marker

import android.os.Bundle
import android.view.View
import app.dialog.MessageDialog
import app.dialog.LoadingDialog
import com.ixsaza.location.R
import com.ixsaza.location.databinding.AddMockMarkerActivityBinding
import com.ixsaza.location.entity.PickLocation
import org.greenrobot.eventbus.EventBus
import galbedex.lib.entity.EventObserver
import galbedex.lib.entity.MockMap
import galbedex.lib.ui.BaseBindingActivity
import util.ToastUtils

class AddMarkerActivity : BaseBindingActivity<AddMarkerViewModel, AddMockMarkerActivityBinding>() {

    override fun getLayoutId(): Int = R.layout.add_mock_marker_activity

    override fun getViewModelClass(): Class<AddMarkerViewModel> = AddMarkerViewModel::class.java

    /**
     * Both the system back key and the back icon end up here, so either way the user must confirm
     * before leaving.
     */
    override fun onBackPressed() {
        val dialog = MessageDialog(this)
        dialog.messageView.text = "确定放弃保存并退出吗？"
        dialog.setPositiveButton("放弃") { onDiscardClicked(it) }
        dialog.setNegativeButton("继续编辑", null)
        dialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.viewModel = viewModel

        // Both extras are required; if a caller leaves either one out, this line throws a
        // NullPointerException.
        val mapInfo = intent.getParcelableExtra<MockMap>("mock_map")!!
        val location = intent.getParcelableExtra<PickLocation>("pick_location")!!

        binding.ivBack.setOnClickListener { onBackButtonClick(it) }

        viewModel.title.value = location.address
        viewModel.saving.observe(this) { onSavingChanged(it) }
        binding.tvSave.setOnClickListener { onSaveButtonClick(mapInfo, location, it) }
        viewModel.saveEvent.observe(this, EventObserver { onMockMapCreated(it) })
    }

    private fun onDiscardClicked(view: View) {
        // Calls the superclass directly so that the confirmation in the override is skipped rather
        // than opened again.
        super.onBackPressed()
    }

    /**
     * Built on first use. LiveData does not notify observers until a value has been set, so no
     * dialog is created before the first save.
     */
    private val loadingDialog: Lazy<LoadingDialog> = lazy { buildLoadingDialog() }

    private fun buildLoadingDialog(): LoadingDialog {
        return LoadingDialog(this)
    }

    fun onBackButtonClick(view: View) {
        onBackPressed()
    }

    private fun onSavingChanged(saving: Boolean?) {
        if (saving == true) {
            loadingDialog.value.setMessage("正在保存...")
            loadingDialog.value.show()
        } else {
            loadingDialog.value.dismiss()
        }
    }

    fun onSaveButtonClick(mapInfo: MockMap, location: PickLocation, view: View) {
        val title = viewModel.title.value
        if (title.isNullOrEmpty()) {
            ToastUtils.show("标题不能为空")
            return
        }

        viewModel.addMarker(mapInfo.id!!, location)
    }

    private fun onMockMapCreated(it: Unit) {
        EventBus.getDefault().post("com.ixsaza.location.ACTION_ON_MOCK_MARKER_CREATE")
        finish()
    }
}
