/*
 * Wraps a stored session-opening call as an AsyncFunction so it can be chained as a future
 * transformation. The constructor captures the OpenCaptureSession, camera device, session
 * configuration and surface list, and apply passes those three stored arguments to run and returns
 * the future that run produces.
 */
package androidx.camera.camera2.internal.compat.workaround;

import android.hardware.camera2.CameraDevice;

import androidx.camera.camera2.internal.compat.params.SessionConfigurationCompat;
import androidx.camera.core.impl.utils.futures.AsyncFunction;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

/**
 * A function that applies {@link WaitForRepeatingRequestStart.OpenCaptureSession}.
 */
public final class CaptureSessionApplyFunction implements AsyncFunction {
    public CaptureSessionApplyFunction(
            WaitForRepeatingRequestStart.OpenCaptureSession openCaptureSession,
            CameraDevice cameraDevice,
            SessionConfigurationCompat sessionConfig,
            List deferrableSurfaces) {
        mOpenCaptureSession = openCaptureSession;
        mCameraDevice = cameraDevice;
        mSessionConfig = sessionConfig;
        mDeferrableSurfaces = deferrableSurfaces;
    }

    public final WaitForRepeatingRequestStart.OpenCaptureSession mOpenCaptureSession;
    public final CameraDevice mCameraDevice;
    public final SessionConfigurationCompat mSessionConfig;
    public final List mDeferrableSurfaces;

    /**
     * The input value v is ignored. Each call reuses the same stored fields, so calling apply more
     * than once hands identical arguments to run.
     */
    @Override
    public final ListenableFuture apply(Object v) {
        return mOpenCaptureSession.run(mCameraDevice, mSessionConfig,
                mDeferrableSurfaces);
    }
}
