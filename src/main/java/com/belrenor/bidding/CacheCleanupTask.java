/*
 * Runs one cleanup pass over the video cache. It reads the total size recorded in the database
 * and, when that exceeds the manager's limit, removes every listed entry from disk, from the
 * database, from the manager's counts and from the shared memory cache. The manager's ready flag
 * is true while the pass runs and false afterwards.
 */
package com.belrenor.bidding;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;

import com.belrenor.v3.MemoryResourceCache;

/**
 * Deletes the cached video files listed by the database once the used cache size exceeds the limit.
 */
public final class CacheCleanupTask implements Runnable {
    public final MediaCache manager;

    public CacheCleanupTask(MediaCache manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        try {
            manager.ready = true;
            new ArrayList();
            manager.usedSize = manager.dbHelper.getTotalSize();
            // Nothing is removed when usedSize is at or under maxSize; for example, usedSize 80
            // and maxSize 100 skips the loop.
            if (manager.usedSize > manager.maxSize) {
                ArrayList<VideoCacheInfo> infos = manager.dbHelper.getAllInfos();
                infos.size();

                // Each entry is handled on its own, so a failed file delete is ignored and the
                // record step still runs.
                for (VideoCacheInfo info : infos) {
                    try {
                        File file = new File(info.filePath);
                        if (file.exists()) {
                            file.delete();
                        }
                    } catch (Throwable e) {
                    }

                    try {
                        if (!TextUtils.isEmpty(info.url)) {
                            String url = info.url;
                            manager.dbHelper.getDatabase().delete("video_res_cache_info", "video_url = ?", new String[]{url});
                            // usedSize drops by the entry's recorded totalSize, not by a size
                            // measured on disk.
                            manager.usedSize -= info.totalSize;
                            manager.counts.remove(url);
                            MemoryResourceCache memoryCache = MemoryResourceCache.getInstance();
                            // Locks the singleton memory cache so this removal does not interleave
                            // with other code that synchronizes on it.
                            synchronized (memoryCache) {
                                if (memoryCache.entries != null && !TextUtils.isEmpty(url)) {
                                    memoryCache.entries.remove(url);
                                }
                            }
                        }
                    } catch (Throwable e) {
                    }
                }
            }
        } catch (Throwable e) {
        }

        // Reached even when the pass threw, because every error is caught above.
        manager.ready = false;
    }
}
