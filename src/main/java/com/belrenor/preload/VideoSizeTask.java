/*
 * Fills in a material's size from its cached video when no size is stored yet. It reads status
 * under the material's lock and reads getProgress, and continues only when both are 0. It then
 * looks up the cached path for the displayLabel URL, reads the size, and stores width through
 * setStatus and height through setProgress.
 */
package com.belrenor.preload;

import android.text.TextUtils;

import com.belrenor.admodel.AdItem;
import com.belrenor.bidding.MediaCache;

public final class VideoSizeTask implements Runnable {
    public final PreloadTask host;

    public VideoSizeTask(PreloadTask key) {
        this.host = key;
    }

    public final void run() {
        AdItem item = this.host.material;

        if (item != null) {
            int rate;

            synchronized (item) {
                rate = item.status;
            }

            // Zero in both fields, which ImageSizeLoader leaves on failure, means the size is
            // unknown.
            if (rate == 0 && this.host.material.getProgress() == 0) {
                String url = this.host.material.displayLabel;

                try {
                    MediaCache.getInstance();
                    String videoPath = MediaCache.getCachedPath(1, url);

                    // Without a cached file there is nothing to measure, so the fields stay 0.
                    if (TextUtils.isEmpty(videoPath)) {
                        return;
                    }

                    VideoSize size = VideoPreloadUtils.readVideoSize(videoPath);

                    // readVideoSize returns null for a missing file, which leaves the stored size
                    // unchanged. Any exception below is swallowed the same way.
                    if (size != null) {
                        int w = size.width;

                        int h = size.height;

                        this.host.material.setStatus(w);
                        this.host.material.setProgress(h);
                    }

                } catch (Throwable e) {

                }
            }
        }
    }
}
