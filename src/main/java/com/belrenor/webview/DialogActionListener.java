/*
 * Button handler for the landing page's action dialog: it records the chosen action type on the
 * activity, passes the URL to MessageUtil, reports the click with codes 3 and 1, and lets the
 * activity complete the pending action.
 */
package com.belrenor.webview;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.belrenor.message.MessageUtil;
import com.belrenor.report.ReportSender;
import com.belrenor.sdk.basead.ui.web.WebLandPageActivity;

public final class DialogActionListener
        implements DialogInterface.OnClickListener {
    public final WebLandPageActivity activity;
    public final int actionType;
    public final String url;

    public DialogActionListener(int actionType
            , WebLandPageActivity activity, String url) {
        this.activity = activity;
        this.actionType = actionType;
        this.url = url;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Type 7 sets downloadState to 2, matching what DownloadStartListener does for type 7 when
        // no dialog is shown.
        if (actionType == 7) {
            activity.downloadState = 2;
        }

        String action = url;
        WebLandPageActivity activity = this.activity;

        // An empty URL leaves pendingAction unchanged, yet the report and finishPendingAction
        // still run.
        if (!TextUtils.isEmpty(action)) {
            MessageUtil.show(action);
            activity.pendingAction = actionType;
        }

        activity.reportStage = 2;

        ReportSender.report(3, 1, activity.adSession, activity.adItem, url
                , activity.openTime > 0);

        activity.finishPendingAction();
    }
}
