/*
 * Acts as the central entry point for the ad layer. init picks one ManagerAdProvider by the
 * request type in QuateRexData, builds it by reflection from a fixed class name and hands it the
 * config; each show method then routes its request to that provider. init must run first; while no
 * provider is stored, each show call reports failure through the option's callback with a null ad
 * and logs an error. Init state lives in initializing and initFinished, which InitStateCallback
 * updates once the provider reports back.
 */
package app.quaterex

import android.app.Application
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import com.tencent.mmkv.MMKV
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import process.ProcessUtils
import app.settings.AdOption
import app.settings.BannerOption
import app.settings.FeedOption
import app.settings.FullVideoAdRequest
import app.settings.InterstitialAdRequest
import app.settings.RewardOption
import org.nordaren.quaterex.BuildConfig
import org.nordaren.quaterex.QuateRexLogger
import org.nordaren.quaterex.base.ManagerAdProvider
import org.nordaren.quaterex.base.DialogCallback
import org.nordaren.quaterex.bean.QuateRexData

object QuateRexManager{

    const val TAG = "QuateRexV3"

    /**
     * Loaded by reflection in createProvider; if a provider's class is absent from the build,
     * Class.forName fails and that provider counts as null.
     */
    const val GRO_MORE_PROVIDER_CLASS = "org.nordaren.quaterex.gm.GroMoreAdProvider"
    const val TAKU_PROVIDER_CLASS = "org.nordaren.quaterex.taku.TakuAdProvider"

    var adProvider: ManagerAdProvider? = null
        private set
    val executor: ExecutorService = Executors.newCachedThreadPool()
    val logger = QuateRexLogger ()
    private var mmkv: MMKV? = null
    /**
     * 存储一些自定义数据
     */
    fun getMmkv (): MMKV {
        // Before init stores a store, this falls back to the default MMKV instance opened in
        // multi-process mode.
        return mmkv ?: MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null)
    }
    fun getTag() = TAG
    fun getSdkVersion () = getBuildConfigString (fieldName = "SDK_VERSION")
    private var debugMode = false
    fun isDebugMode() = debugMode
    /**
     * Builds both providers just to collect their request types, Taku first and then GroMore; a
     * provider whose class is missing adds nothing, and duplicates are kept.
     */
    fun getSupportedRequestTypes(): List<String> =
        mutableListOf<String>().apply {
            createProvider(TAKU_PROVIDER_CLASS)?.let { addAll(elements = it.supportedRequestTypes) }
            createProvider(GRO_MORE_PROVIDER_CLASS)?.let { addAll(elements = it.supportedRequestTypes) }
        }
    var initFinished = false
        private set
    fun isInitFinished() = initFinished
    fun init(application: Application, mmkv: MMKV, config: AdConfig,  data: QuateRexData) {
        synchronized(this) {
            // Repeat calls are ignored while an init is running or after one has finished, whether
            // it succeeded or failed.
            if (initializing || initFinished) return
        }
        // The store and flags are set even when init later stops as unsupported, so getMmkv
        // returns this store from then on.
        this@QuateRexManager.mmkv = mmkv
        this@QuateRexManager.logger.enabled = config.isLogEnabled()
        this@QuateRexManager.debugMode = config.isDebugMode()
        if (config.isSupported ()){
            //非主进程需设置WebView数据目录后缀
            ProcessUtils.getProcessName(application).let { processName ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && processName != null && application.packageName != processName)
                    // On Android P and later, a process whose name differs from the package name
                    // gets its own WebView data directory suffix, posted to the main thread.
                    Handler(Looper.getMainLooper()).post{ WebView.setDataDirectorySuffix(processName) }

                // Providers start only in the main process unless the config enables sub-process
                // init; otherwise init returns with both flags still false, so a later call can
                // try again.
                if (application.packageName == processName || config.isSubProcessInitEnabled()) {
                    initializing = true
                    // An unknown request type, or a provider class that can't be loaded, gives
                    // null, and init then ends at once as finished.
                    when (data.getRequestType()){
                        "Taku" -> createProvider(TAKU_PROVIDER_CLASS)
                        "GroMore" -> createProvider(GRO_MORE_PROVIDER_CLASS)
                        else -> null
                    }.let { provider ->
                        if (provider != null) {
                            logger.debug("EasyAds开始初始化，方式 = ${provider.javaClass.simpleName}")
                            provider.initialize(application, config, data, InitStateCallback())
                        }else{
                            initFinished = true
                            initializing = false
                            logger.error("EasyAds初始化失败，广告提供者实例化失败，请求方式：${data.getRequestType()}")
                        }
                        // Stored once initialize returns, whether or not InitStateCallback has
                        // fired yet; null is stored when no provider could be built.
                        adProvider = provider
                    }
                }
            }

        }else logger.warn("EasyAds初始化失败，不支持初始化")
    }
    /**
     * True only from the start of provider initialization until its result arrives.
     */
    private var initializing = false
    fun isAdnSdkAvailable(adnName: String) = adProvider?.isADNSdkExists(adnName) ?: false
    fun isCodeIdAvailable(type: String) = adProvider?.isCodeIdExists(type) ?: false
    /**
     * Needs an accessible no-arg constructor; any failure, including a class that isn't a
     * ManagerAdProvider, returns null.
     */
    fun createProvider(className: String): ManagerAdProvider? =
        runCatching {
            Class.forName(className).newInstance() as ManagerAdProvider
        }.getOrNull()
    /**
     * Reads a static BuildConfig field by name; a missing or null field gives an empty string.
     */
    fun getBuildConfigString (fieldName: String): String {
        return runCatching {
            BuildConfig::class.java.getField(fieldName).get(null)?.toString()
        }.getOrNull() ?: ""
    }
    /**
     * 初始化结果回调：更新初始化状态并输出日志
     */
    class InitStateCallback : InitCallback {
        /**
         * Marks init finished on both success and failure, so init cannot be run again after a
         * failed start.
         */
        override fun onInitResult (initSuccess: Boolean){
            initFinished = true
            initializing = false
            if (initSuccess){
                logger.debug("EasyAds初始化成功")
            }else logger.error("EasyAds初始化失败")
        }
    }

    fun showSplash(activity: ComponentActivity, container: ViewGroup, option: AdOption) {
        // There is no return here: after reporting failure (splash also invokes option.callback
        // with false), the method goes on, and the ?. call below is skipped because the provider
        // is null.
        if (adProvider == null) {
            option.callback.invoke(false)
            option.adCallback?.onAdFailed(null)
            logger.error("无可用的广告提供者，provider = null")
        }
        adProvider?.showSplash(activity,container,option)
    }

    fun showReward(activity: ComponentActivity, option: RewardOption) {
        if (adProvider == null) {
            option.adCallback?.onAdFailed(null)
            logger.error("无可用的广告提供者，provider = null")
        }
        adProvider?.showReward(activity,option)
    }

    fun showInterstitial(activity: ComponentActivity, option: InterstitialAdRequest) {
        if (adProvider == null) {
            option.adCallback?.onAdFailed(null)
            logger.error("无可用的广告提供者，provider = null")
        }
        adProvider?.showInterstitial(activity,option)
    }

    fun showFullVideo(activity: ComponentActivity, option: FullVideoAdRequest) {
        if (adProvider == null) {
            option.adCallback?.onAdFailed(null)
            logger.error("无可用的广告提供者，provider = null")
        }
        adProvider?.showFullVideo(activity,option)
    }

    fun showFeed(activity: ComponentActivity, container: ViewGroup, option: FeedOption) {
        if (adProvider == null) {
            option.adCallback?.onAdFailed(null)
            logger.error("无可用的广告提供者，provider = null")
        }
        adProvider?.showFeed(activity,container,option)
    }

    fun showBanner(activity: ComponentActivity, container: ViewGroup, option: BannerOption) {
        if (adProvider == null) {
            option.adCallback?.onAdFailed(null)
            logger.error("无可用的广告提供者，provider = null")
        }
        adProvider?.showBanner(activity, container, option)
    }

    /**
     * The dialog result is false when no provider exists; otherwise the provider decides it.
     */
    fun showOpenOrInstallAppDialog(activity: ComponentActivity, callback: DialogCallback) {
        if (adProvider == null) {
            callback.onResult(false)
            logger.error("无可用的广告提供者，provider = null")
        }
        adProvider?.showOpenOrInstallAppDialog(activity, callback)
    }
}
