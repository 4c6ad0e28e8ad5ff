// Stand-in for the Tencent map SDK's gaya BitUtils (not served): flags kept in groups of bits of one int; a flag of a
// group is a bit counted from the group mask's lowest bit.
package com.tencent.gaya.framework.tools;

import java.util.concurrent.atomic.AtomicInteger;

public final class BitUtils {
    private BitUtils() {
    }

    private static int bits(int mask, int flag) {
        return (flag << Integer.numberOfTrailingZeros(mask)) & mask;
    }

    public static boolean hasFlag(AtomicInteger flags, int mask, int flag) {
        int bits = bits(mask, flag);
        return bits != 0 && (flags.get() & bits) == bits;
    }

    public static void putFlag(AtomicInteger flags, int mask, int flag) {
        int bits = bits(mask, flag);
        flags.getAndUpdate(v -> v | bits);
    }

    public static void clearFlags(AtomicInteger flags, int... masks) {
        for (int mask : masks) {
            flags.getAndUpdate(v -> v & ~mask);
        }
    }
}
