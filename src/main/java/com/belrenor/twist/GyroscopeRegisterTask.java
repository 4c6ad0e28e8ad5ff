/*
 * Runnable posted to the twist view that asks it to register its gyroscope.
 */
package com.belrenor.twist;

public final class GyroscopeRegisterTask implements Runnable {

    public final TwistOverlayController controller;

    public GyroscopeRegisterTask(TwistOverlayController controller) {
        this.controller = controller;

    }
    @Override
    public final void run() {
        // The controller may have released and nulled the view before this runs.
        if (controller.twistView != null) {
            controller.twistView.registerGyroscopeAfterShowNotified();
        }
    }
}
