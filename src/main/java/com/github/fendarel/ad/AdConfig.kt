/*
 * Holds ad display settings keyed by the type strings "banner", "native", "splash", "inst" and
 * "reward_video". Each interval getter returns the configured value, or the matching
 * DefaultShowInterval value when the field is null.
 */
package com.github.fendarel.ad

class AdConfig: ShowInterval {

    /**
     * Supplies the fallback interval for any type whose field is left null.
     */
    private val defaultShowInterval = DefaultShowInterval()
    var appId: String? = null
    var bannerInterval: Int? = null
    var bannerDayMaxTimes: Int? = null
    var instlInterval: Int? = null
    var instlDayMaxTimes: Int? = null
    var nativeInterval: Int? = null
    var nativeDayMaxTimes: Int? = null
    var splashInterval: Int? = null
    var splashDayMaxTimes: Int? = null
    var rewardInterval: Int? = null
    var rewardDayMaxTimes: Int? = null
    var adPlatformRatio: String? = null
    var availableAccounts: String? = null
    var dispatchMode: String? = "waterfalls"

    override fun banner() = bannerInterval ?: defaultShowInterval.banner()

    override fun instl() = instlInterval ?: defaultShowInterval.instl()

    override fun native_() = nativeInterval ?: defaultShowInterval.native_()

    override fun splash() = splashInterval ?: defaultShowInterval.splash()

    override fun rewardVideo() = rewardInterval ?: defaultShowInterval.rewardVideo()

    /**
     * An unknown type returns 0 rather than a default.
     */
    override fun getInterval(type: String): Int {
        return when (type) {
            "banner" -> banner()
            "native" -> native_()
            "splash" -> splash()
            "inst" -> instl()
            "reward_video" -> rewardVideo()
            else -> 0
        }
    }

    /**
     * Returns -1 for an unknown type or an unset limit; for example, a null bannerDayMaxTimes
     * makes getDayMaxTimes("banner") return -1.
     */
    fun getDayMaxTimes(type: String): Int {
        return when (type) {
            "banner" -> bannerDayMaxTimes
            "native" -> nativeDayMaxTimes
            "splash" -> splashDayMaxTimes
            "inst" -> instlDayMaxTimes
            "reward_video" -> rewardDayMaxTimes
            else -> null
        } ?: -1
    }
}
