/*
 * Puts an int's decimal text between two strings, so ("id=", 5, ";") gives "id=5;".
 */
package androidx.camera.core.impl.utils;

public final class StringConcatWithInt {
    public static String concat(String a, int b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }
}
