/*
 * Stand-in for CameraX's ProcessCameraProvider (androidx.camera:camera-lifecycle, not served here), with the members
 * that zxing-lite's scan screen (DefaultCameraScan) calls. It binds the device's one camera (LifecycleCamera) for use
 * cases to a lifecycle owner: they are attached while the owner is started (ImageAnalysis then hands frames of the
 * picture that the setting camera.picture names) and unbound when it is destroyed or by unbindAll.
 */
package androidx.camera.lifecycle;

import android.content.Context;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();
    private final List<Binding> bindings = new ArrayList<>();

    /** One binding: the owner, the observer that follows it and its use cases. */
    private final class Binding implements LifecycleEventObserver {
        final LifecycleOwner owner;
        final List<UseCase> useCases;

        Binding(LifecycleOwner owner, UseCase[] useCases) {
            this.owner = owner;
            this.useCases = Arrays.asList(useCases);
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_START) for (UseCase u : useCases) u.onStateAttached();
            if (event == Lifecycle.Event.ON_STOP) for (UseCase u : useCases) u.onStateDetached();
            if (event == Lifecycle.Event.ON_DESTROY) unbind(this);
        }
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return new LifecycleCamera.Done<>(INSTANCE);
    }

    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        Binding binding = new Binding(owner, useCases);
        bindings.add(binding);
        owner.getLifecycle().addObserver(binding);
        return new LifecycleCamera();
    }

    public void unbindAll() {
        for (Binding binding : new ArrayList<>(bindings)) unbind(binding);
    }

    private void unbind(Binding binding) {
        bindings.remove(binding);
        binding.owner.getLifecycle().removeObserver(binding);
        for (UseCase u : binding.useCases) u.onStateDetached();
    }
}
