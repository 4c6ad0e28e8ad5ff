// Stand-in for the ANR library's AnrState (not in the tree): the once-only start flag of the system-info thread and the header it writes.
package velvafen;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AnrState {
    /** The system-info header for ANR reports. */
    public static volatile String a = "";
    public static final AtomicBoolean b = new AtomicBoolean(false);

    private AnrState() {
    }

    public static void d(String message, Throwable throwable) {
        Log.w("VelvaFen", message, throwable);
    }
}
