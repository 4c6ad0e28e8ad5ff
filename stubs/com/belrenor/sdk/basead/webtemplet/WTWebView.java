// Stand-in for the ad SDK's WTWebView (not in the tree): the web view of the SDK's web templates.
package com.belrenor.sdk.basead.webtemplet;

import android.content.Context;
import android.webkit.WebView;

public class WTWebView extends WebView {
    public WTWebView(Context context) {
        super(context);
    }

    public void release() {
        destroy();
    }
}
