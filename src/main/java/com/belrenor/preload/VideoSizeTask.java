package com.belrenor.preload;

import android.text.TextUtils;

import com.belrenor.admodel.AdItem;
import com.belrenor.bidding.MediaCache;

public final class VideoSizeTask implements Runnable {
    public final AdResourceLoader host;

    public VideoSizeTask(AdResourceLoader key) {
        this.host = key;
    }

    public final void run() {
        AdItem item = this.host.adItem;

        if (item != null) {
            int rate;

            synchronized (item) {
                rate = item.status;
            }

            if (rate == 0 && this.host.adItem.getProgress() == 0) {
                String url = this.host.adItem.displayLabel;

                try {
                    MediaCache.getInstance();
                    String videoPath = MediaCache.getCachedPath(1, url);

                    if (TextUtils.isEmpty(videoPath)) {
                        return;
                    }

                    VideoSize size = VideoPreloadUtils.readVideoSize(videoPath);

                    if (size != null) {
                        int w = size.width;

                        int h = size.height;

                        this.host.adItem.setStatus(w);
                        this.host.adItem.setProgress(h);
                    }

                } catch (Throwable e) {

                }
            }
        }
    }
}
