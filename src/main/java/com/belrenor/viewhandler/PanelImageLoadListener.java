/*
 * Sets a loaded bitmap on the panel's image view only when the load key equals the URL this
 * listener was built for, so results for other requests are skipped. Failed loads change nothing.
 */
package com.belrenor.viewhandler;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.belrenor.imageloader.ImageLoadCallback;
import com.belrenor.sdk.basead.ui.PanelView;

public final class PanelImageLoadListener implements ImageLoadCallback {
    public final PanelView view;
    public final String url;

    public PanelImageLoadListener(PanelView view, String url) {
        this.view = view;
        this.url = url;
    }

    @Override
    public final void onLoadSuccess(String key, Bitmap loaded) {
        // TextUtils.equals also matches when both the key and the URL are null.
        if (TextUtils.equals(key, url)) {
            view.imageView.setImageBitmap(loaded);
        }
    }

    @Override
    public final void onLoadFailed(String key) {
    }
}
