/*
 * Receives the template loader's result for a TemplatePreloadTask and closes that task's
 * TemplateLoadSession. On load, it also takes a cached preloaded web view out when the session had
 * already finished, releasing it on the main thread. On error, it maps the error code to a report
 * code.
 */
package com.belrenor.preload;

import android.text.TextUtils;

import com.belrenor.error.OfferError;
import com.belrenor.executor.TaskExecutor;
import com.belrenor.sdk.basead.webtemplet.WTWebView;
import com.belrenor.template.TemplateLoadCallback;

public final class TemplateLoadListener implements TemplateLoadCallback {

    public final TemplatePreloadTask owner;

    public TemplateLoadListener(TemplatePreloadTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onLoaded() {
        final TemplatePreloadTask task = this.owner;
        final TemplateLoadSession session = task.owner;
        final String tplUrl = task.templateUrl;
        final long startTime = task.startTime;
        final String configId = task.adKey;

        // A session that already finished no longer needs the preloaded view.
        if (session.finished && !TextUtils.isEmpty(tplUrl)) {
            // remove both looks up and evicts the view for this template URL, so the cache no
            // longer holds it after release.
            WTWebView webView = (WTWebView) TemplateViewCache.preloadedViews.remove(tplUrl);
            WebViewReleaser detach = new WebViewReleaser(webView);
            TaskExecutor.getInstance().postToMainThread(detach);
        }
        // finish ignores repeat calls, so this has no effect when the session already ended, for
        // example by timeout.
        session.finish(true, null, 0, "", startTime, configId);
    }

    @Override
    public final void onLoadError(OfferError error) {
        TemplatePreloadTask templatePreloadTask = this.owner;

        TemplateLoadSession session = templatePreloadTask.owner;

        // Error code "30010" is reported as 5 and every other code as 4. For example, code "30011"
        // gives 4.
        int code = TextUtils.equals(error.code, "30010") ? 5 : 4;
        final String msg = error.getDescription();
        session.finish(false, error, code, msg, templatePreloadTask.startTime, templatePreloadTask.adKey);
    }
}
