/*
 * Holds the style settings of a drawn line body as a JCE struct that serializes itself by numbered
 * tags. The settings are a section list, per-section colour, border-colour and pattern lists,
 * spacing, alpha, visibility, cap, border width, priority and display level. writeTo emits each
 * field under tags 0 to 11 and readFrom reads the same tags back, so the two must stay in step.
 * The static cache lists give readFrom a sample element for each list type. Setters, getters and
 * both constructors only assign or return fields, and display and displaySimple render the twelve
 * fields in tag order as text.
 */
package com.tencent.mapsdk.jce.tx_mapsdk;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class LineBodyStyle extends JceStruct implements Cloneable {
   /**
    * Sample list whose single RouteSection, added in the static block, tells the stream reader
    * what element type to build for tag 0; it is shared by all instances.
    */
   static ArrayList<RouteSection> cache_sections = new ArrayList();
   /**
    * Like cache_sections, these one-element Integer lists only tell the reader that tags 5, 6 and
    * 7 hold integer lists; each gets a 0 in the static block.
    */
   static ArrayList<Integer> cache_rgbaColors = new ArrayList();
   static ArrayList<Integer> cache_rgbaBorderColors = new ArrayList();
   static ArrayList<Integer> cache_patterns = new ArrayList();
   /**
    * Written only when non-null; nothing in this class keeps sectionCount equal to this list's
    * size, so callers set both.
    */
   public ArrayList<RouteSection> sections;
   public int sectionCount;
   public float spacing;
   public boolean isVisible;
   public float alpha;
   public ArrayList<Integer> rgbaColors;
   public ArrayList<Integer> rgbaBorderColors;
   public ArrayList<Integer> patterns;
   public boolean drawCap;
   public float borderWidth;
   public int priority;
   public int displayLevel;

   /**
    * These defaults matter when reading: readFrom passes each primitive's current value as its
    * fallback. A fresh instance read from data lacking tag 3 or 8 therefore stays true for
    * isVisible and drawCap, while the numeric fields stay 0.
    */
   public LineBodyStyle() {
      this.sections = null;
      this.sectionCount = 0;
      this.spacing = 0.0F;
      this.isVisible = true;
      this.alpha = 0.0F;
      this.rgbaColors = null;
      this.rgbaBorderColors = null;
      this.patterns = null;
      this.drawCap = true;
      this.borderWidth = 0.0F;
      this.priority = 0;
      this.displayLevel = 0;
   }

   public final String className() {
      return "tx_mapsdk.LineBodyStyle";
   }

   /**
    * Object.clone copies shallowly, so the clone shares the same section, colour and pattern lists
    * with this instance.
    */
   public final Object clone() {
      try {
         return super.clone();
      } catch (CloneNotSupportedException e) {
         return null;
      }
   }

   /**
    * Labels each field by name in tag order; displaySimple below prints the same values
    * unlabelled.
    */
   public final void display(StringBuilder builder, int indent) {
      JceDisplayer displayer = new JceDisplayer(builder, indent);
      displayer.display(this.sections, "sections");
      displayer.display(this.sectionCount, "sectionCount");
      displayer.display(this.spacing, "spacing");
      displayer.display(this.isVisible, "isVisible");
      displayer.display(this.alpha, "alpha");
      displayer.display(this.rgbaColors, "rgbaColors");
      displayer.display(this.rgbaBorderColors, "rgbaBorderColors");
      displayer.display(this.patterns, "patterns");
      displayer.display(this.drawCap, "drawCap");
      displayer.display(this.borderWidth, "borderWidth");
      displayer.display(this.priority, "priority");
      displayer.display(this.displayLevel, "displayLevel");
   }

   /**
    * Every call but the last passes true so that a separator follows it; moving a field to the end
    * means flipping its flag too.
    */
   public final void displaySimple(StringBuilder builder, int indent) {
      JceDisplayer displayer = new JceDisplayer(builder, indent);
      displayer.displaySimple(this.sections, true);
      displayer.displaySimple(this.sectionCount, true);
      displayer.displaySimple(this.spacing, true);
      displayer.displaySimple(this.isVisible, true);
      displayer.displaySimple(this.alpha, true);
      displayer.displaySimple(this.rgbaColors, true);
      displayer.displaySimple(this.rgbaBorderColors, true);
      displayer.displaySimple(this.patterns, true);
      displayer.displaySimple(this.drawCap, true);
      displayer.displaySimple(this.borderWidth, true);
      displayer.displaySimple(this.priority, true);
      displayer.displaySimple(this.displayLevel, false);
   }

   /**
    * Compares all twelve fields in tag order through JceUtil; an argument that is no
    * LineBodyStyle gives false.
    */
   @Override
   public final boolean equals(Object o) {
      if (!(o instanceof LineBodyStyle)) {
         return false;
      } else {
         LineBodyStyle other = (LineBodyStyle)o;
         return JceUtil.equals(this.sections, other.sections)
            && JceUtil.equals(this.sectionCount, other.sectionCount)
            && JceUtil.equals(this.spacing, other.spacing)
            && JceUtil.equals(this.isVisible, other.isVisible)
            && JceUtil.equals(this.alpha, other.alpha)
            && JceUtil.equals(this.rgbaColors, other.rgbaColors)
            && JceUtil.equals(this.rgbaBorderColors, other.rgbaBorderColors)
            && JceUtil.equals(this.patterns, other.patterns)
            && JceUtil.equals(this.drawCap, other.drawCap)
            && JceUtil.equals(this.borderWidth, other.borderWidth)
            && JceUtil.equals(this.priority, other.priority)
            && JceUtil.equals(this.displayLevel, other.displayLevel);
      }
   }

   public final String fullClassName() {
      return "com.tencent.mapsdk.jce.tx_mapsdk.LineBodyStyle";
   }

   /**
    * Prints a stack trace and returns 0 on every call, so all instances, equal or not, get the
    * same hash code.
    */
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
    * Reads tags 0 to 11 with none required. Primitives fall back to their current value when a tag
    * is absent, and the three list tags use the cache lists as element samples.
    */
   @Override
   public final void readFrom(JceInputStream stream) {
      this.sections = (ArrayList<RouteSection>)stream.read(cache_sections, 0, false);
      this.sectionCount = stream.read(this.sectionCount, 1, false);
      this.spacing = stream.read(this.spacing, 2, false);
      this.isVisible = stream.read(this.isVisible, 3, false);
      this.alpha = stream.read(this.alpha, 4, false);
      this.rgbaColors = (ArrayList<Integer>)stream.read(cache_rgbaColors, 5, false);
      this.rgbaBorderColors = (ArrayList<Integer>)stream.read(cache_rgbaBorderColors, 6, false);
      this.patterns = (ArrayList<Integer>)stream.read(cache_patterns, 7, false);
      this.drawCap = stream.read(this.drawCap, 8, false);
      this.borderWidth = stream.read(this.borderWidth, 9, false);
      this.priority = stream.read(this.priority, 10, false);
      this.displayLevel = stream.read(this.displayLevel, 11, false);
   }

   public final void setAlpha(float alpha) {
      this.alpha = alpha;
   }

   public final void setBorderWidth(float borderWidth) {
      this.borderWidth = borderWidth;
   }

   public final void setDisplayLevel(int displayLevel) {
      this.displayLevel = displayLevel;
   }

   public final void setDrawCap(boolean drawCap) {
      this.drawCap = drawCap;
   }

   public final void setIsVisible(boolean isVisible) {
      this.isVisible = isVisible;
   }

   public final void setPatterns(ArrayList<Integer> patterns) {
      this.patterns = patterns;
   }

   public final void setPriority(int priority) {
      this.priority = priority;
   }

   public final void setRgbaBorderColors(ArrayList<Integer> rgbaBorderColors) {
      this.rgbaBorderColors = rgbaBorderColors;
   }

   public final void setRgbaColors(ArrayList<Integer> rgbaColors) {
      this.rgbaColors = rgbaColors;
   }

   public final void setSectionCount(int sectionCount) {
      this.sectionCount = sectionCount;
   }

   public final void setSections(ArrayList<RouteSection> sections) {
      this.sections = sections;
   }

   public final void setSpacing(float spacing) {
      this.spacing = spacing;
   }

   /**
    * Null lists at tags 0, 5, 6 and 7 are skipped rather than written, while primitives are always
    * written. Example: a default-constructed instance produces tags 1 to 4 and 8 to 11, but not 0,
    * 5, 6 or 7.
    */
   @Override
   public final void writeTo(JceOutputStream stream) {
      if (null != this.sections) {
         stream.write(this.sections, 0);
      }

      stream.write(this.sectionCount, 1);
      stream.write(this.spacing, 2);
      stream.write(this.isVisible, 3);
      stream.write(this.alpha, 4);
      if (null != this.rgbaColors) {
         stream.write(this.rgbaColors, 5);
      }

      if (null != this.rgbaBorderColors) {
         stream.write(this.rgbaBorderColors, 6);
      }

      if (null != this.patterns) {
         stream.write(this.patterns, 7);
      }

      stream.write(this.drawCap, 8);
      stream.write(this.borderWidth, 9);
      stream.write(this.priority, 10);
      stream.write(this.displayLevel, 11);
   }

   public final ArrayList<RouteSection> getSections() {
      return this.sections;
   }

   public final int getSectionCount() {
      return this.sectionCount;
   }

   public final float getSpacing() {
      return this.spacing;
   }

   public final boolean getIsVisible() {
      return this.isVisible;
   }

   public final float getAlpha() {
      return this.alpha;
   }

   public final ArrayList<Integer> getRgbaColors() {
      return this.rgbaColors;
   }

   public final ArrayList<Integer> getRgbaBorderColors() {
      return this.rgbaBorderColors;
   }

   public final ArrayList<Integer> getPatterns() {
      return this.patterns;
   }

   public final boolean getDrawCap() {
      return this.drawCap;
   }

   public final float getBorderWidth() {
      return this.borderWidth;
   }

   public final int getPriority() {
      return this.priority;
   }

   public final int getDisplayLevel() {
      return this.displayLevel;
   }

   /**
    * Stores the given list references as they are, so later changes to those lists show through
    * this instance.
    */
   public LineBodyStyle(ArrayList<RouteSection> sections, int sectionCount, float spacing, boolean isVisible, float alpha, ArrayList<Integer> rgbaColors, ArrayList<Integer> rgbaBorderColors, ArrayList<Integer> patterns, boolean drawCap, float borderWidth, int priority, int displayLevel) {
      this.sections = sections;
      this.sectionCount = sectionCount;
      this.spacing = spacing;
      this.isVisible = isVisible;
      this.alpha = alpha;
      this.rgbaColors = rgbaColors;
      this.rgbaBorderColors = rgbaBorderColors;
      this.patterns = patterns;
      this.drawCap = drawCap;
      this.borderWidth = borderWidth;
      this.priority = priority;
      this.displayLevel = displayLevel;
   }

   static {
      // Fills each cache list with one element before any readFrom runs, since the reader takes
      // the list's element type from that element.
      RouteSection section = new RouteSection();
      cache_sections.add(section);
      cache_rgbaColors.add(0);
      cache_rgbaBorderColors.add(0);
      cache_patterns.add(0);
   }
}
