/*
 * Wraps refreshView in a Runnable, so the refresh can be queued, for example with View.post,
 * instead of run inline.
 */
package com.belrenor.twist;

import com.belrenor.china.based.twist.TwistG2CV2View;

public final class TwistViewUpdater implements Runnable {
    public final TwistG2CV2View view;

    public TwistViewUpdater(TwistG2CV2View view) {
        this.view = view;

    }

    @Override
    public final void run() {
        view.refreshView();
    }
}
