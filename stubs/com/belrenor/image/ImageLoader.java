// Stand-in for the ad SDK's ImageLoader (not in the tree): decodes an image the device already holds (a file path or file: address), sampled down to the size asked; it fetches nothing.
package com.belrenor.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;

public class ImageLoader {
    public final Context context;

    public ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public Bitmap load(ImageRequest request, int width, int height) {
        if (request == null || request.url == null) {
            return null;
        }
        String path = request.url.startsWith("file:") ? Uri.parse(request.url).getPath() : request.url;
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (width > 0 && height > 0 && options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
