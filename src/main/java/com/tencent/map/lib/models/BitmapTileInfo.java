/*
 * Pairs a bitmap with a tile URL string; both start null.
 */
package com.tencent.map.lib.models;

import android.graphics.Bitmap;

import androidx.annotation.Keep;

@Keep
public class BitmapTileInfo {

    public Bitmap bitmap;
    public String tileUrl;

    public BitmapTileInfo() {}
}
