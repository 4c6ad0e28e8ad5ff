/*
 * Supplies update info to the update helper: it prefers the app info's latestPgyerVerInfo and
 * falls back to latestVerInfo, and gives null when both are null or app info is missing.
 */
package com.ixsaza.location.ui.settings

import galbedex.lib.entity.UpdateInfo
import galbedex.lib.iter.UpdateInfoProvider
import galbedex.lib.utils.AppUtils

class LatestUpdateInfoProvider : UpdateInfoProvider {
    override fun getUpdateInfo(): UpdateInfo? {
        return AppUtils.getAppInfo()?.latestPgyerVerInfo ?: AppUtils.getAppInfo()?.latestVerInfo
    }
}
