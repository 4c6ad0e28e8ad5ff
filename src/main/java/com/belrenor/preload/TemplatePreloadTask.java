/*
 * Runs on the main thread to load an ad template into a new WTWebView for a TemplateLoadSession.
 * It picks a template handler by the session's ad format and turns the local zip path into a file
 * URI. It then calls TemplateLoader.load with a TemplateLoadListener that reports back to the
 * session. If creating the web view or starting the load throws, the session ends with report code
 * 6.
 */
package com.belrenor.preload;

import com.belrenor.basichandler.BasicTemplateHandler;
import com.belrenor.config.FeatureFlags;
import com.belrenor.error.OfferError;
import com.belrenor.extendedhandler.ExtendedTemplateHandler;
import com.belrenor.sdk.basead.webtemplet.WTWebView;
import com.belrenor.template.TemplateLoader;
import com.belrenor.templatehandler.TemplateHandler;

import java.io.File;

public final class TemplatePreloadTask implements Runnable {
    public final long startTime;
    public final String adKey;
    public final String templateUrl;
    public final String zipPath;
    public final TemplateLoadSession owner;

    public TemplatePreloadTask(TemplateLoadSession owner, String configId, String tplUrl, String zipPath, long startTime) {
        this.owner = owner;
        this.adKey = configId;
        this.templateUrl = tplUrl;
        this.zipPath = zipPath;
        this.startTime = startTime;
    }

    @Override
    public final void run() {
        final WTWebView ws;
        try {
            ws = new WTWebView(FeatureFlags.getInstance().context);
        } catch (Throwable e) {
            String message = "Adx template preload fail with exception:" + e.getMessage();
            // The error description and the report reason both include the exception message, and
            // adKey is passed as finish's last argument.
            this.owner.finish(false, new OfferError("Incomplete resource allocation!", message), 6, "Mraid preload fail with exception:" + e.getMessage(), 0L, this.adKey);
            return;
        }
        try {
            TemplateHandler zipFactory = null;


            // Formats 1 and 3 use BasicTemplateHandler and format 4 uses ExtendedTemplateHandler.
            // Format 2 and any other value leave the handler null.
            switch (this.owner.host.slotConfig.format) {
                case 1:
                case 3:
                    zipFactory = new BasicTemplateHandler();
                    break;
                case 2:
                default:
                    break;

                // This is the last case, so falling out of the switch needs no break.
                case 4:
                    zipFactory = new ExtendedTemplateHandler();
            }

            String finalUrl = this.templateUrl;
            // For example, a zipPath of /data/t/a.zip becomes the URI string file:/data/t/a.zip.
            String zipUrl = new File(this.zipPath).toURI().toString();

            TemplateLoadListener l = new TemplateLoadListener(this);

            final PreloadTask host = this.owner.host;
            TemplateLoader.load(1, host.slotConfig, host.material,

                    ws, l, zipFactory, finalUrl, zipUrl);

        } catch (Throwable e) {
            // Only exceptions thrown while starting the load are caught here. Later results arrive
            // through the listener.
            String message = "Adx template preload fail with exception:" + e.getMessage();
            this.owner.finish(false, new OfferError("Incomplete resource allocation!", message), 6, "Mraid preload fail with exception:" + e.getMessage(), 0L, this.adKey);

        }

    }
}
