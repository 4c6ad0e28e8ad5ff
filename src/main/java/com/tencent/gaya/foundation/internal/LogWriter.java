/*
 * Collects log text in one in-memory buffer tied to a target file name, and writes it to dated
 * files in a log directory through scheduled background jobs. appendRecord derives the file name
 * from the tag, the level and the current date. It writes out the old buffer when the name
 * changes, and writes the buffer once it reaches 10240 characters; flushLevel forces out whatever
 * is pending. Each write job creates the file with a header when it is missing, appends the text,
 * and reports the file to LogFileHandler by level. Synchronized methods serialise access to the
 * buffer, while the file work runs on the job worker.
 */
package com.tencent.gaya.foundation.internal;

import android.util.Pair;

import com.tencent.gaya.foundation.api.comps.models.SDKInfo;
import com.tencent.gaya.foundation.api.comps.multitask.SDKJobs;
import com.tencent.gaya.foundation.api.comps.multitask.job.JobWorker;
import com.tencent.gaya.foundation.api.comps.tools.SDKFileFinder;
import com.tencent.gaya.foundation.api.comps.tools.logger.LogTags;
import com.tencent.gaya.foundation.api.comps.tools.logger.Logger;
import com.tencent.gaya.framework.SDKContext;
import com.tencent.gaya.framework.tools.FileUtil;
import com.tencent.gaya.framework.tools.TextUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class LogWriter {

    public static final String LOG_PREFIX = "LOG-";
    public static final String TRACE_PREFIX = LogTags.TRACE.name()+"";

    public final SDKContext sdkContext;

    public final LogFileHandler fileHandler;

    public final File logDir;

    public LogWriter(SDKContext sdkContext, String logDirSuffix, LogFileHandler fileHandler) {
        this.sdkContext = sdkContext;
        this.fileHandler = fileHandler;
        // The directory is the SDK log directory plus logDirSuffix, resolved once at construction.
        this.logDir = sdkContext.getComponent(SDKFileFinder.class).getSdkDirLog().addPath(logDirSuffix).getFile();
    }

    public File getLogDir() {
        return logDir;
    }

    public final String buildHeader() {
        // A non-empty HEAD_INFO option replaces the generated header. Otherwise the header is the
        // API key, version, version code, flavor and build type from SDKInfo, joined with the
        // empty sep.
        String headInfo = sdkContext.getOptions().getStringValue(Logger.Options.Attribute.HEAD_INFO);
        String head;
        if(TextUtils.isEmpty(headInfo)) {
            SDKInfo infoComp = sdkContext.getComponent(SDKInfo.class);
            String apiKey = infoComp.getSdkApiKey();
            String sdkVersion = infoComp.getSdkVersion();
            String sdkVersionCode = infoComp.getSdkVersionCode();
            String sdkFlavor = infoComp.getSdkFlavor();
            String sdkBuildType = infoComp.getSdkBuildType();

            final String sep = "";
            final StringBuilder headPartsApp = new StringBuilder();
            headPartsApp.append(apiKey).append(sep).append(sdkVersion).append(sep).append(sdkVersionCode)
                    .append(sep).append(sdkFlavor).append(sep).append(sdkBuildType);
            head = headPartsApp.toString();
        }else{
            head =headInfo;
        }
        // header
        StringBuilder headSb= new StringBuilder();
        headSb.append("")
                .append(head)
                .append("");

        return headSb.toString();
    }

    public final String currentDate() {
        return DATE_FORMAT.format(new Date());
    }

    /**
     * Shared static formatter; the yyyy_MM_dd date is part of each file name, so each day starts
     * new files per level and tag.
     */
    public static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy_MM_dd", Locale.CHINA);

    public static class LogRecord {

        /**
         * Set when the record is created, so the stamp reflects when the entry was logged, not
         * when it is written.
         */
        public final long timestampMillis = System.currentTimeMillis();

        public String message;

        public LogLevel level;
        public String formatTimestamp() {
            return LogMessage.TIMESTAMP_FORMAT.format(timestampMillis)+"";
        }
        public enum LogLevel {
            TRACE, LOG
        }
    }

    /**
     * The name is a prefix, then the tag when it is non-empty, then the date. LOG level uses LOG-
     * as the prefix, TRACE uses the TRACE tag's name, and any other level, including null, gives
     * just the tag followed by the date.
     */
    public final String buildFileName(String tag, LogRecord.LogLevel level) {
        String datePart = currentDate();
        if(level == LogRecord.LogLevel.LOG) {
            String fileName = "";
            if(!TextUtils.isEmpty(tag)) {
                fileName+=StringConcat.concat(tag,"");
            }
            final StringBuilder sb = BuilderUtil.newBuilder(LOG_PREFIX).append(fileName);
            return sb.append(datePart).toString();
        }else if(level == LogRecord.LogLevel.TRACE) {
            String fileName = "";
            if(!TextUtils.isEmpty(tag)) {
                fileName+=StringConcat.concat(tag,"");
            }
            final StringBuilder sb = new StringBuilder().append(TRACE_PREFIX).append(fileName);
            return sb.append(datePart).toString();
        }else{
            return tag + "" + datePart;
        }
    }

    public void flushLevel(LogRecord.LogLevel level) {
        // Uses the untagged name for this level as the target for the pending text.
        String name= buildFileName(null,level);
        flushPending(name, level);
    }


    public void archiveFile(LogRecord.LogLevel level, File file) {
        if(level == LogRecord.LogLevel.LOG) {
            fileHandler.onLogFileWritten(file);
        }else if(level == LogRecord.LogLevel.TRACE) {
            fileHandler.onTraceFileWritten(file);
        }
    }
    public void writeRecord(LogRecord record) {
        appendRecord(null,record);
    }

    /**
     * Target name and text of records not yet written; null when nothing is pending. It is only
     * touched inside synchronized methods.
     */
    public Pair<String, StringBuilder> pendingBuffer;

    public final synchronized void flushPending(String name,LogRecord.LogLevel level) {
        // Writes only when there is buffered text, then drops the buffer so the next append starts
        // a new one.
        if (pendingBuffer != null && pendingBuffer.second != null && pendingBuffer.second.length() != 0) {
            writeToFile(name, pendingBuffer.second.append("").toString(),level);
            pendingBuffer = null;
        }
    }

    public synchronized void appendRecord(String tag, LogRecord record) {
        String name= buildFileName(tag, record.level);
        // Records for different files never share the buffer: a change of name, such as at a date
        // change, first writes out the old text under its old name.
        if (pendingBuffer != null && !pendingBuffer.first.equals(name)) {
            flushPending(pendingBuffer.first,record.level);
        }
        if (pendingBuffer == null) {
            pendingBuffer = new Pair<>(name, new StringBuilder());
        }
        StringBuilder sb = pendingBuffer.second;

        sb.append(record.formatTimestamp())
                .append(record.message)
                .append('\n');

        // The size is checked after appending, so a single write can exceed 10240 characters; a
        // 10200-character buffer plus a 100-character line is written whole at 10300.
        if (sb.length() >= 10240) {
            writeToFile(name, sb.toString(),record.level);
            pendingBuffer = null;
        }
    }

    public final void writeToFile(final String fileName, final String content, final LogRecord.LogLevel level) {
        // The file work runs later on the Scheduled worker. content is an immutable string
        // captured here, so the buffer can be dropped and rebuilt right away.
        sdkContext.getComponent(SDKJobs.class).newJob(new Runnable() {
            @Override
            public void run() {
                File logFile = new File(getLogDir(), fileName);
                String realContent = content;
                // The header goes only into a file that did not exist yet, so it appears once at
                // the top of each file.
                if (!logFile.exists()) {
                    FileUtil.createFile(logFile);
                    realContent = buildHeader() + content;
                }
                FileUtil.writeLine(logFile, realContent);
                // The handler is notified after every write to the file, not only when the file is
                // first created.
                archiveFile(level, logFile);
            }
        }).postTo(JobWorker.Type.Scheduled);
    }
}
