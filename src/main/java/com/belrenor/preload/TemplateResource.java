/*
 * A DownloadTask for a template zip. It stores the downloaded stream with ResourceFileManager type
 * 3 under a file key derived from its URL. It dispatches its job to the executor with value 5 and
 * reports failures to PreloadManager under the same URL.
 */
package com.belrenor.preload;

import com.belrenor.download.DownloadJob;
import com.belrenor.download.DownloadTask;
import com.belrenor.error.OfferError;
import com.belrenor.executor.TaskExecutor;
import com.belrenor.bidding.MediaCache;
import com.belrenor.prefs.KeyUtils;
import com.belrenor.resource.ResourceFileManager;

import java.io.InputStream;

public final class TemplateResource extends DownloadTask {

    public TemplateResource(String zipUrl) {
        super(zipUrl);
    }

    @Override
    public final void prepare() {
    }

    @Override
    public final boolean saveStream(InputStream inFile) {
        boolean result = false;
        MediaCache.getInstance();
        // A null URL or a null stream skips saving, so false is returned.
        if (this.url != null && inFile != null) {
            String key = KeyUtils.toFileKey(this.url);


            result = ResourceFileManager.getInstance().save(3, key, inFile);
        }
        return result;
    }

    @Override
    public final void submit(DownloadJob info) {
        TaskExecutor.getInstance().dispatch(info, 5);
    }

    @Override
    public final void onFailure(String reason) {
        // The error uses code "-10000" with the download's reason as its message, and it is keyed
        // by this task's URL.
        PreloadManager.getInstance().notifyError(this.url, new OfferError("-10000", reason));
    }
}
