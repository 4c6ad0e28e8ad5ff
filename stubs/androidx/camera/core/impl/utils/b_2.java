// Stand-in for a shortened-name string helper of CameraX's core internals (not served): joins a text, a number and a
// text.
package androidx.camera.core.impl.utils;

public final class b_2 {
    private b_2() {
    }

    public static String a(String first, int number, String last) {
        return first + number + last;
    }
}
