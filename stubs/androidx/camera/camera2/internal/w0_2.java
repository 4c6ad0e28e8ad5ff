// Stand-in for a shortened-name string helper of CameraX's camera2 internals (not served): joins a text and a name.
package androidx.camera.camera2.internal;

public final class w0_2 {
    private w0_2() {
    }

    public static String a(String text, String name) {
        return text + name;
    }
}
