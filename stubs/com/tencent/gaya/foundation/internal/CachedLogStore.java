// Stand-in for the Tencent map SDK's gaya CachedLogStore (not served): keeps the index of the log files the SDK
// writes to disk, adding each written file and dropping each removed one.
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.tools.logger.LogBrief;
import com.tencent.gaya.framework.SDKContext;

import java.io.File;

public class CachedLogStore implements LogFileHandler {
    private final LogBrief brief = LogBrief.create();

    public CachedLogStore(SDKContext context) {
    }

    @Override
    public LogBrief createBrief() {
        return brief;
    }

    @Override
    public void onFileCreated(File file) {
        onFileWritten(file);
    }

    @Override
    public void onFileWritten(File file) {
        if (!brief.files.contains(file)) {
            brief.files.add(file);
        }
    }

    @Override
    public void onFileUploaded(File file) {
    }

    @Override
    public void onFileRemoved(File file) {
        brief.files.remove(file);
    }

    @Override
    public void release() {
        brief.files.clear();
    }
}
