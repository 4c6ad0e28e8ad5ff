/*
 * Runnable that asks the provider for layout params and applies them to the controller's note
 * view.
 */
package com.belrenor.creative;

import android.view.ViewGroup;

public final class NoteLayoutTask implements Runnable {
    public final CreativeAdController paramsProvider;
    public final SpecialNoteController controller;

    public NoteLayoutTask(CreativeAdController paramsProvider, SpecialNoteController controller) {
        this.paramsProvider = paramsProvider;
        this.controller = controller;
    }

    @Override
    public final void run() {
        final ViewGroup.LayoutParams params = paramsProvider.createLayoutParams();
        // Params are applied only when the controller and its view exist and createLayoutParams
        // returns non-null; otherwise the view keeps its current params.
        if (controller != null && paramsProvider.createLayoutParams() != null
                && controller.noteView != null) {
            controller.noteView.setLayoutParams(params);
        }
    }
}
