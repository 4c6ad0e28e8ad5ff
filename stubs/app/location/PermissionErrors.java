// Stand-in for the OPPO OCS base SDK's permission-error helper (under the renamed package `app.location`; not served): fails a request that lacks a permission.
package app.location;

import tasks.ResultCallback;

public final class PermissionErrors {
    public static void fail(String message, ResultCallback<?> callback) {
        callback.setException(new SecurityException(message));
    }
}
