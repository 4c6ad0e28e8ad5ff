/*
 * Process-wide entry point for showing ads. init picks an ad provider by reflection from
 * data.requestType and stores it, and every show method then delegates to that provider. Shared
 * state lives in this object: the provider, the MMKV instance, the logger and debug flag, and the
 * initialized/initializing pair read by isReady. init must run first; until a provider exists,
 * show calls report failure through the option's listener or callback instead of throwing.
 */
package org.nordaren.quaterex

import android.app.Application
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import process.ProcessUtils
import com.tencent.mmkv.MMKV
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.nordaren.quaterex.base.AdProvider
import org.nordaren.quaterex.base.ShowOpenOrInstallAppDialogCallback
import org.nordaren.quaterex.bean.QuateRexData
import org.nordaren.quaterex.option.BannerAdOption
import org.nordaren.quaterex.option.FeedAdOption
import org.nordaren.quaterex.option.FullVideoAdOption
import org.nordaren.quaterex.option.InterstitialAdOption
import org.nordaren.quaterex.option.RewardAdOption
import org.nordaren.quaterex.option.SplashAdOption

object QuateRex {
    private const val SDK_NAME = "QuateRexV3"
    private const val GRO_MORE_PROVIDER_CLASS_NAME = "org.nordaren.quaterex.gm.GroMoreAdProvider"
    private const val TAKU_PROVIDER_CLASS_NAME = "org.nordaren.quaterex.taku.TakuAdProvider"
    private var provider: AdProvider? = null
    val logger = QuateRexLogger()
    /**
     * initialized becomes true once the provider reports completion, whether it succeeded or not,
     * or at once when no provider could be built; initializing covers the time in between.
     */
    internal var initialized = false
    internal var initializing = false

    val executor: ExecutorService = Executors.newCachedThreadPool()

    /**
     * Instantiates the named class through its no-arg constructor. Any Throwable (class absent, no
     * usable constructor, not an AdProvider) is swallowed and yields null.
     */
    private fun newProvider(className: String): AdProvider? {
        try {
            return Class.forName(className).newInstance() as AdProvider
        } catch (_: Throwable) {

        }
        return null
    }

    val adProvider: AdProvider? get() = provider

    /**
     * Reads a public static field of BuildConfig by name. A missing field, a null value or any
     * reflection error all give an empty string.
     */
    fun getBuildFieldValue(fieldName: String): String {
        val value = try {
            BuildConfig::class.java.getField(fieldName).get(null)?.toString() ?: ""
        } catch (e: Throwable) {
            ""
        }
        return value
    }


    private var mmkv: MMKV?=null

    /**
     * Prefers the instance passed to init; before init it falls back to the default multi-process
     * instance.
     */
    fun getMMKV(): MMKV {
        return mmkv ?: MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null)
    }
    /**
     * 获取SDK名称
     */
    val sdkName: String
        get() = SDK_NAME

    /**
     * 获取SDK版本号
     */
    val sdkVersion: String
        get() = getBuildFieldValue("SDK_VERSION")


    /**
     * Builds two throwaway providers on every read and concatenates their types, Taku first, then
     * GroMore. An absent provider class adds nothing, so the list can be empty, and duplicates are
     * kept.
     */
    val supportedRequestTypes: List<String>
        get() {
            val list = ArrayList<String>()
            newProvider(TAKU_PROVIDER_CLASS_NAME)?.also {
                list.addAll(it.supportedRequestTypes)
            }
            newProvider(GRO_MORE_PROVIDER_CLASS_NAME)?.also {
                list.addAll(it.supportedRequestTypes)
            }
            return list
        }

    /**
     * A second call while initializing or after initialized returns at once. The logging and debug
     * flags are applied before canInit is checked, so they take effect even when init is refused.
     */
    fun init(application: Application, mmkv: MMKV, config: QuateRexConfig, data: QuateRexData) {
        synchronized(this) {
            if (initializing || initialized) {
                return
            }
        }
        this.mmkv = mmkv
        logger.enabled = config.isLogEnabled
        debugEnabled=config.isDebugMode
        if (config.canInit()) {
            val processName = ProcessUtils.getProcessName(application)
            //WebView使用多进程时，需要确保每个进程拥有独立的数据目录
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                if (processName != null && application.packageName != processName) {
                    Handler(Looper.getMainLooper()).post {
                        WebView.setDataDirectorySuffix(processName)
                    }
                }
            }
            // Secondary processes stop here unless the config opts into multi-process support, and
            // a null process name also counts as secondary. provider stays null, so show calls in
            // that process fail through their listeners.
            if(application.packageName != processName && !config.supportMultiProcess()){
                return
            }
            initializing = true
            // Only the exact strings GroMore and Taku select a provider; any other value, for
            // example "gromore", leaves provider null.
            var requestType: String = data.requestType
            val provider = if (requestType == "GroMore") {
                newProvider(GRO_MORE_PROVIDER_CLASS_NAME)
            } else if (requestType == "Taku") {
                newProvider(TAKU_PROVIDER_CLASS_NAME)
            } else {
                null
            }
            if (provider != null) {
                logger.d("EasyAds开始初始化，方式 = " + provider.javaClass.simpleName)
                // The callback sets initialized even on failure, so isReady reports that the
                // attempt finished, not that it succeeded.
                provider.initialize(application, config, data, object : InitCallback {
                    override fun onInitComplete(success: Boolean) {
                        initialized = true
                        initializing = false
                        if (success) {
                            logger.d("EasyAds初始化成功")
                        } else {
                            logger.e("EasyAds初始化失败")
                        }
                    }
                })
            } else {
                // With no provider, the attempt is marked finished at once and the failure is
                // logged with the request type.
                initialized = true
                initializing = false
                logger.e("EasyAds初始化失败，广告提供者实例化失败，请求方式：${data.requestType}")
            }
            // Stored whether or not it is null; a null provider makes every show method take its
            // failure branch.
            this.provider = provider
        } else {
            logger.w("EasyAds初始化失败，不支持初始化")
        }
    }

    /**
     * Both queries answer false when no provider exists.
     */
    fun isADNSdkExists(adnName: String): Boolean {
        return provider?.isADNSdkExists(adnName) == true
    }

    fun isCodeIdExists(type: String): Boolean {
        return provider?.isCodeIdExists(type) == true
    }

    /**
     * 是否为调试模式
     */
    private var debugEnabled=false
    /**
     * Mirrors config.isDebugMode as set in init; false before init.
     */
    val isDebugMode:Boolean get() = debugEnabled
    /**
     * 是否已经就绪，可显示广告
     */
    val isReady: Boolean
        get() = initialized

    /**
     * Each show method copies provider into a local, so the null check and the call see the same
     * instance. With none, the option's listener gets onLoadFail(null) and nothing is shown.
     */
    fun showBanner(activity: ComponentActivity, container: ViewGroup, option: BannerAdOption) {
        val provider = provider
        if (provider == null) {
            option.listener?.onLoadFail(null)
            logger.e("无可用的广告提供者，provider = null")
        } else {
            provider.showBanner(activity, container, option)
        }
    }

    fun showFeed(activity: ComponentActivity, container: ViewGroup, option: FeedAdOption) {
        val provider = provider
        if (provider == null) {
            option.listener?.onLoadFail(null)
            logger.e("无可用的广告提供者，provider = null")
        } else {
            provider.showFeed(activity, container, option)
        }
    }

    fun showFullVideo(activity: ComponentActivity, option: FullVideoAdOption) {
        val provider = provider
        if (provider == null) {
            option.listener?.onLoadFail(null)
            logger.e("无可用的广告提供者，provider = null")
        } else {
            provider.showFullVideo(activity, option)
        }
    }

    fun showInterstitial(activity: ComponentActivity, option: InterstitialAdOption) {
        val provider = provider
        if (provider == null) {
            option.listener?.onLoadFail(null)
            logger.e("无可用的广告提供者，provider = null")
        } else {
            provider.showInterstitial(activity, option)
        }
    }

    /**
     * Without a provider, the callback receives onClick(false) instead of a load failure.
     */
    fun showOpenOrInstallAppDialog(activity: ComponentActivity, callback: ShowOpenOrInstallAppDialogCallback){
        val provider = provider
        if (provider == null) {
            callback.onClick(false)
            logger.e("无可用的广告提供者，provider = null")
        } else {
            provider.showOpenOrInstallAppDialog(activity,callback)
        }
    }

    fun showReward(activity: ComponentActivity, option: RewardAdOption) {
        val provider = provider
        if (provider == null) {
            option.listener?.onLoadFail(null)
            logger.e("无可用的广告提供者，provider = null")
        } else {
            provider.showReward(activity, option)
        }
    }

    fun showSplash(activity: ComponentActivity, container: ViewGroup, option: SplashAdOption) {
        val provider = provider
        if (provider == null) {
            // Splash also ends its flow with onFinish(false), which is called before the
            // listener's onLoadFail(null).
            option.onFinish(false)
            option.listener?.onLoadFail(null)
            logger.e("无可用的广告提供者，provider = null")
        } else {
            provider.showSplash(activity, container, option)
        }
    }
}
