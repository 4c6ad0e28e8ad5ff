/*
 * Downloads one resource URL for a PreloadTask and reports to PreloadManager, with success as 100
 * percent loaded and failure as error -10000. The bytes are saved in the resource files' state-1 area
 * under KeyUtils' file key, which is where PreloadUtils.isCached(1, url) looks.
 */
package com.belrenor.preload;

import com.belrenor.admodel.AdItem;
import com.belrenor.download.DownloadJob;
import com.belrenor.download.DownloadTask;
import com.belrenor.error.OfferError;
import com.belrenor.executor.TaskExecutor;
import com.belrenor.prefs.KeyUtils;
import com.belrenor.resource.ResourceFileManager;

import java.io.InputStream;

public final class ResourceDownloadTask extends DownloadTask {
    public final boolean highPriority;

    public ResourceDownloadTask(boolean highPriority, AdItem adItemInfo, String str) {
        super(str);
        this.highPriority = highPriority;
        adItemInfo.getResourceType();
    }

    @Override
    public final boolean saveStream(InputStream inputStream) {
        ResourceFileManager.getInstance();
        String url = this.url;
        if (url != null && inputStream != null) {
            String clean = KeyUtils.toFileKey(url);
            return ResourceFileManager.getInstance().save(1, clean, inputStream);
        }
        return false;
    }

    @Override
    public final void submit(DownloadJob job) {
        // High-priority preloads are dispatched at level 5, others at 4.
        if (this.highPriority) {
            TaskExecutor.getInstance().dispatch(job, 5);
            return;
        }
        TaskExecutor.getInstance().dispatch(job, 4);
    }

    @Override
    public final void onSuccess() {
        PreloadManager.getInstance().notifyLoaded(100, this.url);
    }

    @Override
    public final void onFailure(String str) {
        PreloadManager.getInstance().notifyError(this.url, new OfferError("-10000", str));
    }
}
