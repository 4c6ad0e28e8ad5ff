/*
 * Reacts to a rewarded ad for the mock-location fragment. onAdLoaded hands the ad to the fragment
 * for later display. On reward it records count + 1 in MMKV, asks the server to extend VIP, and
 * saves the returned expiry into the stored login data before refreshing the fragment. Gains under
 * 30 days are shown in a dialog, and larger ones as a toast. Load, play and skip failures each
 * show their own toast.
 */
package com.ixsaza.location.ui.mockloc

import androidx.appcompat.app.AlertDialog
import app.quaterex.RewardCallback as AdListener
import com.tencent.mmkv.MMKV
import util.ToastUtils
import galbedex.lib.MKMP
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.utils.AppUtils
import org.nordaren.quaterex.base.Ad
import java.text.DecimalFormat

class RewardAdListener(
    private val mmkv: MMKV, private val key: String, private val count: Int,
    private val fragment: MockLocationFragment
) : AdListener {
    override fun onAdRewarded(ad: Ad) {
        // Stores the value with an expiry of 86400 seconds. For example, a listener built with
        // count 2 writes 3, which lapses a day later.
        mmkv.encode(key, count + 1, (24 * 60 * 60).toInt())
        MKMP.getInstance().api().randomPostponeVip(object : RespDataCallback<Long> {
            override fun onResponse(
                success: Boolean, code: Int, msg: String, data: Long?
            ) {
                if (success && data != null) {
                    val loginRespData = AppUtils.getLoginRespData()
                    val userInfo = loginRespData?.userInfo
                    if (userInfo != null) {
                        // The gain in milliseconds, measured as the new expiry minus the old one.
                        // A missing old expiry counts as 0, which makes the gain the whole
                        // timestamp, so it takes the toast branch.
                        val postponeTime = data - (userInfo.vipExpires ?: 0L)
                        userInfo.vipExpires = data
                        AppUtils.saveLoginRespData(loginRespData)
                        fragment.updateVipStatus()
                        // 30 days is 2,592,000,000 ms. A gain of 129,600,000 ms divides by
                        // 86,400,000 to 1.5, which is shown as "1.5" days.
                        if (postponeTime < 30 * 24 * 60 * 60 * 1000L) {
                            val decimalFormat = DecimalFormat("0.##")
                            val str =
                                decimalFormat.format(postponeTime * 1.0 / (24 * 60 * 60 * 1000))
                            AlertDialog.Builder(fragment.requireActivity())
                                .setMessage("恭喜你！获得了${str}天延期时长，VIP到期时间已更新。")
                                .setPositiveButton("知道了", null)
                                .show()
                        } else {
                            ToastUtils.show("VIP到期时间已更新")
                        }
                    }
                } else {
                    ToastUtils.show("延期失败：$msg")
                }
            }
        })
    }

    override fun onAdFailed(ad: Ad?) {
        // Calls initQuateRex on the shared MKMP instance before telling the user that loading
        // failed.
        MKMP.getInstance().initQuateRex()
        ToastUtils.show("广告拉取失败")
    }

    override fun onAdError(ad: Ad, errorMessage: String?) {
        ToastUtils.show("广告播放失败")
    }

    override fun onAdSkipped(ad: Ad) {
        ToastUtils.show("未看完广告，VIP未获得延期")
    }

    override fun onAdLoaded(ad: Ad) {
        fragment.rewardAd = ad
    }
}
