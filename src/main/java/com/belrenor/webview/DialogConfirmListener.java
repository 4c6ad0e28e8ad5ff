/*
 * Dialog button handler that only reports the click with codes 3 and 2, passing whether openTime
 * is positive; unlike DialogActionListener it changes no activity state and starts no action.
 */
package com.belrenor.webview;

import android.content.DialogInterface;

import com.belrenor.admodel.AdItem;
import com.belrenor.report.ReportSender;
import com.belrenor.sdk.basead.ui.web.WebLandPageActivity;

public final class DialogConfirmListener
        implements DialogInterface.OnClickListener {
    public final WebLandPageActivity activity;
    public final String url;

    public DialogConfirmListener(WebLandPageActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        WebLandPageActivity activity = this.activity;
        AdItem adItem = activity.adItem;
        ReportSender.report(3, 2, activity.adSession
                , adItem, url, activity.openTime > 0);
    }
}
