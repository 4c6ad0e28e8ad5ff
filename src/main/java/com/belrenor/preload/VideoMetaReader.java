package com.belrenor.preload;

import android.media.MediaMetadataRetriever;

import com.belrenor.prefs.KeyUtils;
import com.belrenor.report.LoadTimeTracker;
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
            String cachePath = ResourceFileManager.getInstance().getPath(4, KeyUtils.toFileKey(owner.host.adItem.bidToken));

            File cacheFile = new File(cachePath);

            if (cacheFile.exists()) {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(cachePath);
                String widthStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                String heightStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                retriever.release();

                owner.host.adItem.priority = Integer.parseInt(widthStr);
                owner.host.adItem.weight = Integer.parseInt(heightStr);
                owner.host.adItem.expireTime = Long.parseLong(durationStr);

                AdSession session = owner.host.session;
                String reportKey = session.unitId + "_ " + session.requestId;

                LoadTimeTracker.getInstance().getRecord(reportKey).videoMetaTime = System.currentTimeMillis();
                LoadTimeTracker.getInstance().getRecord(reportKey);
            }

            synchronized (executor) {
                executor.notifyAll();
            }
        } catch (Throwable e) {
            owner.host.onResourceReady(4);
        }
    }
}
