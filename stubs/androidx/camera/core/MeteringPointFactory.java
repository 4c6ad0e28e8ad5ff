// Stand-in for CameraX's MeteringPointFactory (CameraX not served): makes the MeteringPoint of a point of the preview.
package androidx.camera.core;

public class MeteringPointFactory {
    public final MeteringPoint createPoint(float x, float y) {
        return new MeteringPoint();
    }
}
