/*
 * Creates a StringBuilder seeded with the given initial text.
 */
package com.tencent.gaya.foundation.internal;

public final class BuilderUtil {

    public static StringBuilder newBuilder(String init) {
        return new StringBuilder(init);
    }
}
