/*
 * Holds a bitmap with a scale factor and an anchor point; all fields are public and set directly,
 * and toString prints the four of them.
 */
package com.tencent.map.lib.models;

import android.graphics.Bitmap;

import androidx.annotation.Keep;

@Keep
public class BitmapInfo {

    public Bitmap bitmap;
    public float scale;
    public float anchorPointX1;
    public float anchorPointY1;

    public BitmapInfo() {}

    @Override
    public String toString() {
        return "BitmapInfo{"
                + "bitmap=" + bitmap
                + ", scale=" + scale
                + ", anchorPointX1=" + anchorPointX1
                + ", anchorPointY1=" + anchorPointY1
                + '}';
    }
}
