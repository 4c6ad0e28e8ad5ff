/*
 * Helpers for video ads. One reads a local video's pixel size with MediaMetadataRetriever. The
 * other decides, once per ad item, whether to start a background TimeoutWaiter.
 */
package com.belrenor.preload;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.belrenor.admodel.AdItem;
import com.belrenor.admodel.AdSettings;
import com.belrenor.executor.TaskExecutor;

import java.io.File;

public abstract class VideoPreloadUtils {

    /**
     * Returns null for an empty path or a missing file. If reading fails after the file is found,
     * a partly filled or unfilled VideoSize is returned rather than null.
     */
    public static VideoSize readVideoSize(String videoPath) {
        VideoSize videoSize = null;
        try {
            if (TextUtils.isEmpty(videoPath)) {
                return null;
            }
            File videoFile = new File(videoPath);
            if (!videoFile.exists()) {
                return null;
            }

            videoSize = new VideoSize();
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(videoPath);

                String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);

                videoSize.width = Integer.parseInt(width);
                videoSize.height = Integer.parseInt(height);
            } finally {
                retriever.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return videoSize;
    }

    public static void preloadIfNeeded(AdItem adItem, AdSettings adSettings) {

        if (adItem == null) {
            return;
        }
        // Locking the item makes the clickable check-and-set atomic, so only the first qualifying
        // call per item gets past it.
        synchronized (adItem) {
            if (!adItem.clickable && !TextUtils.isEmpty(adItem.bidToken)) {
                // The flag is set before the size check, so an item whose size is already known is
                // still marked and is never checked again.
                adItem.clickable = true;
                // A positive priority or weight, the fields VideoMetaReader fills from width and
                // height, means the size is already known.
                if (adItem.priority > 0 || adItem.weight > 0) {
                    return;
                }
                // Only appType 3 with pageStyle 1 and webUrl equal to "2" starts the TimeoutWaiter
                // on the IO thread.
                if (adSettings != null && adSettings.appType == 3 && adItem.pageStyle == 1 && TextUtils.equals(adSettings.webUrl, "2")) {
                    final TimeoutWaiter task = new TimeoutWaiter(adItem);
                    TaskExecutor.getInstance().runOnIoThread(task);
                }
            }
        }
    }
}
