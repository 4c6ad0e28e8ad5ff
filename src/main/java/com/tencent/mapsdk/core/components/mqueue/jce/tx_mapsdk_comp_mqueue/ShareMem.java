/*
 * A JCE struct that pairs a long addr with an int pos, an int length and an optional byte array.
 * Tags 0 to 2 are required on read and always written. The byte array under tag 3 is written only
 * when non-null and is optional on read. MQEvent and MQResult each carry one of these as rawData.
 * The static one-byte array is passed to readFrom as the template that tells the stream to decode
 * a byte array.
 */
package com.tencent.mapsdk.core.components.mqueue.jce.tx_mapsdk_comp_mqueue;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ShareMem extends JceStruct implements Cloneable
{
    public final String className()
    {
        return "tx_mapsdk_comp_mqueue.ShareMem";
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
        displayer.display(this.addr, "addr");
        displayer.display(this.pos, "pos");
        displayer.display(this.length, "length");
        displayer.display(this.data, "data");
    }

    /**
     * Fields are rendered in tag order; only data, the last one, passes false, so no separator
     * follows it.
     */
    public final void displaySimple(StringBuilder sb, int level)
    {
        @SuppressWarnings("resource")
		JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.displaySimple(this.addr, true);
        displayer.displaySimple(this.pos, true);
        displayer.displaySimple(this.length, true);
        displayer.displaySimple(this.data, false);
    }

    /**
     * Compares addr, pos, length and the byte array through JceUtil.equals. A null argument gives
     * false.
     */
    public final boolean equals(Object that)
    {
        if (!(that instanceof ShareMem))
        {
            return false;
        }
        ShareMem other = (ShareMem) that;
        return JceUtil.equals(this.addr, other.addr) && JceUtil.equals(this.pos, other.pos)
                && JceUtil.equals(this.length, other.length) && JceUtil.equals(this.data, other.data);
    }

    public final String fullClassName()
    {
        return "com.tencent.mapsdk.core.components.mqueue.jce.tx_mapsdk_comp_mqueue.ShareMem";
    }

    public final long getAddr()
    {
        return this.addr;
    }

    /**
     * Returns the stored array itself, so writing into it changes this struct's contents.
     */
    public final byte[] getData()
    {
        return this.data;
    }

    public final int getLength()
    {
        return this.length;
    }

    public final int getPos()
    {
        return this.pos;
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
     * addr is read through the long overload because its current value is a long, while pos and
     * length go through the int one. cache_data only tells the stream that tag 3 holds a byte
     * array.
     */
    public final void readFrom(JceInputStream inputStream)
    {
        this.addr = inputStream.read(this.addr, 0, true);
        this.pos = inputStream.read(this.pos, 1, true);
        this.length = inputStream.read(this.length, 2, true);
        this.data = inputStream.read(cache_data, 3, false);
    }

    public final void setAddr(long addr)
    {
        this.addr = addr;
    }

    /**
     * Stores the caller's array by reference, without a copy.
     */
    public final void setData(byte[] data)
    {
        this.data = data;
    }

    public final void setLength(int length)
    {
        this.length = length;
    }

    public final void setPos(int pos)
    {
        this.pos = pos;
    }

    /**
     * Writes addr, pos and length in that tag order every time. The byte array follows under tag 3
     * only when it is present.
     */
    public final void writeTo(JceOutputStream outputStream)
    {
        outputStream.write(this.addr, 0);
        outputStream.write(this.pos, 1);
        outputStream.write(this.length, 2);
        if (this.data != null)
        {
            outputStream.write(this.data, 3);
        }
    }

    public ShareMem(long addr, int pos, int length, byte[] data)
    {
        this.addr = 0L;
        this.pos = 0;
        this.length = 0;
        this.data = null;
        this.addr = addr;
        this.pos = pos;
        this.length = length;
        this.data = data;
    }

    public ShareMem()
    {
        this.addr = 0L;
        this.pos = 0;
        this.length = 0;
        this.data = null;
    }

    public long addr;
    public int pos;
    public int length;
    public byte[] data;

    /**
     * Template array of one byte, used only so readFrom can select byte-array decoding for tag 3.
     */
    static byte[] cache_data;
    static
    {
        cache_data = new byte[]
        { 0 };
    }
}
