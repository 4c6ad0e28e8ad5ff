/*
 * Receives a processed bitmap for an EndCardHolder and shows it in the EndCardView's
 * backgroundView.
 */
package com.belrenor.viewhandler;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.belrenor.bitmap.BitmapResultCallback;

    public final class EndCardImageLoader implements BitmapResultCallback {
        public final EndCardHolder owner;

        public EndCardImageLoader(EndCardHolder holder) {
            owner = holder;
        }

        @Override
        public void onLoadSuccess(Bitmap bitmap) {
            // The view is made visible and set to FIT_XY, so the bitmap fills it edge to edge. A
            // failed load leaves backgroundView as it was.
            owner.endCardView.backgroundView.setVisibility(View.VISIBLE);
            owner.endCardView.backgroundView.setScaleType(ImageView.ScaleType.FIT_XY);
            owner.endCardView.backgroundView.setImageBitmap(bitmap);
        }

        @Override
        public void onLoadFailed() {

        }
    }
