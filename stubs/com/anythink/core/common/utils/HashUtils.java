// Stand-in for the AnyThink (Taku) SDK's HashUtils (not served): the MD5 of a text, in hex (the BeiZi stand-in's HashUtils computes it).
package com.anythink.core.common.utils;

public final class HashUtils {
    private HashUtils() {
    }

    public static String hash(String text) {
        return com.dalrilor.fusion.HashUtils.hash(text);
    }
}
