package util

import android.os.Build

/** The phone's maker and system, from Build and system properties. */
object DeviceChecker {
    private fun brandIs(vararg names: String): Boolean =
        names.any { Build.BRAND.equals(it, true) || Build.MANUFACTURER.equals(it, true) }

    private fun systemProperty(key: String): String? = try {
        Class.forName("android.os.SystemProperties").getMethod("get", String::class.java).invoke(null, key) as? String
    } catch (e: Exception) {
        null
    }

    @JvmStatic fun isXiaomi() = brandIs("xiaomi", "redmi")
    @JvmStatic fun isBlackShark() = brandIs("blackshark")
    @JvmStatic fun isMiui() = !systemProperty("ro.miui.ui.version.name").isNullOrEmpty()
    @JvmStatic fun isHuawei() = brandIs("huawei")
    @JvmStatic fun isEmui() = !systemProperty("ro.build.version.emui").isNullOrEmpty()
    @JvmStatic fun isHonor() = brandIs("honor")
    @JvmStatic fun isOppo() = brandIs("oppo", "realme")
    @JvmStatic fun isOnePlus() = brandIs("oneplus")
    @JvmStatic fun isVivo() = brandIs("vivo")
    @JvmStatic fun isSamsung() = brandIs("samsung")
    @JvmStatic fun isMeizu() = brandIs("meizu")
    @JvmStatic fun isLenovo() = brandIs("lenovo")
    @JvmStatic fun isMotolora() = brandIs("motorola")

    /** HarmonyOS 5 and later (its version is in `hw_sc.build.platform.version`). */
    @JvmStatic
    fun isHarmonyOSWithVersion5(): Boolean =
        systemProperty("hw_sc.build.platform.version")?.substringBefore('.')?.toIntOrNull()?.let { it >= 5 } == true

    // Which help page fits the phone's settings screens.
    @JvmStatic fun isMainGuideDevice() = isXiaomi()
    @JvmStatic fun isSharedGuideDevice() = isHuawei() || isHonor()
    @JvmStatic fun isOtherSharedGuideDevice() = isOppo() || isOnePlus()
    @JvmStatic fun isBaijiahaoGuideDevice() = isVivo()
}
