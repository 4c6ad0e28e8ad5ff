/*
 * Prepares the video load for an ad item's bid token. The constructor looks up or creates the
 * single FileLoader kept per token in MemoryResourceCache. It then configures that loader with
 * load parameters from the settings and attaches a TaskBinding and TaskCallback for this request.
 * PreloadTask starts the loader only if it is idle.
 */
package com.belrenor.preload;

import android.text.TextUtils;

import com.belrenor.admodel.AdItem;
import com.belrenor.admodel.AdSettings;
import com.belrenor.admodel.AdUnitBase;
import com.belrenor.loader.FileLoader;
import com.belrenor.loader.LoadListener;
import com.belrenor.loader.LoadParams;
import com.belrenor.session.AdSession;
import com.belrenor.v3.MemoryResourceCache;

public final class PreloadRequest {
    public LoadListener callback;
    public long startTime = 0L;
    public final String key;
    public final AdSettings adData;
    public final FileLoader fileLoader;
    public long waitMillis;

    public PreloadRequest(AdItem adItemInfo, AdSettings settings, AdSession dmmAppInfo) {
        this.key = adItemInfo.bidToken;
        this.adData = settings;
        adItemInfo.getResourceType();
        if (adItemInfo instanceof AdUnitBase) {
            AdUnitBase unit = (AdUnitBase) adItemInfo;
        }
        MemoryResourceCache cache = MemoryResourceCache.getInstance();
        FileLoader loader;
        // Lookup and insert happen under the cache's lock, so two requests for one token share a
        // loader. A later request replaces the parameters, binding and callback set by an earlier
        // one.
        synchronized (cache) {
            loader = (FileLoader) cache.entries.get(this.key);
            if (loader == null) {
                loader = new FileLoader(this.key);
                cache.entries.put(this.key, loader);
            }
        }
        this.fileLoader = loader;
        this.waitMillis = 0L;
        // A wait time from loadTimestamp applies only when appType is 4, hideMode is not 1 and
        // preloadCount is positive. Otherwise it stays 0.
        if (TextUtils.equals(String.valueOf(settings.appType), "4") && settings.hideMode != 1 && settings.preloadCount > 0) {
            this.waitMillis = settings.loadTimestamp;
        }
        int downloadMode = settings.downloadMode;
        this.fileLoader.setParams(new LoadParams(settings.preloadCount, settings.preloadState, downloadMode, this.waitMillis));
        this.fileLoader.setBinding(new TaskBinding(this, adItemInfo, dmmAppInfo));
        this.fileLoader.taskCallback = new TaskCallback(this, adItemInfo);
    }
}
