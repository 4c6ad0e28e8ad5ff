/*
 * Stand-in for the JCE (TAF) library's JceUtil (com.qq.taf.jce is not served): field equality for
 * the structs' equals, arrays compared by content.
 */
package com.qq.taf.jce;

import java.util.Objects;

public final class JceUtil {
    private JceUtil() {
    }

    public static boolean equals(Object a, Object b) {
        return Objects.deepEquals(a, b);
    }
}
