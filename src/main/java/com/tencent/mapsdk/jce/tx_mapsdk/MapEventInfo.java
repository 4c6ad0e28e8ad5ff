/*
 * Packs one map event as a JCE struct under tags 0 to 3: a type code plus an int, a string and a
 * byte-array parameter. readFrom and writeTo must keep matching tags, and cache_paramBytes gives
 * the reader a byte-array sample for tag 3. Accessors, text display and field-by-field equals
 * round it out, and hashCode always returns 0.
 */
package com.tencent.mapsdk.jce.tx_mapsdk;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class MapEventInfo extends JceStruct implements Cloneable {
   /**
    * One-byte array used only as the type sample when reading tag 3.
    */
   static byte[] cache_paramBytes = new byte[1];
   public int type;
   public int paramInt;
   public String paramStr;
   public byte[] paramBytes;

   /**
    * paramStr starts as an empty string, not null, so a default instance still writes tag 2.
    * paramBytes starts null, so tag 3 is left out.
    */
   public MapEventInfo() {
      this.type = 0;
      this.paramInt = 0;
      this.paramStr = "";
      this.paramBytes = null;
   }

   public final String className() {
      return "tx_mapsdk.MapEventInfo";
   }

   public final Object clone() {
      try {
         return super.clone();
      } catch (CloneNotSupportedException e) {
         return null;
      }
   }

   public final void display(StringBuilder builder, int indent) {
      JceDisplayer displayer = new JceDisplayer(builder, indent);
      displayer.display(this.type, "type");
      displayer.display(this.paramInt, "paramInt");
      displayer.display(this.paramStr, "paramStr");
      displayer.display(this.paramBytes, "paramBytes");
   }

   public final void displaySimple(StringBuilder builder, int indent) {
      JceDisplayer displayer = new JceDisplayer(builder, indent);
      displayer.displaySimple(this.type, true);
      displayer.displaySimple(this.paramInt, true);
      displayer.displaySimple(this.paramStr, true);
      displayer.displaySimple(this.paramBytes, false);
   }

   @Override
   public final boolean equals(Object o) {
      if (!(o instanceof MapEventInfo)) {
         return false;
      } else {
         MapEventInfo other = (MapEventInfo)o;
         return JceUtil.equals(this.type, other.type)
            && JceUtil.equals(this.paramInt, other.paramInt)
            && JceUtil.equals(this.paramStr, other.paramStr)
            && JceUtil.equals(this.paramBytes, other.paramBytes);
      }
   }

   public final String fullClassName() {
      return "com.tencent.mapsdk.jce.tx_mapsdk.MapEventInfo";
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
    * Every tag is optional; absent tags 0 and 1 leave type and paramInt at their current values,
    * which are 0 on a fresh instance.
    */
   @Override
   public final void readFrom(JceInputStream stream) {
      this.type = stream.read(this.type, 0, false);
      this.paramInt = stream.read(this.paramInt, 1, false);
      this.paramStr = stream.readString(2, false);
      this.paramBytes = stream.read(cache_paramBytes, 3, false);
   }

   public final void setParamBytes(byte[] paramBytes) {
      this.paramBytes = paramBytes;
   }

   public final void setParamInt(int paramInt) {
      this.paramInt = paramInt;
   }

   public final void setParamStr(String paramStr) {
      this.paramStr = paramStr;
   }

   public final void setType(int type) {
      this.type = type;
   }

   /**
    * Only the reference fields are guarded. A null paramStr or paramBytes drops tag 2 or 3 from
    * the output, while type and paramInt are always written.
    */
   @Override
   public final void writeTo(JceOutputStream stream) {
      stream.write(this.type, 0);
      stream.write(this.paramInt, 1);
      if (null != this.paramStr) {
         stream.write(this.paramStr, 2);
      }

      if (null != this.paramBytes) {
         stream.write(this.paramBytes, 3);
      }
   }

   public final int getType() {
      return this.type;
   }

   public final int getParamInt() {
      return this.paramInt;
   }

   public final String getParamStr() {
      return this.paramStr;
   }

   public final byte[] getParamBytes() {
      return this.paramBytes;
   }

   /**
    * Takes the array by reference, so later writes to it show in this event.
    */
   public MapEventInfo(int type, int paramInt, String paramStr, byte[] paramBytes) {
      this.type = type;
      this.paramInt = paramInt;
      this.paramStr = paramStr;
      this.paramBytes = paramBytes;
   }
}
