/*
 * Public mutable fields with no accessors; until assigned, the numeric fields read 0 and hasRead
 * reads false.
 */
package galbedex.lib.entity;

public class Msg {

    public String content;

    public String extras;

    public int handled;

    public boolean hasRead;

    public int id;

    public String targetId;

    public long time;

    public String title;

    public int type;
}
