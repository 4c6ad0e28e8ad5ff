// Stand-in for the ad SDK's MraidWebView (not in the tree): the web view an MRAID creative is shown in.
package com.belrenor.sdk.basead.mraid;

import android.content.Context;
import android.webkit.WebView;

public class MraidWebView extends WebView {
    public MraidWebView(Context context) {
        super(context);
    }
}
