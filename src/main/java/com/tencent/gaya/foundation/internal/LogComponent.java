/*
 * Implements the SDK log interface by passing every level method to a FilterLogger, and sets up
 * file storage and tracing when the component is created. onCreated must run before any other
 * call, because it builds the logger, the index store, the LogWriter and the LogPipeline from the
 * SDK options. When file caching is on, records whose tag is among the configured cache tags are
 * also written through the LogWriter. packReportLog gathers log and trace files whose names fall
 * in a time range, zips them into the SDK log directory, and can delete the originals afterwards.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.tools.SDKFileFinder;
import com.tencent.gaya.foundation.api.comps.tools.SDKLog;
import com.tencent.gaya.foundation.api.comps.tools.logger.LogBrief;
import com.tencent.gaya.foundation.api.comps.tools.logger.LogTags;
import com.tencent.gaya.foundation.api.comps.tools.logger.Logger;
import com.tencent.gaya.foundation.api.comps.tools.logger.Trace;
import com.tencent.gaya.framework.BizOptions;
import com.tencent.gaya.framework.SDKContext;
import com.tencent.gaya.framework.StatefullComponent;
import com.tencent.gaya.framework.annotation.SDKCompRefer;
import com.tencent.gaya.framework.tools.TextUtils;
import com.tencent.gaya.framework.tools.ZipUtil;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 日志组件实现
 */
@SDKCompRefer(interfaceCls = SDKLog.class, optionsClasses = {
        LoggerOptions.class
})
public class LogComponent extends StatefullComponent implements SDKLog {

    private SDKContext sdkContext;
    private FilterLogger logger;
    private LogPipeline tracer;
    private LogWriter logStore;
    // Either a CachedLogStore or a LogFileCleaner, depending on the cache option; it is told about
    // packed files that get deleted.
    private LogFileHandler indexStore;

    @Override
    public void d(LogTags tags, String format, Throwable e, LogTags... params) {
        logger.d(tags, format, e, params);
    }

    @Override
    public void d(LogTags tags, String format, LogTags... params) {
        logger.d(tags, format, params);
    }

    @Override
    public void d(String format, Throwable e, LogTags... params) {
        logger.d(format, e, params);
    }

    @Override
    public void d(String format, LogTags... params) {
        logger.d(format, params);
    }

    @Override
    public void e(LogTags tags, String format, Throwable e, LogTags... params) {
        logger.e(tags, format, e, params);
    }

    @Override
    public void e(LogTags tags, String format, LogTags... params) {
        logger.e(tags, format, params);
    }

    @Override
    public void e(String format, Throwable e, LogTags... params) {
        logger.e(format, e, params);
    }

    @Override
    public void e(String format, LogTags... params) {
        logger.e(format, params);
    }

    @Override
    public void i(LogTags tags, String format, Throwable e, LogTags... params) {
        logger.i(tags, format, e, params);
    }

    @Override
    public void i(LogTags tags, String format, LogTags... params) {
        logger.i(tags, format, params);
    }

    @Override
    public void i(String format, Throwable e, LogTags... params) {
        logger.i(format, e, params);
    }

    @Override
    public void i(String format, LogTags... params) {
        logger.i(format, params);
    }

    @Override
    public LogBrief indexFile() {
        return indexStore.getLogBrief();
    }

    @Override
    public void onCreated(SDKContext context) {
        super.onCreated(context);
        sdkContext = context;
        BizOptions options = context.getOptions();
        boolean enable = options.getBoolValue(Logger.Options.Attribute.ENABLE);
        boolean console = options.getBoolValue(Logger.Options.Attribute.CONSOLE_ENABLE);
        // Logging is on when any of the enable flag, debug mode or console output is set.
        LogFilter filter = new LogFilter(enable || options.isDebug() || console, false);
        Logger.Options.LogCallback callback =
                options.getValue(Logger.Options.Attribute.LOG_CALLBACK, Logger.Options.LogCallback.class);
        logger = new FilterLogger(options, filter, callback);
        boolean writeToFile = options.getBoolValue(Logger.Options.Attribute.CACHE_ENABLE);
        String cacheDir = options.getStringValue(Logger.Options.Attribute.CACHE_DIRNAME);

        // With caching off, a LogFileCleaner still fills the index store, so indexFile and the
        // deletion callbacks keep working.
        indexStore = writeToFile ? new CachedLogStore(context) : new LogFileCleaner(context);
        logStore = new LogWriter(context, cacheDir, indexStore);
        // The writer and the pipeline share one index store, cache directory, filter and callback.
        tracer = new LogPipeline(context, logStore, logger, filter, cacheDir, indexStore, callback);
        if (writeToFile) {
            final String[] cacheTags = options.getValue(Logger.Options.Attribute.CACHE_TAGS, String[].class);
            // Without cache tags this appender is never added, even when caching is on.
            if (cacheTags != null && cacheTags.length > 0) {
                final List<String> cacheTagList = Arrays.asList(cacheTags);
                logger.addAppender((level, tag, message, throwable) -> {
                    // Only exact tag matches are written; the tag list is fixed at creation.
                    if (cacheTagList.contains(tag)) {
                        LogLine line = new LogLine(level, tag, message, throwable);
                        logStore.writeRecord(line.toRecord());
                    }
                });
            }
        }
    }

    @Override
    public void onDestroyed() {
        super.onDestroyed();
        // Pending records are flushed before the pipeline and stores are released.
        logStore.flushLevel(LogWriter.LogRecord.LogLevel.LOG);
        tracer.release();
        indexStore.release();
        logger.release();
    }

    @Override
    public File packReportLog(boolean delLogAfterPack, long startTime, long endTime, String reportLabel) {
        List<File> files = new ArrayList<>();
        // Plain logs use the LOG- prefix and traces use TRACE_PREFIX; each source is skipped if
        // its directory is unknown.
        if (logStore != null && logStore.getLogDir() != null) {
            collectLogFiles(logStore.getLogDir(), files, "LOG-", startTime, endTime);
        }
        if (tracer != null && tracer.getTraceWriter() != null && tracer.getTraceWriter().getLogDir() != null) {
            collectLogFiles(tracer.getTraceWriter().getLogDir(), files, LogWriter.TRACE_PREFIX, startTime, endTime);
        }
        File logDir = sdkContext.getComponent(SDKFileFinder.class).getSdkDirLog().getFile();
        File resultFile = null;
        // No zip is made when the SDK log directory is missing, and then nothing is deleted.
        if (logDir != null && logDir.exists()) {
            resultFile = zipLogs(files, logDir, reportLabel);
            // Originals are removed only after a zip exists.
            if (delLogAfterPack && resultFile != null) {
                for (File file : files) {
                    if (file != null && file.exists()) {
                        // Trace names are checked first, so a name that contains both prefixes is
                        // reported as a trace file.
                        if (file.getName().contains(LogWriter.TRACE_PREFIX)) {
                            indexStore.onTraceFileRemoved(file);
                        } else if (file.getName().contains("LOG-")) {
                            indexStore.onLogFileRemoved(file);
                        }
                        file.delete();
                    }
                }
            }
        }
        return resultFile;
    }

    @Override
    public void recordToFile(int level, String tag, String message, String filePath) {
        // Overriding format writes the message exactly as given, without the usual line
        // formatting.
        LogLine line = new LogLine(level, tag, message, null) {
            @Override
            public String format() {
                return message;
            }
        };
        logStore.appendRecord(filePath, line.toRecord());
    }

    @Override
    public Trace trace() {
        return tracer;
    }

    @Override
    public void updateLogOption(Logger.Options attrs) {
        // Copies the given values into the shared SDK options data.
        sdkContext.getOptions().data().copyFrom(attrs.data());
    }

    @Override
    public void v(LogTags tags, String format, Throwable e, LogTags... params) {
        logger.v(tags, format, e, params);
    }

    @Override
    public void v(LogTags tags, String format, LogTags... params) {
        logger.v(tags, format, params);
    }

    @Override
    public void v(String format, Throwable e, LogTags... params) {
        logger.v(format, e, params);
    }

    @Override
    public void v(String format, LogTags... params) {
        logger.v(format, params);
    }

    @Override
    public void w(LogTags tags, String format, Throwable e, LogTags... params) {
        logger.w(tags, format, e, params);
    }

    @Override
    public void w(LogTags tags, String format, LogTags... params) {
        logger.w(tags, format, params);
    }

    @Override
    public void w(String format, Throwable e, LogTags... params) {
        logger.w(format, e, params);
    }

    @Override
    public void w(String format, LogTags... params) {
        logger.w(format, params);
    }

    public SDKContext getSdkContext() {
        return sdkContext;
    }

    private void collectLogFiles(File originDir, List<File> out, String prefix, long startTime, long endTime) {
        // Only direct children of the directory are scanned.
        if (originDir != null && originDir.isDirectory()) {
            File[] files = originDir.listFiles();
            if (files != null && files.length > 0) {
                for (File file : files) {
                    if (file.exists() && isInRange(prefix, startTime, endTime, file.getName())) {
                        out.add(file);
                    }
                }
            }
        }
    }

    private boolean isInRange(String prefix, long startTime, long endTime, String fileName) {
        // The date is parsed from the text after the prefix length, so LOG- followed by a date
        // leaves just the date; both bounds are inclusive.
        if (fileName.contains(prefix)) {
            fileName = fileName.substring(prefix.length());
            if (!TextUtils.isEmpty(fileName)) {
                try {
                    long date = LogWriter.DATE_FORMAT.parse(fileName).getTime();
                    return date >= startTime && date <= endTime;
                } catch (ParseException e) {
                    e.printStackTrace();
                    return false;
                }
            }
        }
        return false;
    }

    private File zipLogs(List<File> files, File outPath, String zipName) {
        // An empty selection produces no zip and returns null.
        if (files.isEmpty()) {
            return null;
        }
        File[] fileArray = new File[files.size()];
        for (int i = 0; i < fileArray.length; i++) {
            fileArray[i] = files.get(i);
        }
        if (ZipUtil.zipFiles(fileArray, outPath, zipName)) {
            // The zip is expected at outPath/zipName.zip; null is returned if it is not there.
            File zip = new File(outPath, StringConcat.concat(zipName, ".zip"));
            return zip.exists() ? zip : null;
        }
        return null;
    }
}
