// Stand-in for CameraX's SessionConfigurationCompat (CameraX not served): the session configuration handed to OpenCaptureSession.
package androidx.camera.camera2.internal.compat.params;

public final class SessionConfigurationCompat {
}
