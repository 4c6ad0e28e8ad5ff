/*
 * Holds map view parameters as a JCE struct tagged 0 to 5: a scale factor, a scale level, a camera
 * origin point, a map style code, rotation and skew. writeTo and readFrom walk the same tag order.
 * cache_cameraOrigin serves as the Point sample when tag 2 is read, and tag 2 is left out on write
 * whenever cameraOrigin is null. Setters and getters only assign or return fields, and display,
 * field-by-field equals and a hash code fixed at 0 complete the struct.
 */
package com.tencent.mapsdk.jce.tx_mapsdk;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class MapParamInfo extends JceStruct implements Cloneable {
   /**
    * Shared, unset Point kept only so readFrom knows that tag 2 holds a Point struct.
    */
   static Point cache_cameraOrigin = new Point();
   public double scale;
   public int scaleLevel;
   public Point cameraOrigin;
   public int mapStyle;
   public float rotate;
   public float skew;

   /**
    * All numeric fields start at 0 and cameraOrigin at null, so a default instance writes tags 0,
    * 1, 3, 4 and 5 but not 2.
    */
   public MapParamInfo() {
      this.scale = 0.0;
      this.scaleLevel = 0;
      this.cameraOrigin = null;
      this.mapStyle = 0;
      this.rotate = 0.0F;
      this.skew = 0.0F;
   }

   public final String className() {
      return "tx_mapsdk.MapParamInfo";
   }

   /**
    * Shallow copy: cameraOrigin stays the same object in both instances.
    */
   public final Object clone() {
      try {
         return super.clone();
      } catch (CloneNotSupportedException e) {
         return null;
      }
   }

   public final void display(StringBuilder builder, int indent) {
      JceDisplayer displayer = new JceDisplayer(builder, indent);
      displayer.display(this.scale, "scale");
      displayer.display(this.scaleLevel, "scaleLevel");
      displayer.display(this.cameraOrigin, "cameraOrigin");
      displayer.display(this.mapStyle, "mapStyle");
      displayer.display(this.rotate, "rotate");
      displayer.display(this.skew, "skew");
   }

   /**
    * skew is last and passes false, so no separator follows it.
    */
   public final void displaySimple(StringBuilder builder, int indent) {
      JceDisplayer displayer = new JceDisplayer(builder, indent);
      displayer.displaySimple(this.scale, true);
      displayer.displaySimple(this.scaleLevel, true);
      displayer.displaySimple(this.cameraOrigin, true);
      displayer.displaySimple(this.mapStyle, true);
      displayer.displaySimple(this.rotate, true);
      displayer.displaySimple(this.skew, false);
   }

   /**
    * Compares all six fields in tag order through JceUtil; an argument that is no MapParamInfo
    * gives false.
    */
   @Override
   public final boolean equals(Object o) {
      if (!(o instanceof MapParamInfo)) {
         return false;
      } else {
         MapParamInfo other = (MapParamInfo)o;
         return JceUtil.equals(this.scale, other.scale)
            && JceUtil.equals(this.scaleLevel, other.scaleLevel)
            && JceUtil.equals(this.cameraOrigin, other.cameraOrigin)
            && JceUtil.equals(this.mapStyle, other.mapStyle)
            && JceUtil.equals(this.rotate, other.rotate)
            && JceUtil.equals(this.skew, other.skew);
      }
   }

   public final String fullClassName() {
      return "com.tencent.mapsdk.jce.tx_mapsdk.MapParamInfo";
   }

   @Override
   public final int hashCode() {
      try {
         throw new Exception("Need define key first!");
      } catch (Exception e) {
         e.printStackTrace();
         return 0;
      }
   }

   /**
    * Tags are read in the order they are written. Missing tags leave scale, scaleLevel, mapStyle,
    * rotate and skew at their current values, for example 0.0 for scale on a fresh instance.
    */
   @Override
   public final void readFrom(JceInputStream stream) {
      this.scale = stream.read(this.scale, 0, false);
      this.scaleLevel = stream.read(this.scaleLevel, 1, false);
      this.cameraOrigin = (Point)stream.read(cache_cameraOrigin, 2, false);
      this.mapStyle = stream.read(this.mapStyle, 3, false);
      this.rotate = stream.read(this.rotate, 4, false);
      this.skew = stream.read(this.skew, 5, false);
   }

   public final void setCameraOrigin(Point cameraOrigin) {
      this.cameraOrigin = cameraOrigin;
   }

   public final void setMapStyle(int mapStyle) {
      this.mapStyle = mapStyle;
   }

   public final void setRotate(float rotate) {
      this.rotate = rotate;
   }

   public final void setScale(double scale) {
      this.scale = scale;
   }

   public final void setScaleLevel(int scaleLevel) {
      this.scaleLevel = scaleLevel;
   }

   public final void setSkew(float skew) {
      this.skew = skew;
   }

   /**
    * The double scale and the floats rotate and skew are always written; only a null cameraOrigin
    * drops its tag.
    */
   @Override
   public final void writeTo(JceOutputStream stream) {
      stream.write(this.scale, 0);
      stream.write(this.scaleLevel, 1);
      if (null != this.cameraOrigin) {
         stream.write(this.cameraOrigin, 2);
      }

      stream.write(this.mapStyle, 3);
      stream.write(this.rotate, 4);
      stream.write(this.skew, 5);
   }

   public final double getScale() {
      return this.scale;
   }

   public final int getScaleLevel() {
      return this.scaleLevel;
   }

   public final Point getCameraOrigin() {
      return this.cameraOrigin;
   }

   public final int getMapStyle() {
      return this.mapStyle;
   }

   public final float getRotate() {
      return this.rotate;
   }

   public final float getSkew() {
      return this.skew;
   }

   /**
    * Stores cameraOrigin by reference, so changing that Point later changes this instance too.
    */
   public MapParamInfo(double scale, int scaleLevel, Point cameraOrigin, int mapStyle, float rotate, float skew) {
      this.scale = scale;
      this.scaleLevel = scaleLevel;
      this.cameraOrigin = cameraOrigin;
      this.mapStyle = mapStyle;
      this.rotate = rotate;
      this.skew = skew;
   }
}
