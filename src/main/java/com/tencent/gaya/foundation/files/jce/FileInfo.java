/*
 * Describes one file for JCE serialization: its path, size, creation and last-modification times,
 * and an int code for the last change made to it. writeTo emits these under tags 0 to 4 in order,
 * and readFrom reads the same tags back. DirectoryInfo and DiskInfo embed it as their per-file
 * entry and use fresh instances as decoding templates. The no-argument constructor gives an empty
 * path, zero size and times, and the ChangeType.NONE code.
 */
package com.tencent.gaya.foundation.files.jce;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;
import com.tencent.gaya.foundation.internal.ChangeType;

/**
 * 文件信息.
 */
public final class FileInfo extends JceStruct implements Cloneable {

    public static int cache_lazyAction;

    /**
     * 文件路径
     */
    public String path;
    /**
     * 文件大小
     */
    public long length;
    /**
     * 创建时间
     */
    public long createTime;
    /**
     * 最后修改时间.
     */
    public long modifyTime;
    /**
     * 最后操作类型.
     */
    public int lazyAction;

    public FileInfo() {
        this.path = "";
        this.length = 0L;
        this.createTime = 0L;
        this.modifyTime = 0L;
        // lazyAction keeps the int from ChangeType.getValue rather than the enum, so it travels as
        // a plain JCE int.
        this.lazyAction = ChangeType.NONE.getValue();
    }

    public FileInfo(String path, long length, long createTime, long modifyTime, int lazyAction) {
        this.path = path;
        this.length = length;
        this.createTime = createTime;
        this.modifyTime = modifyTime;
        this.lazyAction = ChangeType.NONE.getValue();
        this.lazyAction = lazyAction;
    }

    public String className() {
        return "foundation.FileInfo";
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Fields are shown in tag order with their names, which makes debug text line up with the wire
     * layout.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.path, "path");
        displayer.display(this.length, "length");
        displayer.display(this.createTime, "createTime");
        displayer.display(this.modifyTime, "modifyTime");
        displayer.display(this.lazyAction, "lazyAction");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.displaySimple(this.path, true);
        displayer.displaySimple(this.length, true);
        displayer.displaySimple(this.createTime, true);
        displayer.displaySimple(this.modifyTime, true);
        // Only the last field passes false, so no separator is appended after it.
        displayer.displaySimple(this.lazyAction, false);
    }

    /**
     * Compares the five fields with JceUtil.equals; an argument that is no FileInfo gives false.
     */
    public boolean equals(Object o) {
        if (!(o instanceof FileInfo)) {
            return false;
        }
        FileInfo other = (FileInfo) o;
        return (JceUtil.equals(this.path, other.path))
                && (JceUtil.equals(this.length, other.length))
                && (JceUtil.equals(this.createTime, other.createTime))
                && (JceUtil.equals(this.modifyTime, other.modifyTime))
                && (JceUtil.equals(this.lazyAction, other.lazyAction));
    }

    public String fullClassName() {
        return "com.tencent.gaya.foundation.files.jce.FileInfo";
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public int getLazyAction() {
        return this.lazyAction;
    }

    public long getLength() {
        return this.length;
    }

    public long getModifyTime() {
        return this.modifyTime;
    }

    public String getPath() {
        return this.path;
    }

    /**
     * Always returns 0 after printing the stack trace of a locally thrown exception, so every
     * FileInfo shares one hash value.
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
     * path is read as a string on tag 0. The numeric tags are optional and return the value passed
     * in when absent, so a fresh instance keeps zero times and the NONE code.
     */
    public void readFrom(JceInputStream is) {
        this.path = is.readString(0, false);
        this.length = is.read(this.length, 1, false);
        this.createTime = is.read(this.createTime, 2, false);
        this.modifyTime = is.read(this.modifyTime, 3, false);
        this.lazyAction = is.read(this.lazyAction, 4, false);
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setLazyAction(int lazyAction) {
        this.lazyAction = lazyAction;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * A null path is left out, so only tags 1 to 4 are written; the four numeric fields are always
     * written.
     */
    public void writeTo(JceOutputStream os) {
        if (this.path != null) {
            os.write(this.path, 0);
        }
        os.write(this.length, 1);
        os.write(this.createTime, 2);
        os.write(this.modifyTime, 3);
        os.write(this.lazyAction, 4);
    }
}
