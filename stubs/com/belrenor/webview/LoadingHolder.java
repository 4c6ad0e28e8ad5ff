// Stand-in for the ad SDK's LoadingHolder (not in the tree): holds the loading layout of a landing page.
package com.belrenor.webview;

import android.view.View;

public class LoadingHolder {
    public Layout layout;

    public static class Layout {
        public View view;
    }
}
