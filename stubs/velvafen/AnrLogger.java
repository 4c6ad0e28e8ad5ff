// Stand-in for the ANR library's AnrLogger (not in the tree): formats its messages into Android's log.
package velvafen;

import android.util.Log;

public final class AnrLogger {
    private static final String TAG = "VelvaFen";

    private AnrLogger() {
    }

    public static void b(String tag, String format, Throwable throwable, Object... args) {
        Log.e(tag, String.format(format, args), throwable);
    }

    public static void c(String tag, String message) {
        Log.i(tag, message);
    }

    public static void d(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }
}
