package app.download;

import java.util.List;

/** Told, at the end of a request, which of the permissions were refused (empty when all were granted). */
public interface PermissionCallback {
    void onResult(List<String> deniedPermissions);
}
