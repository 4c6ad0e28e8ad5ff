/*
 * Models a directory as a node in a tree of file descriptors, where children are created lazily by
 * addFile and addPath and stored by absolute path. DirFileData reports the directory's timestamps
 * and a length summed over its children. privateFlag picks which of the two roots toPath and
 * getFile resolve against. The first getFile call goes through newFileDesc, which creates the
 * directory and attaches the internal listener to a RecursiveFileWatcher; that listener then adds
 * children and forwards events to the optional owner. setOverflow walks the tree through
 * evictOverflow, and delete/reset drop the cached state.
 */
package com.tencent.gaya.foundation.internal;

import android.os.Build;

import androidx.annotation.NonNull;

import com.tencent.gaya.foundation.api.comps.tools.files.FileDesc;
import com.tencent.gaya.foundation.api.comps.tools.files.FileEventListener;
import com.tencent.gaya.foundation.api.comps.tools.files.FileFinder;
import com.tencent.gaya.framework.tools.FileUtil;
import com.tencent.gaya.framework.tools.TextUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class DirectoryFileDesc implements FileDesc {

    /**
     * Null until getFile or newFileDesc materializes the directory; reset clears it again, and
     * DirFileData reads it for timestamps.
     */
    private File cachedFile;

    /**
     * Metadata view bound to one directory; its identity is the directory's toPath, so two views
     * of the same path are equal.
     */
    public static class DirFileData implements FileData {

        private final DirectoryFileDesc dir;

        public DirFileData(DirectoryFileDesc dir) {
            this.dir = dir;
        }

        private long cachedLength;

        /**
         * Stays 0 until newFileDesc stamps the current time; lastModifyTime can later lower it.
         */
        private long createTime;

        @Override
        public long createTime() {
            // Refreshes first so that an on-disk modification time earlier than the stamped
            // creation time pulls createTime down.
            lastModifyTime();
            return createTime;
        }

        @Override
        public String id() {
            return dir.toPath();
        }

        /**
         * Keeps the last value read, so a failed read or a missing directory returns the previous
         * value.
         */
        private long lastModified;

        @Override
        public long lastModifyTime() {
            File f = dir.cachedFile;
            if (null != f && f.exists()) {
                // java.nio.file is only available from Android API 26; on older devices this keeps
                // the time newFileDesc set.
                if (Build.VERSION.SDK_INT >= 26) {
                    try {
                        lastModified = Files.readAttributes(f.toPath(),
                                BasicFileAttributes.class).lastModifiedTime().to(TimeUnit.MILLISECONDS);
                    } catch (IOException ignore) {
                    }
                }
                // A zero value is skipped, so an unset time never resets createTime; e.g.
                // createTime 5000 and mtime 3000 gives createTime 3000.
                if (0 != lastModified) {
                    if (lastModified < createTime) {
                        createTime = lastModified;
                    }
                }
            }
            return lastModified;
        }

        @Override
        public long length() {
            // Recomputed on every call by recursing through the child descriptors, so a
            // directory's size is the sum of its nested files; an empty directory gives 0.
            cachedLength = 0;
            for (FileDesc c : dir.getChildren()) {
                cachedLength += c.getFileData().length();
            }
            return cachedLength;
        }

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (null == o || getClass() != o.getClass()) {
                return false;
            }

            DirFileData that = (DirFileData) o;

            return this.id().equals(that.id());
        }

        @Override
        public int hashCode() {
            return id().hashCode();
        }

        /**
         * Directories have no byte content, so callers get null here.
         */
        @Override
        public byte[] toBytes() {
            return null;
        }
    }

    /**
     * Keyed by absolute path; a relative path with separators adds a nested entry directly to this
     * map rather than through an intermediate directory.
     */
    private final Map<String, FileDesc> children = new ConcurrentHashMap<>();
    private final File privateRoot;
    private final File publicRoot;
    private final String dirName;
    private final boolean privateFlag;
    /**
     * Null when built through the shorter constructors; every use checks for null, so no events
     * are forwarded then.
     */
    private final FileEventDispatcher owner;

    private final AtomicBoolean deleting = new AtomicBoolean();

    /**
     * Set by setOverflow; when it is non-null, create and modify events are passed to the owner's
     * dispatchChange.
     */
    private FileFinder.FileDescOverflowPolicy overflowPolicy;

    private RecursiveFileWatcher eventWatcher;

    public RecursiveFileWatcher getEventWatcher() {
        return eventWatcher;
    }

    /**
     * One listener per instance: newFileDesc registers it and reset removes it.
     */
    private final FileEventListener eventListener = new FileEventListener() {

        @Override
        public void onCreated(String path) {
            File file = new File(path);
            // Only the name is passed, so the entry resolves under this directory's own path; a
            // path that is already gone fails isFile and is added as a directory.
            if (file.isFile()) {
                addFile(file.getName());
            } else {
                addPath(file.getName());
            }
            if (null != owner && null != overflowPolicy && overflowPolicy != owner.getRootPath()) {
                owner.dispatchChange(overflowPolicy, path);
            }
        }

        @Override
        public void onDeleted(String path) {
            // Removes only when the reported path has the same absolute form used as keys by
            // addFile/addPath.
            super.onDeleted(path);
            children.remove(path);
        }

        @Override
        public boolean onEvent(Event event, String path) {
            if (null != owner) {
                // Every event goes to the owner before the default handling decides the return
                // value.
                owner.dispatchEvent(event, path);
            }
            return super.onEvent(event, path);
        }

        @Override
        public void onModify(String path) {
            if (null != owner && null != overflowPolicy && overflowPolicy != owner.getRootPath()) {
                owner.dispatchChange(overflowPolicy, path);
            }
        }
    };

    public DirectoryFileDesc(File privateRoot, File publicRoot, String dirName) {
        this(privateRoot, publicRoot, dirName, false);
    }

    public DirectoryFileDesc(File privateRoot, File publicRoot, String dirName, boolean privateFlag) {
        this(null, privateRoot, publicRoot, dirName, privateFlag);
    }

    public DirectoryFileDesc(FileEventDispatcher owner, File privateRoot, File publicRoot, String dirName, boolean privateFlag) {
        this.owner = owner;
        this.privateRoot = privateRoot;
        this.publicRoot = publicRoot;
        this.dirName = dirName;
        this.privateFlag = privateFlag;
        // The watcher exists from construction, but the listener is only attached once newFileDesc
        // runs.
        this.eventWatcher = new RecursiveFileWatcher(toPath());
    }

    @Override
    public FileDescImpl addFile(String relativePath) {
        if (TextUtils.isEmpty(relativePath)) {
            throw new RuntimeException("文件名不能为null或空");
        }
        File file = new File(toPath(), relativePath);
        // A path that already starts with this directory's path is used as is. Otherwise it is
        // resolved below it: with toPath "/d" and "a/b.txt", the key is "/d/a/b.txt", and the
        // child's roots become "/d/a" with name "b.txt".
        if (relativePath.startsWith(this.toPath())) {
            file = new File(relativePath);
        }
        String filePath = file.getAbsolutePath();
        FileDesc f = children.get(filePath);
        if (f == null) {
            f = new FileDescImpl(owner, new File(getPrivatePath(), relativePath(file.getParentFile())),
                    new File(getPublicPath(), relativePath(file.getParentFile())),
                    file.getName(), this.privateFlag);
            children.put(filePath, f);
        } else if (f.isDir()) {
            throw new RuntimeException(BuilderUtil.newBuilder("指定的名称").append(file.getName()).append("和目录名冲突！").toString());
        }
        return (FileDescImpl) f;
    }

    @Override
    public DirectoryFileDesc addPath(String relativePath) {
        // An empty name or this directory's own path is a no-op that returns this node.
        if (TextUtils.isEmpty(relativePath) || toPath().equals(relativePath)) {
            return this;
        }
        File file = new File(this.toPath(), relativePath);
        if (relativePath.startsWith(this.toPath())) {
            file = new File(relativePath);
        }
        String filePath = file.getAbsolutePath();
        FileDesc f = children.get(filePath);
        if (f == null) {
            f = new DirectoryFileDesc(this.owner, new File(getPrivatePath(), relativePath(file.getParentFile())),
                    new File(getPublicPath(), relativePath(file.getParentFile())),
                    file.getName(), this.privateFlag);
            children.put(filePath, f);
        } else if (f.isFile()) {
            throw new RuntimeException(BuilderUtil.newBuilder("指定的名称").append(file.getName()).append("和文件名冲突！").toString());
        }
        return (DirectoryFileDesc) f;
    }

    public final String relativePath(File aboluteFile) {
        String rootDir;
        // The private root is checked first; the remainder keeps its leading separator (e.g.
        // "/p/d/a" under "/p/d" gives "/a"), which File(parent, child) joins back correctly.
        if (aboluteFile.getAbsolutePath().startsWith(this.getPrivatePath())) {
            rootDir = this.getPrivatePath();
        } else if (aboluteFile.getAbsolutePath().startsWith(this.getPublicPath())) {
            rootDir = this.getPublicPath();
        } else {
            // A path under neither root is returned whole, so the caller's new File(root, path)
            // appends it beneath the root.
            return aboluteFile.getAbsolutePath();
        }

        return aboluteFile.getAbsolutePath().substring(rootDir.length());
    }

    @Override
    public void delete() {
        beginDelete();
        // If nothing was materialized yet, getFile first creates the directory and registers the
        // listener, then it is deleted and reset detaches everything.
        FileUtil.delete(this.getFile());
        endDelete();
        reset();
    }

    /**
     * After this, the next getFile recreates the directory and re-registers the listener.
     */
    public final void reset() {
        cachedFile = null;
        children.clear();
        unregisterFileEvent(eventListener);
    }

    public DirFileData getFileData() {
        // Lazily creates a single instance per directory, so stamped timestamps persist between
        // calls.
        return (null == fileData) ? (fileData = new DirFileData(this)) : fileData;
    }

    private DirFileData fileData;

    public Collection<FileDesc> getChildren() {
        return this.children.values();
    }

    public String getPrivatePath() {
        return new File(privateRoot, dirName).getAbsolutePath();
    }

    public String getPublicPath() {
        return new File(publicRoot, dirName).getAbsolutePath();
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        DirectoryFileDesc that = (DirectoryFileDesc) o;

        // Equality and hashCode both go through DirFileData, so descriptors with the same toPath
        // are interchangeable as map keys.
        return this.getFileData().equals(that.getFileData());
    }

    public int hashCode() {
        return this.getFileData().hashCode();
    }

    public File getFile() {
        // The first access has a side effect: it creates the directory on disk.
        if (null == this.cachedFile) {
            newFileDesc(this.privateFlag);

        }
        return cachedFile;
    }

    public final void beginDelete() {
        deleting.set(true);
    }

    public final void endDelete() {
        deleting.set(false);
    }

    public boolean isDir() {
        return true;
    }

    public boolean isFile() {
        return false;
    }

    public boolean isPrivate() {
        return privateFlag;
    }

    public final boolean writeTo(byte[] bytes, boolean append) {
        return false;
    }

    public FileDesc newFileDesc(boolean privateFlag) {
        // With the same flag this descriptor is materialized; with the other flag a fresh
        // descriptor for the other root is built and this one is left untouched.
        if (this.privateFlag == privateFlag) {
            cachedFile = privateFlag ? new File(privateRoot, this.dirName) : new File(publicRoot, this.dirName);
            FileUtil.createDir(cachedFile);
            registerFileEvent(eventListener);
            DirFileData fd = getFileData();
            // Only the first materialization stamps both times; later calls keep the original
            // creation time.
            if (fd.createTime == 0) {
                fd.lastModified = fd.createTime = System.currentTimeMillis();
            }
            return this;
        } else {
            return new DirectoryFileDesc(owner, privateRoot, publicRoot, this.dirName, privateFlag)
                    .newFileDesc(privateFlag);
        }
    }

    @Override
    public String toPath() {
        // privateFlag alone decides the root, while getPrivatePath and getPublicPath always
        // compute both.
        File root = this.privateFlag ? privateRoot : publicRoot;
        return new File(root, dirName).getAbsolutePath();
    }

    @NonNull
    @Override
    public String toString() {
        return toPath();
    }

    public void setOverflow(FileFinder.FileDescOverflowPolicy policy) {
        this.overflowPolicy = policy;
        // A null policy only clears the stored policy; otherwise the tree is checked once against
        // maxCapacity, onOverFlow receives the whole list, and then overflow is called per entry.
        if (null != policy) {
            List<FileData> overflows = new ArrayList<>();
            this.evictOverflow(this, policy.maxCapacity(), policy, overflows);
            policy.onOverFlow(overflows);
            for (FileData fd : overflows) {
                policy.overflow(fd);
            }
        }
    }

    // Returns the capacity left after the files of the given directory tree are counted.
    public final long evictOverflow(DirectoryFileDesc f, long total, FileFinder.FileDescOverflowPolicy policy, List<FileData> evicted) {
        // Example: a budget of 100 with files of 60 and 50 gives 40 and then -10, so the second
        // file checked is evicted; which one that is depends on the map's unspecified iteration
        // order.
        long rest = total;
        List<DirectoryFileDesc> dirs = new ArrayList<>();
        for (FileDesc sub : f.getChildren()) {
            if (!sub.isDir()) {
                FileData fd = sub.getFileData();
                rest -= fd.length();
                // The policy can evict a file while budget remains, and a negative budget evicts a
                // file whatever the policy says.
                if ((null != policy && policy.hasOverflow(fd, rest)) || rest < 0) {
                    ((FileDescImpl) sub).pauseWrites();
                    // Non-directory children here come from addFile as FileDescImpl, which the
                    // cast relies on; writes are paused before the file is listed.
                    evicted.add(sub.getFileData());
                }
            } else {
                DirectoryFileDesc dir = (DirectoryFileDesc) sub;
                dirs.add(dir);
            }
        }
        // Subdirectories are visited only after all files at this level, each with the budget left
        // over from the previous one.
        for (DirectoryFileDesc dir : dirs) {
            rest = dir.evictOverflow(dir, rest, policy, evicted);
        }
        return rest;
    }

    @Override
    public void unregisterFileEvent(FileEventListener listener) {
        // A null listener, or an instance without a watcher, is ignored, so registering and
        // unregistering never throw here.
        if (null != listener && null != eventWatcher) {
            eventWatcher.removeListener(listener);
        }
    }

    @Override
    public void registerFileEvent(FileEventListener listener) {
        if (null != listener && null != eventWatcher) {
            eventWatcher.addListener(listener);
        }
    }

    public FileDesc getChild(String name) {
        // Keys are absolute paths, so a bare file name matches nothing.
        return children.get(name);
    }
}
