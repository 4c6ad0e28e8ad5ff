// Stand-in for the Tencent map SDK's Tracer (not served): named sections of work on a thread; ending one logs how long
// it took.
package com.tencent.mapsdk.internal;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.Deque;

public final class Tracer {
    private static final ThreadLocal<Deque<Object[]>> SECTIONS = ThreadLocal.withInitial(ArrayDeque::new);

    private Tracer() {
    }

    public static void begin(String name) {
        SECTIONS.get().push(new Object[]{name, System.nanoTime()});
    }

    /** Ends the section begun last on this thread, if any. */
    public static void end() {
        Object[] section = SECTIONS.get().poll();
        if (section != null) {
            Log.d("Tracer", section[0] + ": " + (System.nanoTime() - (long) section[1]) / 1000 + "us");
        }
    }
}
