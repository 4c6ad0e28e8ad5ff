/*
 * Back button handler for the landing page: it steps back through the web view's history while
 * there is any, and finishes the activity once there is none or the web view is null.
 */
package com.belrenor.webview;

import android.view.View;

import com.belrenor.sdk.basead.ui.web.WebLandPageActivity;

public final class BackClickListener implements View.OnClickListener {
    public final WebLandPageActivity activity;

    public BackClickListener(WebLandPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.webView != null && activity.webView.canGoBack()) {
            activity.webView.goBack();
        } else {
            activity.finish();
        }
    }
}
