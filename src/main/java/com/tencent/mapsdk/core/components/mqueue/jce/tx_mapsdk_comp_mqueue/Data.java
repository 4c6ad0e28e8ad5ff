/*
 * A JCE struct made of an attr int, an AttributeType, a data position, three optional integer
 * lists and a data size, carried under tags 0 to 6. writeTo emits the tags in ascending order and
 * skips any list that is null. readFrom requires tags 0, 1, 2 and 6 and treats the lists under
 * tags 3 to 5 as optional. The static cache_ objects are built once when the class loads and are
 * passed to the input stream as type templates for the struct and list fields. MQEvent carries a
 * list of these, and MQResult carries one as its result.
 */
package com.tencent.mapsdk.core.components.mqueue.jce.tx_mapsdk_comp_mqueue;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class Data extends JceStruct implements Cloneable
{
    public final String className()
    {
        return "tx_mapsdk_comp_mqueue.Data";
    }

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
        displayer.display(this.attr, "attr");
        displayer.display(this.type, "type");
        displayer.display(this.dataPos, "dataPos");
        displayer.display(this.segmentPos, "segmentPos");
        displayer.display(this.segmentAttr, "segmentAttr");
        displayer.display(this.segmentLen, "segmentLen");
        displayer.display(this.dataSize, "dataSize");
    }

    /**
     * Fields are rendered in tag order; only the last, dataSize, passes false, so no separator
     * follows it.
     */
    public final void displaySimple(StringBuilder sb, int level)
    {
        @SuppressWarnings("resource")
		JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.displaySimple(this.attr, true);
        displayer.displaySimple(this.type, true);
        displayer.displaySimple(this.dataPos, true);
        displayer.displaySimple(this.segmentPos, true);
        displayer.displaySimple(this.segmentAttr, true);
        displayer.displaySimple(this.segmentLen, true);
        displayer.displaySimple(this.dataSize, false);
    }

    /**
     * Compares all seven fields, the nested AttributeType and the three lists included, through
     * JceUtil.equals. A null argument gives false.
     */
    public final boolean equals(Object that)
    {
        if (!(that instanceof Data))
        {
            return false;
        }
        Data other = (Data) that;
        return JceUtil.equals(this.attr, other.attr) && JceUtil.equals(this.type, other.type)
                && JceUtil.equals(this.dataPos, other.dataPos) && JceUtil.equals(this.segmentPos, other.segmentPos)
                && JceUtil.equals(this.segmentAttr, other.segmentAttr)
                && JceUtil.equals(this.segmentLen, other.segmentLen) && JceUtil.equals(this.dataSize, other.dataSize);
    }

    public final String fullClassName()
    {
        return "com.tencent.mapsdk.core.components.mqueue.jce.tx_mapsdk_comp_mqueue.Data";
    }

    public final int getAttr()
    {
        return this.attr;
    }

    public final int getDataPos()
    {
        return this.dataPos;
    }

    public final int getDataSize()
    {
        return this.dataSize;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it alter this
     * struct and what writeTo later emits. The same holds for getSegmentLen and getSegmentPos.
     */
    public final ArrayList<Integer> getSegmentAttr()
    {
        return this.segmentAttr;
    }

    public final ArrayList<Integer> getSegmentLen()
    {
        return this.segmentLen;
    }

    public final ArrayList<Integer> getSegmentPos()
    {
        return this.segmentPos;
    }

    public final AttributeType getType()
    {
        return this.type;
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
     * Reads go in ascending tag order to match the order writeTo emits them. The int fields pass
     * their current value as the default. The object fields pass a static prototype so the stream
     * knows which type to decode, and the result is then cast back to the field's type.
     */
    public final void readFrom(JceInputStream inputStream)
    {
        this.attr = inputStream.read(this.attr, 0, true);
        // The AttributeType under tag 1 is required; cache_type only identifies the struct type to
        // build.
        this.type = (AttributeType) inputStream.read(cache_type, 1, true);
        this.dataPos = inputStream.read(this.dataPos, 2, true);
        this.segmentPos = (ArrayList<Integer>) inputStream.read(cache_segmentPos, 3, false);
        this.segmentAttr = (ArrayList<Integer>) inputStream.read(cache_segmentAttr, 4, false);
        this.segmentLen = (ArrayList<Integer>) inputStream.read(cache_segmentLen, 5, false);
        // dataSize is required even though it follows three optional tags, so a message that lacks
        // tag 6 fails here after the lists have already been read.
        this.dataSize = inputStream.read(this.dataSize, 6, true);
    }

    public final void setAttr(int attr)
    {
        this.attr = attr;
    }

    public final void setDataPos(int dataPos)
    {
        this.dataPos = dataPos;
    }

    public final void setDataSize(int dataSize)
    {
        this.dataSize = dataSize;
    }

    public final void setSegmentAttr(ArrayList<Integer> list)
    {
        this.segmentAttr = list;
    }

    public final void setSegmentLen(ArrayList<Integer> list)
    {
        this.segmentLen = list;
    }

    public final void setSegmentPos(ArrayList<Integer> list)
    {
        this.segmentPos = list;
    }

    public final void setType(AttributeType attributeType)
    {
        this.type = attributeType;
    }

    /**
     * Lists are written only when non-null, which matches readFrom treating tags 3 to 5 as
     * optional. dataSize is still written last, under tag 6.
     */
    public final void writeTo(JceOutputStream outputStream)
    {
        outputStream.write(this.attr, 0);
        outputStream.write(this.type, 1);
        outputStream.write(this.dataPos, 2);
        if (this.segmentPos != null)
        {
            outputStream.write(this.segmentPos, 3);
        }
        if (this.segmentAttr != null)
        {
            outputStream.write(this.segmentAttr, 4);
        }
        if (this.segmentLen != null)
        {
            outputStream.write(this.segmentLen, 5);
        }
        outputStream.write(this.dataSize, 6);
    }

    /**
     * Stores the AttributeType and the three lists by reference, so later changes to those objects
     * show through this Data.
     */
    public Data(int attr, AttributeType attributeType, int dataPos, ArrayList<Integer> segmentPos,
            ArrayList<Integer> segmentAttr, ArrayList<Integer> segmentLen, int dataSize)
    {
        this.attr = 0;
        this.type = null;
        this.dataPos = 0;
        this.segmentPos = null;
        this.segmentAttr = null;
        this.segmentLen = null;
        this.dataSize = 0;
        this.attr = attr;
        this.type = attributeType;
        this.dataPos = dataPos;
        this.segmentPos = segmentPos;
        this.segmentAttr = segmentAttr;
        this.segmentLen = segmentLen;
        this.dataSize = dataSize;
    }

    public Data()
    {
        this.attr = 0;
        this.type = null;
        this.dataPos = 0;
        this.segmentPos = null;
        this.segmentAttr = null;
        this.segmentLen = null;
        this.dataSize = 0;
    }

    public int attr;
    public AttributeType type;
    public int dataPos;
    public ArrayList<Integer> segmentPos;
    public ArrayList<Integer> segmentAttr;
    public ArrayList<Integer> segmentLen;
    public int dataSize;

    /**
     * Templates handed to readFrom. Each list holds a single Integer 0 so that its element type
     * can be seen at run time, because generic type arguments are erased.
     */
    static AttributeType cache_type;
    static ArrayList<Integer> cache_segmentPos;
    static ArrayList<Integer> cache_segmentAttr;
    static ArrayList<Integer> cache_segmentLen;
    static
    {
        cache_type = new AttributeType();
        cache_segmentPos = new ArrayList<Integer>();
        cache_segmentPos.add(Integer.valueOf(0));
        cache_segmentAttr = new ArrayList<Integer>();
        cache_segmentAttr.add(Integer.valueOf(0));
        cache_segmentLen = new ArrayList<Integer>();
        cache_segmentLen.add(Integer.valueOf(0));
    }
}
