// Stand-in for a shortened-name string helper of CameraX's camera2 internals (not served): appends two parts.
package androidx.camera.camera2.internal;

public final class c_2 {
    private c_2() {
    }

    public static String a(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
