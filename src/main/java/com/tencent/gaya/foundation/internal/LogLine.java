/*
 * Captures one log call as a level name, tag, message and optional throwable, and renders it as a
 * pipe-separated line for LogWriter. toRecord wraps that text in a LogRecord at level LOG,
 * whatever the Android level was.
 */
package com.tencent.gaya.foundation.internal;

import android.util.Log;

/**
 * 一条日志：级别、标签、内容及异常
 * **/
public class LogLine implements LogMessage {

    /**
     * Read once when the class loads, so every line carries this process id.
     */
    public static final int processId = android.os.Process.myPid();

    public final Throwable throwable;
    public final String levelName;
    public final String tag;
    public final String message;

    @Override
    public LogWriter.LogRecord toRecord() {
        LogWriter.LogRecord record = new LogWriter.LogRecord();
        record.message = format();
        record.level= LogWriter.LogRecord.LogLevel.LOG;
        return record;
    }

    /**
     * Maps android.util.Log level constants to names; any other value gives an empty name, which
     * leaves an empty field between the pipes.
     */
    public final String levelToName(int level) {
        switch (level) {
            case Log.VERBOSE:
                return "VERBOSE";
            case Log.DEBUG:
                return "DEBUG";
            case Log.INFO:
                return "INFO";
            case Log.WARN:
                return "WARN";
            case Log.ERROR:
                return "ERROR";
            case Log.ASSERT:
                return "ASSERT";

            default:
                return "";
        }
    }

    public LogLine(int level, String tag, String message, Throwable throwable) {
        this.levelName = levelToName(level);
        this.tag = tag;
        this.message = message;
        this.throwable = throwable;
    }

    @Override
    public String format() {

        StringBuilder sb = new StringBuilder();

        // The thread id is read when format runs, not when the line is created, so it names the
        // formatting thread. Example: pid 1234, thread 7, INFO, tag net and message ok give
        // "1234-7|INFO|net|ok" followed by a newline.
        sb.append(processId)
                .append('-')
                .append(Thread.currentThread().getId())
                .append('|')
                .append(levelName)
                .append('|')
                .append(tag)
                .append('|')
                .append(message)
                .append('\n');

        if(null != throwable){
            // The stack trace follows on its own lines after the main line.
            sb.append(Log.getStackTraceString(throwable)).append('\n');
        }

        return sb.toString();
    }
}
