// Stand-in for the ad SDK's IncentiveLinkRules (not in the tree): whether a double-reward ad keeps the old incentive template: a deep link (link type 3) needs its deep link and its app installed, a mini program (6) its user name and WeChat installed; any other link keeps the old one.
package com.belrenor.creative;

import android.content.Context;
import android.text.TextUtils;

import com.belrenor.admodel.AdItem;
import com.belrenor.util.PackageUtils;

public class IncentiveLinkRules {
    public static boolean shouldUseOldTemplate(Context context, AdItem item) {
        if (item.clickType == 3) {
            String targetPkg = getTargetPackage(item);
            return TextUtils.isEmpty(item.deepLink) || TextUtils.isEmpty(targetPkg) || !PackageUtils.isInstalled(context, targetPkg);
        }
        if (item.clickType == 6) {
            return TextUtils.isEmpty(item.wxUserName) || !PackageUtils.isInstalled(context, "com.tencent.mm");
        }
        return true;
    }

    /** The app a deep link opens: the ad's package. */
    public static String getTargetPackage(AdItem item) {
        return item.packageName;
    }
}
