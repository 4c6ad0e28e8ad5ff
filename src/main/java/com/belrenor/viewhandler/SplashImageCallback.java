package com.belrenor.viewhandler;

import android.graphics.Bitmap;
import android.view.View;

import com.belrenor.bitmap.BitmapCallback;

public final class SplashImageCallback implements BitmapCallback {
    public final ImageHolder holder;

    public SplashImageCallback(ImageHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onLoaded(Bitmap loaded) {
        holder.cardHolder.imageHolder.image.setImageBitmap(loaded);
        holder.cardHolder.imageHolder.image.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onError() {
    }
}
