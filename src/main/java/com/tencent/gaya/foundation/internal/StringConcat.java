/*
 * Joins two strings with the + operator, so a null argument appears as "null".
 */
package com.tencent.gaya.foundation.internal;

public final class StringConcat {

    public static String concat(String a, String b) {
        return a + b;
    }
}
