/*
 * Image-loader callback that puts the bitmap into the Q&A view's answer image whatever url it was
 * loaded for; failures are ignored.
 */
package com.belrenor.incentivetask;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.belrenor.imageloader.ImageLoadCallback;
import com.belrenor.sdk.basead.ui.improveclick.incentivetask.QAIncentiveTaskView;

public final class QAImageLoadCallback implements ImageLoadCallback {

    public final QAIncentiveTaskView view;

    public QAImageLoadCallback(QAIncentiveTaskView view) {
        this.view = view;
    }

    @Override
    public final void onLoadFailed(String s) {
    }

    @Override
    public final void onLoadSuccess(String s, Bitmap bitmap) {
        // The answer image is read when the bitmap arrives and is skipped when null.
        ImageView imageView = view.answerImageView;
        if (imageView != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
