// Stand-in for CameraX's Preview (CameraX not served): the use case that would draw the camera's picture; the stand-in camera draws none.
package androidx.camera.core;

public final class Preview extends UseCase {
    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
    }

    public interface SurfaceProvider {
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
