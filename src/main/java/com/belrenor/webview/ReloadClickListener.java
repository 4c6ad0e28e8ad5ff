/*
 * Retry handler that calls ViewUtils.show on the loading view first, then reloads the web view if
 * there is one.
 */
package com.belrenor.webview;

import android.view.View;

import com.belrenor.sdk.basead.ui.web.WebLandPageActivity;
import com.belrenor.widget.ViewUtils;

public final class ReloadClickListener implements View.OnClickListener {
    public final WebLandPageActivity activity;

    public ReloadClickListener(WebLandPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ViewUtils.show(activity.loadingView);

        if (activity.webView != null) {
            activity.webView.reload();
        }
    }
}
