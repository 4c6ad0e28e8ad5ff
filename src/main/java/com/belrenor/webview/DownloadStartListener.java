/*
 * Handles a download request from the landing page web view. With an ad item, a session and a
 * non-empty vendor name, it first offers the URL to the click handler; if that accepts, action 6
 * is finished at once. Otherwise the path depends on how long the page has been open: after more
 * than 2500 ms a dialog for action 7 (or 11 without ad data) is shown, and sooner the URL goes
 * straight to MessageUtil and the pending action is finished.
 */
package com.belrenor.webview;

import android.text.TextUtils;
import android.webkit.DownloadListener;

import com.belrenor.config.FeatureFlags;
import com.belrenor.message.MessageUtil;
import com.belrenor.sdk.basead.ui.web.WebLandPageActivity;

public final class DownloadStartListener implements DownloadListener {
    public final WebLandPageActivity activity;

    public DownloadStartListener(WebLandPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDownloadStart(
            String url, String userAgent, String contentDisposition
            , String mimeType, long contentLength) {

        FeatureFlags.getInstance();

        if (activity.adItem != null && activity.adSession != null
                && !TextUtils.isEmpty(activity.adItem.vendorName)) {

            if (activity.clickHandler != null) {
                if (activity.clickHandler.startDataFetchApp(
                        activity.getApplicationContext()
                        , activity.adItem, activity.adSession, url)) {
                    activity.pendingAction = 6;
                    activity.downloadState = 1;
                    activity.reportStage = 2;
                    activity.finishPendingAction();
                    return;
                }
            }

            // A page opened 3000 ms ago gives 3000 > 2500 and takes the dialog path; one opened
            // 1000 ms ago takes the direct path.
            if (System.currentTimeMillis() - activity.openTime > 2500L) {
                WebLandPageActivity.showActionDialog(
                        7, activity, url
                );
                return;
            } else {
                activity.downloadState = 2;
                if (!TextUtils.isEmpty(url)) {
                    MessageUtil.show(url);
                    activity.pendingAction = 7;
                }
            }
        } else {
            if (System.currentTimeMillis() - activity.openTime > 2500L) {
                WebLandPageActivity.showActionDialog(
                        11, activity, url
                );
                return;
            } else {
                if (!TextUtils.isEmpty(url)) {
                    MessageUtil.show(url);
                    activity.pendingAction = 11;
                }
            }
        }

        // Reached only by the direct paths; the handler path and both dialog branches return
        // before this.
        activity.reportStage = 2;
        activity.finishPendingAction();
    }
}
