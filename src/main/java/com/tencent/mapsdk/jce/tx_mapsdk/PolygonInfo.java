/*
 * Holds one polygon's drawing data as a JceStruct: outline points, holes, colors, border, texture,
 * ids, priority and scale range. writeTo and readFrom move it to and from a tagged binary stream.
 * Each field has a fixed tag from 0 to 15, and both methods must use the same tag for the same
 * field, in ascending order. readFrom decodes list fields by using the shared static cache_ lists
 * as element-type samples; the static initializer fills them when the class loads. display,
 * displaySimple and equals all walk the fields in that same tag order.
 */
package com.tencent.mapsdk.jce.tx_mapsdk;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class PolygonInfo extends JceStruct implements Cloneable {
    /**
     * Outline vertices, written under tag 3 and only when non-null.
     */
    public ArrayList<Point> points;
    public ArrayList<Integer> collisions;
    public ArrayList<Integer> holeBorderIds;
    public ArrayList<HoleInfo> holes;
    /**
     * Written under tag 10; no code here reads its entries, so what each integer means is left to
     * the code that consumes it.
     */
    public ArrayList<Integer> pattern;
    public String textureName;
    public float borderWidth;
    public int color;
    public int borderColor;
    public int polygonId;
    public int borderLineId;
    public int priority;
    public int minScaleLevel;
    public int maxScaleLevel;
    public int textureSpacing;


    /**
     * These static lists are never stored in an instance. Each holds one sample element that
     * readFrom hands to the stream so it knows what type to build for every decoded element. All
     * instances share them, so adding to or clearing them changes decoding for the whole class.
     */
    static ArrayList<Point> cache_points = new ArrayList<>();
    static ArrayList<Integer> cache_collisions = new ArrayList<>();
    static ArrayList<Integer> cache_holeBorderIds = new ArrayList<>();
    static ArrayList<HoleInfo> cache_holes = new ArrayList<>();

    /**
     * Declared away from the other ints, but it is still tag 6 in writeTo and readFrom; the tag,
     * not the declaration order, fixes where it sits in the stream.
     */
    public int displayLevel;
    static ArrayList<Integer> cache_pattern = new ArrayList<>();


    /**
     * Every list starts null, so a freshly built instance writes none of tags 3, 10, 13, 14 or 15
     * until callers assign them.
     */
    public PolygonInfo() {
        this.color = 0;
        this.borderColor = 0;
        this.borderWidth = 0;
        this.points = null;
        this.polygonId = 0;
        this.borderLineId = 0;
        // Non-zero defaults: a display level of 2 and a scale range of 0 to 30. These are also the
        // values readFrom keeps when tags 6 and 9 are absent from the stream.
        this.displayLevel = 2;
        this.priority = 0;
        this.minScaleLevel = 0;
        this.maxScaleLevel = 30;
        this.pattern = null;
        this.textureName = "";
        this.textureSpacing = 0;
        this.holes = null;
        this.collisions = null;
        this.holeBorderIds = null;
    }

    /**
     * Stores each argument reference as given, so the lists stay shared with the caller and later
     * changes on either side are seen by both.
     */
    public PolygonInfo(int color, int borderColor, float borderWidth, ArrayList<Point> points, int polygonId, int borderLineId, int displayLevel, int priority, int minScaleLevel, int maxScaleLevel, ArrayList<Integer> pattern, String textureName, int textureSpacing, ArrayList<HoleInfo> holes, ArrayList<Integer> collisions, ArrayList<Integer> holeBorderIds) {
        this.color = color;
        this.borderColor = borderColor;
        this.borderWidth = borderWidth;
        this.points = points;
        this.polygonId = polygonId;
        this.borderLineId = borderLineId;
        this.displayLevel = displayLevel;
        this.priority = priority;
        this.minScaleLevel = minScaleLevel;
        this.maxScaleLevel = maxScaleLevel;
        this.pattern = pattern;
        this.textureName = textureName;
        this.textureSpacing = textureSpacing;
        this.holes = holes;
        this.collisions = collisions;
        this.holeBorderIds = holeBorderIds;
    }

    /**
     * Returns null instead of throwing if the superclass refuses to clone.
     */
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            return null;
        }
    }

    public final String fullClassName() {
        return "com.tencent.mapsdk.jce.tx_mapsdk.PolygonInfo";
    }

    public final String className() {
        return "tx_mapsdk.PolygonInfo";
    }

    /**
     * Prints each field with its name, one displayer call per field, in tag order from color (tag
     * 0) to holeBorderIds (tag 15).
     */
    public final void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.color, "color");
        displayer.display(this.borderColor, "borderColor");
        displayer.display(this.borderWidth, "borderWidth");
        displayer.display(this.points, "points");
        displayer.display(this.polygonId, "polygonId");
        displayer.display(this.borderLineId, "borderLineId");
        displayer.display(this.displayLevel, "displayLevel");
        displayer.display(this.priority, "priority");
        displayer.display(this.minScaleLevel, "minScaleLevel");
        displayer.display(this.maxScaleLevel, "maxScaleLevel");
        displayer.display(this.pattern, "pattern");
        displayer.display(this.textureName, "textureName");
        displayer.display(this.textureSpacing, "textureSpacing");
        displayer.display(this.holes, "holes");
        displayer.display(this.collisions, "collisions");
        displayer.display(this.holeBorderIds, "holeBorderIds");
    }

    /**
     * Passes true for every field but the last, so a separator follows each value except the final
     * one.
     */
    public final void displaySimple(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.displaySimple(this.color, true);
        displayer.displaySimple(this.borderColor, true);
        displayer.displaySimple(this.borderWidth, true);
        displayer.displaySimple(this.points, true);
        displayer.displaySimple(this.polygonId, true);
        displayer.displaySimple(this.borderLineId, true);
        displayer.displaySimple(this.displayLevel, true);
        displayer.displaySimple(this.priority, true);
        displayer.displaySimple(this.minScaleLevel, true);
        displayer.displaySimple(this.maxScaleLevel, true);
        displayer.displaySimple(this.pattern, true);
        displayer.displaySimple(this.textureName, true);
        displayer.displaySimple(this.textureSpacing, true);
        displayer.displaySimple(this.holes, true);
        displayer.displaySimple(this.collisions, true);
        displayer.displaySimple(this.holeBorderIds, false);
    }

    /**
     * Compares all sixteen fields in tag order and stops at the first mismatch. An argument that
     * is no PolygonInfo gives false.
     */
    public final boolean equals(Object other) {
        if (!(other instanceof PolygonInfo)) {
            return false;
        }
        PolygonInfo info = (PolygonInfo) other;
        return JceUtil.equals(this.color, info.color)
                && JceUtil.equals(this.borderColor, info.borderColor)
                && JceUtil.equals(this.borderWidth, info.borderWidth)
                && JceUtil.equals(this.points, info.points)
                && JceUtil.equals(this.polygonId, info.polygonId)
                && JceUtil.equals(this.borderLineId, info.borderLineId)
                && JceUtil.equals(this.displayLevel, info.displayLevel)
                && JceUtil.equals(this.priority, info.priority)
                && JceUtil.equals(this.minScaleLevel, info.minScaleLevel)
                && JceUtil.equals(this.maxScaleLevel, info.maxScaleLevel)
                && JceUtil.equals(this.pattern, info.pattern)
                && JceUtil.equals(this.textureName, info.textureName)
                && JceUtil.equals(this.textureSpacing, info.textureSpacing)
                && JceUtil.equals(this.holes, info.holes)
                && JceUtil.equals(this.collisions, info.collisions)
                && JceUtil.equals(this.holeBorderIds, info.holeBorderIds);
    }

    /**
     * Every instance returns 0; the exception is created and caught in place only so that a stack
     * trace gets printed.
     */
    public final int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public final int getColor() {
        return this.color;
    }

    public final void setColor(int color) {
        this.color = color;
    }

    public final int getBorderColor() {
        return this.borderColor;
    }

    public final void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    public final float getBorderWidth() {
        return this.borderWidth;
    }

    public final void setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
    }

    /**
     * Returns the live list, not a copy, so changes made through it show up in the next writeTo.
     */
    public final ArrayList<Point> getPoints() {
        return this.points;
    }

    public final void setPoints(ArrayList<Point> points) {
        this.points = points;
    }

    public final int getPolygonId() {
        return this.polygonId;
    }

    public final void setPolygonId(int polygonId) {
        this.polygonId = polygonId;
    }

    public final int getBorderLineId() {
        return this.borderLineId;
    }

    public final void setBorderLineId(int borderLineId) {
        this.borderLineId = borderLineId;
    }

    public final int getDisplayLevel() {
        return this.displayLevel;
    }

    public final void setDisplayLevel(int displayLevel) {
        this.displayLevel = displayLevel;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final void setPriority(int priority) {
        this.priority = priority;
    }

    public final int getMinScaleLevel() {
        return this.minScaleLevel;
    }

    public final void setMinScaleLevel(int minScaleLevel) {
        this.minScaleLevel = minScaleLevel;
    }

    public final int getMaxScaleLevel() {
        return this.maxScaleLevel;
    }

    public final void setMaxScaleLevel(int maxScaleLevel) {
        this.maxScaleLevel = maxScaleLevel;
    }

    public final ArrayList<Integer> getPattern() {
        return this.pattern;
    }

    public final void setPattern(ArrayList<Integer> pattern) {
        this.pattern = pattern;
    }

    public final String getTextureName() {
        return this.textureName;
    }

    public final void setTextureName(String textureName) {
        this.textureName = textureName;
    }

    public final int getTextureSpacing() {
        return this.textureSpacing;
    }

    public final void setTextureSpacing(int textureSpacing) {
        this.textureSpacing = textureSpacing;
    }

    public final ArrayList<HoleInfo> getHoles() {
        return this.holes;
    }

    public final void setHoles(ArrayList<HoleInfo> holes) {
        this.holes = holes;
    }

    public final ArrayList<Integer> getCollisions() {
        return this.collisions;
    }

    public final void setCollisions(ArrayList<Integer> collisions) {
        this.collisions = collisions;
    }

    public final ArrayList<Integer> getHoleBorderIds() {
        return this.holeBorderIds;
    }

    public final void setHoleBorderIds(ArrayList<Integer> holeBorderIds) {
        this.holeBorderIds = holeBorderIds;
    }

    /**
     * Writes fields in ascending tag order. Primitives are always written, while null object
     * fields are skipped, which leaves gaps in the tags. For example, with points null the stream
     * holds tags 0, 1, 2, then jumps to 4.
     */
    public final void writeTo(JceOutputStream stream) {
        stream.write(this.color, 0);
        stream.write(this.borderColor, 1);
        stream.write(this.borderWidth, 2);
        if (this.points != null) {
            stream.write(this.points, 3);
        }
        stream.write(this.polygonId, 4);
        stream.write(this.borderLineId, 5);
        stream.write(this.displayLevel, 6);
        stream.write(this.priority, 7);
        stream.write(this.minScaleLevel, 8);
        stream.write(this.maxScaleLevel, 9);
        if (this.pattern != null) {
            stream.write(this.pattern, 10);
        }
        // textureName defaults to a non-null value in both the no-argument constructor and this
        // check, so tag 11 is normally present.
        if (this.textureName != null) {
            stream.write(this.textureName, 11);
        }
        stream.write(this.textureSpacing, 12);
        if (this.holes != null) {
            stream.write(this.holes, 13);
        }
        if (this.collisions != null) {
            stream.write(this.collisions, 14);
        }
        if (this.holeBorderIds != null) {
            stream.write(this.holeBorderIds, 15);
        }
    }

    /**
     * Reads tags in the same ascending order that writeTo emits them, each marked not required. A
     * primitive passes its current value as the default, so a tag missing from the stream leaves
     * that field as it was.
     */
    public final void readFrom(JceInputStream stream) {
        this.color = stream.read(this.color, 0, false);
        this.borderColor = stream.read(this.borderColor, 1, false);
        this.borderWidth = stream.read(this.borderWidth, 2, false);
        // The stream builds the list using the one Point inside cache_points as the element
        // sample; the raw ArrayList cast restores the field's type.
        this.points = ((ArrayList) stream.read(cache_points, 3, false));
        this.polygonId = stream.read(this.polygonId, 4, false);
        this.borderLineId = stream.read(this.borderLineId, 5, false);
        this.displayLevel = stream.read(this.displayLevel, 6, false);
        this.priority = stream.read(this.priority, 7, false);
        this.minScaleLevel = stream.read(this.minScaleLevel, 8, false);
        this.maxScaleLevel = stream.read(this.maxScaleLevel, 9, false);
        this.pattern = ((ArrayList) stream.read(cache_pattern, 10, false));
        // Unlike the numeric fields, this call is given no current value to fall back on.
        this.textureName = stream.readString(11, false);
        this.textureSpacing = stream.read(this.textureSpacing, 12, false);
        this.holes = ((ArrayList) stream.read(cache_holes, 13, false));
        this.collisions = ((ArrayList) stream.read(cache_collisions, 14, false));
        this.holeBorderIds = ((ArrayList) stream.read(cache_holeBorderIds, 15, false));
    }

    static {
        // Seeds each cache list with exactly one sample element, the type readFrom must build for
        // that field: Point for points, Integer for pattern, collisions and holeBorderIds,
        // HoleInfo for holes.
        Point point = new Point();
        cache_points.add(point);

        Integer patternEntry = Integer.valueOf(0);
        cache_pattern.add(patternEntry);

        HoleInfo holeInfo = new HoleInfo();
        cache_holes.add(holeInfo);

        Integer collisionEntry = Integer.valueOf(0);
        cache_collisions.add(collisionEntry);

        Integer holeBorderIdEntry = Integer.valueOf(0);
        cache_holeBorderIds.add(holeBorderIdEntry);
    }
}
