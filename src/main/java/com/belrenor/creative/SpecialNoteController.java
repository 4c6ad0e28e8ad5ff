/*
 * Shows a timed special note over an ad. attach builds the note view for the view type and reads
 * the session's total time. handleEvent maps event codes either to a note type (5 when the item is
 * not a click target, 6 when it is, 7 after event 103) or to releasing the view. scheduleShow
 * turns that type into a delay and duration from the session settings, fits them inside the total
 * time and posts a NoteDisplayTask. attach must run before any show, since scheduleShow returns
 * while noteView is null.
 */
package com.belrenor.creative;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.belrenor.admodel.AdItem;
import com.belrenor.executor.TaskExecutor;
import com.belrenor.session.AdSession;
import com.belrenor.sdk.basead.ui.specialnote.BaseSpecialNoteView;
import com.belrenor.sdk.basead.ui.specialnote.ScreenSpecialNoteView;
import com.belrenor.sdk.basead.ui.specialnote.SimpleSpecialNoteView;
import com.belrenor.lifecycle.ClickTargetChecks;

import java.util.HashMap;

/**
 * The SpecialNote controller.
 * Mainly includes SpecialNote's view management and event listeners.
 */
public final class SpecialNoteController extends AdBaseController {
    /**
     * Created in attach; until then scheduleShow does nothing.
     */
    public BaseSpecialNoteView noteView = null;
    /**
     * Set by event 113; once true, scheduleShow never posts again.
     */
    public boolean finished = false;
    /**
     * Set by event 102; for viewType 1 click targets it suppresses the note that event 114 would
     * schedule.
     */
    public boolean ready = false;
    /**
     * Stays 0 unless the session type is "4" and settings exist; 0 turns off the time fitting in
     * scheduleShow.
     */
    public long totalTime;

    @Override
    public final void attach(final Context context, final AdItem adPo,
                          final AdSession adSession,
                          final ViewGroup container,
                          final RelativeLayout parentContainer,
                          final View communicationBridge,
                          final int adType,
                          final AdConfig config) {
        super.attach(context, adPo, adSession, container,
                parentContainer, communicationBridge, adType, config);

        // viewType is read after super.attach. Values 4 to 6 get the simple view, and any other
        // value gets the screen view.
        switch (this.viewType) {
            case 4:
            case 5:
            case 6:
                noteView = new SimpleSpecialNoteView(this.context);
                break;
            default:
                noteView = new ScreenSpecialNoteView(this.context);
                break;
        }

        // Compares the string form of sessionType, so only a value that prints as "4" matches.
        if (this.adSession != null && String.valueOf(this.adSession.sessionType).equals("4")) {
            if (this.adSession.settings != null) {
                totalTime = this.adSession.settings.totalTime;
            }
        }
    }

    @Override
    public final void handleEvent(int event, HashMap extra) {
        switch (event) {
            // 113 marks the controller finished, then falls through so the view is released too.
            case 113:
                finished = true;
                // fall through: the view is released as well
            case 112:
            case 119:
                if (noteView != null) {
                    noteView.release();
                }
                break;
            case 102:
                ready = true;
                break;
            case 114:
                // Click targets get type 6, except for viewType 1 once ready is set. Every other
                // item gets type 5.
                if (ClickTargetChecks.isClickTarget(adItem, adSession)) {
                    if (viewType == 1) {
                        if (ready)
                            break;
                        scheduleShow(6);
                    } else {
                        scheduleShow(6);
                    }
                } else {
                    scheduleShow(5);
                }
                break;
            case 103:
                boolean shouldShowImprovedSpecialNote = false;
                // extra must be non-null for this event. A missing or non-Boolean value counts as
                // false, which lets type 7 be scheduled.
                Object improvedEndcard = extra.get("key_has_endcard_improve");
                if (improvedEndcard != null && improvedEndcard instanceof Boolean) {
                    shouldShowImprovedSpecialNote = ((Boolean) improvedEndcard).booleanValue();
                }
                if (!shouldShowImprovedSpecialNote
                        && ClickTargetChecks.isClickTarget(adItem, adSession)) {
                    scheduleShow(7);
                }
                break;
        }
    }

    public final void scheduleShow(int specialType) {
        // Throws NullPointerException when adItem is null, before any flag is checked.
        adItem.getClass();
        if (finished || noteView == null) return;
        long delayMillis;
        long durationMillis;
        switch (specialType) {
            case 5: {
                // adSession.settings must be non-null here. Each type returns early when its
                // enabling flag is off.
                if (!adSession.settings.defaultNoteEnabled) return;
                delayMillis = adSession.settings.noteDelay;
                durationMillis = adSession.settings.noteDuration;
            } break;
            case 6: {
                if (!adSession.settings.targetNoteEnabled) return;
                delayMillis = adSession.settings.noteDelay;
                durationMillis = adSession.settings.noteDuration;
            } break;
            case 7: {
                if (!adSession.settings.improvedEndcardNoteEnabled) return;
                delayMillis = adSession.settings.improvedEndcardNoteDelay;
                durationMillis = adSession.settings.improvedEndcardNoteDuration;
            } break;
            default: return;
        }
        // Reserves 1000 ms at the end of totalTime after the note is hidden.
        final long closeDelay = 1000;
        // With totalTime 5000, delay 3000 and duration 2000, the sum of 6000 is too long, so delay
        // becomes 5000-2000-1000=2000. With duration 4500, 5500>=5000 gives duration 4000 and
        // delay 0.
        if (totalTime > 0 && totalTime < delayMillis
                + durationMillis + closeDelay) {
            if (durationMillis + closeDelay >= totalTime) {
                durationMillis = totalTime - closeDelay;
                delayMillis = 0;
            } else {
                delayMillis = totalTime - durationMillis - closeDelay;
            }
        }
        // A totalTime under 1000 leaves a negative duration (800 gives -200), so nothing is
        // posted.
        if (delayMillis >= 0 && durationMillis >= 0) {
            TaskExecutor.getInstance().postToMainThread(new NoteDisplayTask(this, specialType, delayMillis, durationMillis));
        }
    }

}
