/*
 * Base for loggers that write through android.util.Log, where the subclass decides for each call
 * whether a message is written. Each level method passes its Log priority constant, the tag and
 * the message to isLoggable, then logs only on true. The Throwable overloads pass the same three
 * values, so the exception never affects the decision.
 */
package app.util;

import android.util.Log;

public abstract class Logger {
    public Logger() {}

    /**
     * Behaves exactly like the no-argument constructor.
     */
    public Logger(final int unused) {}

    /**
     * Called once per logging call with Log.ERROR, WARN, INFO, DEBUG or VERBOSE. Returning false
     * drops the message before android.util.Log sees it, so this is the only filter the class
     * applies.
     */
    abstract public boolean isLoggable(final int level, final String tag, final String message);
    public void error(final String tag, final String message) {
        if (isLoggable(Log.ERROR, tag, message)) Log.e(tag, message);
    }
    public void error(final String tag, final String message, final Throwable th) {
        // The Throwable goes only to Log.e, which appends its stack trace.
        if (isLoggable(Log.ERROR, tag, message)) Log.e(tag, message, th);
    }
    public void warn(final String tag, final String message) {
        if (isLoggable(Log.WARN, tag, message)) Log.w(tag, message);
    }
    public void warn(final String tag, final String message, final Throwable th) {
        if (isLoggable(Log.WARN, tag, message)) Log.w(tag, message,th);
    }
    public void info(final String tag, final String message) {
        if (isLoggable(Log.INFO, tag,message)) Log.i(tag, message);
    }
    public void info(final String tag, final String message, final Throwable th) {
        if (isLoggable(Log.INFO, tag, message)) Log.i(tag, message, th);
    }
    public void debug(final String tag, final String message) {
        if (isLoggable(Log.DEBUG, tag, message)) Log.d(tag, message);
    }
    public void debug(final String tag, final String message, final Throwable th) {
        if (isLoggable(Log.DEBUG, tag, message)) Log.d(tag, message, th);
    }
    public void verbose(final String tag,final  String message) {
        if (isLoggable(Log.VERBOSE, tag, message)) Log.v(tag, message);
    }
    public void verbose(final String tag, final String message, final Throwable th) {
        if (isLoggable(Log.VERBOSE, tag, message)) Log.v(tag, message, th);
    }

}
