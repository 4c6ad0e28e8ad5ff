/*
 * Adds the holder's image view to its container as a square of holder.imageSize pixels centered in
 * that container, building layout parameters that match the container's type. Any exception during
 * the add is swallowed.
 */
package com.belrenor.viewhandler;

import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public final class AddCenteredViewTask implements Runnable {
    public final ContainerHolder holder;

    public AddCenteredViewTask(ContainerHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        // Any Throwable is caught here, including the IllegalStateException that addView throws
        // when the image view already has a parent.
        try {
            if (holder.container instanceof RelativeLayout) {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(holder.imageSize, holder.imageSize);
                lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                holder.container.addView(holder.imageView, lp);
            } else if (holder.container instanceof FrameLayout) {
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(holder.imageSize, holder.imageSize);
                lp.gravity = Gravity.CENTER;
                holder.container.addView(holder.imageView, lp);
            }
        } catch (Throwable ignored) {
        }
    }
}
