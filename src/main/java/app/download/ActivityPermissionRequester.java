/*
 * Requests runtime and special-access permissions through AndroidX result launchers registered on
 * a ComponentActivity. Each open method sends the user to this package's system settings screen.
 * The matching launcher callback then checks whether access is now granted, adds a refusal to the
 * inherited deniedPermissions, and calls completeRequest with pendingPermissions. Ordinary runtime
 * permissions go through permissionsLauncher instead, which reports deniedPermissions to the
 * callback directly.
 */
package app.download;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import android.app.Activity;

import java.util.List;
import java.util.Map;

public class ActivityPermissionRequester extends PermissionRequester {

    public final ComponentActivity activity;
    public final ActivityResultLauncher<Intent> writeSettingsLauncher;
    public final ActivityResultLauncher<Intent> installSourcesLauncher;
    public final ActivityResultLauncher<String[]> permissionsLauncher;
    public final ActivityResultLauncher<Intent> allFilesLauncher;

    /**
     * registerForActivityResult must be called before the activity reaches STARTED, so this
     * requester has to be built early, for example as a field or in onCreate. Building it later
     * throws.
     */
    public ActivityPermissionRequester(@NonNull ComponentActivity activity) {
        this.activity = activity;
        writeSettingsLauncher = createWriteSettingsLauncher();
        installSourcesLauncher = createInstallSourcesLauncher();
        permissionsLauncher = createPermissionsLauncher();
        allFilesLauncher = createAllFilesLauncher();
    }

    @Override
    public void openWriteSettings() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
        writeSettingsLauncher.launch(intent);
    }

    @Override
    public void openInstallSourcesSettings() {
        // Below Android O nothing is launched, so no result callback runs for this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + activity.getPackageName()));
            installSourcesLauncher.launch(intent);
        }
    }

    @Override
    public void openAllFilesSettings() {
        // Below Android R nothing is launched, so no result callback runs for this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + activity.getPackageName()));
            allFilesLauncher.launch(intent);
        }
    }

    @Override
    public void requestPermissions(@NonNull List<String> permissions) {
        // The zero-length array only gives toArray its type; a correctly sized String[] is
        // returned.
        permissionsLauncher.launch(permissions.toArray(new String[0]));
    }

    @NonNull
    @Override
    public Activity getActivity() {
        return activity;
    }

    public final ActivityResultLauncher<Intent> createWriteSettingsLauncher() {
        return activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // The result code is ignored and the real setting is read instead, because the user
            // leaves the settings screen with Back whether or not access was switched on.
            if (!Settings.System.canWrite(activity)) {
                deniedPermissions.add(Manifest.permission.WRITE_SETTINGS);
            }
            completeRequest(pendingPermissions, false);
        });
    }

    public final ActivityResultLauncher<Intent> createInstallSourcesLauncher() {
        return activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // The version check is repeated because canRequestPackageInstalls exists only from
            // Android O.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !activity.getPackageManager().canRequestPackageInstalls()) {
                deniedPermissions.add(Manifest.permission.REQUEST_INSTALL_PACKAGES);
            }
            completeRequest(pendingPermissions, false);
        });
    }

    public final ActivityResultLauncher<Intent> createAllFilesLauncher() {
        return activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // isExternalStorageManager exists only from Android R, hence the repeated guard.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                deniedPermissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            }
            completeRequest(pendingPermissions, false);
        });
    }

    public final ActivityResultLauncher<String[]> createPermissionsLauncher() {
        return activity.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), results -> {
            for (Map.Entry<String, Boolean> result : results.entrySet()) {
                // remove returns true only for a permission still pending, so a key that was not
                // pending is never recorded as denied. A null grant value counts as a refusal.
                if (pendingPermissions.remove(result.getKey()) && !Boolean.TRUE.equals(result.getValue())) {
                    deniedPermissions.add(result.getKey());
                }
            }
            // The requesting flag limits the callback to one report per request; it is cleared
            // even when no callback is set.
            if (callback != null && requesting) {
                callback.onResult(deniedPermissions);
            }
            requesting = false;
        });
    }

}
