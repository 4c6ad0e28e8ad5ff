/*
 * Runnable that calls the controller's dispatchEvent with the event type captured at construction.
 */
package com.belrenor.creative;

public final class NoteActionTask implements Runnable {
    public final CreativeAdController controller;
    public final int type;

    public NoteActionTask(CreativeAdController controller, int type) {
        this.controller = controller;
        this.type = type;
    }

    @Override
    public final void run() {
        controller.dispatchEvent(type);
    }
}
