package com.belrenor.imageloader;

import android.graphics.Bitmap;

/**
 * Callback of an image load: the loaded bitmap for a url, or the url that failed.
 */
public interface ImageLoadCallback {
    void onLoadSuccess(String url, Bitmap bitmap);

    void onLoadFailed(String url);
}
