/*
 * Records one file-system entry, with its absolute path, name, directory and hidden flags, and
 * length, as a JCE struct that sits inside DirectoryInfo.sub_files. The five fields map to tags 0
 * to 4 in writeTo and readFrom. The two strings are optional on the wire, while the booleans and
 * the length are always written.
 */
package com.tencent.opensdk.jce.tx_opensdk_protocol;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class FileInfo extends JceStruct implements Cloneable {

	public String path;

	public String name;

	public boolean is_dir;

	public boolean is_hidden;

	public long length;

	/**
	 * The defaults describe an empty, visible, non-directory entry; DirectoryInfo also uses such a
	 * blank instance as its list element template.
	 */
	public FileInfo() {
		path = "";
		name = "";
		is_dir = false;
		is_hidden = false;
		length = 0L;
	}

	public FileInfo(String path, String name, boolean is_dir, boolean is_hidden, long length) {
		this.path = path;
		this.name = name;
		this.is_dir = is_dir;
		this.is_hidden = is_hidden;
		this.length = length;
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

	public boolean getIs_dir() {
		return is_dir;
	}

	public void setIs_dir(boolean is_dir) {
		this.is_dir = is_dir;
	}

	public boolean getIs_hidden() {
		return is_hidden;
	}

	public void setIs_hidden(boolean is_hidden) {
		this.is_hidden = is_hidden;
	}

	public long getLength() {
		return length;
	}

	public void setLength(long length) {
		this.length = length;
	}

	/*
	 * 未定义 KEY，hashCode 固定返回 0
	 */
	@Override
	public int hashCode() {
		try {
			// Created and caught in place, so the call never throws; its only effect is a printed
			// stack trace before the fixed 0.
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	public boolean equals(Object myObj) {
		if (!(myObj instanceof FileInfo)) {
			return false;
		}

		com.tencent.opensdk.jce.tx_opensdk_protocol.FileInfo other =
				(com.tencent.opensdk.jce.tx_opensdk_protocol.FileInfo) myObj;
		// Entries are equal only when all five fields match, so the same path with a changed
		// length compares unequal.
		return true
				&& JceUtil.equals(this.path, other.path)
				&& JceUtil.equals(this.name, other.name)
				&& JceUtil.equals(this.is_dir, other.is_dir)
				&& JceUtil.equals(this.is_hidden, other.is_hidden)
				&& JceUtil.equals(this.length, other.length);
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

		// Primitives are always emitted, so a zero length or a false flag still appears in the
		// encoded form.
		_os.write(this.is_dir, 2);

		_os.write(this.is_hidden, 3);

		_os.write(this.length, 4);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		this.path = _is.readString(0, false);

		this.name = _is.readString(1, false);

		// Each primitive read passes the current value as the fallback for an absent tag, which is
		// false or 0L for a fresh instance.
		this.is_dir = _is.read(this.is_dir, 2, false);

		this.is_hidden = _is.read(this.is_hidden, 3, false);

		this.length = _is.read(this.length, 4, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.path, "path");
		_ds.display(this.name, "name");
		_ds.display(this.is_dir, "is_dir");
		_ds.display(this.is_hidden, "is_hidden");
		_ds.display(this.length, "length");
	}


	@Override
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.path, true);
		_ds.displaySimple(this.name, true);
		_ds.displaySimple(this.is_dir, true);
		_ds.displaySimple(this.is_hidden, true);
		// The last field passes false so that no separator follows it.
		_ds.displaySimple(this.length, false);
	}

	@Override
	public java.lang.String className() {
		return "tx_opensdk_protocol.FileInfo";
	}

	public java.lang.String fullClassName() {
		return "com.tencent.opensdk.jce.tx_opensdk_protocol.FileInfo";
	}

}
