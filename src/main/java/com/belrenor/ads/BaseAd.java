/*
 * Works out a cached ad's status for a session and sends its impression report at most once.
 * getStatus may load the ad model from cache off the main thread, builds the renderer and tracks
 * the shown and reported flags that later calls read. reportImpression sets the reported flag,
 * which makes getStatus return 2, and release frees the renderer.
 */
package com.belrenor.ads;

import android.content.Context;
import android.text.TextUtils;

import com.belrenor.admodel.TemplateAdItem;
import com.belrenor.ads2.AdEventHandler;
import com.belrenor.cache.CacheManager;
import com.belrenor.conversion.CacheTask;
import com.belrenor.environment.AdEnvironment;
import com.belrenor.executor.TaskExecutor;
import com.belrenor.adloader.AdLoader;
import com.belrenor.placement.Placement;
import com.belrenor.record.ReportData;
import com.belrenor.render.AdRenderer;
import com.belrenor.render.TemplateRenderer;
import com.belrenor.session.AdSession;
import com.belrenor.config.FeatureFlags;
import com.belrenor.util.AdTypeUtils;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseAd {
    /**
     * True only for -1, the value getStatus returns once the ad has been marked shown.
     */
    public static boolean isErrorCode(int i) {
        return i == -1;
    }

    public final int adType;
    public TemplateAdItem adModel;
    public Map extras;
    public AdEventHandler adObject;
    public ReportData config;
    public final Context context;
    public final AdEnvironment environment;
    public AdListener listener;
    public final Placement placement;
    public final AdSession request;
    public AdRenderer renderer;
    public final AtomicBoolean reported = new AtomicBoolean(false);
    public boolean shown = false;

    public BaseAd(Context context, AdSession adSession, AdEnvironment adEnvironment) {
        // Keeps the application context rather than the one passed in.
        this.context = context.getApplicationContext();
        this.adType = 1;
        this.request = adSession;
        this.environment = adEnvironment;
        this.placement = adEnvironment.placement;
    }

    public final int getStatus() {
        if (AdTypeUtils.check(this.adType) != 0) {
            return 3;
        }
        // The cache load is skipped on the main thread, so a first call there returns 0 and a
        // later call from another thread can load the model.
        if (this.adModel == null) {
            TaskExecutor.getInstance();
            if (TaskExecutor.isMainThread()) {
                return 0;
            }
            this.adModel = AdLoader.from(this.context).loadFromCache(this.request);
        }
        if (this.adModel == null) {
            return 0;
        }
        if (this.adModel.isCached()) {
            return 1;
        }
        if (this.renderer == null) {
            // A TemplateRenderer is built only when templateName is empty; otherwise the renderer
            // stays null and the status falls through to 3.
            this.renderer = TextUtils.isEmpty(this.adModel.templateName)
                    ? new TemplateRenderer(this.adModel, this.request) : null;
        }
        // Reported is checked before shown, so after reportImpression the status is 2 even for a
        // shown ad.
        if (this.reported.get()) {
            return 2;
        }
        if (this.shown) {
            return -1;
        }
        if (this.renderer == null || !this.renderer.isAdReady()) {
            return 3;
        }
        // The first ready call marks the ad shown, so every later call returns -1 at the shown
        // check.
        this.shown = true;
        return -1;
    }

    public final void reportImpression() {
        // compareAndSet flips the flag even when the placement or unit id is missing, so a later
        // call never queues the cache task.
        if (this.reported.compareAndSet(false, true)
                && this.placement != null
                && !TextUtils.isEmpty(this.placement.unitId)) {
            CacheManager cacheManager = CacheManager.getInstance();
            Context context = FeatureFlags.getCurrent().context;
            String str = this.placement.unitId;
            TaskExecutor.getInstance().runOnIoThread(new CacheTask(cacheManager, context, str));
        }
    }

    public void release() {
        if (this.renderer != null) {
            this.renderer.destroy();
        }
    }

    public void setListener(AdListener adListener) {
        this.listener = adListener;
    }
}
