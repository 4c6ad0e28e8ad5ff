// Stand-in for CameraX's ZoomState (CameraX not served): a camera's zoom and its range.
package androidx.camera.core;

public interface ZoomState {
    float getZoomRatio();

    float getMaxZoomRatio();

    float getMinZoomRatio();

    float getLinearZoom();
}
