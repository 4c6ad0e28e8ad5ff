// Stand-in for the Tencent location SDK's log file writer (not served; the code names it app.location2.LogFileWriter):
// the size that its log files may take together.
package app.location2;

public final class LogFileWriter {
    public static volatile int totalLogFilesMaxSize = 10 * 1024 * 1024;

    private LogFileWriter() {
    }
}
