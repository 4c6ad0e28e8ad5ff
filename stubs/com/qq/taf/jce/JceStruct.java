/*
 * Stand-in for the JCE (TAF) library's JceStruct (com.qq.taf.jce is not served): the base of the
 * tagged structs, which write and read their fields through JceOutputStream and JceInputStream.
 */
package com.qq.taf.jce;

public abstract class JceStruct {
    public abstract void writeTo(JceOutputStream out);

    public abstract void readFrom(JceInputStream in);

    /** The struct's fields in the JCE wire form (its strings are written in UTF-8, whatever encoding is named). */
    public byte[] toByteArray(String encoding) {
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        return out.toByteArray();
    }

    public String className() {
        return getClass().getName();
    }

    public void display(StringBuilder sb, int level) {
    }

    public void displaySimple(StringBuilder sb, int level) {
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        display(sb, 0);
        return sb.toString();
    }
}
