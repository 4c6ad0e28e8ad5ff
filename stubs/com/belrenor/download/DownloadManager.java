// Stand-in for the ad SDK's DownloadManager (not in the tree): the APK-offer download manager: its context, its table, and how it reports an offer's action.
package com.belrenor.download;

import android.content.Context;

import com.belrenor.admodel.AdUnitBase;
import com.belrenor.admodel.DownloadRecord;
import com.belrenor.admodel.TemplateAdItem;
import com.belrenor.database.StorageProvider;
import com.belrenor.db.DownloadDatabase;

import java.util.HashMap;

public class DownloadManager {
    public final Context context;
    public final DownloadDatabase database;
    public final HashMap<String, Integer> contentLengths = new HashMap<>();

    public DownloadManager(Context context) {
        this.context = context.getApplicationContext();
        this.database = new DownloadDatabase(StorageProvider.of(context));
    }

    /** The record as an ad unit: its ad, package and status. */
    public static AdUnitBase toAdapter(DownloadManager manager, DownloadRecord record) {
        TemplateAdItem item = new TemplateAdItem();
        item.adId = record.adId;
        item.appId = record.appId;
        item.packageName = record.packageName;
        item.setStatus(record.status);
        return item;
    }

    public static DownloadRecord toRecord(DownloadManager manager, DownloadTask task) {
        DownloadRecord record = manager.database.findById(task.uniqueId);
        if (record == null) {
            record = new DownloadRecord();
            record.uniqueId = task.uniqueId;
        }
        record.progress = task.progress;
        record.filePath = task.getSavePath();
        record.action = task.offerAction;
        return record;
    }

    /** Notes the offer's action on its download. */
    public void reportAction(DownloadTask task, String action) {
        task.offerAction = action;
    }

    public void applyContentLength(String url, int length, String savePath) {
        contentLengths.put(url, length);
    }
}
