/*
 * Shows the user's mock maps in a list backed by the view model's maps LiveData, and opens screens
 * to create, view, edit or leave a map. Any emission of the maps list triggers a full adapter
 * refresh, and the adapter reads that same LiveData value to bind rows. The list reloads on
 * resume, when the fragment is un-hidden, and when an EventBus create event arrives; an update
 * event patches a single map instead. EventBus registration and the main-thread handler are set up
 * in onViewCreated and torn down in onDestroy. A feed ad is requested 500 ms after the view is
 * created, and only when the user lacks paid access.
 */
package com.ixsaza.location.ui.mockmap

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dialog.MessageDialog
import app.dialog.LoadingDialog
import app.dialog.MapMenuDialog
import app.dialog.MapMenuDialog.MapMenuListener
import app.quaterex.NoOpAdListener
import app.maps.ActivityNavigator
import app.maps.MapLocationHelper
import com.ixsaza.location.R
import com.ixsaza.location.databinding.MockMapFragmentBinding
import com.ixsaza.location.databinding.MockmapItemBinding
import com.ixsaza.location.entity.MockMapEvent
import com.ixsaza.location.ui.mockmap.msg.MessageActivity
import app.settings.FeedOption
import util.ScreenUtils
import galbedex.lib.entity.MockMap
import galbedex.lib.helper.AdHelper
import galbedex.lib.ui.BaseBindingFragment
import galbedex.lib.utils.AppUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.nordaren.quaterex.base.Ad
import java.text.SimpleDateFormat
import java.util.Locale

class MockMapFragment :
    BaseBindingFragment<MockMapViewModel, MockMapFragmentBinding>() {

    /**
     * Lazy, so the dialog is built on first use; requireActivity throws if the fragment is
     * detached at that moment.
     */
    private val loadingDialog by lazy { LoadingDialog(requireActivity()) }
    /**
     * Posts the delayed ad request; onDestroy clears every pending callback on it, so no request
     * runs after destruction.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Set only when an ad completes loading, so onDestroy can release it.
     */
    private var feedAd: Ad? = null

    override fun getLayoutId(): Int {
        return R.layout.mock_map_fragment
    }

    override fun getViewModelClass(): Class<MockMapViewModel> {
        return MockMapViewModel::class.java
    }

    /**
     * Unregistering here rather than on view destruction matches the isRegistered guard in
     * onViewCreated: a recreated view reuses the existing subscription.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        mainHandler.removeCallbacksAndMessages(null)
        feedAd?.destroy()
    }

    /**
     * EventBus delivers every posted String here; only the create action reloads the list, and
     * other strings are ignored.
     */
    @Subscribe
    fun onEvent(action: String) {
        when(action) {
            "com.ixsaza.location.ACTION_ON_MOCK_MAP_CREATE" -> {
                viewModel.loadMaps()
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            viewModel.loadMaps()
        }
    }

    /**
     * Routes resume through the un-hide path, so both cases share one reload call.
     */
    override fun onResume() {
        super.onResume()
        onHiddenChanged(false)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = this.viewModel

        binding.layoutTip.setOnClickListener(::openHelpActivity)

        // The guard avoids registering twice, which EventBus rejects, when the view is recreated
        // for the same fragment instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        binding.recyclerView.adapter = MapAdapter()
        // Every maps emission redraws the whole list, and the deleting flag drives the loading
        // dialog.
        this.viewModel.maps.observe(viewLifecycleOwner, this::refreshMapList)
        this.viewModel.deleting.observe(viewLifecycleOwner, ::updateDeleteState)
        binding.tvCreate.setOnClickListener(::openCreateMapActivity)
        updateSettingsIcon()
        // The 500 ms delay defers the screen-ratio check and the ad request until after the first
        // layout pass.
        mainHandler.postDelayed({ maybeShowFeedAd() }, 500)
    }

    fun refreshMap() = viewModel.loadMaps()

    fun updateSettingsIcon() {
        // The settings button only replaces the messages button when the channel matches and the
        // user has no paid access; otherwise the messages icon and action are used.
        val isBaidu = AppUtils.getChannel() == "baidu" && !MapLocationHelper.hasPaidAccess()
        if (isBaidu) {
            binding.ivNotify.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_settings, 0, 0)
            binding.ivNotify.text = "设置"
            binding.ivNotify.setOnClickListener(::openSettings)
        } else {
            binding.ivNotify.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_noti, 0, 0)
            binding.ivNotify.text = "消息"
            binding.ivNotify.setOnClickListener(::openMessageActivity)
        }
    }

    // The feed ad is only shown on screens taller than 16:9.
    private fun maybeShowFeedAd() {
        if (MapLocationHelper.hasPaidAccess()) return
        // For example, 2400/1080 ≈ 2.22 passes, but 1920/1080 equals 16/9 exactly and returns,
        // because the comparison uses <=.
        if (ScreenUtils.getScreenHeight().toFloat() / ScreenUtils.getScreenWidth() <= 16f / 9f) {
            return
        }
        showFeedAd()
    }

    private fun showFeedAd() {
        val activity = requireActivity()
        AdHelper.showFeed(
            activity,
            binding.adContainer,
            FeedOption().apply {
                // Ad width is the full screen width minus 8 dp, for example 1080 − 24 = 1056 px at
                // a density of 3.
                width = ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(8f)
                timeoutMillis = 5000L
                adCallback = object : NoOpAdListener() {
                    override fun onAdCompleted(ad: Ad) {
                        // Keeping the reference lets onDestroy release a loaded ad.
                        feedAd = ad
                        binding.adContainer.visibility = View.VISIBLE
                    }

                    // An error, a failure and a click all take the same path: they clear and hide
                    // the container and destroy the ad.
                    override fun onAdError(ad: Ad, err: String?) {
                        binding.adContainer.removeAllViews()
                        binding.adContainer.visibility = View.GONE
                        ad.destroy()
                    }

                    override fun onAdFailed(ad: Ad?) {
                        binding.adContainer.removeAllViews()
                        binding.adContainer.visibility = View.GONE
                        ad?.destroy()
                    }

                    override fun onAdClosed(ad: Ad) {
                        // Resizes after a 500 ms delay, which gives the container time to relayout
                        // once the ad closes.
                        binding.adContainer.postDelayed({ resizeAdContainer() }, 500)
                    }

                    override fun onAdClicked(ad: Ad) {
                        binding.adContainer.removeAllViews()
                        binding.adContainer.visibility = View.GONE
                        ad.destroy()
                    }

                    // Caps the ad container at 1.2 times the screen width.
                    private fun resizeAdContainer() {
                        // Passing UNSPECIFIED as a raw spec means no constraint, so measuredHeight
                        // is the content's natural height.
                        binding.adContainer.measure(
                            View.MeasureSpec.UNSPECIFIED,
                            View.MeasureSpec.UNSPECIFIED
                        )
                        val maxHeight = (ScreenUtils.getScreenWidth() * 1.2).toInt()
                        // This only shrinks the container. At 1080 px width the cap is 1296 px, so
                        // a 1500 px ad is clamped while a 900 px ad keeps its size.
                        if (binding.adContainer.measuredHeight > maxHeight) {
                            val params = binding.adContainer.layoutParams
                            params.height = maxHeight
                            binding.adContainer.layoutParams = params
                        }
                    }
                }
            }
        )
    }

    @Subscribe
    fun onEvent(event: MockMapEvent) {
        // Any other action carried by a MockMapEvent is ignored.
        if (event.action == "com.ixsaza.location.ACTION_ON_MOCK_MAP_UPDATE") {
            viewModel.update(event.map)
        }
    }

    /**
     * An inner class, so rows read the fragment's viewModel and context directly.
     */
    inner class MapAdapter : RecyclerView.Adapter<MapViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MapViewHolder {
            val binding = MockmapItemBinding.inflate(layoutInflater, parent, false)
            // Listeners are attached once per holder and read binding.map at click time, so they
            // act on whichever map the recycled row currently shows.
            binding.root.setOnClickListener { onItemClick(binding) }
            binding.ivMore.setOnClickListener { onItemActionClick(binding) }
            return MapViewHolder(binding)
        }

        override fun onBindViewHolder(holder: MapViewHolder, position: Int) {
            // Safe from a null list only because getItemCount returns 0 when the value is null, so
            // no row gets bound.
            val map = viewModel.maps.value!![position]
            holder.binding.map = map
            holder.binding.createTime = SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.CHINA
            ).format(map.createTime ?: 0L)
            // The owner badge shows only when the map's ownId equals the current user's id.
            holder.binding.ivOwner.visibility = if (map.ownId == AppUtils.getUserId()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Applies the bindings now rather than on the next frame, so a recycled row never
            // shows the previous map.
            holder.binding.executePendingBindings()
        }

        override fun getItemCount(): Int {
            return viewModel.maps.value?.size ?: 0
        }

        private fun onItemClick(binding: MockmapItemBinding) {
            openMapMain(binding)
        }

        private fun onItemActionClick(binding: MockmapItemBinding) {
            showItemActions(binding)
        }

        /**
         * The first supported provider wins; if neither check passes, the click does nothing.
         */
        private fun openMapMain(binding: MockmapItemBinding) {
            if (MapLocationHelper.isGaodeMapSupported()) {
                ActivityNavigator.startActivity(requireContext(),
                Intent(requireContext(), AMapMockMapMainActivity::class.java).apply {
                    // binding.map!! relies on the row having been bound before it can be clicked.
                    putExtra("mock_map", binding.map!!)
                })
            } else if (MapLocationHelper.isTencentMapSupported()) {
                ActivityNavigator.startActivity(requireContext(),
                Intent(requireContext(), TencentMockMapMainActivity::class.java).apply {
                    putExtra("mock_map", binding.map!!)
                })
            }
        }

        private fun showItemActions(binding: MockmapItemBinding) {
            MapMenuDialog(
                requireActivity(),
                binding.map!!,
                MapItemActions(binding)
            ).show()
        }

        /**
         * Holds the row binding, so each menu action targets the map the row showed when the menu
         * opened.
         */
        inner class MapItemActions(private val binding: MockmapItemBinding) : MapMenuListener {

            override fun onEdit() {
                ActivityNavigator.startActivity(requireContext(),
                Intent(requireContext(), CreateUpdateMapActivity::class.java).apply {
                    putExtra("mock_map", binding.map!!)
                })
            }

            override fun onDelete() {
                MessageDialog(requireActivity()).apply {
                    contentView.text = "确定要删除吗？"
                    setNegativeButton("取消", null)
                    setPositiveButton("确定") {
                        // Deleting only happens after confirmation; id!! requires the map to have
                        // an id. The deleting LiveData then drives updateDeleteState.
                        viewModel.delete(binding.map!!.id!!)
                    }
                }.show()
            }

            override fun onExit() {
                MessageDialog(requireActivity()).apply {
                    contentView.text = "确定要退出此模拟定位地图团队吗？"
                    setNegativeButton("取消", null)
                    setPositiveButton("退出") {
                        // Leaving the map's team also requires confirmation and goes through
                        // removeMember with the map id.
                        viewModel.removeMember(binding.map!!.id!!)
                    }
                }.show()
            }
        }
    }

    /**
     * The list argument is ignored, because the adapter reads viewModel.maps directly and redraws
     * every row.
     */
    private fun refreshMapList(maps: List<MockMap>?) {
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    private fun openHelpActivity(view: View) {
        ActivityNavigator.startActivity(requireContext(), HelpActivity::class.java)
    }

    private fun openMessageActivity(view: View) {
        ActivityNavigator.startActivity(requireContext(), MessageActivity::class.java)
    }

    private fun openSettings(view: View) {
        ActivityNavigator.openSettings(requireContext())
    }

    private fun openCreateMapActivity(view: View) {
        ActivityNavigator.startActivity(requireContext(), CreateUpdateMapActivity::class.java)
    }

    private fun updateDeleteState(isDeleting: Boolean?) {
        // Both null and false dismiss the dialog, so only an explicit true shows it.
        if (isDeleting == true) {
            loadingDialog.setMessage("正在删除...")
            loadingDialog.show()
        } else {
            loadingDialog.dismiss()
        }
    }

    /**
     * Exposes the item binding so onBindViewHolder can set the map and row fields.
     */
    class MapViewHolder(itemBinding: MockmapItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val binding = itemBinding

    }
}
