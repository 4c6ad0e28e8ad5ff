/*
 * Wraps a list of PolygonInfo objects as a JceStruct whose only field sits at tag 0, so a batch of
 * polygons is encoded or decoded in one call. Each element is encoded and decoded as a PolygonInfo
 * struct. readFrom learns the element type from a static one-element sample list holding a default
 * PolygonInfo.
 */
package com.tencent.mapsdk.jce.tx_mapsdk;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class PolygonInfoGroup extends JceStruct implements Cloneable {
    public ArrayList<PolygonInfo> polygonInfos;
    static ArrayList<PolygonInfo> cache_polygonInfos = new ArrayList<>();

    public PolygonInfoGroup() {
        this.polygonInfos = null;
    }

    public PolygonInfoGroup(ArrayList<PolygonInfo> polygonInfos) {
        this.polygonInfos = polygonInfos;
    }

    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public final String fullClassName() {
        return "com.tencent.mapsdk.jce.tx_mapsdk.PolygonInfoGroup";
    }

    public final String className() {
        return "tx_mapsdk.PolygonInfoGroup";
    }

    /**
     * Prints only the polygonInfos list under its name; each element is printed through the
     * displayer.
     */
    public final void display(StringBuilder stringBuilder, int i) {
        new JceDisplayer(stringBuilder, i).display(this.polygonInfos, "polygonInfos");
    }

    public final void displaySimple(StringBuilder stringBuilder, int i) {
        new JceDisplayer(stringBuilder, i).displaySimple(this.polygonInfos, false);
    }

    /**
     * An argument that is no PolygonInfoGroup gives false; otherwise equality depends only on the
     * two lists comparing equal element by element.
     */
    public final boolean equals(Object obj) {
        if (!(obj instanceof PolygonInfoGroup)) {
            return false;
        }
        return JceUtil.equals(this.polygonInfos, ((PolygonInfoGroup) obj).polygonInfos);
    }

    /**
     * Always returns 0, after printing the stack trace of a locally thrown exception.
     */
    public final int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public final ArrayList<PolygonInfo> getPolygonInfos() {
        return this.polygonInfos;
    }

    public final void setPolygonInfos(ArrayList<PolygonInfo> polygonInfos) {
        this.polygonInfos = polygonInfos;
    }

    /**
     * A null list writes nothing at all, so the encoded group is then empty.
     */
    public final void writeTo(JceOutputStream jceOutputStream) {
        if (this.polygonInfos != null) {
            jceOutputStream.write(this.polygonInfos, 0);
        }
    }

    /**
     * Not required, so a stream without tag 0 is accepted.
     */
    public final void readFrom(JceInputStream jceInputStream) {
        this.polygonInfos = (ArrayList) jceInputStream.read(cache_polygonInfos, 0, false);
    }

    static {
        // The one default PolygonInfo here is only a type sample and is never handed out as data.
        PolygonInfo polygonInfo = new PolygonInfo();
        cache_polygonInfos.add(polygonInfo);
    }
}
