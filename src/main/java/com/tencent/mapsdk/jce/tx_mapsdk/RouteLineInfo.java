/*
 * RouteLineInfo is a JCE struct holding one route line's drawing settings, which are numbered
 * fields 0 through 11. writeTo and readFrom pass the fields through JCE streams under those tag
 * numbers, in one fixed order. display and displaySimple render the fields as text. The two static
 * single-element lists are shared by all instances and serve only as type templates when the list
 * fields are read back. Public fields, getters, setters and both constructors all reach the same
 * state, so callers may use any of them.
 */
package com.tencent.mapsdk.jce.tx_mapsdk;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class RouteLineInfo extends JceStruct implements Cloneable {
    public boolean forceLoad;
    public String imageName;
    public boolean isARGBColor;
    public boolean isGradient;
    public boolean isSingleColor;
    public float lineWidth;
    public int routeDrawType;
    public int routeID;
    public boolean turnArrow;
    public int type;
    /**
     * Shared template for reading tag 7; the static block gives it one Integer element so the
     * stream can tell the list's element type.
     */
    static ArrayList<Integer> cache_changelist = new ArrayList<>();
    public ArrayList<Integer> changelist;
    static ArrayList<Integer> cache_collisions = new ArrayList<>();
    public ArrayList<Integer> collisions;

    /**
     * Defaults: turnArrow and forceLoad start true, the lists start null, and imageName starts
     * empty rather than null, so a fresh object still writes tag 2.
     */
    public RouteLineInfo() {
        routeID = 0;
        type = 0;
        imageName = "";
        lineWidth = 0.0f;
        routeDrawType = 0;
        turnArrow = true;
        forceLoad = true;
        changelist = null;
        isARGBColor = false;
        isSingleColor = false;
        isGradient = false;
        collisions = null;
    }

    /**
     * Every tag is read as optional, in the same tag order that writeTo uses. Each primitive read
     * passes the current field value as its fallback, so a tag missing from the input leaves that
     * field unchanged.
     */
    public final void readFrom(JceInputStream jceInputStream) {
        this.routeID = jceInputStream.read(this.routeID, 0, false);
        this.type = jceInputStream.read(this.type, 1, false);
        this.imageName = jceInputStream.readString(2, false);
        this.lineWidth = jceInputStream.read(this.lineWidth, 3, false);
        this.routeDrawType = jceInputStream.read(this.routeDrawType, 4, false);
        this.turnArrow = jceInputStream.read(this.turnArrow, 5, false);
        this.forceLoad = jceInputStream.read(this.forceLoad, 6, false);
        // The static template tells the stream to build an ArrayList of Integer; the result is a
        // new list, not the shared template.
        this.changelist = (ArrayList<Integer>) jceInputStream.read((Object) cache_changelist, 7, false);
        this.isARGBColor = jceInputStream.read(this.isARGBColor, 8, false);
        this.isSingleColor = jceInputStream.read(this.isSingleColor, 9, false);
        this.isGradient = jceInputStream.read(this.isGradient, 10, false);
        this.collisions = (ArrayList<Integer>) jceInputStream.read((Object) cache_collisions, 11, false);
    }

    /**
     * Tag numbers here must stay in step with readFrom. Null object fields (imageName, changelist,
     * collisions) are skipped entirely, so a reader sees those tags as absent rather than empty.
     */
    public final void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.routeID, 0);
        jceOutputStream.write(this.type, 1);
        if (this.imageName != null) {
            jceOutputStream.write(this.imageName, 2);
        }
        jceOutputStream.write(this.lineWidth, 3);
        jceOutputStream.write(this.routeDrawType, 4);
        jceOutputStream.write(this.turnArrow, 5);
        jceOutputStream.write(this.forceLoad, 6);
        if (this.changelist != null) {
            jceOutputStream.write(this.changelist, 7);
        }
        jceOutputStream.write(this.isARGBColor, 8);
        jceOutputStream.write(this.isSingleColor, 9);
        jceOutputStream.write(this.isGradient, 10);
        if (this.collisions != null) {
            jceOutputStream.write(this.collisions, 11);
        }
    }

    /**
     * Writes each field with its name at indent level i, in tag order, for readable debug output.
     */
    public final void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.routeID, "routeID");
        jceDisplayer.display(this.type, "type");
        jceDisplayer.display(this.imageName, "imageName");
        jceDisplayer.display(this.lineWidth, "lineWidth");
        jceDisplayer.display(this.routeDrawType, "routeDrawType");
        jceDisplayer.display(this.turnArrow, "turnArrow");
        jceDisplayer.display(this.forceLoad, "forceLoad");
        jceDisplayer.display(this.changelist, "changelist");
        jceDisplayer.display(this.isARGBColor, "isARGBColor");
        jceDisplayer.display(this.isSingleColor, "isSingleColor");
        jceDisplayer.display(this.isGradient, "isGradient");
        jceDisplayer.display(this.collisions, "collisions");
    }

    /**
     * Each value but the last passes true, which asks for a separator after it; collisions passes
     * false, so no separator trails the line.
     */
    public final void displaySimple(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.displaySimple(this.routeID, true);
        jceDisplayer.displaySimple(this.type, true);
        jceDisplayer.displaySimple(this.imageName, true);
        jceDisplayer.displaySimple(this.lineWidth, true);
        jceDisplayer.displaySimple(this.routeDrawType, true);
        jceDisplayer.displaySimple(this.turnArrow, true);
        jceDisplayer.displaySimple(this.forceLoad, true);
        jceDisplayer.displaySimple(this.changelist, true);
        jceDisplayer.displaySimple(this.isARGBColor, true);
        jceDisplayer.displaySimple(this.isSingleColor, true);
        jceDisplayer.displaySimple(this.isGradient, true);
        jceDisplayer.displaySimple(this.collisions, false);
    }

    /**
     * Compares all twelve fields through JceUtil. The two lists are compared as Objects, so their
     * contents decide the result, not their identity.
     */
    public final boolean equals(Object obj) {
        if (!(obj instanceof RouteLineInfo)) {
            return false;
        }
        RouteLineInfo routeLineInfo = (RouteLineInfo) obj;
        return JceUtil.equals(this.routeID, routeLineInfo.routeID) && JceUtil.equals(this.type, routeLineInfo.type) && JceUtil.equals(this.imageName, routeLineInfo.imageName) && JceUtil.equals(this.lineWidth, routeLineInfo.lineWidth) && JceUtil.equals(this.routeDrawType, routeLineInfo.routeDrawType) && JceUtil.equals(this.turnArrow, routeLineInfo.turnArrow) && JceUtil.equals(this.forceLoad, routeLineInfo.forceLoad) && JceUtil.equals(this.changelist, routeLineInfo.changelist) && JceUtil.equals(this.isARGBColor, routeLineInfo.isARGBColor) && JceUtil.equals(this.isSingleColor, routeLineInfo.isSingleColor) && JceUtil.equals(this.isGradient, routeLineInfo.isGradient) && JceUtil.equals(this.collisions, routeLineInfo.collisions);
    }

    /**
     * Always prints a stack trace and returns 0, so every instance has the same hash value.
     */
    public final int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Shallow copy through Object.clone: the copy shares the changelist and collisions lists and
     * the imageName string with the original. The null branch cannot run because the class
     * implements Cloneable.
     */
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Short name with the module prefix; fullClassName below adds the Java package.
     */
    public final String className() {
        return "tx_mapsdk.RouteLineInfo";
    }

    public final String fullClassName() {
        return "com.tencent.mapsdk.jce.tx_mapsdk.RouteLineInfo";
    }

    public final void setRouteID(int routeID) {
        this.routeID = routeID;
    }

    public final int getRouteID() {
        return this.routeID;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }

    public final void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public final String getImageName() {
        return this.imageName;
    }

    public final void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public final float getLineWidth() {
        return this.lineWidth;
    }

    public final void setRouteDrawType(int routeDrawType) {
        this.routeDrawType = routeDrawType;
    }

    public final int getRouteDrawType() {
        return this.routeDrawType;
    }

    public final void setTurnArrow(boolean turnArrow) {
        this.turnArrow = turnArrow;
    }

    public final boolean getTurnArrow() {
        return this.turnArrow;
    }

    public final void setForceLoad(boolean forceLoad) {
        this.forceLoad = forceLoad;
    }

    public final boolean getForceLoad() {
        return this.forceLoad;
    }

    /**
     * Stores the caller's list reference with no copy; passing null makes writeTo omit tag 7.
     */
    public final void setChangelist(ArrayList<Integer> changelist) {
        this.changelist = changelist;
    }

    public final ArrayList<Integer> getChangelist() {
        return this.changelist;
    }

    public final void setIsARGBColor(boolean isARGBColor) {
        this.isARGBColor = isARGBColor;
    }

    public final boolean getIsARGBColor() {
        return this.isARGBColor;
    }

    public final void setIsSingleColor(boolean isSingleColor) {
        this.isSingleColor = isSingleColor;
    }

    public final boolean getIsSingleColor() {
        return this.isSingleColor;
    }

    public final void setIsGradient(boolean isGradient) {
        this.isGradient = isGradient;
    }

    public final boolean getIsGradient() {
        return this.isGradient;
    }

    public final void setCollisions(ArrayList<Integer> collisions) {
        this.collisions = collisions;
    }

    public final ArrayList<Integer> getCollisions() {
        return this.collisions;
    }

    /**
     * Stores every argument as given, list references included. A null imageName here makes
     * writeTo skip tag 2, unlike the no-argument constructor.
     */
    public RouteLineInfo(int routeID, int type, String imageName, float lineWidth, int routeDrawType, boolean turnArrow, boolean forceLoad, ArrayList<Integer> changelist, boolean isARGBColor, boolean isSingleColor, boolean isGradient, ArrayList<Integer> collisions) {
        this.routeID = routeID;
        this.type = type;
        this.imageName = imageName;
        this.lineWidth = lineWidth;
        this.routeDrawType = routeDrawType;
        this.turnArrow = turnArrow;
        this.forceLoad = forceLoad;
        this.changelist = changelist;
        this.isARGBColor = isARGBColor;
        this.isSingleColor = isSingleColor;
        this.isGradient = isGradient;
        this.collisions = collisions;
    }

    static {
        // Gives each template list one Integer element so its element type can be seen when tags 7
        // and 11 are read.
        cache_changelist.add(0);
        cache_collisions.add(0);
    }
}
