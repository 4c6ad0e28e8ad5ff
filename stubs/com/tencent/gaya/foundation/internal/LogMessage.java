// Stand-in for the Tencent map SDK's gaya LogMessage (not served): a log line that formats itself and becomes a
// record of the log writer.
package com.tencent.gaya.foundation.internal;

import java.text.SimpleDateFormat;
import java.util.Locale;

public interface LogMessage {
    SimpleDateFormat TIMESTAMP_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS ", Locale.CHINA);

    String format();

    LogWriter.LogRecord toRecord();
}
