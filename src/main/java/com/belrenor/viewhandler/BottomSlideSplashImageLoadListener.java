/*
 * Fills the image area of a bottom-slide splash view when its image arrives. With maxRetry 2, the
 * image is shown at once with center crop. Otherwise it is fitted and sized later by
 * SplashBitmapResizeTask, once the splash size is known. If a background view exists, the bitmap is
 * also passed on the IO thread to BitmapLoadTask, and RoundImageLoadCallback shows the result
 * there.
 */
package com.belrenor.viewhandler;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.belrenor.bitmap.BitmapLoadTask;
import com.belrenor.executor.TaskExecutor;
import com.belrenor.imageloader.ImageLoadCallback;
import com.belrenor.prefs.ResourceLookup;
import com.belrenor.sdk.basead.ui.SinglePictureBottomSlideSplashATView;
import com.belrenor.sdk.basead.ui.WrapRoundImageView;
import com.belrenor.sdk.basead.ui.component.RoundImageView;

public final class BottomSlideSplashImageLoadListener implements ImageLoadCallback {
    public final SinglePictureBottomSlideSplashATView splashView;

    public BottomSlideSplashImageLoadListener(SinglePictureBottomSlideSplashATView splashView) {
        this.splashView = splashView;
    }

    @Override
    public final void onLoadFailed(String url) {
    }

    @Override
    public final void onLoadSuccess(String imageUrl, Bitmap bitmap) {
        // Results whose URL differs from adItem.displayLabel are ignored, so a late image for
        // another ad does not replace this one.
        if (TextUtils.equals(splashView.adItem.displayLabel, imageUrl)) {
            // Views are found by resource name at run time; imageArea must exist, since it is used
            // without a null check.
            WrapRoundImageView imageArea = splashView.findViewById(
                    ResourceLookup.getResourceId(splashView.getContext(), "myoffer_splash_ad_content_image_area", 
                            "id"));
            RoundImageView bgView = splashView.findViewById(
                    ResourceLookup.getResourceId(splashView.getContext(), "myoffer_splash_bg", 
                            "id"));
            
            // Show image area
            imageArea.setVisibility(View.VISIBLE);

            // Set image area and background
            if (splashView.adPlacement.appId.maxRetry == 2) {
                imageArea.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageArea.setImageBitmap(bitmap);
            } else {
                // The bitmap is not set here; SplashBitmapResizeTask sets it when the posted task runs.
                imageArea.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Resize once the splash view has been laid out
                imageArea.post(new SplashBitmapResizeTask(this, imageArea, bitmap));
            }
            // The background is optional; without myoffer_splash_bg, only the image area is
            // filled.
            if (bgView != null) {
                Context context = splashView.getContext();
                RoundImageLoadCallback callback = new RoundImageLoadCallback(bgView);
                // RoundImageLoadCallback makes bgView visible once the background bitmap is ready.
                TaskExecutor.getInstance().runOnIoThread(new BitmapLoadTask(context, bitmap, callback));
            }
        }
    }
}
