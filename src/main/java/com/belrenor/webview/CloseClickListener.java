/*
 * Close button handler that finishes the landing page activity at once, whatever the web view
 * history holds.
 */
package com.belrenor.webview;

import android.view.View;

import com.belrenor.sdk.basead.ui.web.WebLandPageActivity;

public final class CloseClickListener implements View.OnClickListener {
    public final WebLandPageActivity activity;

    public CloseClickListener(WebLandPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
