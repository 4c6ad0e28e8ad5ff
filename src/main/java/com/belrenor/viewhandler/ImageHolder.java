/*
 * Runs on the UI thread after SimpleMediaImageCallback posts it to the view. It shows the loaded
 * bitmap, then sends it to a BitmapLoadTask on the IO thread, whose result arrives at a
 * SplashImageCallback that wraps this holder.
 */
package com.belrenor.viewhandler;

import android.graphics.Bitmap;
import android.view.View;

import com.belrenor.bitmap.BitmapLoadTask;
import com.belrenor.executor.TaskExecutor;

    public final class ImageHolder implements Runnable {
        public final SimpleMediaImageCallback mediaCallback;
        public final Bitmap bitmap;

        public ImageHolder(SimpleMediaImageCallback callback, Bitmap bmp) {
            mediaCallback = callback;
            bitmap = bmp;
        }

        @Override
        public void run() {
            // The bitmap is stored in imageBitmap before applyImage runs, so the view's field
            // already holds it when applyImage is called.
            mediaCallback.simpleMediaView.applyImage(mediaCallback.simpleMediaView.imageBitmap = bitmap);
            mediaCallback.simpleMediaView.imageView.setImageBitmap(bitmap);
            mediaCallback.simpleMediaView.imageView.setVisibility(View.VISIBLE);
            BitmapLoadTask task = new BitmapLoadTask(mediaCallback.simpleMediaView.getContext(),
                    bitmap, new SplashImageCallback(this));
            TaskExecutor.getInstance().runOnIoThread(task);
        }
    }
