// Stand-in for the ad SDK's ReportSender (not in the tree): sends the SDK's reports; with no ad server here a report is dropped.
package com.belrenor.report;

import com.belrenor.admodel.AdItem;
import com.belrenor.admodel.AdUnitBase;
import com.belrenor.event.EventReport;
import com.belrenor.session.AdSession;

public class ReportSender {
    public static void send(EventReport report) {
    }

    public static void send(String type, String message, String psid, String sdkType) {
    }

    public static void sendClick(int clickType, int clickArea, AdSession session, AdUnitBase ad, Object extra, boolean fromUser) {
    }

    public static void report(String type, String message, String appKey, String extra) {
    }

    public static void report(AdItem adItem, AdSession session, String type, String url) {
    }

    public static void report(int event, int action, AdSession session, AdItem adItem, String url, boolean opened) {
    }

    public static void reportShown(AdItem adItem, AdSession session) {
    }

    public static void report(AdItem adItem, AdSession session, boolean success, long elapsed, int errorCode, String reason,
                              long startTime, String url) {
    }

    public static void sendReport(AdItem adItem, AdSession session, String rewardFlag, ReportTracker.Entry timing, boolean success,
                                  int materialType) {
    }

    public static void reportUrls(AdUnitBase ad, AdSession session, int action, java.util.List urls, java.util.List resolvedUrls,
                                  java.util.Map macroValues) {
    }

    public static void reportFiltered(AdUnitBase ad, java.util.List keptUrls, java.util.List filteredUrls) {
    }

    public static void report(AdItem adItem, AdSession session, int clickType, boolean byUser, int result, String url, int delay,
                              int netMode) {
    }

    public static void sendLoadError(AdSession session, AdItem adItem, int kind, String code) {
    }
}
