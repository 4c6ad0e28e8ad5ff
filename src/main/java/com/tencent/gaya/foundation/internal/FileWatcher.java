/*
 * Wraps the Android FileObserver for one path and fans its events out to registered
 * FileEventListener instances. Watching starts when the first listener is registered and stops
 * when the last one is removed. Each raw event mask is cut down to the known bits, turned into an
 * Event and passed to onEvent first; the matching typed callback runs only if onEvent returns
 * false. Equality and hashing use only the path string.
 */
package com.tencent.gaya.foundation.internal;

import android.os.FileObserver;
import android.util.Log;

import androidx.annotation.Nullable;

import com.tencent.gaya.foundation.api.comps.tools.files.FileEventListener;
import com.tencent.gaya.foundation.api.interfaces.Observers;
import com.tencent.gaya.framework.tools.FileUtil;
import com.tencent.gaya.framework.tools.TextUtils;

import java.io.File;

public final class FileWatcher extends FileObserver {

    private final Observers<FileEventListener> observers = Observers.Companion.newImplement();
    private final String path;
    private boolean watching;
    private final File file;

    public FileWatcher(String path) {
        super(path);
        this.path = path;
        file = new File(path);
        // Directories are still observed; the code only logs a warning for them.
        if (file.exists() && file.isDirectory()) {
            Log.e("FileObserver", "The file[" + path + "] is directory can't be observed by some event.");
        }
    }

    private void dispatchEvent(FileEventListener.Event event, String path) {
        observers.notifyObservers(FileEventListener.class, sub -> {
            // A true result consumes the event and skips the typed callback.
            if (sub.onEvent(event, path)) {
                return;
            }
            switch (event) {
                case CREATE: {
                    sub.onCreated(path);
                }
                break;
                // Both removing the watched path and moving it away count as deletion.
                case DELETE_SELF:
                case MOVE_SELF: {
                    sub.onDeleted(path);
                }
                break;
                case CLOSE_WRITE: {
                    sub.onModify(path);
                }
                break;
                default:
            }
        });
    }

    @Override
    public void onEvent(int event, @Nullable String path) {
        // A child name is joined to the watched path; an empty name means the path itself.
        path = TextUtils.isEmpty(path) ? this.path
                : this.path + File.separator + path;
        dispatchEvent(FileEventListener.Event.asEvent(event & FileObserver.ALL_EVENTS), path);
    }

    public void addListener(FileEventListener listener) {
        observers.register(listener);
        // A size of exactly one means this is the first listener, so the observer starts here.
        if (observers.size() == 1) {
            startWatching();
        }
    }

    public boolean isWatching() {
        return watching;
    }

    public void removeListener(FileEventListener listener) {
        observers.unregister(listener);
        if (observers.isEmpty()) {
            stopWatching();
        }
    }

    @Override
    public final void startWatching() {
        // A missing file is created first so the observer has something to watch.
        if (!file.exists()) FileUtil.createFile(file);
        super.startWatching();
        watching = true;
    }

    @Override
    public final void stopWatching() {
        super.stopWatching();
        this.watching = false;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Two watchers are equal when their path hashes match.
        return obj == null
                ? false
                : this == obj
                ? true
                : obj instanceof FileWatcher
                ? hashCode() == obj.hashCode()
                : super.equals(obj);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
