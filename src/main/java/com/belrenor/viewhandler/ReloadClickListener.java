/*
 * Debounced reload handler. An accepted click has the view's reload listener, cast to
 * MraidReloadHandler, load its MRAID web view with argument 3.
 */
package com.belrenor.viewhandler;

import android.view.View;

import com.belrenor.sdk.basead.ui.ClickToReLoadView;

public final class ReloadClickListener implements View.OnClickListener {
    public final ClickToReLoadView view;
    /**
     * Wall-clock time of the last accepted click, in milliseconds. It starts at 0, so the first
     * click passes.
     */
    public long lastClickTime;

    public ReloadClickListener(ClickToReLoadView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // Ignore repeated clicks within one second
        if (currentTime - lastClickTime > 1000) {
            // Only accepted clicks update the timestamp, so ignored clicks do not extend the wait.
            lastClickTime = currentTime;
            ReloadListener listener = view.reloadListener;
            if (listener != null) {
                ((MraidReloadHandler) listener).mraidLoader.loadMraidWebView(3);
            }
        }
    }
}
