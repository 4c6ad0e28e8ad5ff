/*
 * Shows a loaded image in an EndCardView's image view at a fixed height, with the width set from
 * the bitmap's aspect ratio.
 */
package com.belrenor.viewhandler;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belrenor.imageloader.ImageLoadCallback;
import com.belrenor.sdk.basead.ui.EndCardView;

    /**
     * 图片加载回调。
     * 加载成功后按目标高度等比设置尺寸并显示图片。
     */
    public final class EndCardImageSizer implements ImageLoadCallback {
        public final EndCardView endCardView;
        public final String imageUrl;
        public final int targetHeight;

        public EndCardImageSizer(EndCardView view, String imageUrl, int targetHeight) {
            endCardView = view;
            this.imageUrl = imageUrl;
            this.targetHeight = targetHeight;
        }

        @Override
        public void onLoadSuccess(String imageUrl, Bitmap bitmap) {
            // Only the URL given at construction is accepted. Results for other URLs and failed
            // loads leave the view unchanged.
            if (!TextUtils.equals(imageUrl, this.imageUrl)) {
                return;
            }
            // For example, a 400x200 bitmap with targetHeight 100 gives a ratio of 2.0 and a width
            // of 200. Multiplying by 1.0f makes the division floating-point, and the int cast
            // truncates the result.
            float aspectRatio = bitmap.getWidth() * 1.0f / bitmap.getHeight();
            int width = (int) (targetHeight * aspectRatio);
            ViewGroup.LayoutParams layoutParams0 = endCardView.imageView.getLayoutParams();
            layoutParams0.width = width;
            layoutParams0.height = targetHeight;
            endCardView.imageView.setLayoutParams(layoutParams0);
            // FIT_XY fills the computed box exactly, and because that box already has the bitmap's
            // ratio, the image is stretched only by the truncation.
            endCardView.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            endCardView.imageView.setImageBitmap(bitmap);
        }

        @Override
        public void onLoadFailed(String imageUrl) {

        }
    }
