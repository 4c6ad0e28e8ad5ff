/*
 * Handles a loaded card splash image. When the load key matches the ad item's display label, it
 * posts a BitmapSetTask so the wrap image gets the bitmap sized to the container. It also starts a
 * BitmapLoadTask on the I/O thread, whose BitmapApplyCallback puts that task's result on the round
 * image. Loads for other keys, and failed loads, are ignored.
 */
package com.belrenor.viewhandler;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.belrenor.bitmap.BitmapLoadTask;
import com.belrenor.executor.TaskExecutor;
import com.belrenor.imageloader.ImageLoadCallback;
import com.belrenor.sdk.basead.ui.AsseblemCardSplashATView;
import com.belrenor.sdk.basead.ui.WrapRoundImageView;
import com.belrenor.sdk.basead.ui.component.RoundImageView;

public final class CardImageLoadListener implements ImageLoadCallback {
    public final AsseblemCardSplashATView cardView;
    public final FrameLayout container;
    public final WrapRoundImageView wrapImage;
    public final RoundImageView roundImage;

    public CardImageLoadListener(AsseblemCardSplashATView cardView, FrameLayout container, WrapRoundImageView wrapImage, RoundImageView roundImage) {
        this.cardView = cardView;
        this.container = container;
        this.wrapImage = wrapImage;
        this.roundImage = roundImage;
    }

    @Override
    public final void onLoadSuccess(String key, Bitmap loaded) {
        // TextUtils.equals also treats two nulls as equal, so a null key matches a null display
        // label.
        if (TextUtils.equals(key, cardView.adItem.displayLabel)) {
            container.post(new BitmapSetTask(this, loaded));
            Context context = cardView.getContext();
            BitmapApplyCallback callback = new BitmapApplyCallback(this);
            // The same bitmap instance just posted to BitmapSetTask is passed here as the input
            // for the round image.
            TaskExecutor.getInstance().runOnIoThread(new BitmapLoadTask(context, loaded, callback));
        }
    }

    @Override
    public final void onLoadFailed(String key) {
    }
}
