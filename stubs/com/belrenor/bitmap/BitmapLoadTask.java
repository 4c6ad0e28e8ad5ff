// Stand-in for the ad SDK's BitmapLoadTask (not in the tree): makes a small softened copy of a loaded bitmap for a background and hands it to its callback.
package com.belrenor.bitmap;

import android.content.Context;
import android.graphics.Bitmap;

public class BitmapLoadTask implements Runnable {
    public final Context context;
    public final Bitmap source;
    public final BitmapResultCallback callback;

    public BitmapLoadTask(Context context, Bitmap source, BitmapResultCallback callback) {
        this.context = context;
        this.source = source;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback == null) {
            return;
        }
        if (source == null || source.isRecycled() || source.getWidth() == 0 || source.getHeight() == 0) {
            callback.onLoadFailed();
            return;
        }
        // A scaled-down copy, drawn back at full size, is the softened background.
        int w = Math.max(1, source.getWidth() / 8);
        int h = Math.max(1, source.getHeight() / 8);
        callback.onLoadSuccess(Bitmap.createScaledBitmap(source, w, h, true));
    }
}
