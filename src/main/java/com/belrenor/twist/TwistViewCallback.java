/*
 * Carries the owning controller into the view, so the gyroscope listener can reach it.
 */
package com.belrenor.twist;

public final class TwistViewCallback implements TwistCallback {


    public final TwistOverlayController controller;

    public TwistViewCallback(TwistOverlayController controller) {
        this.controller = controller;
    }
}
