/*
 * A JCE struct of three ints that go on the wire under tags 0, 1 and 2. writeTo always emits all
 * three, and readFrom reads them back in the same ascending tag order. Only tag 0 is required when
 * reading. Data holds one of these as its type field, so this layout is nested inside Data's own.
 * display and displaySimple render the same three fields as text in that same order.
 */
package com.tencent.mapsdk.core.components.mqueue.jce.tx_mapsdk_comp_mqueue;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class AttributeType extends JceStruct implements Cloneable
{
    public final String className()
    {
        return "tx_mapsdk_comp_mqueue.AttributeType";
    }

    /**
     * Returns null only if super.clone throws CloneNotSupportedException; otherwise it returns
     * what super.clone produced for this Cloneable instance.
     */
    public final Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {

        }
        return o;
    }

    public final void display(StringBuilder sb, int level)
    {
        @SuppressWarnings("resource")
		JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.main, "main");
        displayer.display(this.subType1, "subType1");
        displayer.display(this.subType2, "subType2");
    }

    /**
     * The boolean after each value says whether a separator follows it, so only the last field
     * passes false.
     */
    public final void displaySimple(StringBuilder sb, int level)
    {
        @SuppressWarnings("resource")
		JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.displaySimple(this.main, true);
        displayer.displaySimple(this.subType1, true);
        displayer.displaySimple(this.subType2, false);
    }

    /**
     * Compares the three ints pairwise through JceUtil.equals. A null argument gives false.
     */
    public final boolean equals(Object that)
    {
        if (!(that instanceof AttributeType))
        {
            return false;
        }
        AttributeType other = (AttributeType) that;
        return JceUtil.equals(this.main, other.main) && JceUtil.equals(this.subType1, other.subType1)
                && JceUtil.equals(this.subType2, other.subType2);
    }

    public final String fullClassName()
    {
        return "com.tencent.mapsdk.core.components.mqueue.jce.tx_mapsdk_comp_mqueue.AttributeType";
    }

    public final int getMain()
    {
        return this.main;
    }

    public final int getSubType1()
    {
        return this.subType1;
    }

    public final int getSubType2()
    {
        return this.subType2;
    }

    /**
     * Prints a stack trace and returns 0 on every call, so all instances share one hash value.
     */
    public final int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Each read passes the current value as the default, the tag number and whether the tag must
     * be present. If optional tag 1 or 2 is absent, subType1 or subType2 keeps its current value,
     * for example 0 on a freshly built instance.
     */
    public final void readFrom(JceInputStream inputStream)
    {
        this.main = inputStream.read(this.main, 0, true);
        this.subType1 = inputStream.read(this.subType1, 1, false);
        this.subType2 = inputStream.read(this.subType2, 2, false);
    }

    public final void setMain(int main)
    {
        this.main = main;
    }

    public final void setSubType1(int subType1)
    {
        this.subType1 = subType1;
    }

    public final void setSubType2(int subType2)
    {
        this.subType2 = subType2;
    }

    /**
     * Tags must match readFrom: 0 for main, 1 for subType1 and 2 for subType2. All three are
     * written unconditionally, even when zero.
     */
    public final void writeTo(JceOutputStream outputStream)
    {
        outputStream.write(this.main, 0);
        outputStream.write(this.subType1, 1);
        outputStream.write(this.subType2, 2);
    }

    public AttributeType(int main, int subType1, int subType2)
    {
        this.main = 0;
        this.subType1 = 0;
        this.subType2 = 0;
        this.main = main;
        this.subType1 = subType1;
        this.subType2 = subType2;
    }

    public AttributeType()
    {
        this.main = 0;
        this.subType1 = 0;
        this.subType2 = 0;
    }

    public int main;
    public int subType1;
    public int subType2;

    static int cache_main;
    static int cache_subType1;
    static int cache_subType2;
}
