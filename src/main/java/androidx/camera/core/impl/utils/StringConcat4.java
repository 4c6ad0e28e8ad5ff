/*
 * Joins four strings in order with a StringBuilder; a null first argument throws
 * NullPointerException.
 */
package androidx.camera.core.impl.utils;

public final class StringConcat4 {
    public static String concat(String a, String b, String c, String d) {
        return new StringBuilder(a).append(b).append(c).append(d).toString();
    }
}
