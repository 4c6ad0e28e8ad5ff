/*
 * Stand-in for CameraX's LifecycleCamera (CameraX not served): the device's one camera as bound by
 * ProcessCameraProvider. It has no flash and a fixed lens (zoom 1), so the torch stays off and zooming keeps 1; a
 * focus is done at once. Done is a future that is already done, as the camera's answers are.
 */
package androidx.camera.lifecycle;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.ZoomState;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

final class LifecycleCamera implements Camera, CameraControl, CameraInfo, ZoomState {
    private final MutableLiveData<ZoomState> zoom = new MutableLiveData<>(this);
    private final MutableLiveData<Integer> torch = new MutableLiveData<>(0);

    static final class Done<V> implements ListenableFuture<V> {
        private final V value;

        Done(V value) {
            this.value = value;
        }

        public void addListener(Runnable listener, Executor executor) {
            executor.execute(listener);
        }

        public boolean cancel(boolean mayInterruptIfRunning) {
            return false;
        }

        public boolean isCancelled() {
            return false;
        }

        public boolean isDone() {
            return true;
        }

        public V get() {
            return value;
        }

        public V get(long timeout, TimeUnit unit) {
            return value;
        }
    }

    public CameraControl getCameraControl() {
        return this;
    }

    public CameraInfo getCameraInfo() {
        return this;
    }

    public ListenableFuture<Void> enableTorch(boolean on) {
        return new Done<>(null);
    }

    public ListenableFuture<Void> setZoomRatio(float ratio) {
        return new Done<>(null);
    }

    public ListenableFuture<Void> setLinearZoom(float linearZoom) {
        return new Done<>(null);
    }

    public ListenableFuture<Void> startFocusAndMetering(FocusMeteringAction action) {
        return new Done<>(null);
    }

    public LiveData<ZoomState> getZoomState() {
        return zoom;
    }

    public LiveData<Integer> getTorchState() {
        return torch;
    }

    public boolean hasFlashUnit() {
        return false;
    }

    public float getZoomRatio() {
        return 1;
    }

    public float getMaxZoomRatio() {
        return 1;
    }

    public float getMinZoomRatio() {
        return 1;
    }

    public float getLinearZoom() {
        return 0;
    }
}
