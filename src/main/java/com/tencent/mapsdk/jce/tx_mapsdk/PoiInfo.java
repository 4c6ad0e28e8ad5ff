/*
 * Pairs a name string with an optional MapCoordinate as a two-field JCE struct, with tag 0 for the
 * name and tag 1 for the coordinate. writeTo drops either field when null, and readFrom reads both
 * as optional. The static cache_latlng serves only as the decoding template for the nested
 * coordinate.
 */
package com.tencent.mapsdk.jce.tx_mapsdk;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class PoiInfo extends JceStruct implements Cloneable {
    /**
     * Template shared by all instances so readFrom knows that tag 1 holds a MapCoordinate.
     */
    static MapCoordinate cache_latlng = new MapCoordinate();
    public MapCoordinate latlng = null;
    public String name = "";

    public PoiInfo() {
    }

    /**
     * Argument order is name then coordinate, matching tag order; the coordinate is kept by
     * reference.
     */
    public PoiInfo(String sName, MapCoordinate latlng) {
        this.name = sName;
        this.latlng = latlng;
    }

    /**
     * Each field is written only when non-null, so an instance with both fields null serializes to
     * no tags at all.
     */
    @Override // com.qq.taf.jce.JceStruct
    public final void writeTo(JceOutputStream _os) {
        if (this.name != null) {
            _os.write(this.name, 0);
        }
        if (this.latlng != null) {
            _os.write(this.latlng, 1);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public final void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.name, "name");
        _ds.display(this.latlng, "latlng");
    }

    @Override // com.qq.taf.jce.JceStruct
    public final void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.name, true);
        _ds.displaySimple(this.latlng, false);
    }

    /**
     * Compares the name, then the coordinate, through JceUtil; a null argument returns false.
     */
    @Override // com.qq.taf.jce.JceStruct
    public final boolean equals(Object o) {
        if (!(o instanceof PoiInfo)) {
            return false;
        }
        PoiInfo other = (PoiInfo) o;
        return JceUtil.equals(this.name, other.name) && JceUtil.equals(this.latlng, other.latlng);
    }

    /**
     * Always returns 0 after printing a locally caught exception's stack trace.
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
     * Shallow copy that shares the same MapCoordinate with the original.
     */
    @Override // java.lang.Object
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final MapCoordinate getLatlng() {
        return this.latlng;
    }

    public final void setLatlng(MapCoordinate latlng) {
        this.latlng = latlng;
    }

    /**
     * Neither tag is required; the cast narrows the template-driven read of tag 1 to
     * MapCoordinate.
     */
    @Override // com.qq.taf.jce.JceStruct
    public final void readFrom(JceInputStream _is) {
        this.name = _is.readString(0, false);
        this.latlng = (MapCoordinate) _is.read(cache_latlng, 1, false);
    }

    /**
     * Short name; fullClassName below adds the Java package.
     */
    @Override // com.qq.taf.jce.JceStruct
    public final String className() {
        return "tx_mapsdk.PoiInfo";
    }

    public final String fullClassName() {
        return "com.tencent.mapsdk.jce.tx_mapsdk.PoiInfo";
    }
}
