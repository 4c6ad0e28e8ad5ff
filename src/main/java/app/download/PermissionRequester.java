package app.download;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Requests a list of permissions: the special ones (write settings, install sources, all files) one after another
 * through their settings pages, then the runtime ones in one system request; at the end the callback is told which
 * were refused. Subclasses open the pages and the system request from an activity or a fragment.
 */
public abstract class PermissionRequester {
    protected final List<String> pendingPermissions = new ArrayList<>();
    protected final List<String> deniedPermissions = new ArrayList<>();
    protected PermissionCallback callback;
    protected boolean requesting;
    private Function1<? super List<String>, Unit> resultListener;

    public abstract void openWriteSettings();

    public abstract void openInstallSourcesSettings();

    public abstract void openAllFilesSettings();

    public abstract void requestPermissions(@NonNull List<String> permissions);

    @NonNull
    public abstract Activity getActivity();

    public void setCallback(PermissionCallback callback) {
        this.callback = callback;
    }

    public Function1<? super List<String>, Unit> getResultListener() {
        return resultListener;
    }

    /** The same as {@link #setCallback}, for a Kotlin function. */
    public void setResultListener(Function1<? super List<String>, Unit> listener) {
        resultListener = listener;
        callback = listener == null ? null : listener::invoke;
    }

    public boolean hasPermissions(@NonNull List<String> permissions) {
        for (String permission : permissions) {
            if (!isGranted(permission)) return false;
        }
        return true;
    }

    protected boolean isGranted(String permission) {
        Activity activity = getActivity();
        switch (permission) {
            case Manifest.permission.WRITE_SETTINGS:
                return Settings.System.canWrite(activity);
            case Manifest.permission.REQUEST_INSTALL_PACKAGES:
                return Build.VERSION.SDK_INT < Build.VERSION_CODES.O || activity.getPackageManager().canRequestPackageInstalls();
            case Manifest.permission.MANAGE_EXTERNAL_STORAGE:
                return Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager();
            default:
                return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
    }

    public void request(@NonNull List<String> permissions) {
        requesting = true;
        pendingPermissions.clear();
        for (String permission : permissions) {
            if (!isGranted(permission) && !pendingPermissions.contains(permission)) pendingPermissions.add(permission);
        }
        completeRequest(pendingPermissions, true);
    }

    /**
     * Goes on with what is still pending: the next special permission's settings page, else the runtime
     * permissions, else the result. {@code restart} forgets the refusals of an earlier request.
     */
    protected void completeRequest(@NonNull List<String> pending, boolean restart) {
        if (restart) deniedPermissions.clear();
        if (pending.remove(Manifest.permission.WRITE_SETTINGS)) {
            openWriteSettings();
        } else if (pending.remove(Manifest.permission.REQUEST_INSTALL_PACKAGES)) {
            openInstallSourcesSettings();
        } else if (pending.remove(Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            openAllFilesSettings();
        } else if (!pending.isEmpty()) {
            requestPermissions(new ArrayList<>(pending));
        } else {
            if (callback != null && requesting) callback.onResult(new ArrayList<>(deniedPermissions));
            requesting = false;
        }
    }
}
