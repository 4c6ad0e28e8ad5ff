/*
 * Picks and opens the device vendor's app store for a package. RomUtil checks on the device build
 * drive every decision. getMarketPackageName and isBrandChannelMatched map the device, and the
 * channel from AppUtils, to a store package. The two navigateToAppMarket overloads build an Intent
 * for that store and fall back to plain URLs when the launch throws. The order of the brand checks
 * matters, since the first matching branch wins, and PackageManager lookups turn a missing package
 * into false or 0 instead of an exception.
 */
package galbedex.lib.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import util.DeviceChecker as RomUtil

object MarketUtil {
    /**
     * Store package names, used both as Intent targets and as PackageManager lookup keys.
     */
    const val LENOVO_PACKAGE: String = "com.lenovo.leos.appstore" //"联想乐商店-已安装"
    const val TENCENT_PACKAGE: String = "com.tencent.android.qqdownloader" //"应用宝-已安装"
    const val BAIDU_PACKAGE: String = "com.baidu.appsearch" //"百度市场-已安装"
    const val WANDOUJIA_PACKAGE: String = "com.wandoujia.phoenix2" //"豌豆荚-已安装"
    const val PP_ASSISTANT_PACKAGE: String = "com.pp.assistant" //"pp助手-已安装"
    const val QIHU360_PACKAGE: String = "com.qihoo.appstore" //"360手机助手-已安装"
    const val XIAOMI_PACKAGE: String = "com.xiaomi.market" //"小米应用商店"
    const val HUAWEI_PACKAGE: String = "com.huawei.appmarket" //"华为应用商店"
    const val VIVO_PACKAGE: String = "com.bbk.appstore" //"vivo应用商店"
    const val OPPO_PACKAGE: String = "com.oppo.market" //"oppo应用商店"
    const val ONE_PLUS_PACKAGE: String = "com.oneplus.market" //"1+应用商店"
    const val REAL_ME_PACKAGE: String = "com.heytap.market" //"RealMe(oppo)应用商店"
    const val SAMSUNG_PACKAGE: String = "com.sec.android.app.samsungapps" //"三星应用商店"
    const val HONOR_PACKAGE: String = "com.hihonor.appmarket" //"荣耀应用商店"

    /**
     * Detected by REAL_ME_PACKAGE being installed as a system app, not by a RomUtil check, so it
     * needs a Context.
     */
    private fun isRealMeUI(context: Context): Boolean {
        return isSysApp(context, REAL_ME_PACKAGE)
    }

    //False：非鸿蒙系统，True：鸿蒙系统
    fun isHarmonyOS(): Boolean {
        // Looked up by reflection; where the class or method is absent, the exception is caught
        // and false is returned. getOsBrand is invoked with the Class as receiver, and its result
        // is compared ignoring case. A null result compares as not equal.
        return try {
            val buildExClass: Class<*> = Class.forName("com.huawei.system.BuildEx")
            val osBrand: Any? = buildExClass.getMethod("getOsBrand").invoke(buildExClass);
            "harmony".equals(osBrand?.toString(), true)
        } catch (throwable: Throwable) {
            false
        }
    }

    //获取某个应用市场的版本号
    fun getAppStoreVersion(context: Context, packageName: String): Long {
        try {
            // A missing package throws NameNotFoundException, which is caught below, so an absent
            // store reports version 0.
            val packageInfo: PackageInfo = context.packageManager.getPackageInfo(packageName, PackageManager.GET_GIDS) ?: return 0L
            // API 28 and up expose the long version code; older releases only have the int
            // versionCode, which is widened here.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode
            } else {
                @Suppress("DEPRECATION")
                packageInfo.versionCode.toLong()
            }
        } catch (throwable: PackageManager.NameNotFoundException) {
            return 0L
        }
    }

    //获取手机当前厂商的应用商店包名
    fun getMarketPackageName(context: Context): String? {
        // The first matching branch wins. An isHonor device running HarmonyOS skips HONOR_PACKAGE
        // and is tested against the later branches. Null means no known vendor store matched.
        return when {
            RomUtil.isLenovo() || RomUtil.isMotolora() -> { //联想乐商店-已安装
                LENOVO_PACKAGE
            }

            RomUtil.isHonor() && !isHarmonyOS() -> { //荣耀商店-已安装
                HONOR_PACKAGE
            }

            RomUtil.isMiui() || RomUtil.isXiaomi() || RomUtil.isBlackShark() -> { //小米应用商店
                XIAOMI_PACKAGE
            }

            RomUtil.isVivo() -> { //vivo应用商店
                VIVO_PACKAGE
            }

            // This is tested before isOnePlus and isOppo, so a device with REAL_ME_PACKAGE as a
            // system app gets that store even when isOppo is also true.
            isRealMeUI(context) -> { //RealMe(oppo)应用商店
                REAL_ME_PACKAGE
            }

            RomUtil.isOnePlus() -> { //1+应用商店
                ONE_PLUS_PACKAGE
            }

            RomUtil.isOppo() -> { //oppo应用商店
                OPPO_PACKAGE
            }

            RomUtil.isEmui() || RomUtil.isHuawei() -> { //华为应用商店
                HUAWEI_PACKAGE
            }

            RomUtil.isSamsung() -> { //三星应用商店
                SAMSUNG_PACKAGE
            }

            else -> {
                null
            }
        }
    }

    //判断是否是系统应用 true：是，false：否
    fun isSysApp(context: Context, packageName: String): Boolean {
        try {
            val packageInfo: PackageInfo = context.packageManager.getPackageInfo(packageName, PackageManager.GET_GIDS) ?: return false
            // Tests the FLAG_SYSTEM bit of the app flags; any nonzero masked value means a system
            // app.
            return (packageInfo.applicationInfo!!.flags.and(ApplicationInfo.FLAG_SYSTEM) != 0)
        } catch (throwable: PackageManager.NameNotFoundException) {
        }
        return false
    }

    //应用商店是否已安装
    fun isAppInstalled(context: Context, packageName: String): Boolean {
        try {
            // Reports the enabled state of the installed app, so an installed but disabled store
            // counts as not installed. Any Throwable also gives false.
            val packageInfo: PackageInfo = context.packageManager.getPackageInfo(packageName, 0) ?: return false
            return (packageInfo.applicationInfo?.enabled ?: false)
        } catch (throwable: Throwable) {
        }
        return false
    }

    /**
     * 辨别渠道包和应用商店是否为同一品牌，需的话要考虑已华为应用商店，而其渠道是华为渠道。
     * 渠道名字：huawei、oppo、vivo等
     */
    fun isBrandChannelMatched(context: Context): Boolean {
        // Compares the build channel with the device brand, using the same RomUtil groups as
        // getMarketPackageName. Unknown channels give false.
        return when (AppUtils.getChannel()) {
            "tencent" -> { //腾讯应用宝
                // The "tencent" channel counts as matched only on isSamsung devices.
                RomUtil.isSamsung()
            }

            "huawei" -> { //华为
                RomUtil.isEmui() || RomUtil.isHuawei()
            }

            "lenovo" -> { //联想
                RomUtil.isLenovo() || RomUtil.isMotolora()
            }

            "xiaomi" -> { //小米
                RomUtil.isMiui() || RomUtil.isXiaomi() || RomUtil.isBlackShark()
            }

            "oppo" -> { //oppo
                isRealMeUI(context) || RomUtil.isOnePlus() || RomUtil.isOppo()
            }

            "vivo" -> { //vivo
                RomUtil.isVivo()
            }

            "honor" -> { //荣耀
                RomUtil.isHonor() && !isHarmonyOS()
            }

            else -> {
                false
            }
        }
    }

    /**
     * 跳转到手机当前品牌的应用商店
     * atd：是否跳转应用评论页
     * backupUrl：跳转失败备用链接
     * 示例：Uri.parse("https://www.coolapk.com/apk/" + activity.packageName)
     * Uri.parse("https://app.mi.com/details?pkgName=" + activity.packageName)
     */
    fun navigateToAppMarket(activity: Activity,
                            atd: Boolean, //值为true：跳到应用的评论页，值为false：跳到应用商店的应用页
                            backupUrl: String? = null): Boolean {
        // Every when branch assigns this, so it is non-null by the time startActivity runs.
        var jumpIntent: Intent? = null //需要使用的链接
        when {
            RomUtil.isHonor() && !isHarmonyOS() -> { //荣耀商店-已安装
                jumpIntent = Intent().apply {
                    action = "android.intent.action.VIEW"
                    data = if (atd) { //评论页
                        Uri.parse("market://details?id=" + activity.packageName)
                    } else { //应用页
                        Uri.parse("honormarket://details?id=" + activity.packageName)
                    }
                    `package` = HONOR_PACKAGE
                }
            }

            isRealMeUI(activity) || RomUtil.isOnePlus() || RomUtil.isOppo() -> { //oppo，1+应用商店，realMe应用商店已安装
                jumpIntent = Intent().apply {
                    action = "android.intent.action.VIEW"
                    data = Uri.parse("market://details?id=" + activity.packageName + "&atd=" + atd)
                    if (isAppInstalled(activity, OPPO_PACKAGE)) {
                        `package` = OPPO_PACKAGE
                    } else if (isAppInstalled(activity, REAL_ME_PACKAGE)) {
                        `package` = REAL_ME_PACKAGE
                    } else if (isAppInstalled(activity, ONE_PLUS_PACKAGE)) {
                        `package` = ONE_PLUS_PACKAGE
                    }
                }
            }

            RomUtil.isEmui() || RomUtil.isHuawei() -> { //华为应用商店-已安装
                // Uses a custom action and an APP_PACKAGENAME extra with no data URI, so atd is
                // ignored on this path.
                jumpIntent = Intent("com.huawei.appmarket.intent.action.AppDetail").apply {
                    `package` = HUAWEI_PACKAGE
                    putExtra("APP_PACKAGENAME", activity.packageName)
                }
            }

            RomUtil.isVivo() -> { //vivo应用商店-已安装
                val versionCode: Long = getAppStoreVersion(activity, VIVO_PACKAGE)
                jumpIntent = Intent().apply {
                    action = "android.intent.action.VIEW"
                    data = if (versionCode >= 3100 && atd) { //商店版本满足条件，且是评论页
                        Uri.parse("vivomarket://details?id=" + activity.packageName + "&th_name=self_update")
                    } else { //手机不具备跳转到应用评论页的条件 || !atd
                        Uri.parse("market://details?id=" + activity.packageName)
                    }

                    `package` = VIVO_PACKAGE
                    // Assigning flags replaces any flags set earlier on the Intent.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
            }

            RomUtil.isMiui() || RomUtil.isXiaomi() || RomUtil.isBlackShark() -> { //小米应用商店-已安装
                // The remaining vendor branches ignore atd and always open the details page.
                jumpIntent = Intent().apply {
                    action = "android.intent.action.VIEW"
                    data = Uri.parse("market://details?id=" + activity.packageName)
                    `package` = XIAOMI_PACKAGE
                }
            }

            RomUtil.isLenovo() || RomUtil.isMotolora() -> { //联想应用商店-已安装
                jumpIntent = Intent().apply {
                    action = "android.intent.action.VIEW"
                    data = Uri.parse("market://details?id=" + activity.packageName)
                    `package` = LENOVO_PACKAGE
                }
            }

            RomUtil.isSamsung() -> { //三星应用商店-已安装
                jumpIntent = Intent().apply {
                    action = "android.intent.action.VIEW"
                    data = Uri.parse("market://details?id=" + activity.packageName)
                    `package` = SAMSUNG_PACKAGE
                }
            }

            else -> {
                jumpIntent = Intent().apply {
                    action = "android.intent.action.VIEW"
                    data = Uri.parse("market://details?id=" + activity.packageName)
                }
            }
        }

        // A throw here, for example when the targeted store cannot handle the Intent, falls
        // through to the backup URL instead of propagating.
        try {
            activity.startActivity(jumpIntent)
            return true
        } catch (throwable: Throwable) {
        }

        //跳转到备用链接
        try {
            // With a null or blank backupUrl, or if this launch also throws, the method returns
            // false.
            if (!backupUrl.isNullOrBlank()) {
                activity.startActivity(Intent().apply {
                    action = "android.intent.action.VIEW"
                    data = Uri.parse(backupUrl)
                })
                return true
            }
        } catch (throwable: Throwable) {
        }
        return false
    }

    //跳转应用商店中指定应用的详情页
    fun navigateToAppMarket(context: Context, packageName: String?, description: String?, mm_detail: String?) {
        // Throwables serve as jumps into the catch block. The direct detail Intent is sent only
        // when the vendor store is HUAWEI_PACKAGE and the channel is "huawei". Every other case, a
        // blank packageName included, goes to the URL fallback.
        try {
            if (packageName.isNullOrBlank()) {
                throw Throwable("包名为空")
            }

            val curMarketPackage: String? = getMarketPackageName(context)
            if (curMarketPackage == HUAWEI_PACKAGE && AppUtils.getChannel() == "huawei") {
                val intent = Intent("com.huawei.appmarket.intent.action.AppDetail").apply {
                    `package` = HUAWEI_PACKAGE
                    putExtra("APP_PACKAGENAME", packageName)
                }
                context.startActivity(intent)
            } else {
                throw Throwable("使用详情页方式")
            }
        } catch (throwable: Throwable) {
            try {
                val jumpUrl: String?
                if (isBrandChannelMatched(context)) { //当前渠道包跟所在手机品牌渠道匹配时
                    jumpUrl = if (!description.isNullOrBlank()) description else "market://details?id=${packageName}"
                } else {
                    jumpUrl = if (!mm_detail.isNullOrBlank()) mm_detail else "market://details?id=${packageName}"
                }

                //跳转到URL
                val intent = Intent().apply {
                    action = "android.intent.action.VIEW"
                    data = Uri.parse(jumpUrl)
                }
                // Failures here are swallowed and the method returns nothing, so callers cannot
                // tell whether any page opened.
                context.startActivity(intent)
            } catch (throwable: Throwable) {
            }
        }
    }
}
