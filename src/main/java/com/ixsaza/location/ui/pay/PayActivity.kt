/*
 * Shows a payment screen that lists goods in a three-column grid and starts payment through the
 * view model. The base pay activity drives the flow through the overrides here: layout, web view,
 * view model class and loading hooks, then the onPaySuccess and onPayFailed callbacks. The goods
 * live only in viewModel.goodsList. The adapter reads that list on every bind, a click rewrites
 * each item's checked flag, and a data-binding adapter refreshes the grid whenever the bound list
 * changes.
 */
package com.ixsaza.location.ui.pay

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.wandersnail.widget.recyclerview.RecyclerViewSpacesItemDecoration
import com.github.dormedor.pay.AbstractPayActivity
import com.ixsaza.location.R
import com.ixsaza.location.databinding.GoodsItemBinding
import com.ixsaza.location.databinding.PayActivityBinding
import app.dialog.MessageDialog
import app.dialog.LoadingDialog
import galbedex.lib.entity.AppGoods
import galbedex.lib.utils.AppUtils
import app.maps.ActivityNavigator
import util.DeviceChecker
import util.NetworkUtils
import util.ScreenUtils

/**
 * 支付页
 */
class PayActivity : AbstractPayActivity<PayViewModel, PayActivityBinding>() {
    /**
     * One dialog, created on the first showLoading or hideLoading call, is reused for every later
     * loading message.
     */
    val presenter: LoadingDialog by lazy { LoadingDialog(this) }

    override fun getLayoutId(): Int {
        return R.layout.pay_activity
    }

    /**
     * Returning true puts the base class in H5 mode, and the web view it then uses comes from
     * getWebView.
     */
    override fun isH5Mode(): Boolean {
        return true
    }

    override fun getWebView(): WebView {
        return binding.webView
    }

    override fun showLoading(text: String) {
        presenter.setMessage(text)
        presenter.show()
    }

    override fun hideLoading() {
        presenter.dismiss()
    }

    override fun getViewModelClass(): Class<PayViewModel> {
        return PayViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.ivBack.setOnClickListener { onBackPressed() }
        // Items get 6dp of spacing on the left and right and none on the top or bottom.
        binding.recyclerView.setLayoutManager(GridLayoutManager(this, 3))
        val spacingsMap = HashMap<String, Int>()
        spacingsMap["top_decoration"] = 0
        spacingsMap["bottom_decoration"] = 0
        spacingsMap["left_decoration"] = ScreenUtils.dp2px(6f)
        spacingsMap["right_decoration"] = ScreenUtils.dp2px(6f)
        binding.recyclerView.addItemDecoration(RecyclerViewSpacesItemDecoration(spacingsMap))
        // The adapter keeps no copy of the goods and reads viewModel.goodsList each time it binds.
        binding.recyclerView.setAdapter(GoodsAdapter())
        binding.ivProblem.setOnClickListener {
            ActivityNavigator.openWebPage(this, AppUtils.getAgreementUrl(), "用户协议")
        }
        binding.tvPay.setOnClickListener { viewModel.placeOrderByAppGoods(this) }
        org.greenrobot.eventbus.EventBus.getDefault().post("com.ixsaza.location.ACTION_ON_PAY_PAGE_OPENED")
        // The warning below is skipped when isHuawei is false and either another vendor check
        // matches or one of the two market packages is installed. Every other device, including
        // any where isHuawei is true, sees it.
        if (!DeviceChecker.isHuawei() && (DeviceChecker.isXiaomi() || DeviceChecker.isOppo() || DeviceChecker.isVivo()
                    || DeviceChecker.isSamsung() || DeviceChecker.isHonor() || DeviceChecker.isMeizu() || DeviceChecker.isOnePlus()
                    || NetworkUtils.isAppInstalled(
                this, "com.oneplus.market"
            ) || NetworkUtils.isAppInstalled(this, "com.heytap.market"))
        ) {
            return
        }
        // Because the dialog cannot be cancelled, the user must press its one button, whose null
        // listener only closes it.
        AlertDialog.Builder(this)
            .setTitle("重要提醒")
            .setMessage("不支持鸿蒙(HarmonyOS)5.0.0及以上系统！\n不支持鸿蒙(HarmonyOS)5.0.0及以上系统！\n不支持鸿蒙(HarmonyOS)5.0.0及以上系统！")
            .setPositiveButton("知道了", null)
            .setCancelable(false)
            .show()
    }

    override fun initViews() {
        binding.setViewModel(viewModel)
    }

    override fun onPaySuccess() {
        // The dialog cannot be cancelled, so the user must pick one of its two buttons: log out
        // through ActivityNavigator, or go back.
        val alertDialog = MessageDialog(this)
        alertDialog.messageView.text = "支付结果查询失败，请重新登录查看结果，请勿重复支付。"
        alertDialog.setPositiveButton("退出登录") { ActivityNavigator.logout(this) }
        alertDialog.setNegativeButton("取消") { onBackPressed() }
        alertDialog.dialog.setCancelable(false)
        alertDialog.show()
    }

    override fun onPayFailed() {
        // A missing app info, contact or URL, or an empty URL, selects the second message.
        val contactUrl = AppUtils.getAppInfo()?.contact?.onlineUrl
        val content: String
        content = if (contactUrl != null && contactUrl.isNotEmpty()) {
            "您已成功开通会员服务，同时为您分配了专属在线客服，如遇问题可通过“设置-VIP专属在线客服”与我们的客服联系"
        } else {
            "您已成功开通会员服务，如遇问题可通过“设置-联系我们”反馈，我们会尽快解决您反馈的问题"
        }
        val dialog = MessageDialog(this)
        dialog.setTitle("提示")
        dialog.messageView.text = content
        dialog.setPositiveButton("确定") {
            // The result is set before finish() so that it reaches the activity that started this
            // one.
            setResult(Activity.RESULT_OK)
            finish()
        }
        dialog.dialog.setCancelable(false)
        dialog.show()
    }

    inner class GoodsViewHolder(val binding: GoodsItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class GoodsAdapter : RecyclerView.Adapter<GoodsViewHolder>() {
        @SuppressLint("NotifyDataSetChanged")
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsViewHolder {
            val binding = GoodsItemBinding.inflate(layoutInflater, parent, false)
            // The listener captures the binding, not a position, so after a rebind a click uses
            // whatever goods item is bound at that moment.
            binding.root.setOnClickListener { selectGoods(binding, it) }
            return GoodsViewHolder(binding)
        }

        @SuppressLint("NotifyDataSetChanged")
        private fun selectGoods(binding: GoodsItemBinding, view: View) {
            viewModel.goodsList.value?.let {
                for (goods in it) {
                    // Only items whose id matches the clicked one stay checked. For example, with
                    // ids 1, 2, 3 and item 2 clicked, the flags become false, true, false.
                    goods.checked = goods.id == binding.goods!!.id
                }
            }
            // A full refresh is needed because any item's checked state may have changed.
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: GoodsViewHolder, position: Int) {
            // getItemCount returns 0 while the list is null, so a bind only happens when a list is
            // present.
            val goods = viewModel.goodsList.value!![position]
            holder.binding.setGoods(goods)
            holder.binding.executePendingBindings()
        }

        override fun getItemCount(): Int {
            return viewModel.goodsList.value?.size ?: 0
        }
    }

    companion object {
        /**
         * 当商品列表变化时
         */
        @BindingAdapter(value = ["goodsList"], requireAll = false)
        @JvmStatic
        @SuppressLint("NotifyDataSetChanged")
        fun updateAdapter(recyclerView: RecyclerView, list: List<AppGoods>?) {
            // The list argument is ignored, since the adapter rereads viewModel.goodsList when it
            // rebinds.
            recyclerView.adapter?.notifyDataSetChanged()
        }
    }
}
