package com.belrenor.viewhandler;

import android.graphics.Bitmap;

import com.belrenor.bitmap.BitmapCallback;

public final class BitmapApplyCallback implements BitmapCallback {
    public final CardImageLoadListener parent;

    public BitmapApplyCallback(CardImageLoadListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onLoaded(Bitmap loaded) {
        parent.roundImage.setImageBitmap(loaded);
    }

    @Override
    public final void onError() {
    }
}
