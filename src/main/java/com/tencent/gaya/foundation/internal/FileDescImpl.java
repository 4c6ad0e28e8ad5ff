/*
 * Represents one file that lives in either a private or a public directory, with its length,
 * timestamps and small contents held in CachedFileData. Resolving the file through getFile or
 * newFileDesc creates it on disk, registers an internal listener on a FileWatcher for its path,
 * and seeds the creation time. Writes go through writeTo into CachedFileData unless the
 * writeBlocked flag is set, which delete and setOverflow do while they run. Watcher events are
 * forwarded to the optional FileEventDispatcher and, on create or modify, run the overflow policy
 * check. Equality and hashing depend only on the absolute path.
 */
package com.tencent.gaya.foundation.internal;

import android.os.Build;

import androidx.annotation.NonNull;

import com.tencent.gaya.foundation.api.comps.tools.files.FileDesc;
import com.tencent.gaya.foundation.api.comps.tools.files.FileEventListener;
import com.tencent.gaya.foundation.api.comps.tools.files.FileFinder;
import com.tencent.gaya.framework.tools.FileUtil;
import com.tencent.gaya.framework.tools.Streams;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class FileDescImpl implements FileDesc {

    /**
     * Optional receiver of every raw watcher event; null when built through the shorter
     * constructors.
     */
    private final FileEventDispatcher owner;
    private final File privateDir;
    private final File publicDir;
    private final String fileName;
    /**
     * Chooses between privateDir and publicDir, both for toPath and for the resolved file.
     */
    private final boolean privateFlag;
    /**
     * Lazily resolved by getFile; reset clears it after delete, so the next access recreates the
     * file.
     */
    private File file;
    /**
     * Recreated on demand by getFileData after reset sets it to null.
     */
    private CachedFileData fileData;
    /**
     * Watches the path computed at construction; it only starts once the first listener is added.
     */
    private FileWatcher observer;
    /**
     * Package-private and set through setOverflow; null disables the overflow checks in the
     * listener.
     */
    FileFinder.FileDescOverflowPolicy overflowPolicy;
    /**
     * While true, writeTo refuses writes and returns false.
     */
    private final AtomicBoolean writeBlocked = new AtomicBoolean();

    /**
     * Internal listener attached in newFileDesc; on create and modify it checks overflow against
     * the policy's full capacity.
     */
    private final FileEventListener fileListener = new FileEventListener() {

        @Override
        public void onCreated(String file) {
            if (overflowPolicy != null && overflowPolicy.hasOverflow(getFileData(), overflowPolicy.maxCapacity())) {
                overflowPolicy.overflow(getFileData());
            }
        }

        @Override
        public void onDeleted(String file) {
            // Removing the last listener makes the watcher stop observing the deleted or moved
            // path.
            observer.removeListener(this);
        }

        @Override
        public boolean onEvent(Event event, String path) {
            // Every event goes to the owner first; the super result still decides whether the
            // typed callbacks run.
            if (owner != null) {
                owner.dispatchEvent(event, path);
            }
            return super.onEvent(event, path);
        }

        @Override
        public void onModify(String file) {
            if (overflowPolicy != null && overflowPolicy.hasOverflow(getFileData(), overflowPolicy.maxCapacity())) {
                overflowPolicy.overflow(getFileData());
            }
        }
    };

    public FileDescImpl(File privateDir, File publicDir, String fileName) {
        this(privateDir, publicDir, fileName, false);
    }

    public FileDescImpl(File privateDir, File publicDir, String fileName, boolean isPrivate) {
        this(null, privateDir, publicDir, fileName, isPrivate);
    }

    public FileDescImpl(FileEventDispatcher owner, File privateDir, File publicDir, String fileName, boolean isPrivate) {
        this.owner = owner;
        this.privateDir = privateDir;
        this.publicDir = publicDir;
        this.fileName = fileName;
        privateFlag = isPrivate;
        fileData = new CachedFileData(this);
        // The path comes from privateFlag at this point, so the watcher follows the directory
        // chosen at construction.
        observer = new FileWatcher(toPath());
    }

    /**
     * Drops the resolved file and cached data; getFile and getFileData rebuild both lazily.
     */
    private void reset() {
        file = null;
        fileData = null;
    }

    void pauseWrites() {
        writeBlocked.set(true);
    }

    void resumeWrites() {
        writeBlocked.set(false);
    }

    @Override
    public FileDesc addFile(String fileName) {
        return this;
    }

    @Override
    public FileDesc addPath(String pathName) {
        return this;
    }

    @Override
    public CachedFileData getFileData() {
        if (fileData == null) {
            fileData = new CachedFileData(this);
        }
        return fileData;
    }

    @Override
    public void delete() {
        // Writes are blocked while the file is removed, so writeTo calls made meanwhile return
        // false.
        pauseWrites();
        FileUtil.delete(getFile());
        resumeWrites();
        reset();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FileDescImpl that = (FileDescImpl) o;
        // Two descriptors are equal when their cached data has the same id, which is the absolute
        // path.
        return this.getFileData().equals(that.getFileData());
    }

    @Override
    public File getFile() {
        // The first access resolves and creates the file using the construction-time privacy flag.
        if (file == null) {
            newFileDesc(privateFlag);
        }
        return file;
    }

    @Override
    public int hashCode() {
        return getFileData().hashCode();
    }

    @Override
    public boolean isDir() {
        return false;
    }

    @Override
    public boolean isFile() {
        return true;
    }

    @Override
    public boolean isPrivate() {
        return privateFlag;
    }

    @Override
    public FileDesc newFileDesc(boolean isPrivate) {
        // A different flag is served by a fresh descriptor for the other directory; this instance
        // is left unchanged.
        if (this.privateFlag != isPrivate) {
            return new FileDescImpl(privateDir, publicDir, fileName, isPrivate).newFileDesc(isPrivate);
        }
        file = isPrivate
                ? new File(privateDir, fileName)
                : new File(publicDir, fileName);
        // Creates the file on disk, then attaches the internal listener so create and modify
        // events reach the overflow check.
        FileUtil.createFile(file);
        registerFileEvent(fileListener);
        CachedFileData data = getFileData();
        // Zero means no time has been recorded yet, so both timestamps start at now; later calls
        // keep the first value.
        if (data.createTime == 0) {
            data.modifyTime = data.createTime = System.currentTimeMillis();
        }
        return this;
    }

    @Override
    public void registerFileEvent(FileEventListener fileEvents) {
        if (fileEvents != null && observer != null) {
            this.observer.addListener(fileEvents);
        }
    }

    @Override
    public void setOverflow(FileFinder.FileDescOverflowPolicy fileDescOverflowPolicy) {
        this.overflowPolicy = fileDescOverflowPolicy;
        if (fileDescOverflowPolicy != null) {
            // Checks against the room left right away: with maxCapacity 100 and a 120-byte file,
            // remainCapacity is -20, so the overflow runs even if hasOverflow says no.
            long maxCapacity = fileDescOverflowPolicy.maxCapacity();
            CachedFileData data = getFileData();
            long remainCapacity = maxCapacity - data.length();
            if (fileDescOverflowPolicy.hasOverflow(data, remainCapacity) || remainCapacity < 0) {
                // Writes stay blocked while onOverFlow and overflow process the data.
                pauseWrites();
                fileDescOverflowPolicy.onOverFlow(Collections.singletonList(data));
                fileDescOverflowPolicy.overflow(data);
                resumeWrites();
            }
        }
    }

    @Override
    public String toPath() {
        // Absolute path built from the stored flag; it is the identity used for equality, hashing
        // and the watcher.
        return new File(privateFlag ? privateDir : publicDir, fileName).getAbsolutePath();
    }

    @Override
    @NonNull
    public String toString() {
        return toPath();
    }

    @Override
    public void unregisterFileEvent(FileEventListener fileEvents) {
        if (fileEvents != null && observer != null) {
            this.observer.removeListener(fileEvents);
        }
    }

    @Override
    public boolean writeTo(byte[] data, boolean appendToTail) {
        // Fails at once while delete or setOverflow is running.
        if (writeBlocked.get()) {
            return false;
        }
        // A zero byte count from CachedFileData means the write failed or the data was null.
        return appendToTail
                ? getFileData().appendBytes(data) != 0
                : getFileData().writeBytes(data) != 0;
    }

    /**
     * Per-file metadata plus the file contents, kept in memory only while the file is no larger
     * than capacity bytes.
     */
    public static class CachedFileData implements FileData {

        /**
         * 10 KiB, so files of up to 10240 bytes keep their bytes cached.
         */
        private static final int DEFAULT_CAPACITY = 1024 * 10;
        private final FileDescImpl owner;
        private final int capacity;
        private byte[] cachedBytes;
        private long modifyTime;
        private long createTime;
        private long length;

        public CachedFileData(FileDescImpl fileDesc) {
            this(fileDesc, DEFAULT_CAPACITY);
        }

        public CachedFileData(FileDescImpl fileDesc, int capacity) {
            this.owner = fileDesc;
            this.capacity = capacity;
        }

        @Override
        public long createTime() {
            // Refreshing the modify time first lets createTime be pulled back to it if that time
            // is earlier.
            lastModifyTime();
            return createTime;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            CachedFileData that = (CachedFileData) o;
            return this.id().equals(that.id());
        }

        @Override
        public int hashCode() {
            return id().hashCode();
        }

        @Override
        public String id() {
            return owner.toPath();
        }

        @Override
        public long lastModifyTime() {
            File f = new File(owner.toPath());
            if (f.exists()) {
                // On API 26 and later the disk timestamp is read; on earlier versions, or on an IO
                // failure, the time recorded by the last write is kept.
                if (Build.VERSION.SDK_INT >= 26) {
                    try {
                        modifyTime = Files.readAttributes(f.toPath(), BasicFileAttributes.class)
                                .lastModifiedTime()
                                .to(TimeUnit.MILLISECONDS);
                    } catch (IOException ignored) {
                    }
                }
                // Keeps createTime from ever being later than modifyTime.
                if (modifyTime < createTime) {
                    createTime = modifyTime;
                }
                return modifyTime;
            }
            // A missing file reports zero and leaves the cached times untouched.
            return 0L;
        }

        @Override
        public long length() {
            // Reads the size from disk on every call, resolving the file through getFile first.
            long newLen = owner.getFile().length();
            if (newLen != length) {
                length = newLen;
            }
            return length;
        }

        @Override
        public byte[] toBytes() {
            // Without a cached copy the contents are read from disk on each call; isDir is always
            // false here.
            if (cachedBytes == null && !owner.isDir()) {
                return FileUtil.toBytes(owner.getFile());
            }
            return cachedBytes;
        }

        int writeBytes(byte[] bytes) {
            // Overwrites the whole file; null input counts as a failure and returns 0.
            boolean success = bytes != null && FileUtil.write(owner.getFile(), bytes);
            if (success) {
                length = bytes.length;
                // The bytes are cached only if they fit: 2000 bytes are kept, while 20000 bytes
                // clear the cache.
                if (length <= capacity) {
                    cachedBytes = Streams.mergeArray(null, bytes);
                } else {
                    cachedBytes = null;
                }
                modifyTime = System.currentTimeMillis();
                return bytes.length;
            }
            return 0;
        }

        int appendBytes(byte[] bytes) {
            // The length is taken before appending, so the cache can be compared with what was on
            // disk.
            long prevLen = owner.getFile().length();
            boolean success = bytes != null && FileUtil.writeContinue(owner.getFile(), bytes);
            if (success) {
                length = prevLen + bytes.length;
                // The cache is extended only if it held the whole previous file: 100 cached bytes,
                // a 100-byte file and a 50-byte append give 150 cached bytes; a 300-byte file with
                // nothing cached leaves the cache null.
                if (length <= capacity && (cachedBytes != null ? cachedBytes.length : 0) == prevLen) {
                    cachedBytes = Streams.mergeArray(cachedBytes, bytes);
                } else {
                    cachedBytes = null;
                }
                modifyTime = System.currentTimeMillis();
                return bytes.length;
            }
            return 0;
        }
    }
}
