/*
 * Drives the preload of one ad item's resources and reports a single success or failure to its
 * listener. start() gathers the item's resource URLs that are not yet on disk into pendingUrls,
 * registers the task with PreloadManager, and starts a shared video loader or a
 * ResourceDownloadTask for each. Those downloads call back into PreloadManager, which trims
 * pendingUrls and calls finishWith or onError. Every distinct state passed to finishWith counts
 * down completionGuard. Whichever comes first, a count of zero or onError, calls the listener and
 * unregisters the task.
 */
package com.belrenor.preload;

import android.text.TextUtils;

import com.belrenor.admodel.AdItem;
import com.belrenor.admodel.AdSettings;
import com.belrenor.bidding.MediaCache;
import com.belrenor.scheduler.TaskDispatcher;
import com.belrenor.error.OfferError;
import com.belrenor.executor.TaskExecutor;
import com.belrenor.lifecycle.ClickTargetChecks;
import com.belrenor.loader.FileLoader;
import com.belrenor.report.ModuleRegistry;
import com.belrenor.session.AdSession;

import java.util.ArrayList;
import java.util.List;

public final class PreloadTask {
    public static final int DEFAULT_STATE = 0;

    /**
     * Settings come from the item's settings, falling back to the session's settings, so
     * data must be non-null when the item has none. The LoadHost lets the completion guard reach
     * this task's listener.
     */
    public PreloadTask(String key, boolean isHighPriority, AdItem item, AdSession data) {
        this.highPriority = isHighPriority;
        this.material = item;
        this.slotConfig = data;

        AdSettings s = item.settings;
        AdSettings sdkData = s != null ? s : data.settings;
        this.adData = sdkData;

        this.threshold = sdkData.pageSize;

        this.completionGuard = new LoadState();
        this.completionGuard.tracker = new LoadHost(this);
    }

    public void start() {
        // When canPreloadNow holds, state 1 is reported at once, yet the scan below still runs so
        // resources keep downloading. Later finishWith(1) calls change nothing, because completed
        // is already true and state 1 is already recorded in the guard.
        boolean preCache = canPreloadNow();
        if (preCache) {
            if (adData != null) {
                adData.preloadState = 1;
            }
            finishWith(1);
        }

        List<String> resources = material.buildItems(adData, slotConfig.fullScreen);

        // A null list fails the whole task with code 30003. An empty list instead means there is
        // nothing to wait for.
        if (resources == null) {
            String message = "Incomplete resource allocation! MissResource: " + material.getItemTypeName();
            onError(new OfferError("30003", message));
            return;
        }

        int keysSize = resources.size();
        if (keysSize == 0) {
            downloadAll();
            finishWith(1);
            return;
        }

        pendingUrls = new ArrayList<>(keysSize);
        for (int i = 0; i < keysSize; i++) {
            String key = resources.get(i);
            if (TextUtils.isEmpty(key)) continue;

            // Keys matching the bid token are the video. Under preCache it is skipped only at 100
            // percent in MediaCache. Otherwise it is skipped once the cached percent reaches
            // preloadCount, for example 45 cached against a preloadCount of 30.
            if (material.matchesBidToken(key)) {
                if (preCache) {
                    if (material != null) {
                        String token = material.bidToken;
                        if (!TextUtils.isEmpty(token) && MediaCache.getInstance().getCachedCount(token) >= 100) continue;
                    }
                } else if (PreloadUtils.isWithinLimit(material, adData)) {
                    continue;
                }

                if (!pendingUrls.contains(key)) {
                    int threshold = adData.preloadCount;
                    pendingUrls.add(key);
                }
            } else if (!PreloadUtils.isCached(1, key) && !pendingUrls.contains(key)) {
                pendingUrls.add(key);
            }
        }

        if (ClickTargetChecks.isVideoFirst(material, slotConfig)) {
            if (material.skipsImageCheck()) {
                if (PreloadUtils.isWithinLimit(material, adData)) {
                    if (!TextUtils.isEmpty(material.displayLabel)) {
                        pendingUrls.remove(material.displayLabel);
                    }
                }
            }
        }

        int pendingUrlsSize = pendingUrls.size();
        if (pendingUrlsSize == 0) {
            downloadAll();
            finishWith(1);
            return;
        }

        // Registering and starting work under this task's lock makes PreloadManager callbacks from
        // other threads, which lock each task, wait until every URL here has been handled.
        // Callbacks on this thread re-enter the lock.
        synchronized (this) {
            PreloadManager.getInstance().register(this);

            // Iterates a copy because notifyLoaded, called synchronously below, removes entries
            // from pendingUrls and may finish the task.
            List<String> reserves = new ArrayList<>(pendingUrls);
            for (String url : reserves) {
                boolean isVideo = material.matchesBidToken(url);

                int threshold = adData.preloadCount;
                if (isVideo) {
                    if (preCache) {
                        if (material != null) {
                            String token = material.bidToken;
                            if (!TextUtils.isEmpty(token) && MediaCache.getInstance().getCachedCount(token) >= 100) {
                                PreloadManager.getInstance().notifyLoaded(100, url);
                                continue;
                            }
                        }
                    } else if (PreloadUtils.isWithinLimit(material, adData)) {
                        PreloadManager.getInstance().notifyLoaded(threshold, url);
                        continue;
                    }

                    // FileLoader instances are shared per bid token, so the loader is started only
                    // when idle. A busy one is left to finish work another request began.
                    PreloadRequest task = new PreloadRequest(material, adData, slotConfig);
                    task.startTime = System.currentTimeMillis();

                    FileLoader file = task.fileLoader;
                    file.isIdle();
                    if (file.isIdle()) {
                        file.reset();
                        file.state = 1;
                        file.start();
                    }
                } else {
                    // A stored status of 0 marks a download already begun for this URL by some
                    // task, so no second download starts. Its result still reaches this task
                    // through PreloadManager.
                    Integer cached = (Integer) PreloadUtils.priorityByKey.get(url);
                    if (cached != null && cached == 0) {
                        continue;
                    }

                    if (PreloadUtils.isCached(1, url)) {
                        PreloadUtils.raisePriority(100, url);
                        PreloadManager.getInstance().notifyLoaded(100, url);
                    } else {
                        PreloadUtils.raisePriority(DEFAULT_STATE, url);
                        new ResourceDownloadTask(
                                highPriority,
                                material,
                                url
                        ).start();
                    }
                }
            }
        }

        downloadAll();
    }

    /**
     * Starts a ResourceDownloadTask for every fallback item whose file is not yet stored. These
     * URLs never enter pendingUrls, so the task's success does not wait for them.
     */
    public void downloadAll() {
        List<String> allDownloads = material.buildFallbackItems(adData);
        boolean fullScreen = slotConfig.fullScreen;

        allDownloads.size();
        final int size = allDownloads.size();
        if (size > DEFAULT_STATE) {
            for (int j = 0; j < size; j++) {
                String key = allDownloads.get(j);
                if (!PreloadUtils.isCached(1, key)) {
                    ResourceDownloadTask downloader = new ResourceDownloadTask(highPriority, material, key);
                    downloader.start();
                }
            }
        }
    }

    public boolean canPreloadNow() {
        // True only when downloadMode is 1 and the creative type is not 2. Missing settings count
        // as mode 2, so the answer is then false.
        int type = adData != null ? adData.downloadMode : 2;
        int cacheMode = material != null && material.getCreativeType() == 2 ? 1 : 0;
        return type == 1 && cacheMode == 0;
    }

    /**
     * State 1 means the resources are in place, and its first arrival runs a size step once. That
     * step is an ImageSizeLoader when preloadOnly and the item has no status or progress yet,
     * state 3 at once when it has, or a VideoSizeTask when not preloadOnly. If needsMediaCheck is
     * set, state 4 is recorded unless the video is within limit and lacks positive priority and
     * weight, in which case a VideoPreloadTask runs on the IO thread. Every call then counts down
     * the completion guard.
     */
    public void finishWith(int newState) {
        boolean tracker = preloadOnly;
        if (newState == 1) {
            if (!completed) {
                completed = true;
                if (tracker) {
                    int status;
                    synchronized (material) {
                        status = material.status;
                    }
                    if (status <= 0 && material.getProgress() <= 0) {
                        TaskExecutor.getInstance().runDelayed(new ImageSizeLoader(this), 0, 4);
                    } else {
                        material.getStatus();
                        material.getProgress();
                        finishWith(3);
                    }
                } else {
                    TaskExecutor.getInstance().runDelayed(new VideoSizeTask(this), 0, 4);
                }

                if (needsMediaCheck) {
                    if (!PreloadUtils.isWithinLimit(material, adData)) {
                        finishWith(4);
                    } else {
                        if (material.priority > 0 && material.weight > 0) {
                            finishWith(4);
                        } else {
                            ModuleRegistry.getInstance();
                            // Module key: placement id and request id
                            String cacheKey = slotConfig.unitId + "_ " + slotConfig.requestId;
                            long now = System.currentTimeMillis();
                            ModuleRegistry.getInstance().getModule(cacheKey).startTime = now;
                            TaskExecutor.getInstance().runOnIoThread(new VideoPreloadTask(this));
                        }
                    }
                }
            }
        }

        LoadState state = completionGuard;
        // A state counts only once, and only before completion. If attemptCount started at 2,
        // calls with 1, 1 and 3 reach zero on the third call, which flips loading, calls onSuccess
        // and unregisters the task.
        if (state != null && !state.loading.get() && !state.listeners.contains(newState)) {
            state.listeners.add(newState);

            int remain = state.attemptCount.get();
            int remaining = state.attemptCount.decrementAndGet();
            if (remaining == DEFAULT_STATE) {
                state.loading.set(true);
                LoadHost holder = state.tracker;
                if (holder != null) {
                    LoadCallback callback = holder.host.listener;
                    if (callback != null) {
                        callback.onSuccess();
                    }
                    unregister(holder.host);
                }
            }
        }
    }

    /**
     * Fails the task unless the guard already completed, and flipping loading stops any later
     * finishWith from counting. A second error is ignored.
     */
    public void onError(OfferError error) {
        error.getCode();
        finished = true;
        LoadState state = completionGuard;
        if (state != null && !state.loading.get()) {
            state.loading.set(true);
            LoadHost task = state.tracker;
            if (task != null) {
                LoadCallback callback = task.host.listener;
                if (callback != null) {
                    callback.onFailure(error);
                }
                unregister(task.host);
            }
        }
    }

    /**
     * Removes the task from PreloadManager by identity under the manager's lock, then removes its
     * LoadTimeoutTask from TaskDispatcher. A task not in the list is skipped.
     */
    public static void unregister(PreloadTask task) {
        PreloadManager manager = PreloadManager.getInstance();
        synchronized (manager) {
            int size = manager.listeners.size();
            int index = -1;
            for (int i = 0; i < size; i++) {
                if (task == manager.listeners.get(i)) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                manager.listeners.remove(index);
            }
        }
        TaskDispatcher.getInstance().remove(task.stateCallback);
    }

    public String cacheKey;
    public ArrayList pendingUrls;
    public LoadCallback listener;

    public final boolean highPriority;
    public final AdItem material;
    public final AdSettings adData;
    public final AdSession slotConfig;
    public final int threshold;
    public final LoadTimeoutTask stateCallback = new LoadTimeoutTask(this);
    public final LoadState completionGuard;

    public volatile boolean finished;
    /**
     * completed limits the finishWith(1) work to one run. preloadOnly and needsMediaCheck choose
     * that work, so they must be set before finishWith(1) first runs.
     */
    public boolean completed = false;
    public boolean preloadOnly = false;
    public boolean needsMediaCheck = false;
}
