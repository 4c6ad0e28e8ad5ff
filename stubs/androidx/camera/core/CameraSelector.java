// Stand-in for CameraX's CameraSelector (CameraX not served): which camera to bind; the device has one.
package androidx.camera.core;

public final class CameraSelector {
    public static final class Builder {
        public CameraSelector build() {
            return new CameraSelector();
        }
    }
}
