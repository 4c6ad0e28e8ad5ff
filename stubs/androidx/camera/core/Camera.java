// Stand-in for CameraX's Camera (CameraX not served): a bound camera's control and information.
package androidx.camera.core;

public interface Camera {
    CameraControl getCameraControl();

    CameraInfo getCameraInfo();
}
