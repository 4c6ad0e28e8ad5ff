/*
 * Shows the user's refund requests as a list. The activity binds its view model, attaches a
 * RefundRequestAdapter to the RecyclerView and asks the view model to load. The adapter keeps no
 * copy of the data: it reads the view model's refundRequests LiveData for both the row count and
 * each row. So the observer only has to call notifyDataSetChanged when a new list is posted. The
 * view model's initial empty list keeps the adapter's non-null reads valid before the first load.
 */
package galbedex.lib.ui.order

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Locale
import util.ScreenUtils
import galbedex.lib.AppResources
import galbedex.lib.databinding.MyRefundRequestActivityBinding
import galbedex.lib.databinding.RefundRequestItemBinding
import galbedex.lib.ui.BaseBindingActivity

class MyRefundRequestActivity : BaseBindingActivity<MyRefundRequestViewModel, MyRefundRequestActivityBinding>() {

	override fun getLayoutId(): Int = AppResources.LayoutResources.my_refund_request_activity

	override fun getViewModelClass(): Class<MyRefundRequestViewModel> = MyRefundRequestViewModel::class.java

	@SuppressLint("NotifyDataSetChanged")
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding.viewModel = viewModel
		binding.backButton.setOnClickListener { finish() }
		// Push the title bar below the transparent status bar
		val params = binding.titleBar.layoutParams as ConstraintLayout.LayoutParams
		// The margin is the status bar height minus 6 dp, so the bar overlaps the status bar area
		// by 6 dp. The cast throws if the title bar's parent is not a ConstraintLayout.
		params.topMargin = ScreenUtils.getStatusBarHeight() - ScreenUtils.dp2px(6f)
		binding.recyclerView.layoutManager = LinearLayoutManager(this)
		binding.recyclerView.adapter = RefundRequestAdapter()
		viewModel.refundRequests.observe(this, Observer {
			// Refreshes the whole list, because rows are reread from the LiveData value on
			// rebinding.
			binding.recyclerView.adapter!!.notifyDataSetChanged()
		})
		// Runs on every onCreate, so a recreated activity fetches the list again.
		viewModel.loadRefundRequests()
	}

	override fun useLightMode(): Boolean = true

	override fun useTransparentStatusBar(): Boolean = true

	inner class RefundRequestAdapter : RecyclerView.Adapter<RefundRequestViewHolder>() {

		/**
		 * The fixed English locale keeps the digits and the layout the same on every device
		 * locale.
		 */
		private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)

		override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RefundRequestViewHolder {
			val itemBinding = RefundRequestItemBinding.inflate(layoutInflater, parent, false)
			return RefundRequestViewHolder(itemBinding)
		}

		override fun onBindViewHolder(holder: RefundRequestViewHolder, position: Int) {
			// The position stays in range because getItemCount reads the same list.
			val item = viewModel!!.refundRequests.value!![position]
			holder.binding.item = item
			holder.binding.tvTime.text = dateFormat.format(item.time)
			// Statuses 1 to 5 map to rejected, refunded, closed, timed out and refund agreed. Any
			// other value, including 0, shows as processing.
			holder.binding.tvState.text = when (item.status) {
				1 -> "已驳回"
				2 -> "已退款"
				3 -> "已完结"
				4 -> "已超时"
				5 -> "同意退款"
				else -> "处理中"
			}
			// Applies the binding now, so the row is laid out with its new data rather than on the
			// next frame.
			holder.binding.executePendingBindings()
		}

		override fun getItemCount(): Int = viewModel!!.refundRequests.value!!.size
	}

	class RefundRequestViewHolder(val binding: RefundRequestItemBinding) : RecyclerView.ViewHolder(binding.root)
}
