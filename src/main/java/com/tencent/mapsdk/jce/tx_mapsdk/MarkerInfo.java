/*
 * Describes one map marker as a JCE struct: an icon name and position, anchor, angle, alpha and
 * scale, several boolean flags, a scale-level range, icon size, an optional nested SubMarkerInfo
 * and an optional list of Integer values. writeTo emits tags 0 to 22 in field order and readFrom
 * reads the same tags back, so both must change together. Only iconName, subMarkerInfo and
 * collisions can be left out of the stream, by being null. The two static cache objects are
 * decoding templates shared by all instances.
 */
package com.tencent.mapsdk.jce.tx_mapsdk;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class MarkerInfo extends JceStruct implements Cloneable {
    /**
     * Template struct that tells readFrom what type to decode for tag 21.
     */
    static SubMarkerInfo cache_subMarkerInfo = new SubMarkerInfo();
    /**
     * Template list for tag 22; the static block adds one Integer so the reader can see the
     * element type.
     */
    static ArrayList<Integer> cache_collisions = new ArrayList<>();
    /**
     * Defaults to 1, not 0; because readFrom passes the current value as its fallback, a fresh
     * instance read from a stream without tag 0 keeps type 1.
     */
    public int type = 1;
    public String iconName = "";
    /**
     * Latitude and longitude are doubles written as tags 2 and 3; the anchor, angle, alpha and
     * scale values that follow are floats at tags 4 to 9.
     */
    public double latitude = 0.0d;
    public double longitude = 0.0d;
    public float anchorX = 0.0f;
    public float anchorY = 0.0f;
    public float angle = 0.0f;
    /**
     * alpha, scaleX and scaleY all start at 0.0f rather than 1, so a marker from the no-argument
     * constructor carries zeros here until set or read.
     */
    public float alpha = 0.0f;
    public float scaleX = 0.0f;
    public float scaleY = 0.0f;
    public boolean avoidAnnotation = false;
    /**
     * interactive, forceLoad and visibility start true, so on a fresh instance an omitted tag for
     * any of them reads back as true.
     */
    public boolean interactive = true;
    public int displayLevel = 0;
    public int priority = 0;
    public boolean forceLoad = true;
    /**
     * Default range runs from 0 to 30; the setters and the constructor store any int as given.
     */
    public int minScaleLevel = 0;
    public int maxScaleLevel = 30;
    public boolean visibility = true;
    public boolean avoidOtherMarker = false;
    /**
     * Icon size defaults to 0 by 0 and, like the other ints, is stored without checks.
     */
    public int iconWidth = 0;
    public int iconHeight = 0;
    /**
     * Both stay null until set or read; while null, writeTo omits tags 21 and 22.
     */
    public SubMarkerInfo subMarkerInfo = null;
    public ArrayList<Integer> collisions = null;

    static {
        Integer integer = 0;
        cache_collisions.add(integer);
    }

    public MarkerInfo() {
    }

    /**
     * Takes all 23 fields in tag order and stores them as given; subMarkerInfo and collisions are
     * kept by reference, not copied.
     */
    public MarkerInfo(int type, String iconName, double latitude, double longitude, float anchorX, float anchorY, float angle, float alpha, float scaleX, float scaleY, boolean avoidAnnotation, boolean interactive, int displayLevel, int priority, boolean forceLoad, int minScaleLevel, int maxScaleLevel, boolean visibility, boolean avoidOtherMarker, int iconWidth, int iconHeight, SubMarkerInfo subMarkerInfo, ArrayList<Integer> collisions) {
        this.type = type;
        this.iconName = iconName;
        this.latitude = latitude;
        this.longitude = longitude;
        this.anchorX = anchorX;
        this.anchorY = anchorY;
        this.angle = angle;
        this.alpha = alpha;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.avoidAnnotation = avoidAnnotation;
        this.interactive = interactive;
        this.displayLevel = displayLevel;
        this.priority = priority;
        this.forceLoad = forceLoad;
        this.minScaleLevel = minScaleLevel;
        this.maxScaleLevel = maxScaleLevel;
        this.visibility = visibility;
        this.avoidOtherMarker = avoidOtherMarker;
        this.iconWidth = iconWidth;
        this.iconHeight = iconHeight;
        this.subMarkerInfo = subMarkerInfo;
        this.collisions = collisions;
    }

    /**
     * Tag numbers follow field order from 0 to 22, and each value goes out with its own Java type,
     * matching the typed reads in readFrom.
     */
    @Override // com.qq.taf.jce.JceStruct
    public final void writeTo(JceOutputStream _os) {
        _os.write(this.type, 0);
        // A null iconName is skipped, so a reader sees tag 1 as absent.
        if (this.iconName != null) {
            _os.write(this.iconName, 1);
        }
        _os.write(this.latitude, 2);
        _os.write(this.longitude, 3);
        _os.write(this.anchorX, 4);
        _os.write(this.anchorY, 5);
        _os.write(this.angle, 6);
        _os.write(this.alpha, 7);
        _os.write(this.scaleX, 8);
        _os.write(this.scaleY, 9);
        _os.write(this.avoidAnnotation, 10);
        _os.write(this.interactive, 11);
        _os.write(this.displayLevel, 12);
        _os.write(this.priority, 13);
        _os.write(this.forceLoad, 14);
        _os.write(this.minScaleLevel, 15);
        _os.write(this.maxScaleLevel, 16);
        _os.write(this.visibility, 17);
        _os.write(this.avoidOtherMarker, 18);
        _os.write(this.iconWidth, 19);
        _os.write(this.iconHeight, 20);
        // The nested struct and the list are written only when non-null; the list's Integer
        // elements are encoded by the stream itself.
        if (this.subMarkerInfo != null) {
            _os.write(this.subMarkerInfo, 21);
        }
        if (this.collisions != null) {
            _os.write(this.collisions, 22);
        }
    }

    /**
     * Labels each of the 23 fields by name, in tag order.
     */
    @Override // com.qq.taf.jce.JceStruct
    public final void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.type, "type");
        _ds.display(this.iconName, "iconName");
        _ds.display(this.latitude, "latitude");
        _ds.display(this.longitude, "longitude");
        _ds.display(this.anchorX, "anchorX");
        _ds.display(this.anchorY, "anchorY");
        _ds.display(this.angle, "angle");
        _ds.display(this.alpha, "alpha");
        _ds.display(this.scaleX, "scaleX");
        _ds.display(this.scaleY, "scaleY");
        _ds.display(this.avoidAnnotation, "avoidAnnotation");
        _ds.display(this.interactive, "interactive");
        _ds.display(this.displayLevel, "displayLevel");
        _ds.display(this.priority, "priority");
        _ds.display(this.forceLoad, "forceLoad");
        _ds.display(this.minScaleLevel, "minScaleLevel");
        _ds.display(this.maxScaleLevel, "maxScaleLevel");
        _ds.display(this.visibility, "visibility");
        _ds.display(this.avoidOtherMarker, "avoidOtherMarker");
        _ds.display(this.iconWidth, "iconWidth");
        _ds.display(this.iconHeight, "iconHeight");
        _ds.display(this.subMarkerInfo, "subMarkerInfo");
        _ds.display(this.collisions, "collisions");
    }

    /**
     * Separator flag is true for every field except collisions, the last one.
     */
    @Override // com.qq.taf.jce.JceStruct
    public final void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.type, true);
        _ds.displaySimple(this.iconName, true);
        _ds.displaySimple(this.latitude, true);
        _ds.displaySimple(this.longitude, true);
        _ds.displaySimple(this.anchorX, true);
        _ds.displaySimple(this.anchorY, true);
        _ds.displaySimple(this.angle, true);
        _ds.displaySimple(this.alpha, true);
        _ds.displaySimple(this.scaleX, true);
        _ds.displaySimple(this.scaleY, true);
        _ds.displaySimple(this.avoidAnnotation, true);
        _ds.displaySimple(this.interactive, true);
        _ds.displaySimple(this.displayLevel, true);
        _ds.displaySimple(this.priority, true);
        _ds.displaySimple(this.forceLoad, true);
        _ds.displaySimple(this.minScaleLevel, true);
        _ds.displaySimple(this.maxScaleLevel, true);
        _ds.displaySimple(this.visibility, true);
        _ds.displaySimple(this.avoidOtherMarker, true);
        _ds.displaySimple(this.iconWidth, true);
        _ds.displaySimple(this.iconHeight, true);
        _ds.displaySimple(this.subMarkerInfo, true);
        _ds.displaySimple(this.collisions, false);
    }

    /**
     * Compares all 23 fields in tag order through JceUtil, stopping at the first mismatch; a null
     * argument returns false.
     */
    @Override // com.qq.taf.jce.JceStruct
    public final boolean equals(Object o) {
        if (!(o instanceof MarkerInfo)) {
            return false;
        }
        MarkerInfo other = (MarkerInfo) o;
        return JceUtil.equals(this.type, other.type) && JceUtil.equals(this.iconName, other.iconName) && JceUtil.equals(this.latitude, other.latitude) && JceUtil.equals(this.longitude, other.longitude) && JceUtil.equals(this.anchorX, other.anchorX) && JceUtil.equals(this.anchorY, other.anchorY) && JceUtil.equals(this.angle, other.angle) && JceUtil.equals(this.alpha, other.alpha) && JceUtil.equals(this.scaleX, other.scaleX) && JceUtil.equals(this.scaleY, other.scaleY) && JceUtil.equals(this.avoidAnnotation, other.avoidAnnotation) && JceUtil.equals(this.interactive, other.interactive) && JceUtil.equals(this.displayLevel, other.displayLevel) && JceUtil.equals(this.priority, other.priority) && JceUtil.equals(this.forceLoad, other.forceLoad) && JceUtil.equals(this.minScaleLevel, other.minScaleLevel) && JceUtil.equals(this.maxScaleLevel, other.maxScaleLevel) && JceUtil.equals(this.visibility, other.visibility) && JceUtil.equals(this.avoidOtherMarker, other.avoidOtherMarker) && JceUtil.equals(this.iconWidth, other.iconWidth) && JceUtil.equals(this.iconHeight, other.iconHeight) && JceUtil.equals(this.subMarkerInfo, other.subMarkerInfo) && JceUtil.equals(this.collisions, other.collisions);
    }

    /**
     * Always returns 0, after printing a stack trace from a locally caught exception, so every
     * marker yields the same hash.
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
     * Shallow copy: the clone shares subMarkerInfo and the collisions list with this marker, so
     * changing either through one shows in the other.
     */
    @Override // java.lang.Object
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public final int getType() {
        return this.type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final String getIconName() {
        return this.iconName;
    }

    public final void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public final float getAnchorX() {
        return this.anchorX;
    }

    public final void setAnchorX(float anchorX) {
        this.anchorX = anchorX;
    }

    public final float getAnchorY() {
        return this.anchorY;
    }

    public final void setAnchorY(float anchorY) {
        this.anchorY = anchorY;
    }

    public final float getAngle() {
        return this.angle;
    }

    public final void setAngle(float angle) {
        this.angle = angle;
    }

    public final float getAlpha() {
        return this.alpha;
    }

    public final void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public final float getScaleX() {
        return this.scaleX;
    }

    public final void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public final float getScaleY() {
        return this.scaleY;
    }

    public final void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    public final boolean getAvoidAnnotation() {
        return this.avoidAnnotation;
    }

    public final void setAvoidAnnotation(boolean avoidAnnotation) {
        this.avoidAnnotation = avoidAnnotation;
    }

    public final boolean getInteractive() {
        return this.interactive;
    }

    public final void setInteractive(boolean interactive) {
        this.interactive = interactive;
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

    public final boolean getForceLoad() {
        return this.forceLoad;
    }

    public final void setForceLoad(boolean forceLoad) {
        this.forceLoad = forceLoad;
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

    public final boolean getVisibility() {
        return this.visibility;
    }

    public final void setVisibility(boolean visibility) {
        this.visibility = visibility;
    }

    public final boolean getAvoidOtherMarker() {
        return this.avoidOtherMarker;
    }

    public final void setAvoidOtherMarker(boolean avoidOtherMarker) {
        this.avoidOtherMarker = avoidOtherMarker;
    }

    public final int getIconWidth() {
        return this.iconWidth;
    }

    public final void setIconWidth(int iconWidth) {
        this.iconWidth = iconWidth;
    }

    public final int getIconHeight() {
        return this.iconHeight;
    }

    public final void setIconHeight(int iconHeight) {
        this.iconHeight = iconHeight;
    }

    /**
     * Returns the held struct itself; changes made through it alter this marker.
     */
    public final SubMarkerInfo getSubMarkerInfo() {
        return this.subMarkerInfo;
    }

    public final void setSubMarkerInfo(SubMarkerInfo subMarkerInfo) {
        this.subMarkerInfo = subMarkerInfo;
    }

    /**
     * Returns the live list, not a copy.
     */
    public final ArrayList<Integer> getCollisions() {
        return this.collisions;
    }

    public final void setCollisions(ArrayList<Integer> collisions) {
        this.collisions = collisions;
    }

    /**
     * Reads tags 0 to 22, none required; each primitive passes its current value as the fallback,
     * so a missing tag keeps what the field held before the call, including values set earlier
     * through setters.
     */
    @Override // com.qq.taf.jce.JceStruct
    public final void readFrom(JceInputStream _is) {
        this.type = _is.read(this.type, 0, false);
        this.iconName = _is.readString(1, false);
        this.latitude = _is.read(this.latitude, 2, false);
        this.longitude = _is.read(this.longitude, 3, false);
        this.anchorX = _is.read(this.anchorX, 4, false);
        this.anchorY = _is.read(this.anchorY, 5, false);
        this.angle = _is.read(this.angle, 6, false);
        this.alpha = _is.read(this.alpha, 7, false);
        this.scaleX = _is.read(this.scaleX, 8, false);
        this.scaleY = _is.read(this.scaleY, 9, false);
        this.avoidAnnotation = _is.read(this.avoidAnnotation, 10, false);
        this.interactive = _is.read(this.interactive, 11, false);
        this.displayLevel = _is.read(this.displayLevel, 12, false);
        this.priority = _is.read(this.priority, 13, false);
        this.forceLoad = _is.read(this.forceLoad, 14, false);
        this.minScaleLevel = _is.read(this.minScaleLevel, 15, false);
        this.maxScaleLevel = _is.read(this.maxScaleLevel, 16, false);
        this.visibility = _is.read(this.visibility, 17, false);
        this.avoidOtherMarker = _is.read(this.avoidOtherMarker, 18, false);
        this.iconWidth = _is.read(this.iconWidth, 19, false);
        this.iconHeight = _is.read(this.iconHeight, 20, false);
        // The cast narrows the template-driven read of tag 21 back to SubMarkerInfo.
        this.subMarkerInfo = (SubMarkerInfo) _is.read(cache_subMarkerInfo, 21, false);
        // Raw ArrayList cast; the element type comes from the Integer held in cache_collisions.
        this.collisions = (ArrayList) _is.read(cache_collisions, 22, false);
    }

    /**
     * Short struct name with the tx_mapsdk prefix; fullClassName adds the Java package.
     */
    @Override // com.qq.taf.jce.JceStruct
    public final String className() {
        return "tx_mapsdk.MarkerInfo";
    }

    public final String fullClassName() {
        return "com.tencent.mapsdk.jce.tx_mapsdk.MarkerInfo";
    }
}
