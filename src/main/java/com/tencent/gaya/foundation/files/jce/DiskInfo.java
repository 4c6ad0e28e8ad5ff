/*
 * Holds a JCE-serializable summary of a disk-level scan: file and directory counts, a total
 * length, and maps from string keys to FileInfo and DirectoryInfo entries. writeTo emits the
 * fields under tags 0 to 4, and readFrom reads the same tags back. The two maps are decoded
 * through the static one-entry templates. Unlike DirectoryInfo it carries no FileInfo of its own,
 * so fileCount takes tag 0 and every later tag sits one lower than in DirectoryInfo.
 */
package com.tencent.gaya.foundation.files.jce;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.HashMap;

public final class DiskInfo extends JceStruct implements Cloneable {

    public long fileCount;

    public long dirCount;

    public long totalLength;

    public HashMap<String, FileInfo> subfiles;

    public HashMap<String, DirectoryInfo> subDirs;
    public static FileInfo cache_info = new FileInfo();
    public static HashMap<String, FileInfo> cache_subfiles;
    public static HashMap<String, DirectoryInfo> cache_subDirs;

    static {
        // Each template map holds a single entry so the JCE reader can learn the key and value
        // types of the map it decodes.
        cache_subfiles = new HashMap<>();
        cache_subfiles.put("", new FileInfo());
        cache_subDirs = new HashMap<>();
        cache_subDirs.put("", new DirectoryInfo());
    }

    public DiskInfo() {
        this.fileCount = (long) 0;
        this.dirCount = (long) 0;
        this.totalLength = (long) 0;
        this.subfiles = null;
        this.subDirs = null;
    }

    public DiskInfo(long fileCount, long dirCount, long totalLength, HashMap<String, FileInfo> subfiles,
            HashMap<String, DirectoryInfo> subDirs) {
        this.fileCount = fileCount;
        this.dirCount = dirCount;
        this.totalLength = totalLength;
        this.subfiles = subfiles;
        this.subDirs = subDirs;
    }

    public String className() {
        return "foundation.DiskInfo";
    }

    /**
     * Object.clone gives a shallow copy, so the copy shares both maps and their FileInfo and
     * DirectoryInfo values with the original.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.fileCount, "fileCount");
        displayer.display(this.dirCount, "dirCount");
        displayer.display(this.totalLength, "totalLength");
        displayer.display(this.subfiles, "subfiles");
        displayer.display(this.subDirs, "subDirs");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.displaySimple(this.fileCount, true);
        displayer.displaySimple(this.dirCount, true);
        displayer.displaySimple(this.totalLength, true);
        displayer.displaySimple(this.subfiles, true);
        // Only the last field passes false, so no separator is appended after it.
        displayer.displaySimple(this.subDirs, false);
    }

    /**
     * Compares the five data fields with JceUtil.equals; an argument that is no DiskInfo gives
     * false.
     */
    public boolean equals(Object o) {
        if (!(o instanceof DiskInfo)) {
            return false;
        }
        DiskInfo other = (DiskInfo) o;
        return (JceUtil.equals(this.fileCount, other.fileCount))
                && (JceUtil.equals(this.dirCount, other.dirCount))
                && (JceUtil.equals(this.totalLength, other.totalLength))
                && (JceUtil.equals(this.subfiles, other.subfiles))
                && (JceUtil.equals(this.subDirs, other.subDirs));
    }

    public String fullClassName() {
        return "com.tencent.gaya.foundation.files.jce.DiskInfo";
    }

    public long getDirCount() {
        return this.dirCount;
    }

    public long getFileCount() {
        return this.fileCount;
    }

    public HashMap<String, DirectoryInfo> getSubDirs() {
        return this.subDirs;
    }

    public HashMap<String, FileInfo> getSubfiles() {
        return this.subfiles;
    }

    public long getTotalLength() {
        return this.totalLength;
    }

    /**
     * Always returns 0 after printing the stack trace of a locally thrown exception, so all
     * instances hash alike.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * All tags are optional; for the long fields a missing tag returns the value passed in, so a
     * fresh instance keeps its zero counts.
     */
    public void readFrom(JceInputStream is) {
        this.fileCount = is.read(this.fileCount, 0, false);
        this.dirCount = is.read(this.dirCount, 1, false);
        this.totalLength = is.read(this.totalLength, 2, false);
        // The raw HashMap casts are unchecked; the key and value types come only from the template
        // maps.
        this.subfiles = (HashMap) is.read(cache_subfiles, 3, false);
        this.subDirs = (HashMap) is.read(cache_subDirs, 4, false);
    }

    public void setDirCount(long dirCount) {
        this.dirCount = dirCount;
    }

    public void setFileCount(long fileCount) {
        this.fileCount = fileCount;
    }

    public void setSubDirs(HashMap<String, DirectoryInfo> subDirs) {
        this.subDirs = subDirs;
    }

    public void setSubfiles(HashMap<String, FileInfo> subfiles) {
        this.subfiles = subfiles;
    }

    public void setTotalLength(long totalLength) {
        this.totalLength = totalLength;
    }

    /**
     * The counters are always written, but a null map is skipped; tags 0 to 4 here must match
     * readFrom exactly.
     */
    public void writeTo(JceOutputStream os) {
        os.write(this.fileCount, 0);
        os.write(this.dirCount, 1);
        os.write(this.totalLength, 2);
        if (this.subfiles != null) {
            os.write(this.subfiles, 3);
        }
        if (this.subDirs != null) {
            os.write(this.subDirs, 4);
        }
    }
}
