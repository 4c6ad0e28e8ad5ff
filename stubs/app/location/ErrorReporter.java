// Stand-in for the OPPO OCS base SDK's service-error helper (under the renamed package `app.location`; not served): fails a request with the service's error.
package app.location;

import tasks.ResultCallback;

public final class ErrorReporter {
    public static void report(String message, ResultCallback<?> callback) {
        callback.setException(new IllegalStateException(message));
    }
}
