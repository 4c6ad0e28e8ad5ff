// Stand-in for the Tencent map SDK's gaya LogFileHandler (not served): told of the log files the SDK writes and
// removes; the log and trace events go to the plain file events.
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.tools.logger.LogBrief;

import java.io.File;

public interface LogFileHandler {
    LogBrief createBrief();

    void onFileCreated(File file);

    void onFileWritten(File file);

    void onFileUploaded(File file);

    void onFileRemoved(File file);

    void release();

    default LogBrief getLogBrief() {
        return createBrief();
    }

    default void onLogFileWritten(File file) {
        onFileWritten(file);
    }

    default void onTraceFileWritten(File file) {
        onFileWritten(file);
    }

    default void onLogFileRemoved(File file) {
        onFileRemoved(file);
    }

    default void onTraceFileRemoved(File file) {
        onFileRemoved(file);
    }
}
