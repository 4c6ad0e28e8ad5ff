/*
 * Finds finished download records whose install event has not been sent and checks which of their
 * packages are now installed on the device. It sends one install event per installed package and
 * marks those records as uploaded. Records whose package is still absent stay unmarked, so a later
 * run picks them up again while they remain inside the time window. The database lock covers only
 * the query; the per-record checks, sends and saves run outside it.
 */
package com.belrenor.download;

import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;

import com.belrenor.admodel.DownloadRecord;
import com.belrenor.db.AdCacheDatabase;
import com.belrenor.db.DownloadDatabase;
import com.belrenor.event.EventReport;
import com.belrenor.report.ReportSender;
import com.belrenor.util.PackageUtils;

public final class ReportInstalledRunnable implements Runnable {
    
    public final DownloadManager manager;

    public ReportInstalledRunnable(DownloadManager downloadManager) {
        manager = downloadManager;
    }

    @Override
    public void run() {
        // query all "need upload install" download record
        AdCacheDatabase downloadDatabase = manager.database;
        ArrayList<DownloadRecord> allInstalled;
        synchronized (downloadDatabase) {
            allInstalled = new ArrayList<>();
            Cursor cursor = null;
            // 604800000 ms is 7 × 24 × 3600 × 1000. The cutoff is computed once, when the query
            // text is built.
            try {
                // finished within the last 7 days and not reported yet
                String where = "status = 5 AND is_upload_installed_agentevent != 1 AND download_end_timestamp >= "
                        + (System.currentTimeMillis() - 604800000L);
                cursor = downloadDatabase.getReadableDb()
                        .query("download_task", null, where, null, null, null, "download_start_timestamp");
                while (cursor.moveToNext()) {
                    allInstalled.add(DownloadDatabase.fromCursor(cursor));
                }
            } catch (Throwable e) {
                e.getMessage();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        if (allInstalled.size() == 0) {
            return;
        }

        allInstalled.size();
        String localAppPackageName = manager.context.getPackageName();
        for (int i = 0; i < allInstalled.size(); i++) {
            DownloadRecord record = allInstalled.get(i);
            String packageName = record.packageName;
            // Only installed packages are reported. The host app's package name is read once
            // before the loop and compared with the name resolved for the record's package to
            // choose the install status.
            if (PackageUtils.isInstalled(manager.context, packageName)) {
                // upload installed
                boolean sameAppId = TextUtils.equals(localAppPackageName, PackageUtils.resolvePackageName(manager.context, record.packageName));
                String adId = record.adId;
                String appId = record.appId;
                String offerName = record.offerName;
                String offerId = record.offerId;
                String positionId = record.unitId;
                String slotId = record.slotId;
                long durationMs = 0;
                // durationMs counts the time since the download ended and stays 0 when
                // endTimestamp is 0 or below. An end 60000 ms ago is sent as "60000".
                if (record.endTimestamp > 0) {
                    durationMs = System.currentTimeMillis() - record.endTimestamp;
                }

                int action = 2; // 2: same package, 3: different package

                if (sameAppId) {
                    action = 2;
                } else {
                    action = 3;
                }

                // Every report carries the same fixed productId and sourceType 2, plus the
                // record's ids, names and package. All numeric fields are sent as strings.
                EventReport installReport = new EventReport(null, null);
                installReport.productId = "1004713";
                installReport.adId = adId;
                installReport.appId = appId;
                installReport.offerName = offerName;
                installReport.offerId = offerId;
                installReport.unitId = positionId;
                installReport.slotId = slotId;
                installReport.packageName = packageName;
                installReport.durationMs = String.valueOf(durationMs);
                installReport.sourceType = String.valueOf(2);
                installReport.installStatus = String.valueOf(action);
                // send
                ReportSender.send(installReport);
                // update installed db
                record.uploadInstalled = 1;
                // The record is marked only after the send call returns. An exception from send or
                // save ends the whole run, because this loop has no catch.
                manager.database.save(record);
            }
        }
    }
}
