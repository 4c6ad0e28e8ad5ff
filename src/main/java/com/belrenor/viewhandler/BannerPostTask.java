/*
 * Posts a ContainerInsertTask to the holder's container when the full-screen view has a container
 * holder with an image view; otherwise it does nothing.
 */
package com.belrenor.viewhandler;

import com.belrenor.sdk.basead.ui.BaseScreenATView;

public final class BannerPostTask implements Runnable {
    public final BaseScreenATView view;

    public BannerPostTask(BaseScreenATView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        ContainerHolder holder = view.containerHolder;
        if (holder == null) {
            return;
        }
        if (holder.imageView != null) {
            holder.container.post(new ContainerInsertTask(holder));
        }
    }
}
