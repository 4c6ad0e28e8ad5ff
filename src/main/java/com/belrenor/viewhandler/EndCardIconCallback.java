/*
 * Receives the result of the BitmapLoadTask started by EndCardImageCallback and uses the returned
 * bitmap as the EndCardView's background.
 */
package com.belrenor.viewhandler;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.belrenor.bitmap.BitmapResultCallback;

    /**
     * 图片处理回调。
     * 处理Bitmap处理完成后的回调。
     */
    public final class EndCardIconCallback implements BitmapResultCallback {
        public final EndCardImageCallback parentCallback;

        public EndCardIconCallback(EndCardImageCallback callback) {
            parentCallback = callback;
        }

        /**
         * On success the bitmap is first kept in endCardView.backgroundBitmap, and the background
         * drawable is then built from that field, so the field and the shown background always
         * hold the same bitmap.
         */
        @Override
        public void onLoadSuccess(Bitmap bitmap) {
            // 保存处理后的Bitmap
            parentCallback.endCardView.backgroundBitmap = bitmap;
            // 设置EndCardView背景为处理后的图片
            parentCallback.endCardView.setBackgroundDrawable(new BitmapDrawable(parentCallback.endCardView.backgroundBitmap));
            AdEventListener listener = parentCallback.endCardView.mListener;
        }

        /**
         * On failure the background is left as it was.
         */
        @Override
        public void onLoadFailed() {
            AdEventListener listener = parentCallback.endCardView.mListener;
        }
    }
