/*
 * Shows recommended apps either as an auto-scrolling banner or as one image, and opens an app's
 * market page when it is clicked. onViewCreated subscribes to the view model's streams, then feeds
 * it the config from setOption or lets it look up its own. The static helpers in the companion
 * take the fragment explicitly and turn each emission into view changes. Event-wrapped streams
 * reach their helper through EventObserver with the unwrapped value; plain streams are observed
 * directly. The optional callback in the option tells the host whether data became ready or none
 * is available.
 */
package galbedex.lib.ui.recommendapp

import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.youth.banner.indicator.CircleIndicator
import util.Logger
import galbedex.lib.AppResources
import galbedex.lib.databinding.RecommendAppFragmentBinding
import galbedex.lib.entity.Event
import galbedex.lib.entity.EventObserver
import galbedex.lib.entity.RecommendApp
import galbedex.lib.ui.BaseBindingFragment
import galbedex.lib.utils.MarketUtil

class RecommendAppFragment : BaseBindingFragment<RecommendAppViewModel, RecommendAppFragmentBinding>() {

    /**
     * Set through setOption before the view is created; when null, the view model loads the config
     * itself and no callbacks fire.
     */
    private var option: RecommendAppOption? = null

    override fun getLayoutId(): Int {
        return AppResources.LayoutResources.recommend_app_fragment
    }

    override fun getViewModelClass() = RecommendAppViewModel::class.java

    fun openAppMarket(app: RecommendApp) {
        MarketUtil.navigateToAppMarket(
            requireActivity(),
            app.packageName,
            app.detailUrl,
            app.defaultDetailUrl
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = this.viewModel
        viewModel.appsLiveData.observe(viewLifecycleOwner, EventObserver { setupBanner(this, it) })
        viewModel.singleAppLiveData.observe(
            viewLifecycleOwner,
            Observer { loadAppImage(this, it) })
        viewModel.dimensionRatioLiveData.observe(
            viewLifecycleOwner,
            EventObserver { applyDimensionRatio(this, it) })
        viewModel.loopTimeLiveData.observe(
            viewLifecycleOwner,
            EventObserver { applyLoopTime(this, it) })
        viewModel.showBannerLiveData.observe(
            viewLifecycleOwner,
            Observer { handleDataReady(this, it) })
        viewModel.noDataLiveData.observe(
            viewLifecycleOwner,
            Observer { showNoData(this, it) })
        // A config handed in through setOption takes precedence over the view model's own lookup.
        val data = option?.data
        if (data != null) {
            viewModel.applyConfig(data)
        } else {
            viewModel.loadConfig()
        }
    }

    @Keep
    fun setOption(option: RecommendAppOption) {
        this.option = option
    }

    companion object {

        /**
         * The event carries no payload; it only signals that nothing will be shown.
         */
        fun showNoData(fragment: RecommendAppFragment, event: Event<Unit>) {
            fragment.option?.callback?.onNoData()
        }

        /**
         * The banner API takes a Long, so the Int from the view model is widened.
         */
        fun applyLoopTime(fragment: RecommendAppFragment, loopTime: Int) {
            fragment.binding.banner.setLoopTime(loopTime.toLong())
        }

        /**
         * The same ratio, such as "2:1", goes to both the banner and the image so either one keeps
         * that shape. Reassigning layoutParams is what makes the view lay itself out again.
         */
        fun applyDimensionRatio(fragment: RecommendAppFragment, ratio: String) {
            (fragment.binding.banner.layoutParams as ConstraintLayout.LayoutParams).apply {
                this.dimensionRatio = ratio
                fragment.binding.banner.layoutParams = this
            }
            (fragment.binding.ivImage.layoutParams as ConstraintLayout.LayoutParams).apply {
                this.dimensionRatio = ratio
                fragment.binding.ivImage.layoutParams = this
            }
        }

        fun setupBanner(fragment: RecommendAppFragment, list: List<RecommendApp>) {
            fragment.binding.banner
                .setAdapter(ImageAdapter(list, 0))
                .addBannerLifecycleObserver(fragment.viewLifecycleOwner)
                .setIndicator(CircleIndicator(fragment.requireContext()))
                .setIndicatorGravity(1)
            // Read when the list arrives; applyConfig sets clickable before emitting apps, so the
            // value here is already the configured one.
            if (fragment.viewModel.clickable) {
                fragment.binding.banner.setOnBannerListener { data, position ->
                    handleBannerClick(fragment, data, position)
                }
            }
        }

        fun loadAppImage(fragment: RecommendAppFragment, app: RecommendApp) {
            // Loading is tied to the fragment's lifecycle through Glide.with(fragment).
            Glide.with(fragment).load(app.imageUrl)
                .apply(RequestOptions())
                .into(fragment.binding.ivImage)
            if (fragment.viewModel.clickable) {
                fragment.binding.ivImage.setOnClickListener {
                    onAppImageClick(fragment, it)
                }
            }
        }

        /**
         * Only an explicit true acts; the initial false from the view model and null are ignored.
         * closeable is set before this stream turns true, so it is current here.
         */
        fun handleDataReady(fragment: RecommendAppFragment, ready: Boolean?) {
            if (ready == true) {
                fragment.option?.callback?.onDataReady()
                if (fragment.viewModel.closeable) {
                    fragment.binding.ivClose.isVisible = true
                    fragment.binding.ivClose.setOnClickListener {
                        hideAllViews(fragment, it)
                    }
                }
            }
        }

        fun handleBannerClick(fragment: RecommendAppFragment, data: Any?, position: Int) {
            // Null data is ignored; any other value is cast to RecommendApp, which the adapter is
            // built from.
            if (data != null) {
                fragment.openAppMarket(data as RecommendApp)
            }
        }

        fun onAppImageClick(fragment: RecommendAppFragment, v: View) {
            // Uses the app currently held by the stream, so a click before any app is set does
            // nothing.
            fragment.viewModel.singleAppLiveData.value?.let {
                Logger.d("RecommendApp", "点击单图：" + fragment.viewModel.singleAppLiveData.value?.imageUrl)
                fragment.openAppMarket(it)
            }
        }

        /**
         * Hides the content and the close button without telling the host callback.
         */
        fun hideAllViews(fragment: RecommendAppFragment, v: View) {
            fragment.binding.banner.isVisible = false
            fragment.binding.ivImage.isVisible = false
            fragment.binding.ivClose.isVisible = false
        }
    }
}
