/*
 * Watches a root directory and its subdirectories by keeping one DirWatcher per directory in
 * dirObservers, each of which builds a full path from the name it gets and hands the event to the
 * outer onEvent. The outer onEvent masks the raw bits, maps them to an Event, and dispatchEvent
 * offers it to the registered listeners, falling back to onCreated, onModify or onDeleted when a
 * listener's onEvent returns false. The first addListener call also registers internalListener and
 * starts watching, so later-created directories get their own DirWatcher and deleted ones are
 * stopped. The watching flag makes repeated startWatching calls no-ops until stopWatching clears
 * it.
 */
package com.tencent.gaya.foundation.internal;

import android.os.FileObserver;

import androidx.annotation.Nullable;

import com.tencent.gaya.foundation.api.comps.tools.files.FileEventListener;
import com.tencent.gaya.foundation.api.comps.tools.files.FileEventListener.Event;
import com.tencent.gaya.foundation.api.interfaces.Observers;
import com.tencent.gaya.framework.tools.FileUtil;
import com.tencent.gaya.framework.tools.TextUtils;

import java.io.File;
import java.util.Objects;
import java.util.Stack;

/**
 * 用以递归监控目录下的文件变动
 */
public final class RecursiveFileWatcher extends FileObserver {

    /**
     * DirWatcher hash and equality use only its path, so a fresh instance built from a path stands
     * for the watcher of that directory here.
     */
    public final Observers<DirWatcher> dirObservers = Observers.Companion.newImplement();
    public final Observers<FileEventListener> listeners = Observers.Companion.newImplement();

    public final File rootDir;
    public final String rootPath;
    /**
     * Applies only to the scan in startWatching: with 1, the root and its direct subdirectories
     * are watched, and with 0 only the root; internalListener adds new directories without a depth
     * check.
     */
    public final int maxDepth;

    public final FileEventListener internalListener = new FileEventListener() {
        @Override
        public void onCreated(String relateFile) {
            // relateFile arrives as the full path built by the outer onEvent, so it resolves
            // directly.
            File file = new File(relateFile);
            if (file.isDirectory()) {
                DirWatcher watcher = new DirWatcher(relateFile);
                // Only a newly registered directory is started, and its current entries are
                // replayed as CREATE events; for example, mkdir -p a/b may create b before a is
                // watched, and the replay of b recurses back into onCreated so b is watched too.
                if (dirObservers.register(watcher)) {
                    watcher.startWatching();
                    if (file.exists()) {
                        File[] subs = file.listFiles();
                        if (subs != null) {
                            for (File sub : subs) {
                                watcher.emit(Event.CREATE, sub.getName());
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void onDeleted(String relateFile) {
            File file = new File(relateFile);
            // A deleted path no longer exists, so isDirectory cannot be checked; any missing path
            // is tried as a directory, and the unregister result tells whether it was being
            // watched.
            if (!file.exists() || file.isDirectory()) {
                DirWatcher watcher = new DirWatcher(relateFile);
                if (dirObservers.unregister(watcher)) {
                    watcher.stopWatching();
                }
            }
        }

        @Override
        public void onModify(String relateFile) {
        }

        @Override
        public boolean onEvent(Event event, String path) {
            return super.onEvent(event, path);
        }
    };
    /**
     * Set only at the end of startWatching and cleared by stopWatching.
     */
    public boolean watching;

    public RecursiveFileWatcher(String basePath) {
        this(basePath, 1);
    }

    /**
     * The base class also gets basePath, but startWatching is overridden without calling super, so
     * the root is observed through its own DirWatcher.
     */
    public RecursiveFileWatcher(String basePath, int maxDepth) {
        super(basePath);
        this.rootPath = basePath;
        this.maxDepth = maxDepth;

        rootDir = new File(basePath);
    }

    /**
     * On fallback, MOVED_TO and CREATE count as creation, CLOSE_WRITE as modification, and the
     * four delete and move-away kinds as deletion; other events get no callback.
     */
    public void dispatchEvent(Event event, String path) {
        listeners.notifyObservers(FileEventListener.class, l -> {
            if (!l.onEvent(event, path)) {
                switch (event) {
                    case MOVED_TO:
                    case CREATE:
                        l.onCreated(path);
                        break;
                    case CLOSE_WRITE:
                        l.onModify(path);
                        break;
                    case DELETE:
                    case DELETE_SELF:
                    case MOVED_FROM:
                    case MOVE_SELF:
                        l.onDeleted(path);
                        break;
                }
            }
        });
    }

    @Override
    public void onEvent(int event, @Nullable String path) {
        // A null or empty path means the root itself; otherwise a path starting with rootPath is
        // kept, and anything else is joined to it, so with rootPath /data/x the name a.txt becomes
        // /data/x/a.txt.
        boolean absPath = !TextUtils.isEmpty(path) && path.startsWith(rootPath);
        String relatePath = TextUtils.isEmpty(path) ? rootPath : (absPath ? path : rootPath + File.separator + path);
        dispatchEvent(Event.asEvent(event & FileObserver.ALL_EVENTS), relatePath);
    }

    public void addListener(FileEventListener listener) {
        listeners.register(listener);
        // Registering internalListener recurses once, but that inner call sees a size of 2 and
        // stops, after which watching begins.
        if (listeners.size() == 1) {
            addListener(internalListener);
            startWatching();
        }
    }

    public boolean isWatching() {
        return watching;
    }

    /**
     * Accepts missing paths and existing directories, but not the . and .. entries; existing
     * regular files are rejected.
     */
    public final boolean isWatchable(File file) {
        return file != null
                && (!file.exists() || (file.exists() && file.isDirectory()))
                && !file.getName().equals(".")
                && !file.getName().equals("..");
    }

    public void removeListener(FileEventListener listener) {
        listeners.unregister(listener);
        // Mirrors addListener: the inner call for internalListener sees a size of 0 and stops, and
        // then watching ends.
        if (listeners.size() == 1) {
            removeListener(internalListener);
            stopWatching();
        }
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (o == null) {
            return false;
        }

        if (this == o) {
            return true;
        }

        if (!(o instanceof RecursiveFileWatcher)) {
            return super.equals(o);
        }
        RecursiveFileWatcher watcher = (RecursiveFileWatcher) o;

        // Two watchers are equal when their rootDir hashes match.
        return hashCode() == watcher.hashCode();
    }

    @Override
    public int hashCode() {
        return rootDir == null ? 0 : rootDir.hashCode();
    }

    @Override
    public void startWatching() {
        if (watching) {
            return;
        }

        // A missing root is created first so it can be listed and observed.
        if (!rootDir.exists()) {
            FileUtil.createDir(rootDir);
        }

        // Depth-first walk with two stacks that are pushed and popped together, so each popped
        // File pairs with its depth.
        Stack<File> stack = new Stack<>();

        stack.push(rootDir);

        Stack<Integer> depths = new Stack<>();
        depths.push(0);

        while (!stack.isEmpty()) {
            File file = stack.pop();
            int depth = depths.pop();

            if (isWatchable(file)) {
                DirWatcher watcher = new DirWatcher(file.getAbsolutePath());
                dirObservers.register(watcher);

                File[] subFiles = file.listFiles();
                // Directories at maxDepth are registered but not descended; a null from listFiles
                // also ends that branch.
                if (subFiles == null || depth >= maxDepth) {
                    continue;
                }
                for (File sub : subFiles) {
                    if (isWatchable(sub)) {
                        stack.push(sub);
                        depths.push(depth + 1);
                    }
                }
            }
        }

        // Observers start only after the whole tree has been registered.
        dirObservers.notifyObservers(DirWatcher.class, FileObserver::startWatching);

        watching = true;
    }

    @Override
    public void stopWatching() {
        super.stopWatching();

        dirObservers.notifyObservers(DirWatcher.class, DirWatcher::stopWatching);

        watching = false;
    }

    /**
     * Observes one directory and forwards its events to the outer watcher.
     */
    public class DirWatcher extends FileObserver {
        public final String path;

        public DirWatcher(String path) {
            super(path);
            this.path = path;
        }

        @Override
        public void startWatching() {
            super.startWatching();
        }

        @Override
        public void onEvent(int event, @Nullable String relateFile) {
            boolean absPath = !TextUtils.isEmpty(relateFile) && relateFile.startsWith(path);
            // Same rule as the outer onEvent, but relative to this directory: an empty relateFile
            // means this directory, and a name is joined to path.
            String fullPath = TextUtils.isEmpty(relateFile) ? path : (absPath ? relateFile : path + File.separator + relateFile);
            RecursiveFileWatcher.this.onEvent(event, fullPath);
        }

        /**
         * Lets internalListener replay an entry as if this directory had reported it, so it takes
         * the same path building and dispatch.
         */
        public void emit(Event event, String relateFile) {
            // the high bits set here are masked off again in the outer onEvent
            onEvent(event.getValue() | 0xfffff000, relateFile);
        }

        @Override
        public int hashCode() {
            return Objects.hash(path);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }

            DirWatcher that = (DirWatcher) obj;
            return path.equals(that.path);
        }
    }
}
