/*
 * Drives the flow for binding another user by phone number. tryBind validates the input, then
 * picks a path from membership, trial config, ad availability and payment options: bind at once,
 * open the pay screen, or show a dialog offering a rewarded video. The dialog listeners call
 * showRewardAd, whose ad callback calls requestBind. requestBind reports through LiveData
 * (loading, then bindSuccessEvent, needUpgradeEvent or errorMessage), each one-shot result wrapped
 * in Event. The loaded ad is kept so that onDestroy can release it.
 */
package com.ixsaza.location.ui.share

import android.content.DialogInterface
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.dialog.LoadingDialogHolder
import app.quaterex.RewardCallback as AdCallback
import com.github.dormedor.auth.LogHelper
import app.settings.RewardOption
import util.ToastUtils
import galbedex.lib.MKMP
import galbedex.lib.helper.AdHelper
import galbedex.lib.net.callback.SimpleRespCallback
import galbedex.lib.entity.Event
import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils
import org.nordaren.quaterex.base.Ad
import app.maps.ActivityNavigator
import app.maps.MapLocationHelper

class BindViewModel : BaseViewModel() {
    
    /**
     * Set only when the reward ad reports it has loaded, and released in onDestroy.
     */
    private var rewardAd: Ad? = null
    
    // 加载状态
    val loading = MutableLiveData<Boolean>()
    
    // 手机号输入
    val phoneNumber = MutableLiveData<String>()
    
    // 事件通知
    val needUpgradeEvent = MutableLiveData<Event<Unit>>()
    val errorMessage = MutableLiveData<Event<String>>()
    val bindSuccessEvent = MutableLiveData<Event<Unit>>()
    
    // 请求后台绑定
    private fun requestBind() {
        loading.value = true
        
        // phoneNumber must be non-null at this point or the !! throws.
        MKMP.getInstance().api().bindCouple(phoneNumber.value!!, object : SimpleRespCallback {
            override fun onResponse(isSuccess: Boolean, code: Int, msg: String) {
                // Cleared before the branches, so the spinner stops on success and on every kind
                // of failure.
                loading.value = false
                if (isSuccess) {
                    bindSuccessEvent.value = Event(Unit)
                    // Clearing the input after success means a second tap fails the number check
                    // in tryBind instead of binding again.
                    phoneNumber.value = ""
                } else {
                    // A failure with code 307 goes to needUpgradeEvent instead of errorMessage;
                    // every other failure shows the server's msg.
                    if (code == 307) {
                        needUpgradeEvent.value = Event(Unit)
                    } else {
                        errorMessage.value = Event(msg)
                    }
                }
                LogHelper.log("绑定请求发送结果：", msg, "BindViewModel")
            }
        })
    }
    
    // 尝试绑定
    fun tryBind(activity: ComponentActivity) {
        // The number is checked before anything else, so no dialog, ad or request happens for an
        // invalid number.
        if (!AppUtils.isPhoneNumRight(phoneNumber.value, false)) {
            ToastUtils.show("手机号错误")
            return
        }

        // Binding to the user's own number is refused by comparing it with the logged-in username.
        if (AppUtils.getUsername() == phoneNumber.value) {
            ToastUtils.show("请输入朋友的手机号")
            return
        }
        //已支付
        if (AppUtils.isVip) {
            //直接申请绑定
            requestBind()
            return
        }
        // Trial path: if payment is also possible, the user gets a three-button choice between
        // membership and an ad; otherwise only the ad dialog is shown.
        if (AppUtils.appConfig?.showTrial == true && MKMP.getInstance().canShowAd()) {
            //判断有没有支付方式
            if (MapLocationHelper.hasPaidAccess() && AppUtils.hasAvailablePayMethod(activity)) {
                 AlertDialog.Builder(activity)
                    .setMessage("""
                        要使用此功能可以通过以下方式：
                        1、开通会员，无使用限制，无广告。（推荐）
                        2、观看视频广告，每完整观看一次获得一次机会。
                    """.trimIndent())
                    .setPositiveButton("开通会员", PurchaseDialogListener(activity))
                    .setNegativeButton("取消", null)
                    .setNeutralButton("观看广告", WatchAdNeutralListener(this, activity))
                    .show()
            } else {
                showWatchAdDialog(activity)
            }
        } else {
            // No-trial path: payment wins when available; when there is neither payment nor ad,
            // the bind is sent directly. For example, hasPaidAccess false and canShowAd false
            // leads to requestBind, while hasPaidAccess false and canShowAd true leads to the ad
            // dialog.
            if ((MapLocationHelper.hasPaidAccess() && AppUtils.hasAvailablePayMethod(activity)) || !MKMP.getInstance().canShowAd()) {
                if (MapLocationHelper.hasPaidAccess() && AppUtils.hasAvailablePayMethod(activity)) {
                    ActivityNavigator.openPay(activity)
                } else {
                    requestBind()
                }
            } else {
                showWatchAdDialog(activity)
            }
        }
    }

     // 广告对话框
     fun showWatchAdDialog(activity: ComponentActivity) {
        AlertDialog.Builder(activity)
            .setMessage("当前功能需要完整观看完一次视频广告才可获取一次使用机会。")
            .setPositiveButton("观看广告", WatchAdDialogListener(this, activity))
            .setNegativeButton("取消", null)
            .show()
    }

     /**
     * 显示激励广告
     */
    fun showRewardAd(activity: ComponentActivity) {
        // Loads and shows the ad in one call (loadOnly false), with a loading mask and a 5000 ms
        // timeout.
        AdHelper.showReward(activity, RewardOption().apply {
            loadingMask = LoadingDialogHolder(activity)
            loadOnly = false
            timeoutMillis = 5000L
            adCallback = object : AdCallback {
                override fun onAdLoaded(ad: Ad) {
                    rewardAd = ad
                }

                // Skipping, closing and completing all lead to a bind request; only
                // onAdNotFinished refuses the feature.
                override fun onAdSkipped(ad: Ad) {
                    requestBind()
                }

                override fun onAdClosed(ad: Ad) {
                    requestBind()
                }

                override fun onAdNotFinished(ad: Ad) {
                    AlertDialog.Builder(activity)
                        .setMessage("未看完广告，无法使用此功能")
                        .setPositiveButton("确定", null)
                        .show()
                }

                override fun onAdCompleted(ad: Ad) {
                    requestBind()
                }
            }
        })
    }
    
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Frees the ad kept from onAdLoaded; nothing happens if no ad loaded.
        rewardAd?.destroy()
    }
    
    // 广告对话框监听
    private class WatchAdDialogListener(private val model: BindViewModel, private val activity: ComponentActivity) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            model.showRewardAd(activity)
        }
    }

    // 观看广告中间按钮监听
    private class WatchAdNeutralListener(private val model: BindViewModel, private val activity: ComponentActivity) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            model.showRewardAd(activity)
        }
    }

    // 开通会员监听
    private class PurchaseDialogListener(private val activity: ComponentActivity) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            ActivityNavigator.openPay(activity)
        }
    }
}
