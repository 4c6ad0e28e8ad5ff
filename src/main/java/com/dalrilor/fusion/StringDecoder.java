/*
 * Base64-decodes a fixed literal with default flags and returns the bytes as a String in the
 * platform default charset.
 */
package com.dalrilor.fusion;

import android.util.Base64;

public abstract class StringDecoder {

    public static String decode() {
        byte[] data = Base64.decode("", Base64.DEFAULT);
        return new String(data);
    }
}
