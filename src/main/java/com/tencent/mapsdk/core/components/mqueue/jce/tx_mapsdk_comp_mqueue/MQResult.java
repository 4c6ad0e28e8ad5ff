/*
 * A JCE struct for a result message: a Data result under tag 0, an MQEvent callback under tag 1, a
 * ShareMem under tag 2 and an int flags under tag 3. Every tag is optional in readFrom. writeTo
 * skips the three object fields when null but always writes flags. It nests the other structs of
 * this package, so its wire form contains theirs as produced by their own writeTo methods. Static
 * prototypes, built once when the class loads, supply the struct types to the input stream.
 */
package com.tencent.mapsdk.core.components.mqueue.jce.tx_mapsdk_comp_mqueue;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class MQResult extends JceStruct implements Cloneable
{
    public final String className()
    {
        return "tx_mapsdk_comp_mqueue.MQResult";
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
        displayer.display(this.result, "result");
        displayer.display(this.callback, "callback");
        displayer.display(this.rawData, "rawData");
        displayer.display(this.flags, "flags");
    }

    /**
     * Fields are rendered in tag order; only flags, the last one, passes false, so no separator
     * follows it.
     */
    public final void displaySimple(StringBuilder sb, int level)
    {
        @SuppressWarnings("resource")
		JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.displaySimple(this.result, true);
        displayer.displaySimple(this.callback, true);
        displayer.displaySimple(this.rawData, true);
        displayer.displaySimple(this.flags, false);
    }

    /**
     * Compares result, callback, rawData and flags through JceUtil.equals. A null argument gives
     * false.
     */
    public final boolean equals(Object that)
    {
        if (!(that instanceof MQResult))
        {
            return false;
        }
        MQResult other = (MQResult) that;
        return JceUtil.equals(this.result, other.result) && JceUtil.equals(this.callback, other.callback)
                && JceUtil.equals(this.rawData, other.rawData) && JceUtil.equals(this.flags, other.flags);
    }

    public final String fullClassName()
    {
        return "com.tencent.mapsdk.core.components.mqueue.jce.tx_mapsdk_comp_mqueue.MQResult";
    }

    public final MQEvent getCallback()
    {
        return this.callback;
    }

    public final int getFlags()
    {
        return this.flags;
    }

    public final ShareMem getRawData()
    {
        return this.rawData;
    }

    public final Data getResult()
    {
        return this.result;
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
     * No tag is required, so a message with any subset of fields is accepted. If tag 3 is missing,
     * flags keeps its current value; on a fresh MQResult, for example, it stays 0.
     */
    public final void readFrom(JceInputStream inputStream)
    {
        this.result = (Data) inputStream.read(cache_result, 0, false);
        this.callback = (MQEvent) inputStream.read(cache_callback, 1, false);
        this.rawData = (ShareMem) inputStream.read(cache_rawData, 2, false);
        this.flags = inputStream.read(this.flags, 3, false);
    }

    public final void setCallback(MQEvent event)
    {
        this.callback = event;
    }

    public final void setFlags(int flags)
    {
        this.flags = flags;
    }

    public final void setRawData(ShareMem shareMem)
    {
        this.rawData = shareMem;
    }

    public final void setResult(Data data)
    {
        this.result = data;
    }

    /**
     * flags is written unconditionally, so it always appears under tag 3, even when it is 0 and
     * all three object fields are null.
     */
    @SuppressWarnings("unused")
	public final void writeTo(JceOutputStream outputStream)
    {
        if (this.result != null)
        {
            outputStream.write(this.result, 0);
        }
        if (this.callback != null)
        {
            outputStream.write(this.callback, 1);
        }
        if (this.rawData != null)
        {
            outputStream.write(this.rawData, 2);
        }
        outputStream.write(this.flags, 3);
    }

    /**
     * The Data, MQEvent and ShareMem are stored by reference, so changes to them later show
     * through this result.
     */
    public MQResult(Data data, MQEvent event, ShareMem shareMem, int flags)
    {
        this.result = null;
        this.callback = null;
        this.rawData = null;
        this.flags = 0;
        this.result = data;
        this.callback = event;
        this.rawData = shareMem;
        this.flags = flags;
    }

    public MQResult()
    {
        this.result = null;
        this.callback = null;
        this.rawData = null;
        this.flags = 0;
    }

    public Data result;
    public MQEvent callback;
    public ShareMem rawData;
    public int flags;

    /**
     * Default instances that readFrom passes only as templates for the struct type of tags 0 to 2.
     */
    static Data cache_result;
    static MQEvent cache_callback;
    static ShareMem cache_rawData;
    static
    {
        cache_result = new Data();
        cache_callback = new MQEvent();
        cache_rawData = new ShareMem();
    }
}
