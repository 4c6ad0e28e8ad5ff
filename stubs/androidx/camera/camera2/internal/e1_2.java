// Stand-in for a shortened-name string helper of CameraX's camera2 internals (not served): appends a number and a
// text.
package androidx.camera.camera2.internal;

public final class e1_2 {
    private e1_2() {
    }

    public static String a(StringBuilder builder, int number, String text) {
        return builder.append(number).append(text).toString();
    }
}
