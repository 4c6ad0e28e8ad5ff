/*
 * Carries three erase settings for a line as a JCE struct written and read under tags 0, 1 and 2:
 * an erase-route flag, an insert point and that point's index. readFrom uses the static
 * cache_insertPoint as the Point sample for tag 1, and writeTo omits tag 1 when insertPoint is
 * null. The rest is plain accessors, text display, field-by-field equals and a hash code that is
 * always 0.
 */
package com.tencent.mapsdk.jce.tx_mapsdk;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class LineEraseStyle extends JceStruct implements Cloneable {
   /**
    * Shared, empty Point used only as the type sample when reading tag 1.
    */
   static Point cache_insertPoint = new Point();
   public boolean isEraseRoute;
   public Point insertPoint;
   public int insertPointIndex;

   public LineEraseStyle() {
      this.isEraseRoute = false;
      this.insertPoint = null;
      this.insertPointIndex = 0;
   }

   public final String className() {
      return "tx_mapsdk.LineEraseStyle";
   }

   /**
    * Shallow copy: the clone and this instance refer to the same insertPoint object.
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
      displayer.display(this.isEraseRoute, "isEraseRoute");
      displayer.display(this.insertPoint, "insertPoint");
      displayer.display(this.insertPointIndex, "insertPointIndex");
   }

   public final void displaySimple(StringBuilder builder, int indent) {
      JceDisplayer displayer = new JceDisplayer(builder, indent);
      displayer.displaySimple(this.isEraseRoute, true);
      displayer.displaySimple(this.insertPoint, true);
      displayer.displaySimple(this.insertPointIndex, false);
   }

   @Override
   public final boolean equals(Object o) {
      if (!(o instanceof LineEraseStyle)) {
         return false;
      } else {
         LineEraseStyle other = (LineEraseStyle)o;
         return JceUtil.equals(this.isEraseRoute, other.isEraseRoute)
            && JceUtil.equals(this.insertPoint, other.insertPoint)
            && JceUtil.equals(this.insertPointIndex, other.insertPointIndex);
      }
   }

   public final String fullClassName() {
      return "com.tencent.mapsdk.jce.tx_mapsdk.LineEraseStyle";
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
    * All tags are optional. A missing tag 0 or 2 keeps the current isEraseRoute or
    * insertPointIndex, which on a fresh instance are false and 0.
    */
   @Override
   public final void readFrom(JceInputStream stream) {
      this.isEraseRoute = stream.read(this.isEraseRoute, 0, false);
      this.insertPoint = (Point)stream.read(cache_insertPoint, 1, false);
      this.insertPointIndex = stream.read(this.insertPointIndex, 2, false);
   }

   public final void setInsertPoint(Point insertPoint) {
      this.insertPoint = insertPoint;
   }

   public final void setInsertPointIndex(int insertPointIndex) {
      this.insertPointIndex = insertPointIndex;
   }

   public final void setIsEraseRoute(boolean isEraseRoute) {
      this.isEraseRoute = isEraseRoute;
   }

   /**
    * insertPoint is written only when set, so a default instance produces tags 0 and 2 but not 1.
    */
   @Override
   public final void writeTo(JceOutputStream stream) {
      stream.write(this.isEraseRoute, 0);
      if (null != this.insertPoint) {
         stream.write(this.insertPoint, 1);
      }

      stream.write(this.insertPointIndex, 2);
   }

   public final boolean getIsEraseRoute() {
      return this.isEraseRoute;
   }

   public final Point getInsertPoint() {
      return this.insertPoint;
   }

   public final int getInsertPointIndex() {
      return this.insertPointIndex;
   }

   /**
    * Keeps the given Point by reference rather than copying it.
    */
   public LineEraseStyle(boolean isEraseRoute, Point insertPoint, int insertPointIndex) {
      this.isEraseRoute = isEraseRoute;
      this.insertPoint = insertPoint;
      this.insertPointIndex = insertPointIndex;
   }
}
