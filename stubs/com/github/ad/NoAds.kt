/* Stand-in for the ad platforms' ads of the ARouter providers (Pangle, HMS, Kuaishou and GDT SDKs, not served): each request answers "no ad".
 */
package com.github.ad

import android.app.Activity
import android.view.ViewGroup
import com.github.fendarel.ad.AdAccount
import com.github.fendarel.ad.AdLogger
import com.github.fendarel.ad.BannerAd
import com.github.fendarel.ad.ILoadingDialog
import com.github.fendarel.ad.InstlAd
import com.github.fendarel.ad.NativeAd
import com.github.fendarel.ad.RewardVideoAd
import com.github.fendarel.ad.SplashAd

// The HMS provider also hands over its debug switch, which has nothing to change here.

class NoSplashAd(account: AdAccount, activity: Activity, container: ViewGroup, height: Int, logger: AdLogger,
                 @Suppress("UNUSED_PARAMETER") debug: Boolean = false) : SplashAd(account, activity, container, height, logger) {
    override fun requestAd() {
        logger.d("开屏广告：无广告")
        mainHandler.post { handleCallback(false) }
    }

    override fun destroy() = mainHandler.removeCallbacksAndMessages(null)
}

class NoBannerAd(account: AdAccount, activity: Activity, container: ViewGroup, logger: AdLogger,
                 @Suppress("UNUSED_PARAMETER") debug: Boolean = false) : BannerAd(account, activity, container, logger) {
    override fun load() {
        mainHandler.post { onLoadFail() }
    }

    override fun destroy() = container.removeAllViews()
}

class NoInstlAd(account: AdAccount, activity: Activity, logger: AdLogger,
                @Suppress("UNUSED_PARAMETER") debug: Boolean = false) : InstlAd(account, activity, logger) {
    override fun doShow(vertical: Boolean) {
        mainHandler.post { onLoadFail() }
    }

    override fun destroy() {}
}

class NoNativeAd(account: AdAccount, activity: Activity, width: Int, logger: AdLogger,
                 @Suppress("UNUSED_PARAMETER") debug: Boolean = false) : NativeAd(account, activity, width, logger) {
    override fun load(count: Int) {
        mainHandler.post { onLoadFail() }
    }

    /** Never reached: no ad is ever handed to the listener. */
    override fun show(container: ViewGroup, ad: Ad) {}

    override fun destroy() {}
}

class NoRewardVideoAd(account: AdAccount, activity: Activity, loadDialog: ILoadingDialog, logger: AdLogger,
                      @Suppress("UNUSED_PARAMETER") debug: Boolean = false) : RewardVideoAd(account, activity, loadDialog, logger) {
    override fun loadAndShow(vertical: Boolean) {
        mainHandler.post { onLoadFail() }
    }

    override fun destroy() {}
}
