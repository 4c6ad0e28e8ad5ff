/*
 * Reads width, height and duration from the cached video file of a preload task's material and
 * stores them on that material, recording the time in the report module. It runs on the pool
 * created by VideoPreloadTask and wakes that task's wait by calling notifyAll on the same executor
 * object. If the file is missing, the fields stay untouched and the waiter is still woken. Any
 * exception instead finishes the host with code 4.
 */
package com.belrenor.preload;

import android.media.MediaMetadataRetriever;

import com.belrenor.prefs.KeyUtils;
import com.belrenor.report.ModuleRegistry;
import com.belrenor.resource.ResourceFileManager;
import com.belrenor.session.AdSession;

import java.io.File;
import java.util.concurrent.ExecutorService;

public final class VideoMetaReader implements Runnable {

    public final VideoPreloadTask owner;
    public final ExecutorService executor;

    public VideoMetaReader(VideoPreloadTask owner, ExecutorService executor) {
        this.owner = owner;
        this.executor = executor;
    }

    @Override
    public final void run() {
        try {
            // The path comes from ResourceFileManager type 4 and the file key of the material's
            // bidToken.
            String cachePath = ResourceFileManager.getInstance().getPath(4, KeyUtils.toFileKey(owner.host.material.bidToken));

            File cacheFile = new File(cachePath);

            if (cacheFile.exists()) {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                String widthStr;
                String heightStr;
                String durationStr;
                try {
                    retriever.setDataSource(cachePath);
                    widthStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                    heightStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                    durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                } finally {
                    // Released in finally, so the retriever is freed even when setDataSource or an
                    // extraction throws.
                    retriever.release();
                }

                // Width goes to priority, height to weight and duration to expireTime. parseInt
                // throws on a null or non-numeric value, which skips notifyAll and goes to the
                // catch.
                owner.host.material.priority = Integer.parseInt(widthStr);
                owner.host.material.weight = Integer.parseInt(heightStr);
                owner.host.material.expireTime = Long.parseLong(durationStr);

                AdSession session = owner.host.slotConfig;
                String reportKey = session.unitId + "_ " + session.requestId;

                ModuleRegistry.getInstance().getModule(reportKey).videoMetaTime = System.currentTimeMillis();
                ModuleRegistry.getInstance().getModule(reportKey);
            }

            // Calling notifyAll requires holding the executor's lock. The call lets
            // VideoPreloadTask's wait return before its two-second limit.
            synchronized (executor) {
                executor.notifyAll();
            }
        } catch (Throwable e) {
            // VideoPreloadTask also finishes the host with 4 when its own wait ends.
            owner.host.finishWith(4);
        }
    }
}
