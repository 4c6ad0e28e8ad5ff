/*
 * Returns the same "WeiXin" appKey lookup as the plain entry activity, or null when appInfo, its
 * app list or a match is missing.
 */
package com.ixsaza.location.wxapi

import com.github.dormedor.DefaultWXEntryActivity
import galbedex.lib.utils.AppUtils

class WXPayEntryActivity : DefaultWXEntryActivity() {

    override fun wxAppId(): String? {
        return AppUtils.appInfo?.openPlatformApps?.find {
            it.platform == "WeiXin"
        }?.appKey
    }
}
