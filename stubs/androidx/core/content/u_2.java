// Stand-in for a shortened helper (not in the tree) under androidx.core.content that no served class fits: writes a number with a suffix.
package androidx.core.content;

public final class u_2 {
    public static String a(int value, String suffix) {
        return value + suffix;
    }
}
