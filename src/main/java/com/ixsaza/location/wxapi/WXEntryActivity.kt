package com.ixsaza.location.wxapi

import com.github.dormedor.BaseWXEntryActivity
import galbedex.lib.utils.AppUtils

class WXEntryActivity: BaseWXEntryActivity() {
    override fun appId(): String? {
        return AppUtils.appInfo?.openPlatformApps?.find {
            it.platform == "WeiXin"
        }?.appKey
    }
}
