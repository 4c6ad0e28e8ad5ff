/*
 * Runnable posted to the main thread by SpecialNoteController.scheduleShow; it shows a note of the
 * given type with the given delay and duration.
 */
package com.belrenor.creative;

import com.belrenor.lifecycle.ClickTargetChecks;

public final class NoteDisplayTask implements Runnable {
    public final SpecialNoteController controller;
    public final int showType;
    public final long delayMillis;
    public final long durationMillis;

    public NoteDisplayTask(SpecialNoteController controller, int showType, long delayMillis, long durationMillis) {
        this.controller = controller;
        this.showType = showType;
        this.delayMillis = delayMillis;
        this.durationMillis = durationMillis;
    }

    @Override
    public final void run() {
        // Does nothing while the controller has no view.
        if (controller.noteView == null) return;
        // The first run configures the detached view with the container, type, timing and a
        // NoteViewListener wrapping this task, then adds it to the container; later runs take the
        // path below.
        if (controller.noteView.getParent() == null) {
            SpecialNoteController c = controller;
            c.noteView.initSetting(c.container, showType, new NoteViewListener(this),
                    delayMillis, durationMillis);
            controller.container.addView(controller.noteView);
            return;
        }
        // Once the view is attached, only a type 7 note for a click target that has not yet been
        // shown is restarted with the new timing. Any other case leaves the view as it is.
        if (showType == 7 && ClickTargetChecks.isClickTarget(controller.adItem,
                controller.adSession)
                && !controller.noteView.hasBeenShow()) {
            controller.noteView.pause();
            controller.noteView.reset(showType,
                    delayMillis, durationMillis);
            controller.noteView.resume();
        }
    }
}
