/*
 * Spreads ad requests across up to five ad platform providers, choosing one per request by weight
 * and checking per-type display limits. The constructor stores the shared MMKV, works out the
 * current process, parses a colon-separated weight ratio, and picks an account for each platform.
 * It then initializes every provider module that ARouter resolves, and a background task waits for
 * their init states before reporting completion on the main thread. Each create or load call
 * copies originAds into a working list, which dispatchPlatformAd shrinks as candidates fail
 * checks. The private create* overloads run on the executor, poll the chosen provider's init state
 * until an ad exists or a time budget runs out, and post the result to the main handler.
 */
package com.github.fendarel.ad

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.mmkv.MMKV
import java.util.Random
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference

/**
 * The mmkv argument is copied into the companion so getMMKV can return it. The channel string is
 * only passed on to each provider's initialize call.
 */
class AdProvider(
    application: Application,
    mmkv: MMKV,
    private val controller: AdController,
    private val adData: AdData,
    channel: String
) {
    companion object {
        /**
         * Time budget for the polling loops in the private create* methods. Splash adds 500 to it,
         * so its budget is 1700 ms.
         */
        private const val CREATE_AD_TIMEOUT_MILLIS = 1200

        /**
         * Shared by every AdProvider, so the most recently constructed instance decides what
         * getMMKV returns.
         */
        private var mmkv: MMKV? = null

        /**
         * Before any AdProvider has been constructed, this falls back to the default multi-process
         * MMKV instance.
         */
        fun getMMKV(): MMKV = mmkv ?: MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null)
    }

    /**
     * Providers that were resolved and initialized in the constructor, in platform order. Callers
     * always work on a toMutableList copy, so pruning during dispatch never shrinks this list.
     */
    private val originAds = ArrayList<PlatformAdProvider>()
    /**
     * Used as the interval source only when adData.config is null.
     */
    private val defaultShowInterval = DefaultShowInterval()
    val logger = AdLogger().apply {
        enabled = controller.isLogEnabled()
    }

    /**
     * The init wait and every private create request each take a pool thread, and they block there
     * by busy-looping or sleeping.
     */
    private val executor = Executors.newCachedThreadPool()
    private val mainHandler = Handler(Looper.getMainLooper())

    // 广告平台初始化完成
    var isInitialized = false
        /**
         * Written from the executor thread in the init-wait task, or directly in the constructor
         * when ads cannot be shown.
         */
        private set

    /**
     * If canAdShow is true but this is a secondary process without multi-process support, no
     * provider is added and isInitialized stays false.
     */
    init {
        AdProvider.mmkv = mmkv
        // When ads cannot be shown, all platform setup is skipped and the provider is marked
        // initialized at once with an empty originAds.
        if (controller.canAdShow()) {
            val processName = getCurrentProcessName(application)
            // 非主进程时为WebView设置独立的数据目录
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Android does not allow processes of one app to share a WebView data directory on
                // P and later, so secondary processes get their own suffix.
                if (processName != null && application.packageName != processName) {
                    WebView.setDataDirectorySuffix(processName)
                }
            }
            // Providers are only set up in the main process, unless the controller opts into
            // multi-process support.
            if (application.packageName == processName || controller.supportMultiProcess()) {
                logger.d("AdProvider开始初始化，进程：${processName}")
                val weights = mutableListOf<Int>()
                val platformRatio = adData.config?.adPlatformRatio ?: ""
                // The ratio is accepted only if it holds digits and colons, has no leading or
                // trailing colon, and has no empty segment. For example, "5:2" gives weights [5,
                // 2]. A value such as "5::2" or ":5" leaves weights empty, so every platform gets
                // weight 1.
                if ("[\\d:]+".toRegex().matches(platformRatio) &&
                    !platformRatio.startsWith(":") &&
                    !platformRatio.endsWith(":") &&
                    platformRatio.indexOf("::") == -1
                ) {
                    // The position of each value in the ratio matches the order of the five
                    // platform blocks below.
                    platformRatio.split(":").forEach {
                        weights.add(it.toInt())
                    }
                }
                // 穿山甲
                getAccount("bytedance")?.let { account ->
                    (ARouter.getInstance().build("/csjad/provider")
                        .navigation(application) as? PlatformAdProvider)?.let {
                        // The first block takes weight index 0 and falls back to 1 when the ratio
                        // is shorter. With "5:2", the blocks get 5, 2, 1, 1 and 1. A weight of 0
                        // keeps the provider but means randomByWeight will never select it.
                        it.initialize(
                            application, controller, account,
                            if (weights.size > 0) weights[0] else 1, channel, logger
                        )
                        // A provider is added only when both an account was found and the route
                        // resolved to a PlatformAdProvider. Otherwise the block is skipped, and an
                        // error is logged only when the account exists but the module is missing.
                        originAds.add(it)
                    } ?: logger.e("穿山甲SDK未接入")
                }
                // 腾讯
                getAccount("tencent")?.let { account ->
                    (ARouter.getInstance().build("/tencentad/provider")
                        .navigation(application) as? PlatformAdProvider)?.let {
                        // Second platform, weight index 1.
                        it.initialize(
                            application, controller, account,
                            if (weights.size > 1) weights[1] else 1, channel, logger
                        )
                        originAds.add(it)
                    } ?: logger.e("优量汇SDK未接入")
                }
                // 快手
                getAccount("kuaishou")?.let { account ->
                    (ARouter.getInstance().build("/kuaishouad/provider")
                        .navigation(application) as? PlatformAdProvider)?.let {
                        // Third platform, weight index 2.
                        it.initialize(
                            application, controller, account,
                            if (weights.size > 2) weights[2] else 1, channel, logger
                        )
                        originAds.add(it)
                    } ?: logger.e("快手联盟SDK未接入")
                }
                // 百度
                getAccount("baidu")?.let { account ->
                    (ARouter.getInstance().build("/baiduad/provider")
                        .navigation(application) as? PlatformAdProvider)?.let {
                        // Fourth platform, weight index 3.
                        it.initialize(
                            application, controller, account,
                            if (weights.size > 3) weights[3] else 1, channel, logger
                        )
                        originAds.add(it)
                    } ?: logger.e("百度SDK未接入")
                }
                // 华为
                getAccount("huawei")?.let { account ->
                    (ARouter.getInstance().build("/huaweiad/provider")
                        .navigation(application) as? PlatformAdProvider)?.let {
                        // Fifth platform, weight index 4.
                        it.initialize(
                            application, controller, account,
                            if (weights.size > 4) weights[4] else 1, channel, logger
                        )
                        originAds.add(it)
                    } ?: logger.e("华为SDK未接入")
                }
                // 等待全部SDK初始化完毕或超时
                executor.execute {
                    val startTime = System.currentTimeMillis()
                    // Each pass reads initTimeoutMillis again from the controller.
                    while (System.currentTimeMillis() - startTime < controller.initTimeoutMillis()) {
                        if (originAds.none { it.getInitState() == -1 }) {
                            break
                        }
                    }
                    // 标记初始化完成
                    isInitialized = true
                    mainHandler.post {
                        controller.onInitComplete()
                    }
                    logger.d("AdProvider初始化完成")
                }
            }
        } else {
            // 标记初始化完成
            isInitialized = true
            logger.d("不支持显示广告，AdProvider视为初始化完成")
        }
    }

    private fun createBannerAd(
        ads: MutableList<PlatformAdProvider>,
        activity: Activity, container: ViewGroup, force: Boolean,
        callback: (AdBean<BannerAd>?) -> Unit
    ) {
        // Picks a platform, then loops. State 0 removes the platform and dispatches again. State 1
        // creates the ad and stops. Any other state sleeps 50 ms and retries the same platform.
        // The loop also ends when dispatch returns null or 1200 ms have passed.
        executor.execute {
            val startTime = System.currentTimeMillis()
            var platformAd = dispatchPlatformAd(ads, "banner", force)
            var ad: BannerAd? = null
            var next = true
            while (platformAd != null && next) {
                // 超时
                if (System.currentTimeMillis() - startTime >= CREATE_AD_TIMEOUT_MILLIS) {
                    break
                }
                when (platformAd.getInitState()) {
                    0 -> {
                        // This removal changes the caller's working list, which is the same list
                        // passed into the load closures.
                        ads.remove(platformAd)
                        platformAd = dispatchPlatformAd(ads, "banner", force)
                    }
                    1 -> {
                        ad = platformAd.createBannerAd(activity, container).apply {
                            next = false
                        }
                    }
                    else -> {
                        // 还没初始化完，等待50ms进行下次尝试
                        Thread.sleep(50)
                    }
                }
            }
            // The callback always runs on the main thread, and it gets null unless both a platform
            // and an ad were obtained before the loop ended.
            mainHandler.post {
                callback(platformAd?.let {
                    ad?.let {
                        AdBean(platformAd, it)
                    }
                })
            }
        }
    }

    private fun createInstlAd(
        ads: MutableList<PlatformAdProvider>,
        activity: Activity, force: Boolean,
        callback: (AdBean<InstlAd>?) -> Unit
    ) {
        // Same polling flow as the banner worker, using the "inst" type key and a 1200 ms budget.
        executor.execute {
            val startTime = System.currentTimeMillis()
            var platformAd = dispatchPlatformAd(ads, "inst", force)
            var ad: InstlAd? = null
            var next = true
            while (platformAd != null && next) {
                // 超时
                if (System.currentTimeMillis() - startTime >= CREATE_AD_TIMEOUT_MILLIS) {
                    break
                }
                when (platformAd.getInitState()) {
                    0 -> {
                        // A failed platform is dropped from the shared working list before a
                        // replacement is dispatched.
                        ads.remove(platformAd)
                        platformAd = dispatchPlatformAd(ads, "inst", force)
                    }
                    1 -> {
                        ad = platformAd.createInstlAd(activity).apply {
                            next = false
                        }
                    }
                    else -> {
                        // 还没初始化完，等待50ms进行下次尝试
                        Thread.sleep(50)
                    }
                }
            }
            // Receives null if the time budget ran out or no platform qualified.
            mainHandler.post {
                callback(platformAd?.let {
                    ad?.let {
                        AdBean(platformAd, it)
                    }
                })
            }
        }
    }

    private fun createNativeAd(
        ads: MutableList<PlatformAdProvider>,
        activity: Activity,
        width: Int, force: Boolean,
        callback: (AdBean<NativeAd>?) -> Unit
    ) {
        // Same polling flow for "native", passing the width through to the provider.
        executor.execute {
            val startTime = System.currentTimeMillis()
            var platformAd = dispatchPlatformAd(ads, "native", force)
            var ad: NativeAd? = null
            var next = true
            while (platformAd != null && next) {
                // 超时
                if (System.currentTimeMillis() - startTime >= CREATE_AD_TIMEOUT_MILLIS) {
                    break
                }
                when (platformAd.getInitState()) {
                    0 -> {
                        ads.remove(platformAd)
                        // Dispatches again on the shrunken list, so a platform that already failed
                        // is never picked twice.
                        platformAd = dispatchPlatformAd(ads, "native", force)
                    }
                    1 -> {
                        ad = platformAd.createNativeAd(activity, width).apply {
                            next = false
                        }
                    }
                    else -> {
                        // 还没初始化完，等待50ms进行下次尝试
                        Thread.sleep(50)
                    }
                }
            }
            // Posted to the main thread so the callback can touch views.
            mainHandler.post {
                callback(platformAd?.let {
                    ad?.let {
                        AdBean(platformAd, it)
                    }
                })
            }
        }
    }

    private fun createRewardVideoAd(
        ads: MutableList<PlatformAdProvider>,
        activity: Activity, loadDialog: ILoadingDialog,
        force: Boolean, createCallback: (AdBean<RewardVideoAd>?) -> Unit
    ) {
        // Same polling flow for "reward_video"; the loading dialog goes straight to the chosen
        // provider.
        executor.execute {
            val startTime = System.currentTimeMillis()
            var platformAd = dispatchPlatformAd(ads, "reward_video", force)
            var ad: RewardVideoAd? = null
            var next = true
            while (platformAd != null && next) {
                // 超时
                if (System.currentTimeMillis() - startTime >= CREATE_AD_TIMEOUT_MILLIS) {
                    break
                }
                when (platformAd.getInitState()) {
                    0 -> {
                        ads.remove(platformAd)
                        // Dispatches again after dropping the failed platform.
                        platformAd = dispatchPlatformAd(ads, "reward_video", force)
                    }
                    1 -> {
                        ad = platformAd.createRewardVideoAd(activity, loadDialog).apply {
                            next = false
                        }
                    }
                    else -> {
                        // 还没初始化完，等待50ms进行下次尝试
                        Thread.sleep(50)
                    }
                }
            }
            // The result is delivered through createCallback on the main thread, and it is null on
            // timeout or exhaustion.
            mainHandler.post {
                createCallback(platformAd?.let {
                    ad?.let {
                        AdBean(platformAd, it)
                    }
                })
            }
        }
    }

    private fun createSplashAd(
        ads: MutableList<PlatformAdProvider>, activity: Activity, container: ViewGroup,
        height: Int, force: Boolean, callback: (AdBean<SplashAd>?) -> Unit
    ) {
        // Same polling flow for "splash", with the container and height passed to the provider.
        executor.execute {
            val startTime = System.currentTimeMillis()
            var platformAd = dispatchPlatformAd(ads, "splash", force)
            var ad: SplashAd? = null
            var next = true
            while (platformAd != null && next) {
                // 超时
                if (System.currentTimeMillis() - startTime >= CREATE_AD_TIMEOUT_MILLIS + 500) {
                    break
                }
                when (platformAd.getInitState()) {
                    0 -> {
                        ads.remove(platformAd)
                        platformAd = dispatchPlatformAd(ads, "splash", force)
                    }
                    1 -> {
                        ad = platformAd.createSplashAd(activity, container, height).apply {
                            next = false
                        }
                    }
                    else -> {
                        // 还没初始化完，等待50ms进行下次尝试
                        Thread.sleep(50)
                    }
                }
            }
            // Posted to the main thread whether or not an ad was created.
            mainHandler.post {
                callback(platformAd?.let {
                    ad?.let {
                        AdBean(platformAd, it)
                    }
                })
            }
        }
    }

    /**
     * The lock serializes dispatch across worker threads on this instance. The recursive calls
     * below take the same monitor again, which Kotlin's reentrant synchronization allows.
     */
    @Synchronized
    private fun dispatchPlatformAd(
        ads: MutableList<PlatformAdProvider>,
        type: String, force: Boolean
    ): PlatformAdProvider? {
        if (!controller.canAdShow()) {
            logger.d("[${type}]广告分配失败：不支持显示")
            return null
        }
        // In "random" mode the choice is weighted over all positive weights. In any other mode the
        // highest weight wins, and ties are broken at random. For weights [3, 1], max mode always
        // takes the first, while random mode usually does.
        val platformAd = if (adData.config?.dispatchMode == "random") {
            randomByWeight(ads)
        } else {
            getMaxWeight(ads)
        } ?: run {
            logger.d("[${type}]广告分配失败：没有可用广告平台（不支持广告类型、没有广告位、未达显示要求）")
            return null
        }
        // 广告平台是否支持当前广告类型
        if (!platformAd.isAdSupported(type)) {
            ads.remove(platformAd)
            logger.d("[${platformAd.account().platform}]不支持[${type}]，换平台")
            return dispatchPlatformAd(ads, type, force)
        }
        // 平台初始化状态是否成功
        if (platformAd.getInitState() == 0) {
            ads.remove(platformAd)
            logger.d("[${platformAd.account().platform}]平台[${type}]初始化失败，换平台")
            return dispatchPlatformAd(ads, type, force)
        }
        // 配置的代码位ID是否存在
        if (!platformAd.account().isCodeIdExists(type)) {
            ads.remove(platformAd)
            logger.d("[${platformAd.account().platform}]平台没有[${type}]广告位，换平台")
            return dispatchPlatformAd(ads, type, force)
        }
        // 广告显示，判断条件：
        // 1、未达最大显示次数
        // 2、达到最小显示间隔时间
        val lastDisplayTime = ShowHistory.getDisplayTime(platformAd.account().id!!, type)
        // A negative interval disables this ad type unless force is set.
        val minInterval = (adData.config ?: defaultShowInterval).getInterval(type)
        // A null config or a negative cap means there is no daily limit.
        val dayMaxDisplayTimes = adData.config?.getDayMaxTimes(type) ?: -1
        val dayDisplayTimes = ShowHistory.getDayDisplayTimes(platformAd.account().id!!, type)
        // True while the provider is still under the daily cap. With a cap of 3 and 3 shows today
        // it is false, so the platform is skipped.
        val reachDayMaxDisplayTimes = dayMaxDisplayTimes < 0 || dayMaxDisplayTimes > dayDisplayTimes
        // With minInterval 30000 and the last show 10000 ms ago, this is false.
        val reachMinDisplayInterval = System.currentTimeMillis() - lastDisplayTime >= minInterval
        // Setting force skips the cap, the interval and the negative-interval checks together.
        if (!force && (!reachDayMaxDisplayTimes || !reachMinDisplayInterval || minInterval < 0)) {
            ads.remove(platformAd)
            logger.d("[${platformAd.account().platform}][${type}]未达显示要求，换平台")
            return dispatchPlatformAd(ads, type, false)
        }
        logger.i("广告分配成功，平台：${platformAd.account().platform}，权重：${platformAd.weightValue()}" +
                "，appId：${platformAd.account().unionAppId}，类型：${type}")
        return platformAd
    }

    /**
     * Picks one of the platform's available accounts by weight. Any exception is logged and
     * treated as having no account. The result is also null, with nothing logged, when no account
     * has a positive weight.
     */
    private fun getAccount(platform: String): AdAccount? {
        return try {
            randomByWeight(getAvailableAccounts(platform))
        } catch (e: Throwable) {
            logger.e("获取广告账号失败：${e.message ?: e.javaClass.name}")
            logger.w("未发现[${platform}]平台广告账号")
            null
        }
    }

    /**
     * availableAccounts is a comma-separated list of ids. An account qualifies only if its
     * platform key matches and the text of its non-null id is in that list. For "12,15" with
     * matching accounts 12 and 13, only 12 is returned. A null config, an empty id list or no
     * accounts all give an empty list.
     */
    private fun getAvailableAccounts(platform: String): List<AdAccount> {
        val availables = mutableListOf<AdAccount>()
        val availableIds = adData.config?.availableAccounts ?: ""
        val accounts = adData.accounts
        if (!accounts.isNullOrEmpty() && availableIds.isNotEmpty()) {
            val availableArray = availableIds.split(",")
            accounts.forEach { account ->
                if (account.platform == platform && account.id != null) {
                    if (availableArray.contains(account.id!!.toString())) {
                        availables.add(account)
                    }
                }
            }
        }
        return availables
    }

    /**
     * Finds this process's name by matching its own pid among the running app processes. Returns
     * null when there is no match.
     */
    private fun getCurrentProcessName(context: Context): String? {
        val am = (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
        for (p in am.runningAppProcesses) {
            if (p.pid == android.os.Process.myPid()) {
                return p.processName
            }
        }
        return null
    }

    /**
     * Finds the highest weight, gathers every item with that weight, and lets randomByWeight
     * choose among them. For weights [2, 5, 5], one of the two 5s is returned. An empty list gives
     * null, and so does a top weight of zero or less, because randomByWeight discards non-positive
     * items.
     */
    private fun <T : IWeight> getMaxWeight(ads: List<T>): T? {
        var max: T? = null
        val iterator = ads.iterator()
        if (iterator.hasNext()) {
            max = iterator.next()
            if (iterator.hasNext()) {
                var maxValue = max.weightValue()
                do {
                    val item = iterator.next()
                    val value = item.weightValue()
                    if (maxValue < value) {
                        max = item
                        maxValue = value
                    }
                } while (iterator.hasNext())
            }
        }
        return max?.let { mapT ->
            val collect: MutableList<T> = mutableListOf()
            ads.forEach {
                if (it.weightValue() == mapT.weightValue()) {
                    collect += it
                }
            }
            randomByWeight(collect)
        }
    }

    /**
     * Keeps only items with positive weight, so zero- or negative-weight entries are never chosen.
     */
    private fun <T : IWeight> randomByWeight(ads: List<T>): T? {
        val collect = mutableListOf<T>()
        ads.forEach { if (it.weightValue() > 0) collect += it }
        // 0个，没有广告可以展示
        if (collect.isEmpty()) {
            return null
        }
        // 1个，展示唯一的广告
        if (collect.size == 1) {
            return collect[0]
        }
        // 多个，按权重随机展示
        val weightSum = collect.sumBy { it.weightValue() * 10000 }
        // 获取随机权重值
        val weightSelect = Random().nextInt(weightSum)
        // 根据权重值获取广告
        var startWeight = 0
        // Walks the cumulative totals. In the 3 and 1 example, a draw from 0 to 30000 returns the
        // first item, and a higher draw returns the second.
        collect.forEach {
            startWeight += it.weightValue() * 10000
            if (weightSelect <= startWeight) {
                return it
            }
        }
        return null
    }

    /**
     * Synchronous variant that dispatches on the caller's thread. Unlike the private overload, it
     * neither polls init state nor times out. The returned AdBean holds null for both fields when
     * no platform qualifies.
     */
    fun createBannerAd(activity: Activity, container: ViewGroup, force: Boolean): AdBean<BannerAd> =
        dispatchPlatformAd(originAds.toMutableList(), "banner", force).let {
            AdBean(it, it?.createBannerAd(activity, container))
        }

    /**
     * Synchronous interstitial dispatch over a fresh copy of originAds.
     */
    fun createInstlAd(activity: Activity, force: Boolean): AdBean<InstlAd> =
        dispatchPlatformAd(originAds.toMutableList(), "inst", force).let {
            AdBean(it, it?.createInstlAd(activity))
        }

    /**
     * Synchronous native dispatch; the width is passed on only if a platform was found.
     */
    fun createNativeAd(activity: Activity, width: Int, force: Boolean): AdBean<NativeAd> =
        dispatchPlatformAd(originAds.toMutableList(), "native", force).let {
            AdBean(it, it?.createNativeAd(activity, width))
        }

    fun createRewardVideoAd(
        activity: Activity, loadDialog: ILoadingDialog,
        force: Boolean, callback: RewardVideoAd.Callback
    ): AdBean<RewardVideoAd> = dispatchPlatformAd(originAds.toMutableList(), "reward_video", force)
        .let {
            // The callback is attached to the ad before the AdBean is returned, so it is in place
            // before the caller can show the ad.
            AdBean(it, it?.createRewardVideoAd(activity, loadDialog)?.apply {
                this.callback = callback
            })
        }

    /**
     * Reports whether any initialized provider's account has a code id for this type, ignoring
     * weights, init state and display limits. It returns false when originAds is empty.
     */
    fun isCodeIdExists(type: String): Boolean {
        originAds.forEach {
            if (it.account().isCodeIdExists(type)) {
                return true
            }
        }
        return false
    }

    fun loadAndShowBannerAd(
        activity: Activity, container: ViewGroup, force: Boolean, loadTimeout: Int,
        onAdLoad: (AdBean<BannerAd>?) -> Unit, listener: AdStateListener? = null
    ) {
        // The start time is recorded once here and passed down with the copied list, so both reach
        // the closure unchanged.
        val startTime = System.currentTimeMillis()
        loadAndShowBannerAd(
            originAds.toMutableList(), startTime, activity, container,
            force, loadTimeout, onAdLoad, listener
        )
    }

    internal fun loadAndShowBannerAd(
        ads: MutableList<PlatformAdProvider>, startTime: Long,
        activity: Activity, container: ViewGroup, force: Boolean, loadTimeout: Int,
        onAdLoad: (AdBean<BannerAd>?) -> Unit, listener: AdStateListener?
    ) {
        // The closure gets the timeout, the listener, this provider, the working list, the start
        // time and the original arguments.
        createBannerAd(
            ads, activity, container, force,
            AdProviderLoadAndShowBannerAdClosure(
                loadTimeout, listener, this, onAdLoad, ads, startTime, activity,
                container, force
            )
        )
    }

    fun loadAndShowInstlAd(
        activity: Activity, fullScreen: Boolean, vertical: Boolean, force: Boolean,
        loadTimeout: Int, onAdLoad: (AdBean<InstlAd>?) -> Unit, callback: AdStateListener? = null
    ) {
        // Same pattern as banner: one start time and a fresh copy of originAds.
        val startTime = System.currentTimeMillis()
        loadAndShowInstlAd(originAds.toMutableList(), startTime, activity, fullScreen, vertical, force, loadTimeout, onAdLoad, callback)
    }

    internal fun loadAndShowInstlAd(
        ads: MutableList<PlatformAdProvider>, startTime: Long, activity: Activity,
        fullScreen: Boolean, vertical: Boolean, force: Boolean, loadTimeout: Int,
        onAdLoad: (AdBean<InstlAd>?) -> Unit, callback: AdStateListener?
    ) {
        // The interstitial closure also carries the fullScreen and vertical flags, which
        // createInstlAd itself does not use.
        createInstlAd(
            ads, activity, force,
            AdProviderLoadAndShowInstlAdClosure(
                loadTimeout, fullScreen, vertical, callback, this, onAdLoad, ads,
                startTime, activity, force
            )
        )
    }

    fun loadAndShowNativeAd(
        activity: Activity, width: Int, force: Boolean, count: Int, loadTimeout: Int,
        onAdLoad: (AdBean<NativeAd>?) -> Unit, listener: NativeAd.Listener
    ) {
        // Stamps the start time and copies the provider list for the native flow.
        val startTime = System.currentTimeMillis()
        loadAndShowNativeAd(originAds.toMutableList(), startTime, activity, width, force, count, loadTimeout, onAdLoad, listener)
    }

    internal fun loadAndShowNativeAd(
        ads: MutableList<PlatformAdProvider>, startTime: Long, activity: Activity, width: Int,
        force: Boolean, count: Int, loadTimeout: Int,
        onAdLoad: (AdBean<NativeAd>?) -> Unit, listener: NativeAd.Listener
    ) {
        // The count and listener go only to the closure, not to createNativeAd.
        createNativeAd(
            ads, activity, width, force,
            AdProviderLoadAndShowNativeAdClosure(
                loadTimeout, count, listener, this, onAdLoad, ads, startTime,
                activity, width, force
            )
        )
    }

    fun loadAndShowRewardVideoAd(
        activity: Activity, loadDialog: ILoadingDialog, vertical: Boolean, force: Boolean, loadTimeout: Int, callback: RewardVideoAd.Callback?
    ) {
        // Stamps the start time; the nullable callback is handed on to the closure.
        val startTime = System.currentTimeMillis()
        loadAndShowRewardVideoAd(originAds.toMutableList(), startTime, activity, loadDialog, vertical, force, loadTimeout, callback)
    }

    internal fun loadAndShowRewardVideoAd(
        ads: MutableList<PlatformAdProvider>, startTime: Long, activity: Activity, loadDialog: ILoadingDialog,
        vertical: Boolean, force: Boolean, loadTimeout: Int, callback: RewardVideoAd.Callback?
    ) {
        // The vertical flag and loadTimeout reach only the closure, not createRewardVideoAd.
        createRewardVideoAd(
            ads, activity, loadDialog, force,
            AdProviderLoadAndShowRewardVideoAdClosure(
                callback, loadTimeout, vertical, ads, startTime, this,
                activity, loadDialog, force
            )
        )
    }

    fun loadAndShowSplashAd(
        activity: Activity, container: ViewGroup, height: Int, force: Boolean, loadTimeout: Int,
        onAdLoad: (AdBean<SplashAd>?) -> Unit, onFinish: () -> Unit
    ) {
        val startTime = System.currentTimeMillis()
        // Shared flag that makes sure the 5-second fallback fires onFinish only if nothing else
        // has set the flag first. The timer sets the flag either way.
        val hasCallback = AtomicReference<Boolean?>(false)
        // This local handler shadows the mainHandler field and is the one given to the finish
        // closure and the internal overload.
        val mainHandler = Handler(Looper.getMainLooper())
        // 开启计时
        mainHandler.postDelayed({
            // 5秒超时
            if (hasCallback.get() != true) {
                onFinish()
            }
            hasCallback.set(true)
        }, 5000)
        // Wraps onFinish together with the same flag and handler, so both completion paths go
        // through one guard.
        val onFinishCallback = AdProviderLoadAndShowSplashAdFinishCallbackClosure(hasCallback, mainHandler, onFinish)
        loadAndShowSplashAd(mainHandler, originAds.toMutableList(), activity, container, height, force, loadTimeout, startTime, onAdLoad, onFinishCallback)
    }

    internal fun loadAndShowSplashAd(
        handler: Handler, ads: MutableList<PlatformAdProvider>, activity: Activity, container: ViewGroup, height: Int,
        force: Boolean, timeout: Int, startTime: Long, onAdLoad: (AdBean<SplashAd>?) -> Unit, onFinish: () -> Unit
    ) {
        // The splash closure gets the wrapped onFinish, the handler, the working list, the start
        // time and the timeout.
        createSplashAd(
            ads, activity, container, height, force,
            AdProviderLoadAndShowSplashAdClosure(
                onFinish, handler, onAdLoad, container, ads, startTime, timeout,
                this, activity, height, force
            )
        )
    }
}
