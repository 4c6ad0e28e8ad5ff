/*
 * A JCE struct for one queue event: three required ints (model, command and attribute) under tags
 * 0 to 2, an optional list of Data under tag 3, and an optional ShareMem under tag 4. writeTo and
 * readFrom walk the tags in the same ascending order, and writeTo leaves out the optional fields
 * when they are null. The static block builds prototypes that readFrom passes to the stream to
 * identify the list element type and the ShareMem struct. MQResult embeds an MQEvent as its
 * callback, so this layout is nested inside MQResult's.
 */
package com.tencent.mapsdk.core.components.mqueue.jce.tx_mapsdk_comp_mqueue;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class MQEvent extends JceStruct implements Cloneable
{
    public final String className()
    {
        return "tx_mapsdk_comp_mqueue.MQEvent";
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
        displayer.display(this.model, "model");
        displayer.display(this.command, "command");
        displayer.display(this.attribute, "attribute");
        displayer.display(this.data, "data");
        displayer.display(this.rawData, "rawData");
    }

    /**
     * Fields are rendered in tag order; only rawData, the last one, passes false, so no separator
     * follows it.
     */
    public final void displaySimple(StringBuilder sb, int level)
    {
        @SuppressWarnings("resource")
		JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.displaySimple(this.model, true);
        displayer.displaySimple(this.command, true);
        displayer.displaySimple(this.attribute, true);
        displayer.displaySimple(this.data, true);
        displayer.displaySimple(this.rawData, false);
    }

    /**
     * Compares all five fields through JceUtil.equals, the Data list and the ShareMem included. A
     * null argument gives false.
     */
    public final boolean equals(Object that)
    {
        if (!(that instanceof MQEvent))
        {
            return false;
        }
        MQEvent other = (MQEvent) that;
        return JceUtil.equals(this.model, other.model) && JceUtil.equals(this.command, other.command)
                && JceUtil.equals(this.attribute, other.attribute) && JceUtil.equals(this.data, other.data)
                && JceUtil.equals(this.rawData, other.rawData);
    }

    public final String fullClassName()
    {
        return "com.tencent.mapsdk.core.components.mqueue.jce.tx_mapsdk_comp_mqueue.MQEvent";
    }

    public final int getAttribute()
    {
        return this.attribute;
    }

    public final int getCommand()
    {
        return this.command;
    }

    /**
     * Returns the stored list itself, so adding or removing Data entries through it changes what
     * writeTo later emits.
     */
    public final ArrayList<Data> getData()
    {
        return this.data;
    }

    public final int getModel()
    {
        return this.model;
    }

    public final ShareMem getRawData()
    {
        return this.rawData;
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
     * model, command and attribute must be present. data and rawData are optional, and cache_data
     * and cache_rawData serve only as type templates for the stream, after which the results are
     * cast back.
     */
    public final void readFrom(JceInputStream inputStream)
    {
        this.model = inputStream.read(this.model, 0, true);
        this.command = inputStream.read(this.command, 1, true);
        this.attribute = inputStream.read(this.attribute, 2, true);
        this.data = (ArrayList<Data>) inputStream.read(cache_data, 3, false);
        this.rawData = (ShareMem) inputStream.read(cache_rawData, 4, false);
    }

    public final void setAttribute(int attribute)
    {
        this.attribute = attribute;
    }

    public final void setCommand(int command)
    {
        this.command = command;
    }

    public final void setData(ArrayList<Data> list)
    {
        this.data = list;
    }

    public final void setModel(int model)
    {
        this.model = model;
    }

    public final void setRawData(ShareMem shareMem)
    {
        this.rawData = shareMem;
    }

    /**
     * Tags 3 and 4 are written only when non-null, so a reader finds them absent, and readFrom's
     * optional flags accept that.
     */
    public final void writeTo(JceOutputStream outputStream)
    {
        outputStream.write(this.model, 0);
        outputStream.write(this.command, 1);
        outputStream.write(this.attribute, 2);
        if (this.data != null)
        {
            outputStream.write(this.data, 3);
        }
        if (this.rawData != null)
        {
            outputStream.write(this.rawData, 4);
        }
    }

    /**
     * The Data list and the ShareMem are stored by reference, not copied.
     */
    public MQEvent(int model, int command, int attribute, ArrayList<Data> list, ShareMem shareMem)
    {
        this.model = 0;
        this.command = 0;
        this.attribute = 0;
        this.data = null;
        this.rawData = null;
        this.model = model;
        this.command = command;
        this.attribute = attribute;
        this.data = list;
        this.rawData = shareMem;
    }

    public MQEvent()
    {
        this.model = 0;
        this.command = 0;
        this.attribute = 0;
        this.data = null;
        this.rawData = null;
    }

    public int model;
    public int command;
    public int attribute;
    public ArrayList<Data> data;
    public ShareMem rawData;

    /**
     * cache_data holds one default Data so that its element type is visible at run time despite
     * erasure. cache_rawData is a default ShareMem used only as the struct template.
     */
    static ArrayList<Data> cache_data;
    static ShareMem cache_rawData;
    static
    {
        cache_data = new ArrayList<Data>();
        cache_data.add(new Data());
        cache_rawData = new ShareMem();
    }
}
