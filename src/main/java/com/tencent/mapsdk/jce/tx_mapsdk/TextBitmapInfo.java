/*
 * TextBitmapInfo is a JCE struct with four numeric fields (tags 0 to 3) and a nested TextInfo
 * struct under tag 4. writeTo and readFrom carry them through JCE streams in tag order. A static
 * TextInfo instance acts as the read template for the nested struct.
 */
package com.tencent.mapsdk.jce.tx_mapsdk;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TextBitmapInfo extends JceStruct implements Cloneable {
    public float density;
    public int height;
    public int pitch;
    public TextInfo textInfo;
    public int width;
    /**
     * Shared by all instances and only passed to the stream as the template that names the nested
     * struct's type for tag 4.
     */
    static TextInfo cache_textInfo = new TextInfo();

    /**
     * textInfo starts null, so a default instance writes only tags 0 through 3.
     */
    public TextBitmapInfo() {
        this.density = 0.0f;
        this.width = 0;
        this.height = 0;
        this.pitch = 0;
        this.textInfo = null;
    }

    /**
     * All tags are optional. Each numeric read passes the current field value as its fallback, so
     * a missing tag keeps the existing value.
     */
    public final void readFrom(JceInputStream jceInputStream) {
        this.density = jceInputStream.read(this.density, 0, false);
        this.width = jceInputStream.read(this.width, 1, false);
        this.height = jceInputStream.read(this.height, 2, false);
        this.pitch = jceInputStream.read(this.pitch, 3, false);
        // The stream decodes tag 4 using cache_textInfo as its type template, and the result is
        // cast back to TextInfo.
        this.textInfo = (TextInfo) jceInputStream.read((JceStruct) cache_textInfo, 4, false);
    }

    /**
     * Tag numbers must match readFrom. A null textInfo is omitted, so a reader sees tag 4 as
     * absent.
     */
    public final void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.density, 0);
        jceOutputStream.write(this.width, 1);
        jceOutputStream.write(this.height, 2);
        jceOutputStream.write(this.pitch, 3);
        if (this.textInfo != null) {
            jceOutputStream.write((JceStruct) this.textInfo, 4);
        }
    }

    public final void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.density, "density");
        jceDisplayer.display(this.width, "width");
        jceDisplayer.display(this.height, "height");
        jceDisplayer.display(this.pitch, "pitch");
        jceDisplayer.display((JceStruct) this.textInfo, "textInfo");
    }

    /**
     * The first four values each ask for a trailing separator; textInfo, as the last value, does
     * not.
     */
    public final void displaySimple(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.displaySimple(this.density, true);
        jceDisplayer.displaySimple(this.width, true);
        jceDisplayer.displaySimple(this.height, true);
        jceDisplayer.displaySimple(this.pitch, true);
        jceDisplayer.displaySimple((JceStruct) this.textInfo, false);
    }

    /**
     * Compares the four numbers directly; for textInfo, JceUtil.equals falls through to the nested
     * struct's own equals.
     */
    public final boolean equals(Object obj) {
        if (!(obj instanceof TextBitmapInfo)) {
            return false;
        }
        TextBitmapInfo textBitmapInfo = (TextBitmapInfo) obj;
        return JceUtil.equals(this.density, textBitmapInfo.density) && JceUtil.equals(this.width, textBitmapInfo.width) && JceUtil.equals(this.height, textBitmapInfo.height) && JceUtil.equals(this.pitch, textBitmapInfo.pitch) && JceUtil.equals(this.textInfo, textBitmapInfo.textInfo);
    }

    /**
     * Always prints a stack trace and returns 0, giving every instance the same hash value.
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
     * Shallow copy: the clone and the original share one textInfo object, so changes through
     * either reference affect both.
     */
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public final String className() {
        return "tx_mapsdk.TextBitmapInfo";
    }

    public final String fullClassName() {
        return "com.tencent.mapsdk.jce.tx_mapsdk.TextBitmapInfo";
    }

    public final void setDensity(float density) {
        this.density = density;
    }

    public final float getDensity() {
        return this.density;
    }

    public final void setWidth(int width) {
        this.width = width;
    }

    public final int getWidth() {
        return this.width;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    public final int getHeight() {
        return this.height;
    }

    public final void setPitch(int pitch) {
        this.pitch = pitch;
    }

    public final int getPitch() {
        return this.pitch;
    }

    public final void setTextInfo(TextInfo textInfo) {
        this.textInfo = textInfo;
    }

    public final TextInfo getTextInfo() {
        return this.textInfo;
    }

    /**
     * Stores the textInfo reference as given, with no copy.
     */
    public TextBitmapInfo(float density, int width, int height, int pitch, TextInfo textInfo) {
        this.density = density;
        this.width = width;
        this.height = height;
        this.pitch = pitch;
        this.textInfo = textInfo;
    }
}
