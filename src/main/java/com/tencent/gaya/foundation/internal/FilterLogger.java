/*
 * Routes log calls through enable, level and tag filters before handing them to a LogFilter writer
 * and an optional string callback, while every message also goes to any registered appenders. All
 * the d/i/v/w/e overloads end in log(int, LogTags, String, Throwable, LogTags...), which replaces
 * a null tag with SDK, notifies appenders and then asks shouldPrint whether the writer and
 * callback should see the message. Filter settings are read from BizOptions on every call, so a
 * change to LEVEL, ENABLE, the tag lists or the SDK mode applies from the next message. The
 * appender list is created on first use and guarded by the logger's own monitor.
 */
package com.tencent.gaya.foundation.internal;

import android.util.Log;

import com.tencent.gaya.foundation.api.comps.tools.logger.LogTags;
import com.tencent.gaya.foundation.api.comps.tools.logger.Logger;
import com.tencent.gaya.framework.BizOptions;
import com.tencent.gaya.framework.SDKOptions;
import com.tencent.gaya.framework.tools.Streams;

import java.util.ArrayList;
import java.util.List;

public class FilterLogger implements Logger {

    /**
     * Holds the level, enable flag and tag lists, which are queried again on each log call rather
     * than cached.
     */
    public final BizOptions options;

    public final LogFilter writer;

    /**
     * Null until the first addAppender call; release empties the list but leaves it non-null, so
     * later additions reuse the same list.
     */
    public List<LogAppender> appenders;

    /**
     * May be null; when set, it receives each printed message formatted as a LogLine string.
     */
    public final Options.LogCallback logCallback;

    public FilterLogger(BizOptions bizOptions, LogFilter logWriter, Options.LogCallback logCallback) {
        this.options = bizOptions;
        this.writer = logWriter;
        this.logCallback = logCallback;
    }

    /**
     * This threshold is compared against Android Log priorities such as Log.DEBUG and Log.WARN in
     * isLevelHigherThan.
     */
    public int getLevel() {
        return this.options.getIntValue(Options.Attribute.LEVEL);
    }

    public String[] getBlackTags() {
        return this.options.getValue(Options.Attribute.BLACK_TAGS, String[].class);
    }

    public String[] getWhiteTags() {
        return this.options.getValue(Options.Attribute.WHITE_TAGS, String[].class);
    }

    /**
     * A missing whitelist means no tag is whitelisted; entries are compared against the tag's enum
     * name.
     */
    public final boolean isWhiteListed(LogTags logTags) {
        if (getWhiteTags() == null) {
            return false;
        }
        return Streams.contains(Streams.asList(getWhiteTags()), logTags.name());
    }

    /**
     * A missing blacklist blocks no tag.
     */
    public final boolean isBlackListed(LogTags logTags) {
        if (getBlackTags() == null) {
            return false;
        }
        return Streams.contains(Streams.asList(getBlackTags()), logTags.name());
    }

    // Logging is forced on when explicitly enabled or when the SDK runs in debug mode or above.
    public boolean isEnabled() {
        if (!this.options.getBoolValue(Options.Attribute.ENABLE)) {
            if (this.options.getValue(SDKOptions.GlobalOptions.Attribute.SDK_MODE, SDKOptions.SDKMode.class, SDKOptions.SDKMode.MODE_RELEASE).ordinal() < SDKOptions.SDKMode.MODE_DEBUG.ordinal()) {
                return false;
            }
        }
        return true;
    }

    /**
     * The comparison is strict, so a message at exactly the configured level is not cut off: with
     * LEVEL = Log.INFO (4), DEBUG (3) gives true and INFO (4) gives false.
     */
    public final boolean isLevelHigherThan(int level) {
        return getLevel() > level;
    }

    /**
     * When logging is enabled, only the blacklist can suppress a message and the level is ignored.
     * When disabled, a message must meet the level threshold and also carry a whitelisted tag:
     * with LEVEL 4 and a whitelisted tag, WARN (5) prints and DEBUG (3) is dropped, and a tag that
     * is not whitelisted prints nothing.
     */
    public boolean shouldPrint(int level, LogTags logTags) {
        if (isEnabled()) {
            return !isBlackListed(logTags);
        }
        if (isLevelHigherThan(level)) {
            return false;
        }
        return isWhiteListed(logTags);
    }

    // Appenders always receive the message; the writer and callback only when the filters allow it.
    public final void log(int level, LogTags logTags, String message, Throwable throwable, LogTags... params) {
        // Defaulting before any other step means appenders, writer and callback never get a null
        // tag, which the name() calls below would fail on.
        if (logTags == null) {
            logTags = LogTags.SDK;
        }
        // This check is needed because notifyAppenders iterates with no null check of its own.
        if (this.appenders != null) {
            notifyAppenders(level, logTags, message, throwable);
        }
        if (shouldPrint(level, logTags)) {
            // The writer receives the extra tags in params; the callback below does not.
            this.writer.log(level, logTags.name(), message, throwable, params);
            if (this.logCallback != null) {
                LogLine logLine = new LogLine(level, logTags.name(), message, throwable);
                this.logCallback.onLog(logLine.format());
            }
        }
    }

    /**
     * Creates the list on first use; the method-level lock covers the creation, so two concurrent
     * first calls cannot each build a list.
     */
    public synchronized void addAppender(LogAppender logAppender) {
        if (this.appenders == null) {
            this.appenders = new ArrayList<>();
        }
        synchronized (this) {
            this.appenders.add(logAppender);
        }
    }

    @Override
    public void d(LogTags logTags, String message, LogTags... params) {
        log(Log.DEBUG, logTags, message, params);
    }

    @Override
    public void e(LogTags logTags, String message, LogTags... params) {
        log(Log.ERROR, logTags, message, params);
    }

    @Override
    public void i(LogTags logTags, String message, LogTags... params) {
        log(Log.INFO, logTags, message, params);
    }

    /**
     * Unlike shouldPrint, this ignores the level, and it also ignores the blacklist when logging
     * is enabled; when disabled, a tag must be whitelisted and not blacklisted.
     */
    public boolean isLoggable(LogTags logTags) {
        if (isEnabled()) {
            return true;
        }
        if (isWhiteListed(logTags)) {
            return !isBlackListed(logTags);
        }
        return false;
    }

    @Override
    public void v(LogTags logTags, String message, LogTags... params) {
        log(Log.VERBOSE, logTags, message, params);
    }

    @Override
    public void w(LogTags logTags, String message, LogTags... params) {
        log(Log.WARN, logTags, message, params);
    }

    /**
     * Clears the list without nulling it, so log still enters notifyAppenders but finds nothing to
     * notify.
     */
    public synchronized void release() {
        List<LogAppender> list = this.appenders;
        if (list != null) {
            list.clear();
        }
    }

    /**
     * Shared by the overloads without a throwable, which pass null so the writer and LogLine
     * receive no exception.
     */
    public final void log(int level, LogTags logTags, String message, LogTags... params) {
        log(level, logTags, message, null, params);
    }

    /**
     * Precondition: appenders is non-null, as log ensures. Holding the monitor stops addAppender
     * and release from changing the list mid-iteration; appenders run on the calling thread while
     * the lock is held.
     */
    public final void notifyAppenders(int level, LogTags logTags, String message, Throwable throwable) {
        synchronized (this) {
            for (LogAppender logAppender : this.appenders) {
                logAppender.append(level, logTags.name(), message, throwable);
            }
        }
    }

    @Override
    public void d(LogTags logTags, String message, Throwable throwable, LogTags... params) {
        log(Log.DEBUG, logTags, message, throwable, params);
    }

    @Override
    public void e(LogTags logTags, String message, Throwable throwable, LogTags... params) {
        log(Log.ERROR, logTags, message, throwable, params);
    }

    @Override
    public void i(LogTags logTags, String message, Throwable throwable, LogTags... params) {
        log(Log.INFO, logTags, message, throwable, params);
    }

    @Override
    public void v(LogTags logTags, String message, Throwable throwable, LogTags... params) {
        log(Log.VERBOSE, logTags, message, throwable, params);
    }

    @Override
    public void w(LogTags logTags, String message, Throwable throwable, LogTags... params) {
        log(Log.WARN, logTags, message, throwable, params);
    }

    @Override
    public void d(String message, Throwable throwable, LogTags... params) {
        // Overloads without a tag pass null, which log replaces with LogTags.SDK.
        log(Log.DEBUG, null, message, throwable, params);
    }

    @Override
    public void e(String message, Throwable throwable, LogTags... params) {
        log(Log.ERROR, null, message, throwable, params);
    }

    @Override
    public void i(String message, Throwable throwable, LogTags... params) {
        log(Log.INFO, null, message, throwable, params);
    }

    @Override
    public void v(String message, Throwable throwable, LogTags... params) {
        log(Log.VERBOSE, null, message, throwable, params);
    }

    @Override
    public void w(String message, Throwable throwable, LogTags... params) {
        log(Log.WARN, null, message, throwable, params);
    }

    @Override
    public void d(String message, LogTags... params) {
        log(Log.DEBUG, null, message, params);
    }

    @Override
    public void e(String message, LogTags... params) {
        log(Log.ERROR, null, message, params);
    }

    @Override
    public void i(String message, LogTags... params) {
        log(Log.INFO, null, message, params);
    }

    @Override
    public void v(String message, LogTags... params) {
        log(Log.VERBOSE, null, message, params);
    }

    @Override
    public void w(String message, LogTags... params) {
        log(Log.WARN, null, message, params);
    }
}
