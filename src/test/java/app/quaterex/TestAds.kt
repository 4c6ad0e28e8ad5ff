package app.quaterex

import android.content.pm.PackageInfo
import android.os.Looper
import org.nordaren.quaterex.bean.ADN
import org.nordaren.quaterex.bean.CustomBottomCode
import org.nordaren.quaterex.bean.GeoInfo
import org.nordaren.quaterex.bean.MediationCode
import org.nordaren.quaterex.bean.QuateRexData
import org.nordaren.quaterex.bean.ShowCtrl
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The app's side of the ad layer for the tests: ads allowed, every privacy switch off. */
class TestAdConfig : AdConfig {
    override fun getSdkVersion() = "1.0"
    override fun getChannel() = "test"
    override fun getMacAddress(): String? = null
    override fun getOaid() = "oaid-1"
    override fun getAndroidId(): String? = null
    override fun getChannelId(): String? = null
    override fun getInstalledPackages(): List<PackageInfo>? = null
    override fun isWxInstalled() = false
    override fun getWxAppId(): String? = null
    override fun getAdSdkParam(appId: String, sdkVersion: String): String? = null
    override fun convertCurrency(from: String, to: String): Double? = null
    override fun getLocation(): GeoInfo? = null
    override fun isDebugMode() = false
    override fun isAdEnabled() = true
    override fun canShowAd() = true
    override fun shouldShowAd() = true
    override fun canUseStorage() = false
    override fun isPrivacyRestricted() = false
    override fun canInstallPackages() = false
    override fun isMarketingEnabled() = false
    override fun isShakeAdAllowed() = false
    override fun isLogEnabled() = false
    override fun isLocationAllowed() = false
    override fun isTestMode() = false
    override fun isSupported() = true
    override fun isAnalyticsEnabled() = false
}

/** Server ad data of one request type: one app account and one enabled code per ad type. */
fun adData(requestType: String, showCtrl: Map<String, ShowCtrl> = emptyMap()): QuateRexData = object : QuateRexData {
    override fun getADNList(): List<ADN> = listOf(object : ADN {
        override fun getId() = "1"
        override fun getName() = if (requestType == "Taku") "taku" else "pangle"
        override fun getAppId() = "app-1"
        override fun getAppKey() = "key-1"
        override fun isEnabled() = true
    })
    override fun getCodeList(): List<MediationCode> =
        listOf("splash", "feed", "reward_vertical", "interstitial_vertical", "full_video_vertical").map { t ->
            object : MediationCode {
                override fun getAspectRatio() = ""
                override fun getCodeId() = "code-$t"
                override fun getRenderType() = 0
                override fun getType() = t
                override fun isEnabled() = true
            }
        }
    override fun getCustomBottomCodeList(): List<CustomBottomCode> = emptyList()
    override fun getRequestType() = requestType
    override fun getShowCtrl() = showCtrl
}

/** Lets the provider's background init finish and its main-thread callbacks run. */
fun settle(until: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (!until() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }
}

/** QuateRexManager keeps one provider per process; the tests start each from none. */
fun resetManager() {
    for (name in listOf("initFinished", "initializing", "adProvider")) {
        QuateRexManager::class.java.getDeclaredField(name).apply { isAccessible = true }
            .set(QuateRexManager, if (name == "adProvider") null else false)
    }
}
