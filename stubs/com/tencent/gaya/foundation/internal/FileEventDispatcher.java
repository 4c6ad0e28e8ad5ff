// Stand-in for the Tencent map SDK's gaya FileEventDispatcher (not served): the SDK's private and shared root folders,
// their space and overflow policy; it checks the policy when a watched file changes.
package com.tencent.gaya.foundation.internal;

import android.content.Context;

import com.tencent.gaya.foundation.api.comps.tools.files.FileDesc;
import com.tencent.gaya.foundation.api.comps.tools.files.FileEventListener;
import com.tencent.gaya.foundation.api.comps.tools.files.FileFinder;
import com.tencent.gaya.framework.SDKContext;

import java.io.File;

public class FileEventDispatcher {
    private final DirectoryFileDesc privateRoot;
    private final DirectoryFileDesc sharedRoot;
    private FileFinder.FileDescOverflowPolicy policy;

    public FileEventDispatcher(SDKContext context, String dirName, boolean indexFiles) {
        this(context, null, dirName, indexFiles);
    }

    /** With no root folder, the private root is the app's files folder and the shared one its external files one. */
    public FileEventDispatcher(SDKContext context, String rootDir, String dirName, boolean indexFiles) {
        Context app = context.getContext();
        File external = app.getExternalFilesDir(null);
        File privateDir = rootDir != null ? new File(rootDir) : app.getFilesDir();
        File sharedDir = rootDir != null ? new File(rootDir) : external != null ? external : app.getFilesDir();
        privateRoot = new DirectoryFileDesc(this, privateDir, privateDir, dirName, false);
        sharedRoot = new DirectoryFileDesc(this, sharedDir, sharedDir, dirName, false);
    }

    public DirectoryFileDesc getPrivateRootDir() {
        return privateRoot;
    }

    public DirectoryFileDesc getSharedRootDir() {
        return sharedRoot;
    }

    /** The overflow policy set on the roots; a folder with only this policy leaves the check to the roots. */
    public FileFinder.FileDescOverflowPolicy getRootPath() {
        return policy;
    }

    public void setOverflowPolicy(FileFinder.FileDescOverflowPolicy policy) {
        this.policy = policy;
        privateRoot.setOverflow(policy);
        sharedRoot.setOverflow(policy);
    }

    private DirectoryFileDesc rootOf(String path) {
        return path.startsWith(privateRoot.toPath()) ? privateRoot : sharedRoot;
    }

    public FileDesc asFileDesc(String path) {
        return rootOf(path).addFile(path);
    }

    public FileDesc asDirectoryDesc(String path) {
        return rootOf(path).addPath(path);
    }

    /** Lets the policy drop what overflows once the file or folder at the path changed. */
    public void dispatchChange(FileFinder.FileDescOverflowPolicy policy, String path) {
        FileDesc desc = new File(path).isDirectory() ? asDirectoryDesc(path) : asFileDesc(path);
        if (policy.hasOverflow(desc.getFileData(), policy.maxCapacity())) {
            policy.overflow(desc.getFileData());
        }
    }

    /** No listener registers with the dispatcher itself, so an event goes no further. */
    public void dispatchEvent(FileEventListener.Event event, String path) {
    }

    public long getMaxCapacity() {
        return policy != null ? policy.maxCapacity() : Long.MAX_VALUE;
    }

    /** The bytes the files below both roots hold on disk. */
    public long getCurrentUsage() {
        long usage = sizeOf(new File(privateRoot.toPath()));
        return sharedRoot.toPath().equals(privateRoot.toPath()) ? usage : usage + sizeOf(new File(sharedRoot.toPath()));
    }

    private static long sizeOf(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.isFile() ? file.length() : 0;
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }
}
