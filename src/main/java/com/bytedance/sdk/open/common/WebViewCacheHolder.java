/*
 * Keeps at most one preloaded authorization WebView in a process-wide singleton that is created
 * lazily. cacheWebView clears any prior entry, creates a PreloadableWebView and loads the
 * authorize URL. The view becomes the entry only when its first page finishes; it is then keyed by
 * a signature of the request, and a timed reset is scheduled on the main handler.
 * takeCachedWebView hands the view over once, if the signature matches, and clears the entry, so
 * the caller owns the view after that.
 */
package com.bytedance.sdk.open.common;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.WebView;

import com.bytedance.sdk.open.aweme.authorize.AuthorizeUrlBuilder;
import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.init.DouYinSdkContext;
import com.bytedance.sdk.open.aweme.utils.LogUtils;
import com.bytedance.sdk.open.aweme.utils.ThreadUtils;

public final class WebViewCacheHolder {

    private static final String TAG = "WebViewCacheHolder";

    /**
     * 60 seconds: once the page has loaded, the entry is destroyed unless it is taken within this
     * time.
     */
    private static final int CACHE_TIMEOUT_MS = 60_000;

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile WebViewCacheHolder instance;

    private WebView webView = null;

    private String cacheKey = null;

    private Handler mainHandler = ThreadUtils.getMainHandler();

    public static WebViewCacheHolder getInstance() {
        if (instance == null) {
            synchronized (WebViewCacheHolder.class) {
                if (instance == null) {
                    instance = new WebViewCacheHolder();
                }
            }
        }
        return instance;
    }

    private WebViewCacheHolder() {
        // do nothing
    }

    /**
     * cache a preload webview
     *
     * @param context context used to create the webview
     */
    public void cacheWebView(final Context context, Authorization.Request request) {

        // Destroys the previously cached view, if any, before a new preload starts.
        resetCache();

        final PreloadableWebView preloadView = new PreloadableWebView(context);

        final String authUrl = buildAuthUrl(context, request);
        final String signature = buildSignature(request);

        preloadView.setListener(new PreloadableWebView.PageLoadListener() {
            @Override
            public void onPageLoaded() {
                LogUtils.i(TAG, "cache set:" + authUrl + "\nsign:" + signature);
                WebViewCacheHolder.this.webView = preloadView;
                WebViewCacheHolder.this.cacheKey = signature;
                // Cancels any timeout still pending from an earlier load. TAG is the token here,
                // and it matches because msg.obj is set to TAG below.
                mainHandler.removeCallbacksAndMessages(TAG);
                Message msg = Message.obtain(mainHandler, new Runnable() {
                    @Override
                    public void run() {
                        resetCache();
                    }
                });
                msg.obj = TAG;
                mainHandler.sendMessageDelayed(msg, CACHE_TIMEOUT_MS);
            }
        });

        preloadView.loadUrl(authUrl);
    }


    public WebView takeCachedWebView(Context applicationContext, Authorization.Request request) {

        String signature = buildSignature(request);

        // The signature is never null, so after the entry has been cleared (cacheKey null) this
        // always misses and returns null.
        if (!TextUtils.equals(signature, cacheKey)) {
            LogUtils.i(TAG, "cache escaped:\n" + signature + "\n" + cacheKey);
            return null;
        } else {
            LogUtils.i(TAG, "cache webview:" + (webView != null));
            // Clearing the key makes the entry single-use. The pending timeout later calls
            // resetCache, which then finds webView null and leaves the handed-out view alive.
            cacheKey = null;
            WebView cached = webView;
            webView = null;
            return cached;
        }
    }

    private void resetCache() {
        cacheKey = null;
        if (webView != null) {
            webView.destroy();
        }
        webView = null;
        LogUtils.i(TAG, "cache cleared");
    }

    private String buildAuthUrl(Context context, Authorization.Request request) {
        // BOE uses plain http and its own host; otherwise https on the production host.
        return AuthorizeUrlBuilder.buildAuthUrl(context,
                request,
                DouYinSdkContext.inst().isBoe() ? "http" : "https",
                DouYinSdkContext.inst().isBoe() ? "open-boe.douyin.com" : "open.douyin.com",
                "/platform/oauth/connect/"
        );
    }

    /**
     * Concatenates each key with its value, for example key "state" and value "abc" give
     * "stateabc", so equal requests produce equal strings.
     */
    private String buildSignature(Authorization.Request request) {
        Bundle bundle = new Bundle();
        request.toBundle(bundle);

        StringBuilder builder = new StringBuilder();

        for (String key : bundle.keySet()) {
            // Keys containing "time" are skipped, so two requests that differ only in those fields
            // yield the same signature and share the cache.
            if (!key.contains("time")) {
                builder.append(key).append(bundle.get(key));
            }
        }
        return builder.toString();
    }
}
