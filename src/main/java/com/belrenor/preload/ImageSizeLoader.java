/*
 * Reads an image's pixel size for a preload task without building a bitmap. It opens the URL held
 * in the task's material and decodes only the bounds. It writes the width and height back to that
 * material and records start and end times in the report module keyed by the session. The host is
 * then finished with code 3, whatever the outcome.
 */
package com.belrenor.preload;

import android.graphics.BitmapFactory;

import com.belrenor.report.ModuleRegistry;
import com.belrenor.session.AdSession;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public final class ImageSizeLoader implements Runnable {

    public final PreloadTask host;

    public ImageSizeLoader(PreloadTask key) {
        this.host = key;
    }

    @Override
    public final void run() {

        String imageUrl = this.host.material.displayLabel;
        AdSession session = this.host.slotConfig;
        // The key joins unitId, an underscore plus a space, and requestId, for example "u1_ r9".
        // VideoMetaReader builds the same form, so both write to one module.
        String cacheKey = session.unitId + "_ " + session.requestId;


        ModuleRegistry.getInstance().getModule(cacheKey).sizeStartTime = System.currentTimeMillis();

        InputStream in = null;
        int width = 0;
        int height = 0;
        try {
            URL imageURL = new URL(imageUrl);
            URLConnection urlConnection = imageURL.openConnection();
            urlConnection.setConnectTimeout(2000);
            urlConnection.setReadTimeout(5000);
            in = urlConnection.getInputStream();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeStream allocates no bitmap and only fills
            // outWidth and outHeight.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(in, null, options);
            width = options.outWidth;
            height = options.outHeight;
        } catch (Throwable e) {
            e.getMessage();
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
            }
        }

        // A negative decoded size is clamped to 0, so the material never holds a negative width or
        // height. Any exception above also leaves both at 0.
        if (width < 0) {
            width = 0;
        }
        if (height < 0) {
            height = 0;
        }
        synchronized (this.host.material) {
            // Width goes into status under the material's lock and height goes through
            // setProgress. VideoSizeTask reads the same pair back and treats 0 and 0 as an unknown
            // size.
            this.host.material.status = width;
        }
        this.host.material.setProgress(height);

        ModuleRegistry.getInstance().getModule(cacheKey).sizeEndTime = System.currentTimeMillis();
        this.host.material.getStatus();
        this.host.material.getProgress();
        ModuleRegistry.getInstance().getModule(cacheKey);

        // Reached on success and on failure alike, so the host always receives code 3.
        this.host.finishWith(3);
    }
}
