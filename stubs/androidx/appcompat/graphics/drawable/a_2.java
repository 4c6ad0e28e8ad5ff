// Stand-in for a shortened helper that the code names under appcompat's package (no appcompat class has it): linear interpolation.
package androidx.appcompat.graphics.drawable;

public final class a_2 {
    /** (end - start) * fraction + base. */
    public static float a(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }
}
