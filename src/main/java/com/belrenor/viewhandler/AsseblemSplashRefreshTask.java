/*
 * Shows the card splash view when run, but only if the view already holds ad data; with null
 * adData the run does nothing.
 */
package com.belrenor.viewhandler;

import com.belrenor.sdk.basead.ui.AsseblemCardSplashATView;

public final class AsseblemSplashRefreshTask implements Runnable {
    public final AsseblemCardSplashATView view;

    public AsseblemSplashRefreshTask(AsseblemCardSplashATView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        if (view.adData == null) {
            return;
        }
        view.show();
    }
}
