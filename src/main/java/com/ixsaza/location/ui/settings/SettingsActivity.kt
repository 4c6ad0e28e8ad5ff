/*
 * Shows the settings screen as a vertical list of rows and handles a tap on each row by its title.
 * refreshSettingItems rebuilds the list from app info, VIP status and config on create and on
 * every resume, so rows appear or vanish as those change. The adapter reads the shared items
 * field, and its click handler matches titles exactly, so a title's text must be identical in both
 * places. Taps on header icons and the title change stored developer and log flags. An EventBus
 * subscription, registered in onCreate and removed in onDestroy, finishes the screen on relogin,
 * offline or main-finish actions.
 */
package com.ixsaza.location.ui.settings

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixsaza.location.MyApplication
import com.ixsaza.location.R
import com.ixsaza.location.databinding.SettingsActivityBinding
import com.ixsaza.location.databinding.SettingsItemBinding
import com.ixsaza.location.entity.SettingItem
import com.ixsaza.location.ui.account.UserCenterActivity
import app.update.dialog.AppUpdateDialog
import app.update.dialog.MarketUpdateDialog
import app.maps.ActivityNavigator
import app.maps.MapLocationHelper
import galbedex.lib.helper.AppUpdateHelper
import galbedex.lib.ui.BaseBindingActivity
import galbedex.lib.ui.OnlineCustomerServiceActivity
import galbedex.lib.utils.AppUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import util.ScreenUtils
import app.util.ShareUtil
import util.ToastUtils

class SettingsActivity : BaseBindingActivity<SettingsViewModel, SettingsActivityBinding>() {

    /**
     * Rows the adapter shows; in this class only refreshSettingItems changes it, by clearing and
     * refilling it.
     */
    val items = ArrayList<SettingItem>()
    override fun getLayoutId(): Int = R.layout.settings_activity

    override fun getViewModelClass(): Class<SettingsViewModel> = SettingsViewModel::class.java

    /**
     * Builds the new rows in a local list and only then swaps them into items and notifies the
     * adapter, so the adapter never sees a half-built list. On the call from onCreate the adapter
     * is not yet set, so the null-safe notify does nothing and the adapter reads the filled list
     * once it is attached. The order of adds is the on-screen order.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun refreshSettingItems() {
        val isDevelopmentMode = MyApplication.getInstance().isDevelopmentMode
        val onlineUrl = AppUtils.getAppInfo()?.contact?.onlineUrl
        // Needs an online URL plus either VIP or development mode: a non-VIP user in development
        // mode with a URL still gets the row, and without a URL nobody does. The same flag hides
        // the contact row below.
        val isVipServiceAvailable = (AppUtils.isVip || isDevelopmentMode) && onlineUrl.isNullOrEmpty().not()
        val items = ArrayList<SettingItem>()
        if (isVipServiceAvailable) {
            items.add(SettingItem("VIP专属在线客服"))
        }

        if (AppUtils.getAppInfo()?.shareInfo?.url.isNullOrEmpty().not()) {
            items.add(SettingItem("分享给好友"))
        }
        if (AppUtils.isVip) {
            items.add(SettingItem("使用教程"))
        }
        items.add(SettingItem("用户协议"))
        items.add(SettingItem("隐私政策"))
        if (AppUtils.getPersonalInfoCollectionListUrl().isNotBlank()) {
            items.add(SettingItem("个人信息收集清单"))
        }
        if (AppUtils.getSdkListUrl().isNotBlank()) {
            items.add(SettingItem("第三方共享清单"))
        }
        items.add(SettingItem("隐私设置"))
        items.add(SettingItem("反馈建议"))
        if (AppUtils.canRefund(null)) {
            items.add(SettingItem("服务退订"))
        }

        val contact = AppUtils.getAppInfo()?.contact
        // Picks one contact channel by priority: email if non-empty, else qq if non-empty, else
        // phone, which may be null and then becomes an empty string. For example, an empty email
        // and qq "123" give "123".
        val contactText = when {
            contact?.email.isNullOrEmpty().not() -> contact?.email
            contact?.qq.isNullOrEmpty().not() -> contact?.qq
            else -> contact?.phone
        }.orEmpty()
        // Shown only when the VIP service row is not, so a user sees at most one of the two ways
        // to reach support.
        if (!isVipServiceAvailable && contactText.isBlank().not()) {
            items.add(SettingItem("联系我们", contactText, false))
        }

        // Falls back to the installed version code when there is no market version, so the version
        // comparison below passes by equality.
        val marketVersionCode = AppUtils.getAppInfo()?.verOnMarket?.version ?: AppUtils.getVersionCode()
        // Development mode always adds the row. Otherwise it needs a non-empty official URL,
        // inReview and isAuditor not true (null counts as false), and an installed version no
        // newer than the market one: installed 12 against market 11 hides the row.
        if (isDevelopmentMode || (AppUtils.getAppInfo()?.officialUrl.isNullOrEmpty().not() && AppUtils.getAppConfig()?.inReview != true && AppUtils.getVersionCode() <= marketVersionCode && AppUtils.getAppConfig()?.isAuditor != true)) {
            // The subtitle promoting more features appears only when paid access is absent.
            if (MapLocationHelper.hasPaidAccess()) {
                items.add(SettingItem("访问官网"))
            } else {
                items.add(SettingItem("访问官网", "获取更多功能"))
            }
        }

        // Shows the installed version name; the tap handler chooses between the update dialog, the
        // market dialog and a toast.
        items.add(SettingItem("检查更新", "版本号 ${AppUtils.getVersionName()}", false))
        items.add(SettingItem("ICP备案号", AppUtils.getAppInfo()?.icpApp))

        this.items.clear()
        this.items.addAll(items)
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.titleView.ivBack.setOnClickListener(::onBackClicked)
        binding.titleView.tvTitle.text = "设置"
        // Skips registering when already registered, because EventBus throws if the same
        // subscriber registers twice.
        if (EventBus.getDefault().isRegistered(this).not()) {
            EventBus.getDefault().register(this)
        }
        // The helper reads its update info through LatestUpdateInfoProvider and is passed to the
        // adapter for the check-update row.
        val appUpdateHelper = AppUpdateHelper(this, LatestUpdateInfoProvider())

        // Fills items before the adapter exists; onResume then runs right after and rebuilds the
        // list again.
        refreshSettingItems()

        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = SettingsItemAdapter(appUpdateHelper)

        binding.ivDevMode.setOnClickListener(::onDevModeToggleClick)
        binding.ivLogEnabled.setOnClickListener(::onLogToggleClick)
        // The title also counts rapid taps for the hidden developer-mode switch.
        binding.titleView.tvTitle.setOnClickListener(::onVersionTapClick)
        binding.layoutUserCenter.setOnClickListener(::onUserCenterClick)

        // Loads the avatar only when the login response carries a non-blank figure URL; otherwise
        // the layout's image stays.
        val figureUrl = AppUtils.getLoginRespData()?.userInfo?.figureUrl
        if (figureUrl.isNullOrBlank().not()) {
            Glide.with(this).load(figureUrl).into(binding.ivHead)
        }
    }

    private fun onUserCenterClick(v: View) {
        ActivityNavigator.instance.startActivity(this, UserCenterActivity::class.java)
    }

    // --- 切换开发者模式 ---
    private fun onDevModeToggleClick(view: View) {
        // Flips and saves the flag; the !! throws if developmentMode holds no value yet. On each
        // toggle, whichever way it goes, log mode is set to false and saved.
        viewModel.developmentMode.value = !viewModel.developmentMode.value!!
        MyApplication.mmkv().encode("development_mode_enabled", viewModel.developmentMode.value!!)
        viewModel.logEnabled.value = false
        MyApplication.mmkv().encode("log_enabled", false)
    }

    // --- 切换日志模式 ---
    private fun onLogToggleClick(view: View) {
        // Saved under log_enabled, the same key the developer toggle resets to false.
        viewModel.logEnabled.value = !viewModel.logEnabled.value!!
        MyApplication.mmkv().encode("log_enabled", viewModel.logEnabled.value!!)
    }

    /**
     * Time of the previous title tap, used to tell a rapid tap from a slow one.
     */
    private var lastTapTime = 0L
    /**
     * Length of the current run of rapid taps; the first tap of a run leaves it at 0.
     */
    private var tapCount = 0

    private fun onVersionTapClick(view: View) {
        // A tap within 180 ms of the last one extends the run, and any slower tap restarts it at
        // 0. Because the first tap counts as 0, sixteen rapid taps reach 15.
        if (System.currentTimeMillis() - lastTapTime < 180) {
            tapCount++
        } else {
            tapCount = 0
        }
        lastTapTime = System.currentTimeMillis()
        // Unlike the toggle, this only switches developer mode on and leaves the log flag as it
        // is.
        if (tapCount >= 15) {
            tapCount = 0
            ToastUtils.show("开发者模式已开启，设置重启生效")
            viewModel.developmentMode.value = true
            MyApplication.mmkv().encode("development_mode_enabled", true)
        }
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    private fun onBackNavClick(view: View) {
        onBackPressed()
    }

    /**
     * Keeps the item binding so onBindViewHolder can set the row's item and adjust its value
     * margin.
     */
    class SettingsItemViewHolder(val binding: SettingsItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Inner so it can read the activity's items and start screens from it; the helper is used only
     * by the check-update row.
     */
    inner class SettingsItemAdapter(val helper: AppUpdateHelper) : RecyclerView.Adapter<SettingsItemViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsItemViewHolder {
            val settingsItemBinding = SettingsItemBinding.inflate(layoutInflater, parent, false)
            // The listener is set once per created holder and reads the item bound at click time,
            // so a recycled row acts on its current title. The !! relies on onBindViewHolder
            // having set the item first.
            settingsItemBinding.root.setOnClickListener { view ->
                val item = settingsItemBinding.item!!
                // Matches exact title text, so each string here must equal the one added in
                // refreshSettingItems; a title without a branch would do nothing.
                when (item.title) {
                    "VIP专属在线客服" -> {
                        val intent = Intent(this@SettingsActivity, OnlineCustomerServiceActivity::class.java)
                        val onlineUrl = AppUtils.getAppInfo()?.contact?.onlineUrl
                        intent.putExtra("url", onlineUrl)
                        // The leave-message notice appears until it is first confirmed. Confirming
                        // opens the chat and stores the flag, so later taps go straight in. The
                        // dialog cannot be cancelled, so confirming is the only way to close it.
                        if (MyApplication.mmkv().decodeBool("show_leave_message_for_customer_service")) {
                            ActivityNavigator.instance.startActivity(this@SettingsActivity, intent)
                        } else {
                            AlertDialog.Builder(this@SettingsActivity)
                                    .setTitle("提示")
                                    .setMessage("如遇客服不在线，可直接留言，客服上线后会给予回复，最晚不超过72小时")
                                    .setPositiveButton("确定") { di, i ->
                                        ActivityNavigator.instance.startActivity(this@SettingsActivity, intent)
                                        MyApplication.mmkv().encode("show_leave_message_for_customer_service", true)
                                    }
                                    .setCancelable(false)
                                    .show()
                        }
                    }

                    "联系我们" -> {
                        // Copies the row's value, which holds the email, qq or phone chosen in
                        // refreshSettingItems.
                        MapLocationHelper.copyToClipboard("联系我们", settingsItemBinding.item!!.value)
                        ToastUtils.show("客服联系方式已复制")
                    }

                    "使用教程" -> {
                        ActivityNavigator.instance.openHelp(this@SettingsActivity)
                    }

                    "反馈建议" -> {
                        ActivityNavigator.instance.openFeedback(this@SettingsActivity)
                    }

                    "服务退订" -> {
                        ActivityNavigator.instance.startActivity(this@SettingsActivity, RefundActivity::class.java)
                    }

                    "隐私设置" -> {
                        ActivityNavigator.instance.openPrivacySettings(this@SettingsActivity)
                    }

                    "访问官网" -> {
                        // Outside development mode this row exists only when officialUrl was
                        // non-empty at the last refresh, which these !! rely on.
                        val uri = Uri.parse(AppUtils.getAppInfo()!!.officialUrl!!)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        startActivity(intent)
                    }

                    "隐私政策" -> {
                        ActivityNavigator.instance.openWebView(this@SettingsActivity, AppUtils.getPolicyUrl(), "隐私政策")
                    }

                    "用户协议" -> {
                        ActivityNavigator.instance.openWebView(this@SettingsActivity, AppUtils.getAgreementUrl(), "用户协议")
                    }

                    "ICP备案号" -> {
                        ActivityNavigator.instance.openWebView(this@SettingsActivity,
                                "https://beian.miit.gov.cn/", "备案查询", true)
                    }

                    "第三方共享清单" -> {
                        ActivityNavigator.instance.openWebView(this@SettingsActivity,
                                AppUtils.getSdkListUrl(), "第三方共享清单")
                    }

                    "个人信息收集清单" -> {
                        ActivityNavigator.instance.openWebView(this@SettingsActivity,
                                AppUtils.getPersonalInfoCollectionListUrl(), "个人信息收集清单")
                    }

                    "分享给好友" -> {
                        // The row exists only when the share URL was non-empty at the last
                        // refresh, which these !! rely on.
                        val url = AppUtils.getAppInfo()!!.shareInfo!!.url!!
                        ShareUtil.shareText(this@SettingsActivity, "分享应用", url)
                    }

                    "检查更新" -> {
                        // A newer build reported through the helper's provider opens the in-app
                        // update dialog. Failing that, a newer market version opens the market
                        // dialog; otherwise a toast says the app is current.
                        if (helper.provider.getUpdateInfo() != null && helper.hasNew()) {
                            AppUpdateDialog(this@SettingsActivity, helper, EmptyUpdateCallback()).showDialog()
                        } else {
                            if (AppUtils.hasNewVersionOnMarket()) {
                                val verInfo = AppUtils.getAppInfo()!!.verOnMarket!!
                                MarketUpdateDialog(this@SettingsActivity, verInfo, MarketUpdateCallback()).showDialog()
                            } else {
                                ToastUtils.show("已是最新版本")
                            }
                        }
                    }
                }
            }
            val settingsItemViewHolder = SettingsItemViewHolder(settingsItemBinding)
            return settingsItemViewHolder
        }

        override fun onBindViewHolder(holder: SettingsItemViewHolder, position: Int) {
            val item = items[position]
            holder.binding.item = item
            // 设置 tvValue 的 marginEnd
            val layoutParams = holder.binding.tvValue.layoutParams as ConstraintLayout.LayoutParams
            // Rows with an arrow keep the value 4dp from it, and rows without one get 16dp. Both
            // branches set the margin, so a recycled holder never keeps the previous row's margin.
            if (item.showArrow) {
                layoutParams.marginEnd = ScreenUtils.dp2px(4f)
            } else {
                layoutParams.marginEnd = ScreenUtils.dp2px(16f)
            }
            // Assigns the params again so the view applies the changed margin.
            holder.binding.tvValue.layoutParams = layoutParams
            // Applies the binding now rather than on the next frame, so the row is laid out with
            // its new item.
            holder.binding.executePendingBindings()
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }

    override fun onDestroy() {
        // Removes the subscription made in onCreate so events stop reaching a destroyed screen.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Delivered on the main thread; any of these three action strings closes settings, and other
     * strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(action: String) {
        when (action) {
            "galbedex.lib.ACTION_ON_RELOGIN_REQUIRED", "com.ixsaza.location.ACTION_ON_FINISH_MAIN_ACTIVITY",
            "galbedex.lib.ACTION_ON_FORCED_TO_GO_OFFLINE" -> {
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the rows on every return to this screen, so changes in VIP state, app info or
        // config made while it was hidden show up.
        refreshSettingItems()
    }
}
