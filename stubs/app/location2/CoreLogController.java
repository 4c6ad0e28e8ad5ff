// Stand-in for the Tencent location SDK's core-log switch (not served; the code names it
// app.location2.CoreLogController): the core log lives in the SDK's native library, which is not here, so it records
// whether the log was started.
package app.location2;

public final class CoreLogController {
    private static final CoreLogController INSTANCE = new CoreLogController();
    private volatile boolean started;

    private CoreLogController() {
    }

    public static CoreLogController getInstance() {
        return INSTANCE;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }
}
