// Stand-in for the Tencent map SDK's gaya FileEventListener (not served): told of changes to a watched file.
package com.tencent.gaya.foundation.api.comps.tools.files;

import android.os.FileObserver;

public abstract class FileEventListener {
    /** Returns true when it handled the event itself, so the specific callbacks are skipped. */
    public boolean onEvent(Event event, String path) {
        return false;
    }

    public void onCreated(String path) {
    }

    public void onDeleted(String path) {
    }

    public void onModify(String path) {
    }

    public enum Event {
        CREATE(FileObserver.CREATE), DELETE(FileObserver.DELETE), DELETE_SELF(FileObserver.DELETE_SELF),
        MOVE_SELF(FileObserver.MOVE_SELF), MOVED_FROM(FileObserver.MOVED_FROM), MOVED_TO(FileObserver.MOVED_TO),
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

        public int getValue() {
            return mask;
        }
    }
}
