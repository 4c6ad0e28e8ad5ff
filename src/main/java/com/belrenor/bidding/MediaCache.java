package com.belrenor.bidding;

import com.belrenor.config.FeatureFlags;
import com.belrenor.database.StorageFactory;
import com.belrenor.database.StorageProvider;
import com.belrenor.database.VideoCacheDb;
import com.belrenor.executor.TaskExecutor;
import com.belrenor.prefs.KeyUtils;
import com.belrenor.settings.SettingsManager;
import com.belrenor.storage.FileStore;

import java.io.File;
import java.util.HashMap;

public final class MediaCache {
    public static volatile MediaCache instance;
    public final String cacheTag = "a0";
    public long maxSize = 209715200L;
    public long usedSize = 0;
    public final VideoCacheDb dbHelper;
    public volatile boolean ready = false;
    public final HashMap counts;

    // Opens the shared video cache database and loads the size limit from the settings.
    public MediaCache() {
        StorageProvider provider = StorageProvider.of(FeatureFlags.get().context);
        if (VideoCacheDb.instance == null) {
            synchronized (StorageFactory.class) {
                if (VideoCacheDb.instance == null) {
                    VideoCacheDb.instance = new VideoCacheDb(provider);
                }
            }
        }
        this.dbHelper = VideoCacheDb.instance;
        this.counts = new HashMap();
        long limit = SettingsManager.getInstance().getLongValue(4);
        this.maxSize = limit;
    }

    // Double-checked locking singleton
    // Thread-safe and lazy-loaded for performance and concurrency.
    // volatile ensures visibility across threads.
    public static MediaCache getInstance() {
        if (instance == null) {
            synchronized (MediaCache.class) {
                if (instance == null) {
                    instance = new MediaCache();
                }
            }
        }
        return instance;
    }

    // Returns the cached ready rate for this id, or 0 when the cached file is missing or incomplete.
    public final synchronized int getCachedCount(String orderId) {
        if (this.counts.containsKey(orderId) && this.counts.get(orderId) != null) {
            return ((Integer) this.counts.get(orderId)).intValue();
        }
        VideoCacheInfo info = this.dbHelper.getCacheInfo(orderId);
        if (info != null && info.readyRate > 0) {
            File file = new File(info.filePath);
            if (file.exists() && file.length() >= info.totalSize) {
                this.counts.put(orderId, Integer.valueOf(info.readyRate));
                this.dbHelper.updateAccessTime(orderId);
                return info.readyRate;
            }
            // File missing or incomplete — clean up on the executor.
            TaskExecutor.getInstance().runDelayed(new CacheDeleteTask(this, info), 0L, 2);
            return 0;
        }
        return 0;
    }

    // The file of the resource of the given kind for a url, or null when it is not cached.
    public static String getCachedPath(int kind, String url) {
        String path = FileStore.getInstance().getFilePath(kind, KeyUtils.toFileKey(url));
        return new File(path).exists() ? path : null;
    }
}
