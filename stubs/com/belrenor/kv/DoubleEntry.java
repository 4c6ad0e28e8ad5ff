// Stand-in for the ad SDK's DoubleEntry (not in the tree): a double value of the key-value file store.
package com.belrenor.kv;

public class DoubleEntry extends ValueEntry {
    public final double value;

    public DoubleEntry(double value) {
        super(5, value);
        this.value = value;
    }
}
