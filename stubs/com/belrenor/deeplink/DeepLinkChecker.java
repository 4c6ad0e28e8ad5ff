// Stand-in for the ad SDK's DeepLinkChecker (not in the tree): opens no deep link; a url stays as it is.
package com.belrenor.deeplink;

import android.content.Context;

import com.belrenor.admodel.AdItem;
import com.belrenor.admodel.ClickResult;

public class DeepLinkChecker {
    /** The outcome of a deep-link check: 0 when the link was opened. */
    public static class CheckResult {
        public final int code;

        public CheckResult(int code) {
            this.code = code;
        }
    }

    /** Opens no deep link here, so the check fails (1). */
    public static CheckResult check(Context context, String deepLink, String fallbackUrl, String target, boolean loadEnabled) {
        return new CheckResult(1);
    }

    /** Whether the installed app of this package can be launched. */
    public static boolean canOpen(Context context, String packageName) {
        return context.getPackageManager().getLaunchIntentForPackage(packageName) != null;
    }

    public static ClickResult checkDeepLink(Context context, String url, AdItem adItem) {
        return new ClickResult(false, url);
    }

    public static ClickResult resolveUrl(String url) {
        return new ClickResult(false, url);
    }
}
