// Stand-in for the ad SDK's DeepLinkChecker (not in the tree): opens no deep link; a url stays as it is.
package com.belrenor.deeplink;

import android.content.Context;

import com.belrenor.admodel.AdItem;
import com.belrenor.admodel.ClickResult;

public class DeepLinkChecker {
    public static ClickResult checkDeepLink(Context context, String url, AdItem adItem) {
        return new ClickResult(false, url);
    }

    public static ClickResult resolveUrl(String url) {
        return new ClickResult(false, url);
    }
}
