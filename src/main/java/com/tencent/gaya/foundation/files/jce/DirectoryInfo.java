/*
 * Holds a JCE-serializable snapshot of one directory: its own FileInfo, counts of files and
 * subdirectories, a total length, and lists of child FileInfo and nested DirectoryInfo, so whole
 * trees can nest. writeTo emits the fields under tags 0 to 5, and readFrom reads the same tags
 * back. The struct and list fields are decoded through the static cache templates. display and
 * displaySimple render the fields for debug text in the same order.
 */
package com.tencent.gaya.foundation.files.jce;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class DirectoryInfo extends JceStruct implements Cloneable {

    public FileInfo info;
    public long fileCount;
    public long dirCount;
    public long totalLength;
    public ArrayList<FileInfo> subfiles;
    public ArrayList<DirectoryInfo> subDirs;
    /**
     * Template handed to readFrom so the reader knows which struct type to decode for tag 0; this
     * class's own code never stores data in it.
     */
    public static FileInfo cache_info = new FileInfo();
    public static ArrayList<FileInfo> cache_subfiles;
    public static ArrayList<DirectoryInfo> cache_subDirs;

    static {
        cache_subfiles = new ArrayList<>();
        cache_subfiles.add(new FileInfo());
        cache_subDirs = new ArrayList<>();
        cache_subDirs.add(new DirectoryInfo());
    }

    public DirectoryInfo() {
        this.info = null;
        this.fileCount = (long) 0;
        this.dirCount = (long) 0;
        this.totalLength = (long) 0;
        this.subfiles = null;
        this.subDirs = null;
    }

    public DirectoryInfo(FileInfo info, long fileCount, long dirCount, long totalLength,
            ArrayList<FileInfo> subfiles, ArrayList<DirectoryInfo> subDirs) {
        this.info = info;
        this.fileCount = fileCount;
        this.dirCount = dirCount;
        this.totalLength = totalLength;
        this.subfiles = subfiles;
        this.subDirs = subDirs;
    }

    public String className() {
        return "foundation.DirectoryInfo";
    }

    /**
     * Object.clone gives a shallow copy, so the copy shares the same info object and the same
     * subfiles and subDirs lists as the original.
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
        displayer.display(this.info, "info");
        displayer.display(this.fileCount, "fileCount");
        displayer.display(this.dirCount, "dirCount");
        displayer.display(this.totalLength, "totalLength");
        displayer.display(this.subfiles, "subfiles");
        displayer.display(this.subDirs, "subDirs");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.displaySimple(this.info, true);
        displayer.displaySimple(this.fileCount, true);
        displayer.displaySimple(this.dirCount, true);
        displayer.displaySimple(this.totalLength, true);
        displayer.displaySimple(this.subfiles, true);
        // Only the last field passes false, so no separator is appended after it.
        displayer.displaySimple(this.subDirs, false);
    }

    /**
     * Compares all six fields with JceUtil.equals; an argument that is no DirectoryInfo gives
     * false.
     */
    public boolean equals(Object o) {
        if (!(o instanceof DirectoryInfo)) {
            return false;
        }
        DirectoryInfo other = (DirectoryInfo) o;
        return (JceUtil.equals(this.info, other.info))
                && (JceUtil.equals(this.fileCount, other.fileCount))
                && (JceUtil.equals(this.dirCount, other.dirCount))
                && (JceUtil.equals(this.totalLength, other.totalLength))
                && (JceUtil.equals(this.subfiles, other.subfiles))
                && (JceUtil.equals(this.subDirs, other.subDirs));
    }

    public String fullClassName() {
        return "com.tencent.gaya.foundation.files.jce.DirectoryInfo";
    }

    public long getDirCount() {
        return this.dirCount;
    }

    public long getFileCount() {
        return this.fileCount;
    }

    public FileInfo getInfo() {
        return this.info;
    }

    public ArrayList<DirectoryInfo> getSubDirs() {
        return this.subDirs;
    }

    public ArrayList<FileInfo> getSubfiles() {
        return this.subfiles;
    }

    public long getTotalLength() {
        return this.totalLength;
    }

    /**
     * Always returns 0 after printing the stack trace of a locally thrown exception, so every
     * instance lands in the same hash bucket.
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
     * Tags are read in the order writeTo writes them and all are optional; for the three long
     * fields a missing tag returns the value passed in, so the current value is kept.
     */
    public void readFrom(JceInputStream is) {
        this.info = (FileInfo) is.read(cache_info, 0, false);
        this.fileCount = is.read(this.fileCount, 1, false);
        this.dirCount = is.read(this.dirCount, 2, false);
        this.totalLength = is.read(this.totalLength, 3, false);
        // The raw ArrayList casts are unchecked; the element types come only from the one-element
        // template lists.
        this.subfiles = (ArrayList) is.read(cache_subfiles, 4, false);
        this.subDirs = (ArrayList) is.read(cache_subDirs, 5, false);
    }

    public void setDirCount(long dirCount) {
        this.dirCount = dirCount;
    }

    public void setFileCount(long fileCount) {
        this.fileCount = fileCount;
    }

    public void setInfo(FileInfo info) {
        this.info = info;
    }

    public void setSubDirs(ArrayList<DirectoryInfo> subDirs) {
        this.subDirs = subDirs;
    }

    public void setSubfiles(ArrayList<FileInfo> subfiles) {
        this.subfiles = subfiles;
    }

    public void setTotalLength(long totalLength) {
        this.totalLength = totalLength;
    }

    /**
     * Null reference fields are left out of the output, while the three counters are always
     * written; these tag numbers must stay in step with readFrom.
     */
    public void writeTo(JceOutputStream os) {
        if (this.info != null) {
            os.write(this.info, 0);
        }
        os.write(this.fileCount, 1);
        os.write(this.dirCount, 2);
        os.write(this.totalLength, 3);
        if (this.subfiles != null) {
            os.write(this.subfiles, 4);
        }
        if (this.subDirs != null) {
            os.write(this.subDirs, 5);
        }
    }
}
