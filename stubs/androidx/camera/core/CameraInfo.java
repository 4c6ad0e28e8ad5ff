// Stand-in for CameraX's CameraInfo (CameraX not served): a bound camera's zoom, torch and flash.
package androidx.camera.core;

import androidx.lifecycle.LiveData;

public interface CameraInfo {
    LiveData<ZoomState> getZoomState();

    LiveData<Integer> getTorchState();

    boolean hasFlashUnit();
}
