/*
 * Holds eight string constants, each produced by passing a fixed literal through
 * StringDecoder.decode during static initialization, so callers read ready strings and never
 * decode them again.
 */
package com.belrenor.config;

import com.belrenor.prefs.StringDecoder;

// Encoded string constants, decoded once when the class is loaded.

public abstract class ConfigKeys {
    /**
     * Static fields initialize in textual order on first use of the class; an exception thrown by
     * decode would surface as an initialization error at that first access.
     */
    public static final String keyA = StringDecoder.decode("frp1kxdzhl1dsspdunhw");

    public static final String keyB = StringDecoder.decode("frp1kxdzhl1kzlg");

    public static final String keyC = StringDecoder.decode("frp1{ldrpl1pdunhw");

    public static final String keyD = StringDecoder.decode("frp1kh|wds1pdunhw");

    public static final String keyE = StringDecoder.decode("frp1rssr1pdunhw");

    public static final String keyF = StringDecoder.decode("frp1een1dssvwruh");

    public static final String keyG = StringDecoder.decode("frp1klkrqru1dsspdunhw");

    public static final String keyH = StringDecoder.decode("frp1{ldrpl1plslfnv");
}
