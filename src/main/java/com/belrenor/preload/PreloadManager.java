/*
 * Singleton registry of PreloadTasks waiting for resources, and the fan-out point for download
 * results. notifyLoaded and notifyError take a URL and visit every registered task under that
 * task's lock. They update the status map in PreloadUtils, drop the URL from the task's
 * pendingUrls, and decide whether the task succeeds through finishWith(1) or fails through
 * onError. Tasks unregister themselves when they complete. The loops tolerate this because they
 * iterate a snapshot of the copy-on-write list.
 */
package com.belrenor.preload;

import android.text.TextUtils;

import com.belrenor.error.OfferError;
import com.belrenor.lifecycle.ClickTargetChecks;
import com.belrenor.report.ReportSender;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PreloadManager {
    public static volatile PreloadManager instance;
    /**
     * Copy-on-write so that tasks can unregister while a notify loop iterates. register and
     * unregister also lock the manager.
     */
    public final CopyOnWriteArrayList<PreloadTask> listeners = new CopyOnWriteArrayList<>();

    public static PreloadManager getInstance() {
        if (instance == null) {
            synchronized (PreloadManager.class) {
                if (instance == null) {
                    instance = new PreloadManager();
                }
            }
        }
        return instance;
    }

    public synchronized void register(PreloadTask taskEngine) {
        this.listeners.add(taskEngine);
    }

    /**
     * presetId is the loaded percent for URL s. The URL leaves a task's pendingUrls when it is not
     * the video, or when the percent reaches preloadCount. With preloadCount 60, a call with 40
     * for the bid token leaves it pending, and a later call with 100 removes it.
     */
    public void notifyLoaded(int presetId, String s) {
        CopyOnWriteArrayList<PreloadTask> copy = this.listeners;
        if (copy != null) {
            for (PreloadTask taskEngine : copy) {
                taskEngine.pendingUrls.size();
                synchronized (taskEngine) {
                    PreloadUtils.raisePriority(presetId, s);
                    ArrayList arrayList = taskEngine.pendingUrls;
                    if (arrayList != null && arrayList.contains(s)) {
                        if (!taskEngine.material.matchesBidToken(s) || taskEngine.adData.preloadCount <= presetId) {
                            taskEngine.pendingUrls.remove(s);

                            if (taskEngine.material.matchesBidToken(s)) {
                                VideoPreloadUtils.preloadIfNeeded(taskEngine.material, taskEngine.adData);
                            }
                            // If URLs are still pending, a video-first task that just got its
                            // video stops waiting for its image and succeeds if that empties the
                            // list. The image is getTitleFor when appType is 2 and displayLabel
                            // otherwise. An empty list succeeds directly.
                            if (!taskEngine.pendingUrls.isEmpty()) {
                                if (ClickTargetChecks.isVideoFirst(taskEngine.material, taskEngine.slotConfig)) {
                                    String image = taskEngine.material.displayLabel;
                                    if (TextUtils.equals(String.valueOf(taskEngine.slotConfig.settings.appType), "2")) {
                                        image = taskEngine.material.getTitleFor(taskEngine.adData);
                                    }
                                    if (taskEngine.material.matchesBidToken(s) && !TextUtils.isEmpty(image)) {
                                        ArrayList arrayList2 = taskEngine.pendingUrls;
                                        arrayList2.remove(image);
                                        if (taskEngine.pendingUrls.isEmpty()) {
                                            taskEngine.finishWith(1);
                                        }
                                    }
                                }
                            } else {
                                taskEngine.finishWith(1);

                            }


                        }
                    }
                }

            }
        }
    }

    /**
     * Marks key as failed in the status map and removes it from every task's pendingUrls. For a
     * video-first task whose video failed, it sends a load error report. Each task's outcome then
     * depends on the session's appType.
     */
    public void notifyError(String key, OfferError adError) {
        CopyOnWriteArrayList<PreloadTask> copy = this.listeners;
        if (copy != null) {
            for (PreloadTask taskEngine : copy) {
                taskEngine.pendingUrls.size();
                adError.getCode();
                synchronized (taskEngine) {
                    PreloadUtils.raisePriority(-1, key);
                    ArrayList arrayList = taskEngine.pendingUrls;
                    if (arrayList != null) {
                        arrayList.remove(key);
                    }
                    boolean isVideo = taskEngine.material.matchesBidToken(key);
                    if (isVideo && ClickTargetChecks.isVideoFirst(taskEngine.material, taskEngine.slotConfig)) {
                        ReportSender.sendLoadError(taskEngine.slotConfig, taskEngine.material, 1, adError.getCode());
                    }
                    String appType = String.valueOf(taskEngine.slotConfig.settings.appType);
                    // The switch maps appType text to a case. "1" and "3" fail the task, and "0"
                    // counts it as succeeded. "2" and "4" go to the image-and-video rules below.
                    // Any other value leaves the task as it is apart from the removal above.
                    char mode = 65535;
                    switch (appType.hashCode()) {
                        case 48:
                            if (appType.equals("0")) {
                                mode = 2;
                                break;
                            }
                            break;
                        case 49:
                            if (appType.equals("1")) {
                                mode = 0;
                                break;
                            }
                            break;
                        case 50:
                            if (appType.equals("2")) {
                                mode = 4;
                                break;
                            }
                            break;
                        case 51:
                            if (appType.equals("3")) {
                                mode = 1;
                                break;
                            }
                            break;
                        case 52:
                            if (appType.equals("4")) {
                                mode = 3;
                                break;
                            }
                            break;
                    }
                    if (mode != 0 && mode != 1) {
                        if (mode != 2) {
                            if (mode == 3 || mode == 4) {
                                String image = taskEngine.material.displayLabel;
                                if (TextUtils.equals(String.valueOf(taskEngine.slotConfig.settings.appType), "2")) {
                                    image = taskEngine.material.getTitleFor(taskEngine.adData);
                                }
                                // An error for a URL that is neither the video nor the task's
                                // image fails the task, as does such an error when the image is
                                // empty. A video error that leaves pendingUrls empty counts as
                                // success. Otherwise the task keeps waiting while its bid token or
                                // displayLabel is still pending, and fails when neither is.
                                boolean isReplica = isVideo || !TextUtils.isEmpty(image) && TextUtils.equals(image, key);
                                if (isReplica) {
                                    if (TextUtils.isEmpty(image)) {
                                        taskEngine.onError(adError);
                                    } else if (!isVideo || taskEngine.pendingUrls.size() != 0) {
                                        ArrayList arrayList2 = taskEngine.pendingUrls;
                                        if (arrayList2 != null && (arrayList2.contains(taskEngine.material.bidToken) || taskEngine.pendingUrls.contains(taskEngine.material.displayLabel))) {
                                            // Wait for next
                                        } else {
                                            taskEngine.onError(adError);
                                        }
                                    } else {
                                        taskEngine.finishWith(1);
                                    }
                                } else {
                                    taskEngine.onError(adError);
                                }
                            }
                        } else {
                            taskEngine.finishWith(1);
                        }
                    } else {
                        taskEngine.onError(adError);
                    }
                }
            }
        }
    }
}
