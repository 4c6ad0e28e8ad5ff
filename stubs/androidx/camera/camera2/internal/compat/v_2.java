// Stand-in for CameraX's v_2 (not served): string helper under its shortened name: joins five strings.
package androidx.camera.camera2.internal.compat;

public final class v_2 {
    public static String a(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }
}
