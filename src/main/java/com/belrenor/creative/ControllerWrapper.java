/*
 * Wraps a NoteSource controller so it can be passed wherever a ViewCallback is expected.
 */
package com.belrenor.creative;

import com.belrenor.viewhandler.ViewCallback;

public final class ControllerWrapper implements ViewCallback {
    public final NoteSource controller;

    public ControllerWrapper(NoteSource controller) {
        this.controller = controller;
    }
}
