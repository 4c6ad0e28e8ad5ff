// Stand-in for the ad SDK's NoteViewListener (not in the tree): the listener a shown special note holds, with the task that showed it.
package com.belrenor.creative;

import com.belrenor.viewhandler.NoteEventListener;

public class NoteViewListener implements NoteEventListener {
    public final NoteDisplayTask task;

    public NoteViewListener(NoteDisplayTask task) {
        this.task = task;
    }
}
