// Stand-in for the Tencent map SDK's gaya LogPipeline (not served): the log component's trace pipeline: trace records
// go to the log writer's folder under the TRACE prefix.
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.tools.logger.Logger;
import com.tencent.gaya.foundation.api.comps.tools.logger.Trace;
import com.tencent.gaya.framework.SDKContext;

public class LogPipeline implements Trace {
    private final LogWriter writer;

    public LogPipeline(SDKContext context, LogWriter writer, FilterLogger logger, LogFilter filter, String cacheDir,
                       LogFileHandler fileHandler, Logger.Options.LogCallback callback) {
        this.writer = writer;
    }

    public LogWriter getTraceWriter() {
        return writer;
    }

    /** Writes out the trace records still pending. */
    public void release() {
        writer.flushLevel(LogWriter.LogRecord.LogLevel.TRACE);
    }
}
