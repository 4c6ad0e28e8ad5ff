// Stand-in for CameraX's WaitForRepeatingRequestStart (CameraX not served): only the OpenCaptureSession callback that CaptureSessionApplyFunction runs.
package androidx.camera.camera2.internal.compat.workaround;

import android.hardware.camera2.CameraDevice;

import androidx.camera.camera2.internal.compat.params.SessionConfigurationCompat;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public final class WaitForRepeatingRequestStart {
    private WaitForRepeatingRequestStart() {
    }

    public interface OpenCaptureSession {
        ListenableFuture<Void> run(CameraDevice cameraDevice, SessionConfigurationCompat sessionConfig, List deferrableSurfaces);
    }
}
