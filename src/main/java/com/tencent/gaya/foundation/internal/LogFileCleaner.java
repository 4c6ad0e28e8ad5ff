/*
 * A log-file handler whose only work happens in the constructor, which schedules a job that
 * deletes log_index.json under the SDK log directory, inside the CACHE_DIRNAME subfolder when that
 * option is set. Every file callback and release do nothing, and createBrief returns a new
 * LogBrief.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.multitask.SDKJobs;
import com.tencent.gaya.foundation.api.comps.multitask.job.JobWorker;
import com.tencent.gaya.foundation.api.comps.tools.SDKFileFinder;
import com.tencent.gaya.foundation.api.comps.tools.logger.LogBrief;
import com.tencent.gaya.foundation.api.comps.tools.logger.Logger;
import com.tencent.gaya.framework.SDKContext;
import com.tencent.gaya.framework.tools.TextUtils;

import java.io.File;

public class LogFileCleaner implements LogFileHandler {

    public LogFileCleaner(final SDKContext context) {
        SDKFileFinder fileFinder = context.getComponent(SDKFileFinder.class);
        // With CACHE_DIRNAME set to "cache", the target becomes cache/log_index.json relative to
        // the SDK log directory.
        String cacheDirName = context.getOptions().getStringValue(Logger.Options.Attribute.CACHE_DIRNAME);
        String logIndexFileName = "log_index.json";
        if(!TextUtils.isEmpty(cacheDirName)){
            logIndexFileName = BuilderUtil.newBuilder(cacheDirName)
                    .append(File.separator)
                    .append(logIndexFileName)
                    .toString();
        }
        SDKJobs jobs = context.getComponent(SDKJobs.class);
        // Without an SDKJobs component no deletion is scheduled and the file is kept.
        if (jobs != null) {
            final String fileName = logIndexFileName;
            jobs.newJob(new Runnable() {
                @Override
                public void run() {
                    /*要删除的log Index文件路径*/
                    File file = new File(fileFinder.getSdkDirLog().toPath(), fileName);
                    if (file.exists()) {
                        // The result of delete is ignored, so a failed delete is not retried.
                        file.delete();
                    }
                }
            }).postTo(JobWorker.Type.Scheduled);
        }
    }

    @Override
    public LogBrief createBrief() {
        return LogBrief.create();
    }

    @Override
    public void onFileWritten(File file) {

    }

    @Override
    public void onFileCreated(File file) {

    }

    @Override
    public void onFileUploaded(File file) {
        //nothing to do ...
    }

    @Override
    public void onFileRemoved(File file) {
        //nothing to do ...
    }

    @Override
    public void release() {
        // nothing to do...
    }

}
