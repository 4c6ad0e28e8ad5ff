/*
 * Click handler that forwards every click to the fragment it was built with by calling finishSplash,
 * whichever view was clicked.
 */
package ad.splash;

import android.view.View;

import galbedex.lib.ui.ad.CustomSplashAdFragment;

public final class SplashClickListener implements View.OnClickListener {

    public final CustomSplashAdFragment fragment;

    public SplashClickListener(CustomSplashAdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.finishSplash();
    }

}
