/*
 * Runnable that sets the holder's loading layout view to GONE, so it also stops taking layout
 * space.
 */
package com.belrenor.webview;

import android.view.View;

public final class HideViewTask implements Runnable {
    public final LoadingHolder holder;

    public HideViewTask(LoadingHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        holder.layout.view.setVisibility(View.GONE);
    }
}
