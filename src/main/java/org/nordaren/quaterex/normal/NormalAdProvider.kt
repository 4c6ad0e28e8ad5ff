/*
 * Runs several ad network SDKs behind one provider and serves each ad request from the first
 * network that passes its display limits, falling through to the next on failure. initialize
 * builds a network provider per enabled app entry and tracks each network's init state in cache
 * (-1 pending, 1 success, 0 failure), adding successful ones to providers. checkInitResult waits
 * until no entry is pending, then sorts providers and reports the result. Each show request copies
 * providers, and dispatchAdProvider picks the head of that copy, dropping networks that are over
 * their limits. Failed loads drop that network and retry until loadTimeoutMillis has passed since
 * the request began.
 */
package org.nordaren.quaterex.normal

import android.app.Application
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import com.baidu.mobads.sdk.api.AdSettings
import com.dalrilor.fusion.BeiZis
import com.kwad.sdk.api.KsAdSDK
import com.qq.e.comm.managers.status.SDKStatus
import org.nordaren.quaterex.AdListener
import org.nordaren.quaterex.AdLoadListener
import org.nordaren.quaterex.QuateRex
import org.nordaren.quaterex.QuateRexConfig
import org.nordaren.quaterex.InitCallback
import org.nordaren.quaterex.ShowHistory
import org.nordaren.quaterex.base.ShowOpenOrInstallAppDialogCallback
import org.nordaren.quaterex.base.IAd
import org.nordaren.quaterex.bean.QuateRexData
import org.nordaren.quaterex.gm.BridgedAdProvider
import org.nordaren.quaterex.normal.bd.BaiDuAdProvider
import org.nordaren.quaterex.normal.bz.DalriLorAdProvider
import org.nordaren.quaterex.normal.csj.PangleAdProvider
import org.nordaren.quaterex.normal.gdt.GdtAdProvider
import org.nordaren.quaterex.normal.ks.KsAdProvider
import org.nordaren.quaterex.option.BannerAdOption
import org.nordaren.quaterex.option.FeedAdOption
import org.nordaren.quaterex.option.FullVideoAdOption
import org.nordaren.quaterex.option.InterstitialAdOption
import org.nordaren.quaterex.option.RewardAdOption
import org.nordaren.quaterex.option.SplashAdOption
import org.nordaren.quaterex.utils.UiUtils

/**
 * Description 通用聚合接入
 */
internal class NormalAdProvider : BridgedAdProvider() {

    /**
     * Holds only providers whose init succeeded, with no duplicates, sorted by their natural
     * ordering once init is settled; show requests work on copies, so removals during fallback
     * never shrink this list.
     */
    private val providers = ArrayList<AdnAdProvider>()

    /** 不由任何请求类型选择 */
    override fun getSupportedRequestTypes(): List<String> = emptyList()

    /**
     * True if any successfully initialized network has an enabled code entry of this type;
     * networks that failed or are still initializing are not counted.
     */
    override fun isCodeIdExists(type: String) =
        providers.any { p -> p.app.codeList?.any { it.type == type && it.enabled == true } == true }

    override fun isADNSdkExists(adn: String) = getADNSdkVersion(adn).isNotBlank()

    /** 各平台SDK报出的版本，没有接入的平台为空 */
    override fun getADNSdkVersion(adn: String): String = try {
        // A known name whose SDK call throws, for example because that SDK is absent at runtime,
        // yields an empty string, so isADNSdkExists reports false; "pangle" returns a fixed string
        // without calling its SDK, so it always counts as present.
        when (adn) {
            "pangle" -> "7.5.1.0"
            "ks" -> KsAdSDK.getSDKVersion()
            "gdt" -> SDKStatus.getIntegrationSDKVersion()
            "baidu" -> AdSettings.getSDKVersion()
            "dalrilor" -> BeiZis.getSdkVersion()
            else -> ""
        }
    } catch (ignored: Throwable) {
        ""
    }

    /**
     * Shows no dialog and always answers the callback with false.
     */
    override fun showOpenOrInstallAppDialog(activity: ComponentActivity, callback: ShowOpenOrInstallAppDialogCallback) =
        callback.onClick(false)
    /**
     * Set by initialize; dispatchAdProvider reads data and config, so the show methods rely on
     * canRequestAd to stop requests before initialization completes.
     */
    private lateinit var data: QuateRexData
    private lateinit var config: QuateRexConfig
    /**
     * Kept so checkInitResult can report the result once every pending network has answered.
     */
    private var initCallback: InitCallback? = null

    override fun showSplash(
        activity: ComponentActivity,
        container: ViewGroup,
        option: SplashAdOption
    ) {
        // Before initialization completes, the listener gets onLoadFail(null) and nothing is
        // requested.
        if(!canRequestAd(option.listener)) return
        // The copy and start time are threaded through every fallback attempt of this one request.
        showSplash(activity,container,option,ArrayList(providers),System.currentTimeMillis())
    }

    override fun showBanner(
        activity: ComponentActivity,
        container: ViewGroup,
        option: BannerAdOption
    ) {
        if(!canRequestAd(option.listener)) return
        // A width of zero or less falls back to the screen width before any network is asked.
        if(option.width<=0){
            option.width = UiUtils.getDisplayScreenWidth(activity)
        }
        showBanner(activity,container,option,ArrayList(providers),System.currentTimeMillis())
    }

    override fun showFeed(activity: ComponentActivity, container: ViewGroup, option: FeedAdOption) {
        if(!canRequestAd(option.listener)) return
        showFeed(activity,container,option,ArrayList(providers),System.currentTimeMillis())
    }

    override fun showInterstitial(
        activity: ComponentActivity,
        option: InterstitialAdOption
    ) {
        if(!canRequestAd(option.listener)) return
        showInterstitial(activity,option,ArrayList(providers),System.currentTimeMillis())
    }


    override fun showFullVideo(activity: ComponentActivity, option: FullVideoAdOption) {
        if(!canRequestAd(option.listener)) return
        showFullVideo(activity,option,ArrayList(providers),System.currentTimeMillis())
    }

    override fun showReward(activity: ComponentActivity, option: RewardAdOption) {
        if(!canRequestAd(option.listener)) return
        showReward(activity, option,ArrayList(providers),System.currentTimeMillis())
    }

    /**
     * Networks may report back in any order, synchronously or later; the shared callback records
     * each outcome and rechecks whether all have answered.
     */
    override fun initialize(
        application: Application,
        config: QuateRexConfig,
        data: QuateRexData,
        callback: InitCallback
    ) {
        this.initCallback = callback
        this.config = config
        this.data = data
        val adnInitCallback = object : AdnInitCallback{
            override fun onInitComplete(provider: AdnAdProvider, success: Boolean) {
                if(success){
                    // Guards against adding the same provider twice if it reports success more
                    // than once.
                    if(!providers.contains(provider)){
                        providers.add(provider)
                    }
                    // Entries are keyed by network name, so two app entries with the same name
                    // share one state slot and the last report wins.
                    cache[provider.adnName()] = 1
                }else{
                    cache[provider.adnName()] = 0
                }
                checkInitResult()
            }
        }

        val needToInitProviders = ArrayList<AdnAdProvider>()
        // An app entry is used only if enabled, with a non-blank appId and a recognized network
        // name; anything else is skipped silently.
        data.normalAdAppList.forEach { app->
            if(app.enabled == true && !app.appId.isNullOrBlank()){
                val p = when(app.adnName){
                    "pangle" -> PangleAdProvider(application,config,app)
                    "ks" -> KsAdProvider(application,config,app)
                    "gdt" -> GdtAdProvider(application,config,app)
                    "baidu" -> BaiDuAdProvider(application,config,app)
                    "dalrilor" -> DalriLorAdProvider(application,config,app)
                    else -> null
                }
                p?.let {
                    // Every selected network is marked pending before any init starts, so a
                    // network that completes synchronously cannot make checkInitResult finish
                    // while others are still unstarted.
                    cache[it.adnName()] = -1
                    needToInitProviders.add(it)
                }
            }
        }

        needToInitProviders.forEach { adProvider->
            adProvider.init(adnInitCallback)
        }
        // With nothing to initialize no callback would arrive, so the result is checked here
        // directly; it is false unless cache already holds a success entry.
        if (needToInitProviders.isEmpty()) checkInitResult()
    }

    private fun checkInitResult(){
        // Once initialized, later network reports change nothing here, so the init callback is not
        // repeated.
        if(isInitialized()) return
        var v = false
        var handlerComplete = true
        // Example: pangle 1, ks 0, gdt -1 keeps waiting; when gdt reports 0, no entry is pending
        // and v is true because pangle succeeded.
        cache.values.forEach {
            when(it){
                -1 -> handlerComplete = false
                1 -> v = true
            }
        }
        if(handlerComplete){
            // Sorting happens once, before the final state is set, so every show request sees
            // providers in priority order.
            providers.sort()
            setFinalInitState(if (v) 1 else 0)
            initCallback?.onInitComplete(v)
        }
    }

    /**
     * Internal rather than private, and given the provider list, start time and this instance,
     * because fallback for splash goes through SplashFallThroughListener instead of an inline
     * listener.
     */
    internal fun showSplash(
        activity: ComponentActivity,
        container: ViewGroup,
        option: SplashAdOption,
        providers: MutableList<AdnAdProvider>,
        startTime: Long
    ) {
        val adProvider = dispatchAdProvider(
            providers, "splash", option.forceShow, option.ignoreLimit
        )
        adProvider?.showSplash(
            activity, container, option,
            SplashFallThroughListener(providers, adProvider, startTime, option, this, activity, container)
        ) ?: run {
            // No eligible network: the splash option is finished with false instead of getting a
            // load failure.
            option.onFinish(false)
        }
    }

    private tailrec fun showBanner(
        activity: ComponentActivity,
        container: ViewGroup,
        option: BannerAdOption,
        providers: MutableList<AdnAdProvider>,
        startTime: Long
    ){
        val adProvider = dispatchAdProvider(
            providers, "banner", option.forceShow,option.ignoreLimit)
        adProvider?.showBanner(activity,container,option,object : AdLoadListener{
            override fun onLoadResult(ad: IAd?, success: Boolean) {
                // Only a non-null ad is handed to onCreate; a success with a null ad produces no
                // callback.
                if(success){
                    ad?.also { option.listener?.onCreate(it) }
                }else{
                    ad?.destroy()
                    // Removing the failed network from the per-request copy makes the next
                    // dispatch try the following network.
                    providers.remove(adProvider)
                    // Example: loadTimeoutMillis 5000 and the first failure at 1200 ms leads to
                    // another try; a failure at 5300 ms ends the request.
                    if(System.currentTimeMillis() - startTime< option.loadTimeoutMillis){
                        showBanner(activity, container, option,providers, startTime)
                    }else{
                        option.listener?.onLoadFail(ad)
                        // Clearing the listener means any later callback through this option
                        // reaches no listener.
                        option.listener = null
                    }
                }
            }
        }) ?: run {
            // Also reached during fallback when every remaining network has been removed, but this
            // path leaves the listener set.
            option.listener?.onLoadFail(null)
        }
    }

    private tailrec fun showFeed(
        activity: ComponentActivity,
        container: ViewGroup,
        option: FeedAdOption,
        providers: MutableList<AdnAdProvider>,
        startTime: Long
    ){
        // Follows the same fallback and timeout rules as showBanner, with the "feed" limits.
        val adProvider = dispatchAdProvider(
            providers, "feed", option.forceShow,option.ignoreLimit)
        adProvider?.showFeed(activity,container,option,object : AdLoadListener{
            override fun onLoadResult(ad: IAd?, success: Boolean) {
                if(success){
                    ad?.also { option.listener?.onCreate(it) }
                }else{
                    ad?.destroy()
                    providers.remove(adProvider)
                    if(System.currentTimeMillis() - startTime< option.loadTimeoutMillis){
                        showFeed(activity, container, option,providers, startTime)
                    }else{
                        option.listener?.onLoadFail(ad)
                        option.listener = null
                    }
                }
            }
        }) ?: run {
            option.listener?.onLoadFail(null)
        }
    }

    private tailrec fun showInterstitial(
        activity: ComponentActivity,
        option: InterstitialAdOption,
        providers: MutableList<AdnAdProvider>,
        startTime: Long
    ) {
        // The limit key depends on orientation, so vertical and landscape interstitials have
        // separate intervals and daily caps.
        val adProvider = dispatchAdProvider(
            providers,
            if(option.vertical) "interstitial_vertical" else "interstitial_landscape",
            option.forceShow,
            option.ignoreLimit
        )
        adProvider?.showInterstitial(activity, option, object : AdLoadListener {
            override fun onLoadResult(ad: IAd?, success: Boolean) {
                if (success) {
                    ad?.also { option.listener?.onCreate(it) }
                } else {
                    ad?.destroy()
                    providers.remove(adProvider)
                    if (System.currentTimeMillis() - startTime < option.loadTimeoutMillis) {
                        showInterstitial(activity, option,providers, startTime)
                    } else {
                        option.listener?.onLoadFail(ad)
                        option.listener = null
                    }
                }
            }
        }) ?: run {
            option.listener?.onLoadFail(null)
        }
    }

    private tailrec fun showFullVideo(
        activity: ComponentActivity,
        option: FullVideoAdOption,
        providers: MutableList<AdnAdProvider>,
        startTime: Long
    ) {
        // Uses the orientation-specific full_video keys and otherwise the same fallback as
        // showInterstitial.
        val adProvider = dispatchAdProvider(
            providers,
            if(option.vertical) "full_video_vertical" else "full_video_landscape",
            option.forceShow,
            option.ignoreLimit
        )
        adProvider?.showFullVideo(activity, option, object : AdLoadListener {
            override fun onLoadResult(ad: IAd?, success: Boolean) {
                if (success) {
                    ad?.also { option.listener?.onCreate(it) }
                } else {
                    ad?.destroy()
                    providers.remove(adProvider)
                    if (System.currentTimeMillis() - startTime < option.loadTimeoutMillis) {
                        showFullVideo(activity, option,providers, startTime)
                    } else {
                        option.listener?.onLoadFail(ad)
                        option.listener = null
                    }
                }
            }
        }) ?: run {
            option.listener?.onLoadFail(null)
        }
    }

    private tailrec fun showReward(
        activity: ComponentActivity,
        option: RewardAdOption,
        providers: MutableList<AdnAdProvider>,
        startTime: Long
    ) {
        // Uses the orientation-specific reward keys and otherwise the same fallback as
        // showInterstitial.
        val adProvider = dispatchAdProvider(
            providers, if(option.vertical)
                "reward_vertical" else "reward_landscape",
            option.forceShow,
            option.ignoreLimit
        )
        adProvider?.showReward(activity, option, object : AdLoadListener {
            override fun onLoadResult(ad: IAd?, success: Boolean) {
                if (success) {
                    ad?.also { option.listener?.onCreate(it) }
                } else {
                    ad?.destroy()
                    providers.remove(adProvider)
                    if (System.currentTimeMillis() - startTime < option.loadTimeoutMillis) {
                        showReward(activity, option, providers,startTime)
                    } else {
                        option.listener?.onLoadFail(ad)
                        option.listener = null
                    }
                }
            }
        }) ?: run {
            option.listener?.onLoadFail(null)
        }
    }

    /**
     * Returns the head of the list if it meets the limits for adType; otherwise it removes the
     * head from the caller's list and tries again, so skipped networks are not offered again
     * during the same request.
     */
    private fun dispatchAdProvider(
        providers: MutableList<AdnAdProvider>,
        adType: String,
        forceShow: Boolean,
        ignoreLimit :Boolean,
    ): AdnAdProvider? {
        // forceShow overrides only this global check; the per-network limits below still apply
        // unless ignoreLimit is set.
        if (!config.canShowAd() && !forceShow) {
            QuateRex.logger.w("[$adType]广告分配失败：不支持显示")
            return null
        }
        if (providers.isEmpty()) {
            QuateRex.logger.w("[$adType]广告分配失败：没有可用广告平台")
            return null
        }
        // Taking index 0 relies on providers having been sorted in checkInitResult.
        val adProvider = providers[0]

        val diff = ShowHistory.getDisplayTime(adProvider.adnName(),adType)
        // Interval is configured in seconds and defaults to 60, so a network shown 20 s ago (20000
        // < 60000 ms) is skipped.
        val interval = (data.showCtrl[adType]?.interval ?: 60) * 1000L
        // -1 means no daily cap; with dailyMax 3 and 3 shows today, 3 in 0..3 holds and the
        // network is skipped.
        val maxDisplayTimes =  data.showCtrl[adType]?.dailyMax ?: -1
        val todayDisplayTimes = ShowHistory.getDailyDisplayTimes(adProvider.adnName(), adType)
        // A negative configured interval makes every network fail this check for that type unless
        // ignoreLimit is set.
        if (!ignoreLimit &&
            (maxDisplayTimes in 0..todayDisplayTimes || System.currentTimeMillis() - diff < interval || interval < 0)
        ) {
            QuateRex.logger.d("[${adProvider.adnName()}][$adType]未达显示要求，换平台")
            providers.remove(adProvider)
            // The retry passes false for ignoreLimit, which matters only when it was already
            // false, since ignoreLimit true never reaches this branch.
            return dispatchAdProvider(providers, adType, forceShow,false)
        }
        QuateRex.logger.i("广告分配成功，ADN：${adProvider.adnName()}，优先级：${adProvider.priority()}，类型：$adType")
        return adProvider
    }

    /**
     * Reports the failure with a null ad so callers of any ad type get the same early rejection.
     */
    private fun canRequestAd(adListener: AdListener?): Boolean {
        return if (isInitialized()) {
            true
        } else {
            adListener?.onLoadFail(null)
            false
        }
    }
}
