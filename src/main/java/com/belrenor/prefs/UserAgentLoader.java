/*
 * Creates a WebView and lets UserAgentProvider configure it. It then copies the WebView's
 * user-agent string into ScreenUtils.userAgent and saves it under AdxStorageKeys.USER_AGENT_KEY in
 * the "sdm_adx_rp_sdk" preferences. Any failure is swallowed, leaving the earlier values in place.
 */
package com.belrenor.prefs;

import android.content.Context;
import android.webkit.WebView;

import com.belrenor.storage.AdxStorageKeys;

public final class UserAgentLoader implements Runnable {

    public final Context context;

    public UserAgentLoader(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        try {
            // Android requires a WebView to be created on the main thread, so run() should be
            // posted there. Elsewhere the constructor throws, and the catch below swallows it.
            WebView webview = new WebView(context);
            UserAgentProvider.configure(webview);
            ScreenUtils.userAgent = webview.getSettings().getUserAgentString();
            PreferenceUtils.putString(context, "sdm_adx_rp_sdk", AdxStorageKeys.USER_AGENT_KEY, ScreenUtils.userAgent);
        } catch (Throwable ignored) {
        }
    }
}
