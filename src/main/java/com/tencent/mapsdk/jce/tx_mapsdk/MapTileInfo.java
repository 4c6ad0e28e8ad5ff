/*
 * Carries one map tile as a JCE struct: a url string, a raw byte payload, the x, y and z integers
 * and a tileOverlayId. writeTo and readFrom use the same tag numbers 0 to 5 in the same field
 * order, so a change to one must be made in the other too. display and displaySimple render the
 * same fields as text. The static cache_data array serves only as a type template for decoding.
 */
package com.tencent.mapsdk.jce.tx_mapsdk;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class MapTileInfo extends JceStruct implements Cloneable {
    /**
     * Shared by every instance as the byte-array template that readFrom passes to the stream; no
     * method here assigns tile data to it.
     */
    static byte[] cache_data;
    public String url = "";
    public byte[] data = null;
    public int x = 0;
    public int y = 0;
    public int z = 0;
    public int tileOverlayId = 0;

    public MapTileInfo() {
    }

    /**
     * Stores every argument as given; the data array is kept by reference, so later changes to the
     * caller's array show through this object.
     */
    public MapTileInfo(String url, byte[] data, int x, int y, int z, int tileOverlayId) {
        this.url = url;
        this.data = data;
        this.x = x;
        this.y = y;
        this.z = z;
        this.tileOverlayId = tileOverlayId;
    }

    /**
     * url and data are written only when non-null, so a null field becomes an absent tag; the four
     * ints are always written.
     */
    @Override // com.qq.taf.jce.JceStruct
    public final void writeTo(JceOutputStream _os) {
        if (this.url != null) {
            _os.write(this.url, 0);
        }
        if (this.data != null) {
            _os.write(this.data, 1);
        }
        _os.write(this.x, 2);
        _os.write(this.y, 3);
        _os.write(this.z, 4);
        _os.write(this.tileOverlayId, 5);
    }

    @Override // com.qq.taf.jce.JceStruct
    public final void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.url, "url");
        _ds.display(this.data, "data");
        _ds.display(this.x, "x");
        _ds.display(this.y, "y");
        _ds.display(this.z, "z");
        _ds.display(this.tileOverlayId, "tileOverlayId");
    }

    /**
     * The flag is true for every field but tileOverlayId, the last one, so a separator follows
     * each value except the final one.
     */
    @Override // com.qq.taf.jce.JceStruct
    public final void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.url, true);
        _ds.displaySimple(this.data, true);
        _ds.displaySimple(this.x, true);
        _ds.displaySimple(this.y, true);
        _ds.displaySimple(this.z, true);
        _ds.displaySimple(this.tileOverlayId, false);
    }

    /**
     * Compares all six fields through JceUtil, stopping at the first mismatch; an argument that is
     * no MapTileInfo returns false before the cast.
     */
    @Override // com.qq.taf.jce.JceStruct
    public final boolean equals(Object o) {
        if (!(o instanceof MapTileInfo)) {
            return false;
        }
        MapTileInfo other = (MapTileInfo) o;
        return JceUtil.equals(this.url, other.url) && JceUtil.equals(this.data, other.data) && JceUtil.equals(this.x, other.x) && JceUtil.equals(this.y, other.y) && JceUtil.equals(this.z, other.z) && JceUtil.equals(this.tileOverlayId, other.tileOverlayId);
    }

    /**
     * Always returns 0; the exception is thrown and caught locally only to print a stack trace.
     */
    @Override // com.qq.taf.jce.JceStruct
    public final int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Shallow copy via Object.clone: the copy shares the same url string and data array; the catch
     * cannot run because the class implements Cloneable.
     */
    @Override // java.lang.Object
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final byte[] getData() {
        return this.data;
    }

    public final void setData(byte[] data) {
        this.data = data;
    }

    public final int getX() {
        return this.x;
    }

    public final void setX(int x) {
        this.x = x;
    }

    public final int getY() {
        return this.y;
    }

    public final void setY(int y) {
        this.y = y;
    }

    public final int getZ() {
        return this.z;
    }

    public final void setZ(int z) {
        this.z = z;
    }

    public final int getTileOverlayId() {
        return this.tileOverlayId;
    }

    public final void setTileOverlayId(int tileOverlayId) {
        this.tileOverlayId = tileOverlayId;
    }

    static {
        // Builds the one-byte template once at class load; only its array type matters to the
        // reader.
        byte[] bytes = new byte[1];
        cache_data = bytes;
        bytes[0] = 0;
    }

    /**
     * Reads the same tags writeTo emits, none required; each int passes its current value as the
     * fallback, so a missing tag leaves that field unchanged.
     */
    @Override // com.qq.taf.jce.JceStruct
    public final void readFrom(JceInputStream _is) {
        this.url = _is.readString(0, false);
        this.data = _is.read(cache_data, 1, false);
        this.x = _is.read(this.x, 2, false);
        this.y = _is.read(this.y, 3, false);
        this.z = _is.read(this.z, 4, false);
        this.tileOverlayId = _is.read(this.tileOverlayId, 5, false);
    }

    /**
     * Short name with the tx_mapsdk prefix, unlike fullClassName, which adds the Java package.
     */
    @Override // com.qq.taf.jce.JceStruct
    public final String className() {
        return "tx_mapsdk.MapTileInfo";
    }

    public final String fullClassName() {
        return "com.tencent.mapsdk.jce.tx_mapsdk.MapTileInfo";
    }
}
