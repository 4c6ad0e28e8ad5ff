// Stand-in for the ad SDK's ReportSender (not in the tree).
package com.belrenor.report;

import android.util.Log;

import com.belrenor.admodel.AdItem;
import com.belrenor.session.AdSession;

public class ReportSender {
    private static final String TAG = "ReportSender";

    public static void report(AdItem adItem, AdSession session, String type, String url) {
        Log.i(TAG, "report " + type + " " + url);
    }

    public static void report(int event, int action, AdSession session, AdItem adItem, String url, boolean opened) {
        Log.i(TAG, "report " + event + "/" + action + " " + url);
    }

    public static void reportShown(AdItem adItem, AdSession session) {
        Log.i(TAG, "shown " + (adItem == null ? null : adItem.adId));
    }
}
