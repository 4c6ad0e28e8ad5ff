/*
 * Lets a logged-in user manage saved mock location addresses: list them, pick the one in use,
 * delete one, or add one from a map or search picker. Picked results come back through
 * onActivityResult, may have their coordinates converted, and are handed to the view model.
 * Selection and deletion go through the adapter's click handlers to the view model, and its
 * records LiveData or events trigger a full list refresh. Selecting only changes the list in
 * memory; the OK button saves it and then leaves.
 */
package com.ixsaza.location.ui.edit

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.MessageDialog
import app.dialog2.AddressInputDialog
import app.maps.ActivityNavigator
import app.maps.MapLocationHelper
import com.amap.api.location.CoordinateConverter
import com.amap.api.location.DPoint
import com.ixsaza.location.MyApplication
import com.ixsaza.location.R
import com.ixsaza.location.data.entity.MockLocation
import com.ixsaza.location.databinding.AddressItemBinding
import com.ixsaza.location.databinding.ModifyAddressActivityBinding
import com.ixsaza.location.entity.PickLocation
import com.ixsaza.location.ui.pickup.AMapPreciseLocationActivity
import com.ixsaza.location.ui.pickup.TencentMapPreciseLocationActivity
import kotlin.jvm.JvmStatic
import galbedex.lib.entity.EventObserver
import galbedex.lib.ui.BaseBindingActivity
import galbedex.lib.utils.AppUtils

/**
 * 修改定位地址
 */
class ModifyAddressActivity : BaseBindingActivity<ModifyAddressViewModel, ModifyAddressActivityBinding>() {
    override fun getLayoutId() = R.layout.modify_address_activity
    override fun getViewModelClass() = ModifyAddressViewModel::class.java

    /**
     * Handles results from both add paths, which share REQUEST_CODE_PICK, so every picker must
     * return a PickLocation under "pick_location".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_PICK && resultCode == RESULT_OK) {
            val location = data!!.getParcelableExtra<PickLocation>("pick_location")!!
            val service = MapLocationHelper.getLocationService()
            val now = service?.getLastLocation()
            // The test uses the device's last known location, but the conversion is applied to the
            // picked point; with no location service or no last location, the coordinates are kept
            // as they are.
            if (now != null && !CoordinateConverter.isAMapDataAvailable(now.latitude, now.longitude)) {
                val converter = CoordinateConverter(MyApplication.getInstance())
                converter.from(CoordinateConverter.CoordType.GPS)
                // If the conversion throws, the exception is swallowed and the picked coordinates
                // stay unconverted.
                try {
                    converter.coord(DPoint(location.lat, location.lng))
                    val mapLocation = converter.convert()
                    location.lat = mapLocation.latitude
                    location.lng = mapLocation.longitude
                } catch (e: Exception) {
                }
            }
            val address = location.address
            // With no address the location is added only from the dialog's callback, once the user
            // has typed one.
            if (address.isNullOrEmpty()) {
                AddressInputDialog(this, {
                    location.address = it
                    viewModel.addLocation(location)
                }).show()
            } else {
                viewModel.addLocation(location)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.titleView.ivBack.setOnClickListener { onBackPressed() }
        binding.titleView.tvTitle.text = "修改定位地址"
        val userId = AppUtils.getUserId()
        // Stops here so no list, buttons or observers are set up for a user who is not logged in.
        if (userId.isNullOrBlank()) {
            // 未登录
            finish()
            return
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = AddressAdapter()
        // The save runs in a coroutine, so leaving the screen does not wait for it to finish.
        binding.tvOk.setOnClickListener {
            viewModel.saveCheckedLocation()
            onBackPressed()
        }
        binding.tvAdd.setOnClickListener {
            AlertDialog.Builder(this).setItems(
                arrayOf("精确定位", "搜索定位")
            ) { di, i ->
                di.dismiss()
                // Index 0 is the precise map picker: the AMap picker comes first, then Tencent; if
                // neither map is supported, choosing it does nothing.
                if (i == 0) {
                    if (MapLocationHelper.isGaodeMapSupported()) {
                        val intent = Intent(this@ModifyAddressActivity, AMapPreciseLocationActivity::class.java)
                        ActivityNavigator.startActivityForResult(this@ModifyAddressActivity, intent, REQUEST_CODE_PICK)
                    } else if (MapLocationHelper.isTencentMapSupported()) {
                        val intent = Intent(this@ModifyAddressActivity, TencentMapPreciseLocationActivity::class.java)
                        ActivityNavigator.startActivityForResult(this@ModifyAddressActivity, intent, REQUEST_CODE_PICK)
                    }
                } else {
                    ActivityNavigator.openPickupPoint(this@ModifyAddressActivity, 1, REQUEST_CODE_PICK)
                }
            }.show()
        }
        // selectLocation changes the checked flags of the existing list objects, so records does
        // not emit, and this event is what redraws the checkmarks.
        viewModel.events.observe(this, EventObserver {
            binding.recyclerView.adapter?.notifyDataSetChanged()
        })
    }

    inner class AddressViewHolder(val binding: AddressItemBinding) : RecyclerView.ViewHolder(binding.root)

    inner class AddressAdapter : RecyclerView.Adapter<AddressViewHolder>() {
        /**
         * Listeners are attached once per view holder and read binding.mockLocation when clicked,
         * so they always act on whatever record was bound last.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
            val addressItemBinding = AddressItemBinding.inflate(layoutInflater, parent, false)
            addressItemBinding.root.setOnClickListener {
                selectItem(addressItemBinding, it)
            }
            addressItemBinding.root.setOnLongClickListener {
                showDeleteConfirm(addressItemBinding, it)
            }
            return AddressViewHolder(addressItemBinding)
        }

        override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
            // Guards against a position past the current list, since the adapter reads the list
            // straight from the view model and it can change between the count and the bind.
            if ((viewModel.records.value?.size ?: 0) <= position) {
                return
            }
            holder.binding.mockLocation = viewModel.records.value!![position]
        }

        override fun getItemCount() = viewModel.records.value?.size ?: 0

        /**
         * 选择地址
         */
        private fun selectItem(binding: AddressItemBinding, view: View) {
            viewModel.selectLocation(binding.mockLocation!!)
        }

        /**
         * Returns true so the long press is consumed and no ordinary click, which would select the
         * item, follows it.
         */
        fun showDeleteConfirm(binding: AddressItemBinding, view: View): Boolean {
            MessageDialog(this@ModifyAddressActivity).run {
                contentView.setText("确定删除这个定位地址吗？")
                setPositiveButton("确定") {
                    deleteItem(binding, it)
                }
                setNegativeButton("取消", null)
                show()
            }
            return true
        }

        private fun deleteItem(binding: AddressItemBinding, view: View) {
            viewModel.delete(binding.mockLocation!!)
        }
    }

    companion object {
        private const val REQUEST_CODE_PICK = 110

        /**
         * Bound to the layout attribute locationRecords; the list passed in is ignored because the
         * adapter reads viewModel.records itself, so every new list only triggers a full refresh.
         */
        @SuppressLint("NotifyDataSetChanged")
        @JvmStatic
        @BindingAdapter(value = ["locationRecords"], requireAll = false)
        fun updateAdapter(recyclerView: RecyclerView, locations: List<MockLocation>?) {
            recyclerView.adapter?.notifyDataSetChanged()
        }
    }
}
