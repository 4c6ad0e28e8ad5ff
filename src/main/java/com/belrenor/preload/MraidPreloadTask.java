/*
 * Starts an MRAID preload for a PreloadTask. It builds an MraidWebView from the FeatureFlags
 * context and wraps this task in an MraidListener. It then posts an MraidPreloader, carrying the
 * session, ad item, URL and HTML, to the main thread. Results come back through the listener, and
 * an exception while setting this up fails the host directly.
 */
package com.belrenor.preload;

import com.belrenor.admodel.AdItem;
import com.belrenor.config.FeatureFlags;
import com.belrenor.error.OfferError;
import com.belrenor.executor.TaskExecutor;
import com.belrenor.mraid.MraidPreloader;
import com.belrenor.sdk.basead.mraid.MraidWebView;
import com.belrenor.session.AdSession;

public final class MraidPreloadTask implements Runnable {

    public final String url;
    public final String html;
    public final PreloadTask host;

    public MraidPreloadTask(PreloadTask key, String url, String html) {
        this.host = key;
        this.url = url;
        this.html = html;
    }

    @Override
    public final void run() {
        try {
            String finalUrl = this.url;
            String content = this.html;

            MraidWebView webView = new MraidWebView(FeatureFlags.getInstance().context);

            MraidListener l = new MraidListener(this);

            AdSession model = this.host.slotConfig;
            AdItem item = this.host.material;

            MraidPreloader callback = new MraidPreloader(model, item, 5, false, content, l, webView, finalUrl);

            // Only the posting happens here, and the preloader runs later on the main thread.
            // Exceptions thrown there are not caught by this try, so they must reach the host
            // through MraidListener.
            TaskExecutor.getInstance().postToMainThread(callback);

        } catch (Throwable e) {
            String message = "Mraid preload fail with exception:" + e.getMessage();
            // The OfferError takes a fixed text as its code and the exception message as its
            // description.
            this.host.onError(new OfferError("Incomplete resource allocation!", message));
        }
        return;
    }
}
