// Stand-in for the ad SDK's BitmapResultCallback (not in the tree): the result of a bitmap task.
package com.belrenor.bitmap;

import android.graphics.Bitmap;

public interface BitmapResultCallback {
    void onLoadSuccess(Bitmap bitmap);

    void onLoadFailed();
}
