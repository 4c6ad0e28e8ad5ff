/*
 * Holds one polyline primitive as a JceStruct: id, type, color, width, point count, origin,
 * points, display level, priority, visibility and collision list. writeTo and readFrom move it to
 * and from a tagged stream under tags 0 to 10, which must stay matched and ascending in both
 * methods. readFrom uses the static cache_ fields as samples of the struct and element types it
 * must build. pointsCount is stored and sent as its own field, and no code here ties it to the
 * size of points.
 */
package com.tencent.mapsdk.jce.tx_mapsdk;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class PolylineInfo extends JceStruct implements Cloneable {
    public ArrayList<Point> points;
    public ArrayList<Integer> collisions;

    /**
     * Tag 0; the no-argument constructor sets it to -1, not 0.
     */
    public int primitiveID;
    public int pointsCount;
    public int type;
    public float lineWidth;
    public int color;
    public int displayLevel;
    public int priority;
    public Point origin;
    public boolean isVisible;
    /**
     * Shared static samples for readFrom. cache_origin is created already filled in, while the two
     * lists get their single element in the static initializer.
     */
    static ArrayList<Integer> cache_collisions = new ArrayList<>();

    static ArrayList<Point> cache_points = new ArrayList<>();
    static Point cache_origin = new Point();


    /**
     * Besides the -1 id, isVisible starts true. Both values are what readFrom keeps when tags 0 or
     * 9 are missing from the stream.
     */
    public PolylineInfo() {
        this.primitiveID = -1;
        this.type = 0;
        this.color = 0;
        this.lineWidth = 0.0F;
        this.pointsCount = 0;
        this.origin = null;
        this.points = null;
        this.displayLevel = 0;
        this.priority = 0;
        this.isVisible = true;
        this.collisions = null;
    }

    /**
     * Stores origin, points and collisions as the caller's own references, with no copying.
     */
    public PolylineInfo(int id, int type, int color, float lineWidth, int pointsCount, Point origin, ArrayList<Point> points, int displayLevel, int priority, boolean isVisible, ArrayList<Integer> collisions) {
        this.primitiveID = id;
        this.type = type;
        this.color = color;
        this.lineWidth = lineWidth;
        this.pointsCount = pointsCount;
        this.origin = origin;
        this.points = points;
        this.displayLevel = displayLevel;
        this.priority = priority;
        this.isVisible = isVisible;
        this.collisions = collisions;
    }

    /**
     * Returns null if CloneNotSupportedException is raised.
     */
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            return null;
        }
    }

    public final String fullClassName() {
        return "com.tencent.mapsdk.jce.tx_mapsdk.PolylineInfo";
    }

    public final String className() {
        return "tx_mapsdk.PolylineInfo";
    }

    /**
     * Prints fields with their names in tag order, from primitiveID (tag 0) to collisions (tag
     * 10).
     */
    public final void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.primitiveID, "primitiveID");
        displayer.display(this.type, "type");
        displayer.display(this.color, "color");
        displayer.display(this.lineWidth, "lineWidth");
        displayer.display(this.pointsCount, "pointsCount");
        displayer.display(this.origin, "origin");
        displayer.display(this.points, "points");
        displayer.display(this.displayLevel, "displayLevel");
        displayer.display(this.priority, "priority");
        displayer.display(this.isVisible, "isVisible");
        displayer.display(this.collisions, "collisions");
    }

    /**
     * The final field passes false, so no separator trails the last value.
     */
    public final void displaySimple(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.displaySimple(this.primitiveID, true);
        displayer.displaySimple(this.type, true);
        displayer.displaySimple(this.color, true);
        displayer.displaySimple(this.lineWidth, true);
        displayer.displaySimple(this.pointsCount, true);
        displayer.displaySimple(this.origin, true);
        displayer.displaySimple(this.points, true);
        displayer.displaySimple(this.displayLevel, true);
        displayer.displaySimple(this.priority, true);
        displayer.displaySimple(this.isVisible, true);
        displayer.displaySimple(this.collisions, false);
    }

    /**
     * Compares all eleven fields in tag order; an argument that is no PolylineInfo gives false.
     */
    public final boolean equals(Object other) {
        if (!(other instanceof PolylineInfo)) {
            return false;
        }
        PolylineInfo info = (PolylineInfo) other;
        return JceUtil.equals(this.primitiveID, info.primitiveID)
                && JceUtil.equals(this.type, info.type)
                && JceUtil.equals(this.color, info.color)
                && JceUtil.equals(this.lineWidth, info.lineWidth)
                && JceUtil.equals(this.pointsCount, info.pointsCount)
                && JceUtil.equals(this.origin, info.origin)
                && JceUtil.equals(this.points, info.points)
                && JceUtil.equals(this.displayLevel, info.displayLevel)
                && JceUtil.equals(this.priority, info.priority)
                && JceUtil.equals(this.isVisible, info.isVisible)
                && JceUtil.equals(this.collisions, info.collisions);
    }

    /**
     * Every instance returns 0; the caught exception only produces a printed stack trace.
     */
    public final int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public final int getPrimitiveID() {
        return this.primitiveID;
    }

    public final void setPrimitiveID(int primitiveID) {
        this.primitiveID = primitiveID;
    }

    public final int getType() {
        return this.type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final int getColor() {
        return this.color;
    }

    public final void setColor(int color) {
        this.color = color;
    }

    public final float getLineWidth() {
        return this.lineWidth;
    }

    public final void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public final int getPointsCount() {
        return this.pointsCount;
    }

    public final void setPointsCount(int pointsCount) {
        this.pointsCount = pointsCount;
    }

    public final Point getOrigin() {
        return this.origin;
    }

    public final void setOrigin(Point origin) {
        this.origin = origin;
    }

    public final ArrayList<Point> getPoints() {
        return this.points;
    }

    public final void setPoints(ArrayList<Point> points) {
        this.points = points;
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

    public final boolean getIsVisible() {
        return this.isVisible;
    }

    public final void setIsVisible(boolean isVisible) {
        this.isVisible = isVisible;
    }

    public final ArrayList<Integer> getCollisions() {
        return this.collisions;
    }

    public final void setCollisions(ArrayList<Integer> collisions) {
        this.collisions = collisions;
    }

    /**
     * Primitive fields and isVisible are always written. origin, points and collisions are written
     * only when non-null, so a default instance emits tags 0 to 4 and 7 to 9.
     */
    public final void writeTo(JceOutputStream stream) {
        stream.write(this.primitiveID, 0);
        stream.write(this.type, 1);
        stream.write(this.color, 2);
        stream.write(this.lineWidth, 3);
        stream.write(this.pointsCount, 4);
        if (this.origin != null) {
            stream.write(this.origin, 5);
        }
        if (this.points != null) {
            stream.write(this.points, 6);
        }
        stream.write(this.displayLevel, 7);
        stream.write(this.priority, 8);
        stream.write(this.isVisible, 9);
        if (this.collisions != null) {
            stream.write(this.collisions, 10);
        }
    }

    /**
     * Reads tags 0 to 10 in the order writeTo writes them. Primitives fall back to their current
     * values when a tag is absent, so a missing tag 0 on a default instance leaves primitiveID at
     * -1.
     */
    public final void readFrom(JceInputStream stream) {
        this.primitiveID = stream.read(this.primitiveID, 0, false);
        this.type = stream.read(this.type, 1, false);
        this.color = stream.read(this.color, 2, false);
        this.lineWidth = stream.read(this.lineWidth, 3, false);
        this.pointsCount = stream.read(this.pointsCount, 4, false);
        // cache_origin tells the stream to decode tag 5 as a Point struct.
        this.origin = ((Point) stream.read(cache_origin, 5, false));
        this.points = ((ArrayList) stream.read(cache_points, 6, false));
        this.displayLevel = stream.read(this.displayLevel, 7, false);
        this.priority = stream.read(this.priority, 8, false);
        this.isVisible = stream.read(this.isVisible, 9, false);
        this.collisions = ((ArrayList) stream.read(cache_collisions, 10, false));
    }

    static {
        // Gives each sample list one element of the type readFrom must build: Point for points and
        // Integer for collisions.
        Point point = new Point();
        cache_points.add(point);

        Integer collisionEntry = Integer.valueOf(0);
        cache_collisions.add(collisionEntry);
    }
}
