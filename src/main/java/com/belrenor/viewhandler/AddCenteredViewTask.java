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
        try {
            if (holder.parent instanceof RelativeLayout) {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(holder.size, holder.size);
                lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                holder.parent.addView(holder.content, lp);
            } else if (holder.parent instanceof FrameLayout) {
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(holder.size, holder.size);
                lp.gravity = Gravity.CENTER;
                holder.parent.addView(holder.content, lp);
            }
        } catch (Throwable ignored) {
        }
    }
}
