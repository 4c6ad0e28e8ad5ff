// Stand-in for the ad SDK's UserAgentProvider (not in the tree): sets up the web view whose user agent the SDK keeps.
package com.belrenor.prefs;

import android.webkit.WebView;

public class UserAgentProvider {
    public static void configure(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(false);
    }

    public static String getTag() {
        return "sdm";
    }
}
