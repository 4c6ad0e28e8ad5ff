/*
 * Handles the result of loading one template ad for a slot. It attaches the ad to the base ad,
 * writes timing into the slot's report entry and sends a success or failure report. Then it drops
 * the slot from the pending reports and notifies the forwarder. On prepare it also queues
 * conversion work, fetches script from the ad's deep link and tracks its callback URL.
 */
package com.belrenor.ads;

import android.content.Context;
import android.text.TextUtils;

import com.belrenor.admodel.TemplateAdItem;
import com.belrenor.ads2.AdEventListener;
import com.belrenor.callback.CallbackTracker;
import com.belrenor.callback.Urls;
import com.belrenor.error.OfferError;
import com.belrenor.common.RequestConfig;
import com.belrenor.cache.CacheManager;
import com.belrenor.conversion.CacheTask;
import com.belrenor.conversion.ClearConversionTask;
import com.belrenor.bidding.ConversionManager;
import com.belrenor.conversion.ConversionTask;
import com.belrenor.conversion.SendConversionTask;
import com.belrenor.executor.TaskExecutor;
import com.belrenor.lifecycle.ClickTargetChecks;
import com.belrenor.lifecycle.OfferUtils;
import com.belrenor.adloader.AdLoadListener;
import com.belrenor.mraid.MraidCallback;
import com.belrenor.mraid.MraidLoader;
import com.belrenor.net.HttpRequest;
import com.belrenor.prefs.PreferenceUtils;
import com.belrenor.util.PackageUtils;
import com.belrenor.render.TemplateRenderer;
import com.belrenor.report.ReportSender;
import com.belrenor.report.ReportTracker;
import com.belrenor.config.FeatureFlags;

public final class AdLoadHandler implements AdLoadListener {
    public final BaseAd ad;
    public final AdEventListener listener;
    public final String slotId;

    public AdLoadHandler(BaseAd baseAd, String str, AdEventForwarder adEventForwarder) {
        this.ad = baseAd;
        this.slotId = str;
        this.listener = adEventForwarder;
    }

    @Override
    public final void onAdLoaded(TemplateAdItem adItem) {
        BaseAd baseAd = this.ad;
        baseAd.adModel = adItem;
        // A renderer is built only for items whose template name is empty. Items with a template
        // name leave renderer null.
        baseAd.renderer = TextUtils.isEmpty(adItem.templateName)
                ? new TemplateRenderer(adItem, this.ad.request) : null;
        OfferUtils.scheduleAction(33, adItem, new RequestConfig(this.ad.request, ""));
        ReportTracker.getInstance().getEntry(this.slotId).requestTime = System.currentTimeMillis();
        // The third argument is the reward flag as text. When the source type prints as "0", it is
        // "1" for rewardable requests and "0" otherwise; for example, sourceType 0 with rewardable
        // false gives "0". Any other source type sends an empty string. The true argument marks a
        // success report.
        ReportSender.sendReport(adItem, this.ad.request,
                TextUtils.equals(String.valueOf(this.ad.request.sourceType), "0")
                        ? (this.ad.request.rewardable ? "1" : "0") : "",
                ReportTracker.getInstance().getEntry(this.slotId), true,
                ClickTargetChecks.resolveMaterialType(adItem, this.ad.request));
        ReportTracker.getInstance().pendingReports.remove(this.slotId);
        this.ad.shown = true;
        if (this.listener != null) {
            this.listener.onAdLoaded();
        }
    }

    @Override
    public final void onAdPrepared(TemplateAdItem adItem) {
        ReportTracker.getInstance().getEntry(this.slotId).responseTime = System.currentTimeMillis();
        // Conversion work runs only when convertOnLoad is 1, and pending conversions are cleared
        // first. An installed vendor package gets a conversion task only for conversionMode 1 with
        // displayMode 1 or 4; displayMode 2, for example, gets none. A package that is not
        // installed always gets a send task, and every task goes to the IO thread.
        if (adItem.convertOnLoad == 1) {
            ConversionManager conversionManager = ConversionManager.getInstance();
            TaskExecutor.getInstance().runOnIoThread(
                    new ClearConversionTask(conversionManager));
            if (PackageUtils.isInstalled(this.ad.context, adItem.vendorName)) {
                ConversionManager installedManager = ConversionManager.getInstance();
                if (adItem.conversionMode == 1
                        && (adItem.displayMode == 1 || adItem.displayMode == 4)) {
                    TaskExecutor.getInstance().runOnIoThread(
                            new ConversionTask(installedManager, adItem));
                }
            } else {
                ConversionManager sendManager = ConversionManager.getInstance();
                TaskExecutor.getInstance().runOnIoThread(
                        new SendConversionTask(sendManager, adItem));
            }
        }
        if (this.listener != null) {
            this.listener.onAdPrepared();
        }
        if (!TextUtils.isEmpty(adItem.deepLink)) {
            MraidLoader mraidLoader = MraidLoader.getInstance();
            Context context = FeatureFlags.getCurrent().context;
            String str = adItem.deepLink;
            // Synchronizing on the loader makes checking and setting the loading flag one step, so
            // two prepared ads cannot start the fetch together. The fetch is skipped while one is
            // running, when there is no context, or when the stored mraid_js preference already
            // equals this URL.
            synchronized (mraidLoader) {
                if (!mraidLoader.loading && context != null && !TextUtils.isEmpty(str)) {
                    String value = PreferenceUtils.getString(context,
                            "sdm_adx_rp_sdk", "mraid_js");
                    if (TextUtils.isEmpty(value) || !value.equals(str)) {
                        mraidLoader.loading = true;
                        try {
                            new HttpRequest(str).send(1,
                                    new MraidCallback(mraidLoader, context, str));
                        } catch (Throwable unused) {
                            mraidLoader.loading = false;
                        }
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(adItem.callbackUrl)) {
            String baseUrl = Urls.baseUrl;
            CallbackTracker.instance.trackUrl(FeatureFlags.getCurrent().context,
                    adItem.callbackUrl);
        }
    }

    @Override
    public final void onAdLoadFailed(TemplateAdItem adItem, OfferError adError) {
        // The failure report uses the same arguments as a load, but with false, and adItem may be
        // null here. Only the scheduled action below checks adItem for null.
        ReportTracker.getInstance().getEntry(this.slotId).requestTime = System.currentTimeMillis();
        ReportSender.sendReport(adItem, this.ad.request,
                TextUtils.equals(String.valueOf(this.ad.request.sourceType), "0")
                        ? (this.ad.request.rewardable ? "1" : "0") : "",
                ReportTracker.getInstance().getEntry(this.slotId), false,
                ClickTargetChecks.resolveMaterialType(adItem, this.ad.request));
        ReportTracker.getInstance().pendingReports.remove(this.slotId);
        BaseAd baseAd = this.ad;
        AdEventListener adEventListener = this.listener;
        if (adItem != null) {
            OfferUtils.scheduleAction(34,
                    adItem, new RequestConfig(baseAd.request, ""));
        }
        // Anything thrown while scheduling the cache task for the request's unit is swallowed, so
        // the listener below still hears of the failure.
        try {
            CacheManager cacheManager = CacheManager.getInstance();
            Context context = FeatureFlags.getCurrent().context;
            String str = baseAd.request.unitId;
            TaskExecutor.getInstance().runOnIoThread(
                    new CacheTask(cacheManager, context, str));
        } catch (Throwable unused) {
        }
        if (adEventListener != null) {
            adEventListener.onAdFailed(adError);
        }
    }
}
