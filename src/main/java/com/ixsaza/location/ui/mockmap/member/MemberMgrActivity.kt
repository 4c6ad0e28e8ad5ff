/*
 * Shows the members of a mock map in a list and lets the map's owner add or remove them. The
 * activity reads the MockMap from its intent and hands it to the view model. It then observes two
 * LiveData values: the member list, which redraws the whole RecyclerView, and a loading flag,
 * which shows or hides a loading dialog. Members load once at creation and again whenever an
 * EventBus string event reports an addition. Deletions go through the view model, whose updated
 * list reaches the adapter through the same observer.
 */
package com.ixsaza.location.ui.mockmap.member

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dialog.MessageDialog
import app.dialog.LoadingDialog
import app.maps.ActivityNavigator
import app.maps.GeoUtils
import app.maps.MapLocationHelper
import com.ixsaza.location.R
import com.ixsaza.location.databinding.MockMapMemberActivityBinding
import com.ixsaza.location.databinding.MockMapMemberItemBinding
import galbedex.lib.entity.MockMap
import galbedex.lib.ui.BaseBindingActivity
import galbedex.lib.utils.AppUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MemberMgrActivity : BaseBindingActivity<MemberMgrViewModel, MockMapMemberActivityBinding>() {
    override fun getViewModelClass(): Class<MemberMgrViewModel> = MemberMgrViewModel::class.java
    override fun getLayoutId(): Int = R.layout.mock_map_member_activity
    private val helper by lazy { LoadingDialog(this) }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding.viewModel = viewModel
        // The guard avoids registering twice, which EventBus rejects; onDestroy undoes this
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding.titleView.ivBack.setOnClickListener { finish() }
        // The extra must be present and be a MockMap, otherwise the non-null assertion or the cast
        // throws and the screen never opens.
        val mockMap = intent.getParcelableExtra<Parcelable>("mock_map")!! as MockMap
        // This must be set before loadMembers or any bind, because the view model's map is
        // lateinit and both read it.
        viewModel.map = mockMap
        // The owner gets the management title and the add button; anyone else sees only the list,
        // with add hidden.
        if (mockMap.ownId == AppUtils.getUserId()) {
            binding.titleView.tvTitle.setText("团队管理")
        } else {
            binding.titleView.tvTitle.setText("团队成员")
            binding.tvAdd.visibility = View.GONE
        }
        binding.recyclerView.adapter = MemberAdapter()
        // Each update replaces the whole list, so every row is redrawn rather than notifying
        // single items.
        viewModel.members.observe(this) { list ->
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
        binding.tvAdd.setOnClickListener {
            ActivityNavigator
                .startActivity(this@MemberMgrActivity, Intent(this, AddMemberActivity::class.java).apply { putExtra("mock_map", mockMap) })
        }
        viewModel.loading.observe(this) {
            if (it == true) {
                helper.showDialog()
            } else helper.dismissDialog()
        }
        viewModel.loadMembers()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(action: String) {
        // Any other string posted on the bus is ignored.
        if (action == "com.ixsaza.location.ACTION_ON_MOCK_MEMBER_ADDED") {
            viewModel.loadMembers()
        }
    }

    inner class MemberAdapter : RecyclerView.Adapter<MemberViewHolder>() {
        override fun getItemCount(): Int {
            return viewModel.members.value?.size ?: 0
        }

        override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
            // Binding only happens for positions below getItemCount, which is zero while the value
            // is null, so a list is present here.
            val list = viewModel.members.value!!
            val member = list[position]
            holder.binding.member = member
            // This is null when there is no location service or no last fix; other members then
            // get a blank distance.
            val last = MapLocationHelper.getLocationService()?.lastLocation
            if (AppUtils.getUserId() == member.userId) {
                holder.binding.tvDistance.text = "我自己"
                holder.binding.tvDel.visibility = View.GONE
            } else {
                // Only the map owner may remove other members
                holder.binding.tvDel.visibility = if (AppUtils.getUserId() == viewModel.map.ownId) View.VISIBLE else View.GONE
                if (member.location != null && last != null) {
                    val distance = GeoUtils.distance(
                        last.longitude, last.latitude, member.location!!.lng!!, member.location!!.lat!!)
                    // Divides by 1000 and keeps one decimal, so a distance of 2345 shows as
                    // 距离你2.3KM.
                    holder.binding.tvDistance.text = String.format("距离你%.1fKM", distance / 1000f)
                } else {
                    holder.binding.tvDistance.text = ""
                }
            }
            holder.binding.executePendingBindings()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder {
            val binding = MockMapMemberItemBinding.inflate(layoutInflater, parent, false)
            binding.tvDel.setOnClickListener { view ->
                val confirmDialog = MessageDialog(this@MemberMgrActivity)
                confirmDialog.contentView.setText("确定要删除吗？")
                confirmDialog.setNegativeButton("取消", null)
                confirmDialog.setPositiveButton("确定") { v2 ->
                    val model = viewModel
                    // This reads the member bound at click time, since the holder is reused and
                    // each bind replaces its member.
                    val userId = binding.member!!.userId!!
                    // After the server confirms, the view model publishes the shortened list and
                    // the members observer redraws the rows.
                    model.delete(userId)
                }
                confirmDialog.showDialog()
            }
            return MemberViewHolder(binding)
        }
    }

    inner class MemberViewHolder(val binding: MockMapMemberItemBinding) :
        RecyclerView.ViewHolder(binding.root)


}
