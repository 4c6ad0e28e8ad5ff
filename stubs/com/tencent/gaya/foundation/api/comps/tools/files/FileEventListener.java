// Stand-in for the Tencent map SDK's gaya FileEventListener (not served): told of changes to a watched file.
package com.tencent.gaya.foundation.api.comps.tools.files;

import android.os.FileObserver;

public interface FileEventListener {
    /** Returns true when it handled the event itself, so the specific callbacks are skipped. */
    boolean onEvent(Event event, String path);

    void onCreated(String path);

    void onDeleted(String path);

    void onModify(String path);

    enum Event {
        CREATE(FileObserver.CREATE), DELETE_SELF(FileObserver.DELETE_SELF), MOVE_SELF(FileObserver.MOVE_SELF),
        CLOSE_WRITE(FileObserver.CLOSE_WRITE), OTHER(0);

        private final int mask;

        Event(int mask) {
            this.mask = mask;
        }

        public static Event asEvent(int event) {
            for (Event e : values()) {
                if (e.mask == event) {
                    return e;
                }
            }
            return OTHER;
        }
    }
}
