/*
 * Adapts a NoteSource to the NoteEventListener interface by holding it in a final field.
 */
package com.belrenor.creative;

import com.belrenor.viewhandler.NoteEventListener;

public final class NoteSourceWrapper implements NoteEventListener {
    public final NoteSource source;

    public NoteSourceWrapper(NoteSource source) {
        this.source = source;
    }
}
