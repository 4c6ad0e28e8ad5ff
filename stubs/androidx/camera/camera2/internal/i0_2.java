// Stand-in for a shortened-name string helper of CameraX's camera2 internals (not served): appends an error's message.
package androidx.camera.camera2.internal;

public final class i0_2 {
    private i0_2() {
    }

    public static String a(Throwable error, StringBuilder builder) {
        return builder.append(error.getMessage()).toString();
    }
}
