// Stand-in for the OPPO OCS base SDK's input-error helper (under the renamed package `app.location`; not served): fails a request with a wrong argument.
package app.location;

import tasks.ResultCallback;

public final class InputErrors {
    public static void fail(String message, ResultCallback<?> callback) {
        callback.setException(new IllegalArgumentException(message));
    }
}
