// Stand-in for the Tencent location SDK's log switches (not served; the code names them app.location2.Logger2): the
// debug and log flags and whether the RTK log runs; the SDK's native log writer is not here.
package app.location2;

public final class Logger2 {
    public static volatile boolean debuggable;
    public static volatile boolean logEnabled;
    public static volatile boolean rtkLog;

    private Logger2() {
    }

    public static void startRtkLog(boolean start) {
        rtkLog = start;
    }
}
