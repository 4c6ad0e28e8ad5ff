/*
 * Asks for the same permissions as the launcher-based requester, but through
 * startActivityForResult and request codes on either an Activity or a Fragment. Each constructor
 * sets only one of the two, so every method picks the activity when present and the fragment
 * otherwise. Results do not arrive by themselves: the host has to pass them into
 * onSpecialPermissionResult and onRequestPermissionsResult. These update pendingPermissions and
 * deniedPermissions and finish the request.
 */
package app.download;

import android.app.Activity;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import java.util.List;

public class CompatPermissionRequester extends PermissionRequester {

    /**
     * These codes tell the results apart in the host's callbacks, so they must stay distinct from
     * each other and from any other codes the host uses.
     */
    public static final int PERMISSIONS_REQUEST_CODE = 10;
    public static final int WRITE_SETTINGS_REQUEST_CODE = 11;
    public static final int INSTALL_SOURCES_REQUEST_CODE = 12;
    public Activity activity;
    public Fragment fragment;

    public CompatPermissionRequester(@NonNull Activity activity) {
        this.activity = activity;
    }

    @Override
    public void openWriteSettings() {
        // A detached fragment has no context; the method then returns without launching anything,
        // and no result will follow.
        Context context = activity != null ? activity : fragment.getContext();
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        if (activity != null) {
            activity.startActivityForResult(intent, WRITE_SETTINGS_REQUEST_CODE);
        } else {
            fragment.startActivityForResult(intent, WRITE_SETTINGS_REQUEST_CODE);
        }
    }

    @Override
    public void openInstallSourcesSettings() {
        Context context = activity != null ? activity : fragment.getContext();
        if (context != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + context.getPackageName()));
            if (activity != null) {
                activity.startActivityForResult(intent, INSTALL_SOURCES_REQUEST_CODE);
            } else {
                fragment.startActivityForResult(intent, INSTALL_SOURCES_REQUEST_CODE);
            }
        }
    }

    @Override
    public void openAllFilesSettings() {
        // All-files access is not available through this requester. Any call throws, so that
        // permission must not be routed here.
        throw new UnsupportedOperationException("请使用PermissionsRequester2.requestManageExternalStoragePermission()");
    }

    @Override
    public void requestPermissions(@NonNull List<String> permissions) {
        if (activity != null) {
            // ActivityCompat also works below Android M, where it reports the current grant state
            // without showing a dialog.
            ActivityCompat.requestPermissions(activity, permissions.toArray(new String[0]), PERMISSIONS_REQUEST_CODE);
        } else {
            // Results for this call go to the fragment's own onRequestPermissionsResult, which
            // must forward them here.
            fragment.requestPermissions(permissions.toArray(new String[0]), PERMISSIONS_REQUEST_CODE);
        }
    }

    @NonNull
    @Override
    public Activity getActivity() {
        if (activity != null) {
            return activity;
        }
        // requireActivity throws IllegalStateException when the fragment is not attached.
        return this.fragment.requireActivity();
    }

    /**
     * A code that matches neither branch does nothing, so unrelated results can be passed in as
     * well.
     */
    public void onSpecialPermissionResult(int requestCode) {
        Context context = activity != null ? activity : fragment.getContext();
        if (context == null) {
            return;
        }
        if (requestCode == WRITE_SETTINGS_REQUEST_CODE) {
            if (!Settings.System.canWrite(context)) {
                deniedPermissions.add(Manifest.permission.WRITE_SETTINGS);
            }
            completeRequest(pendingPermissions, false);
        }
        // Below Android O the install-sources code is ignored and completeRequest is not called.
        if (requestCode == INSTALL_SOURCES_REQUEST_CODE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!context.getPackageManager().canRequestPackageInstalls()) {
                deniedPermissions.add(Manifest.permission.REQUEST_INSTALL_PACKAGES);
            }
            completeRequest(pendingPermissions, false);
        }
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                // permissions and grantResults are parallel arrays: grantResults[i] is the answer
                // for permissions[i].
                if (pendingPermissions.remove(permission) && grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissions.add(permission);
                }
            }
            if (callback != null && requesting) {
                callback.onResult(deniedPermissions);
            }
            requesting = false;
        }
    }

    /**
     * Leaves activity null, so every method goes through the fragment.
     */
    public CompatPermissionRequester(@NonNull Fragment fragment) {
        this.fragment = fragment;
    }

}
