// Stand-in for the Tencent map SDK's gaya SDKLog (not served): the component that logs for the SDK, writes its log
// files and packs them for a report.
package com.tencent.gaya.foundation.api.comps.tools;

import com.tencent.gaya.foundation.api.comps.tools.logger.LogBrief;
import com.tencent.gaya.foundation.api.comps.tools.logger.Logger;
import com.tencent.gaya.foundation.api.comps.tools.logger.Trace;
import com.tencent.gaya.framework.Component;
import com.tencent.gaya.framework.annotation.SDKComp;

import java.io.File;

@SDKComp
public interface SDKLog extends Component, Logger {
    LogBrief indexFile();

    File packReportLog(boolean delLogAfterPack, long startTime, long endTime, String reportLabel);

    void recordToFile(int level, String tag, String message, String filePath);

    Trace trace();

    void updateLogOption(Logger.Options attrs);
}
