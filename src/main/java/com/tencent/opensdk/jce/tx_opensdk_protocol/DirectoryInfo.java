/*
 * Describes one directory for JCE transport: its path, its own name, and a list of FileInfo
 * entries for the items directly inside it. writeTo and readFrom map these to tags 0, 1 and 2, and
 * the static cache_sub_files list tells the reader which element type to decode.
 * InvokeGetDirectoryInfo fills it and always sets sub_files to a list, which may be empty.
 */
package com.tencent.opensdk.jce.tx_opensdk_protocol;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class DirectoryInfo extends JceStruct implements Cloneable {

    public String path;

    public String name;

    public java.util.ArrayList<FileInfo> sub_files;

    public DirectoryInfo() {
        // A default instance has no list, so writeTo emits only tags 0 and 1 until sub_files is
        // set.
        path = "";
        name = "";
        sub_files = null;
    }

    public DirectoryInfo(String path, String name, java.util.ArrayList<FileInfo> sub_files) {
        // The list reference is kept as passed, so entries added to it later by the caller are
        // part of this struct.
        this.path = path;
        this.name = name;
        this.sub_files = sub_files;
    }

    /**
     * 下面是公共访问器
     */
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public java.util.ArrayList<FileInfo> getSub_files() {
        return sub_files;
    }

    public void setSub_files(java.util.ArrayList<FileInfo> sub_files) {
        this.sub_files = sub_files;
    }

    /*
     * 未定义 KEY，hashCode 固定返回 0
     */
    @Override
    public int hashCode() {
        try {
            // Created and caught in place, so the call never throws; each call prints a stack
            // trace and then returns the fixed 0.
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public boolean equals(Object myObj) {
        if (!(myObj instanceof DirectoryInfo)) {
            return false;
        }

        com.tencent.opensdk.jce.tx_opensdk_protocol.DirectoryInfo other =
                (com.tencent.opensdk.jce.tx_opensdk_protocol.DirectoryInfo) myObj;
        // path, name and sub_files must all match, and the list comparison relies on
        // FileInfo.equals for each pair of elements in order.
        return true
                && JceUtil.equals(this.path, other.path)
                && JceUtil.equals(this.name, other.name)
                && JceUtil.equals(this.sub_files, other.sub_files);
    }

    /**
     * Creates a shallow copy of this object.
     *
     * @return the copy, or null if cloning is not supported
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.path) {
            _os.write(this.path, 0);
        }

        if (null != this.name) {
            _os.write(this.name, 1);
        }

        // A null list is left out entirely while an empty list is still written, so the two states
        // are encoded differently.
        if (null != this.sub_files) {
            _os.write(this.sub_files, 2);
        }
    }

    static java.util.ArrayList<FileInfo> cache_sub_files;

    static {
        // The single blank FileInfo is the element-type template for tag 2. It is shared by every
        // read and must stay unchanged.
        cache_sub_files = new java.util.ArrayList<>();
        FileInfo element = new FileInfo();
        cache_sub_files.add(element);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.path = _is.readString(0, false);

        this.name = _is.readString(1, false);

        // The cast is unchecked because the stream hands back a plain Object built from the
        // template.
        this.sub_files = (java.util.ArrayList<FileInfo>) _is.read(cache_sub_files, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.path, "path");
        _ds.display(this.name, "name");
        _ds.display(this.sub_files, "sub_files");
    }


    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.path, true);
        _ds.displaySimple(this.name, true);
        // Only the final field passes false, so no separator follows the list.
        _ds.displaySimple(this.sub_files, false);
    }

    @Override
    public java.lang.String className() {
        return "tx_opensdk_protocol.DirectoryInfo";
    }

    public java.lang.String fullClassName() {
        return "com.tencent.opensdk.jce.tx_opensdk_protocol.DirectoryInfo";
    }
}
