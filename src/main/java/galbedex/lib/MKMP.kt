/*
 * Defines the library's central service, giving access to the Context, the Api client, MMKV
 * storage, order cache, theme and app-wide switches such as policy consent, logging, debug mode
 * and IP-based location. Callers reach it through instance or getInstance(), which lazily builds
 * one MKMPImpl and returns that same object on every later call.
 */
package galbedex.lib

import android.app.Application
import android.content.Context
import com.tencent.mmkv.MMKV
import galbedex.lib.entity.LocationOption
import galbedex.lib.entity.Theme
import galbedex.lib.helper.MarketVersionChecker
import galbedex.lib.impl.MKMPImpl
import galbedex.lib.iter.InitDataProvider
import galbedex.lib.iter.OrderCache
import galbedex.lib.net.Api

interface MKMP {

    fun context(): Context

    fun api(): Api

    val appInfoProvider: InitDataProvider

    val clientId: String?

    val currencyCnNames: Map<String, String>

    val locationOption: LocationOption

    fun getMMKV(): MMKV

    /**
     * Default getter calls getMMKV() on each read, so implementations only need to supply
     * getMMKV().
     */
    val mmkv: MMKV
        get() = getMMKV()

    val orderCache: OrderCache

    val marketVersionChecker: MarketVersionChecker

    val theme: Theme

    fun hasSimCard(): Boolean?

    fun initQuateRex()

    fun initialize(application: Application, clientId: String, appInfoProvider: InitDataProvider)

    fun submitPolicyAgreed(agreed: Boolean)

    fun isPolicyAgreed(): Boolean

    fun setLogEnabled(enabled: Boolean)

    fun isDebugMode(): Boolean

    fun locateByIp()

    fun appFirstRunTimestamp(): Long

    fun canShowAd(): Boolean

    fun setTheme(theme: Theme)

    fun setUseCacheIpGeoOnly(enabled: Boolean)

    fun setDebugMode(debug: Boolean)

    fun runOnIoThread(task: Runnable)

    companion object {

        @Volatile
        private var sInstance: MKMP? = null

        val instance: MKMP
            // The JVM name is changed because the default getter name would clash with
            // getInstance() below.
            @JvmName("instanceValue") get() = getInstance()

        @JvmStatic
        fun getInstance(): MKMP {
            if (sInstance == null) {
                synchronized(MKMPImpl::class.java) {
                    // The second null check inside the lock stops two threads that both saw null
                    // from each creating an MKMPImpl, and @Volatile makes the stored reference
                    // visible across threads.
                    if (sInstance == null) {
                        sInstance = MKMPImpl()
                    }
                }
            }
            return sInstance!!
        }
    }
}
