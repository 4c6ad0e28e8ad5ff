// Stand-in for the Tencent map SDK's gaya LogBrief (not served): the index of the log files the SDK has written and
// not yet removed.
package com.tencent.gaya.foundation.api.comps.tools.logger;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LogBrief {
    public final List<File> files = new CopyOnWriteArrayList<>();

    public static LogBrief create() {
        return new LogBrief();
    }
}
