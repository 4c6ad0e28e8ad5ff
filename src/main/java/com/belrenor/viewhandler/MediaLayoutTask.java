/*
 * Resizes an EndCardView's contentView to the size ViewUtils.fitSize gives for the bitmap's aspect
 * ratio and the view's own size, then centres it in its RelativeLayout parent.
 */
package com.belrenor.viewhandler;

import android.graphics.Bitmap;
import android.widget.RelativeLayout;

import com.belrenor.widget.ViewUtils;

    public final class MediaLayoutTask implements Runnable {
        public final EndCardHolder owner;
        public final Bitmap bitmap;

        public MediaLayoutTask(EndCardHolder holder, Bitmap b) {
            owner = holder;
            bitmap = b;
        }

        @Override
        public void run() {
            int playerWidth = owner.endCardView.getWidth();
            int playerHeight = owner.endCardView.getHeight();
            // Skipped until the EndCardView has been measured, because with zero sizes there is
            // nothing to fit into.
            if (playerWidth <= 0 || playerHeight <= 0) {
                return;
            }
            // For example, a 1280x720 bitmap gives a ratio of about 1.78. The array from fitSize
            // is read as width first, then height.
            float videoAspectRatio = (float) bitmap.getWidth() / bitmap.getHeight();
            int[] dimensions = ViewUtils.fitSize(playerWidth, playerHeight, videoAspectRatio);
            // The cast requires contentView's params to be RelativeLayout.LayoutParams, and null
            // params skip the resize.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) owner.endCardView.contentView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = dimensions[0];
                layoutParams.height = dimensions[1];
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                owner.endCardView.contentView.setLayoutParams(layoutParams);
            }
        }
    }
