/*
 * Pairs a platform name, written as one of the PLATFORM_ strings, with an app key for that
 * platform.
 */
package galbedex.lib.entity

class OpenPlatformInfo {
    var platform: String? = null
    var appKey: String? = null

    companion object {
        const val PLATFORM_WEIXIN = "WeiXin"
        const val PLATFORM_QQ = "QQ"
        const val PLATFORM_BAIDU = "BaiDu"
        const val PLATFORM_DOUYIN = "DouYin"
    }
}
