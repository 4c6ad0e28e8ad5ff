// Stand-in for the ad SDK's ValueEntry (not in the tree): a typed value of the key-value file store.
package com.belrenor.kv;

public class ValueEntry {
    public final int type;
    public final Object value;

    public ValueEntry(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    /** 1 string, 2 int, 3 long, 4 float, 5 double, 6 boolean. */
    public int getType() {
        return type;
    }
}
