/*
 * Joins three strings in order; a null argument becomes the text "null".
 */
package androidx.camera.core.impl.utils;

public final class StringConcat3 {
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
