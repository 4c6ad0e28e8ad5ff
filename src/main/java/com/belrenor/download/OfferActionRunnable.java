/*
 * Reports the offer-action steps that a task has not yet reported. It takes the last known step
 * from the task or, if that is empty, from the task's stored record.
 */
package com.belrenor.download;

import android.text.TextUtils;

import com.belrenor.admodel.DownloadRecord;

public final class OfferActionRunnable implements Runnable {
    
    public final DownloadTask task;
    public final DownloadManager manager;

    public OfferActionRunnable(DownloadManager downloadManager, DownloadTask task) {
        manager = downloadManager;
        this.task = task;
    }

    @Override
    public void run() {
        // detect offer action
        String action = task.offerAction;
        if (TextUtils.isEmpty(action)) {
            // detect action in db record
            if (manager.database != null) {
                DownloadRecord record = manager.database.findById(task.uniqueId);
                if (record != null) {
                    action = record.action;
                }
            }
        }

        // With no step known, both steps are sent in order. After step one, only step two is sent.
        // Any other value, such as step two, sends nothing. For example, a stored action of
        // at_offer_action_1 yields one report.
        if (TextUtils.isEmpty(action)) {
            // no action reported yet: report both steps
            manager.reportAction(task, "at_offer_action_1");
            manager.reportAction(task, "at_offer_action_2");
        } else if (action.equals("at_offer_action_1")) {
            manager.reportAction(task, "at_offer_action_2");
        }
    }
}
