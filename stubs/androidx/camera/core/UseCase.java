// Stand-in for CameraX's UseCase (CameraX not served): what a camera is bound for; it runs while attached to a started camera.
package androidx.camera.core;

public abstract class UseCase {
    public void onStateAttached() {
    }

    public void onStateDetached() {
    }
}
