/*
 * Gates and formats log output. When enabled, messages are prefixed with their tags and sent to
 * Android's Log, and when the console flag is also set they are printed to standard output too.
 * Both flags are fixed at construction.
 */
package com.tencent.gaya.foundation.internal;

import android.text.TextUtils;
import android.util.Log;

import com.tencent.gaya.foundation.api.comps.tools.logger.LogTags;

public class LogFilter {

    public final boolean enabled;

    public final boolean consoleEnabled;

    public LogFilter(boolean enabled, boolean consoleEnabled) {
        this.enabled = enabled;
        this.consoleEnabled = consoleEnabled;
    }

    /**
     * For example, tags A and B with message "hi" give "#A #B hi". A tag whose name is empty adds
     * nothing.
     */
    public final String formatMessage(String msg, LogTags... tags) {
        StringBuilder builder = new StringBuilder();
        for (LogTags tag : tags) {
            if (!TextUtils.isEmpty(tag.name())) {
                builder.append("#");
                builder.append(tag.name());
                builder.append(" ");
            }
        }
        builder.append(msg);
        return builder.toString();
    }

    public void log(int level, String tag, String msg, Throwable error, LogTags... logTags) {
        if (enabled) {
            msg = formatMessage(msg, logTags);
            if(error != null) {
                // With an error attached, only these six levels reach Android's Log; any other
                // level value writes nothing here, whereas without an error Log.println takes the
                // level directly.
                switch (level) {
                    case Log.ERROR:
                        Log.e(tag, msg, error);
                        break;
                    case Log.WARN:
                        Log.w(tag, msg, error);
                        break;
                    case Log.INFO:
                        Log.i(tag, msg, error);
                        break;
                    case Log.VERBOSE:
                        Log.v(tag, msg, error);
                        break;
                    case Log.DEBUG:
                        Log.d(tag, msg, error);
                        break;
                    case Log.ASSERT:
                        Log.wtf(tag, msg, error);
                        break;
                }
            } else {
                Log.println(level, tag, msg);
            }

            // The console flag only matters when logging is enabled. The stack trace is appended
            // to the message printed there, not to the one sent to Log.
            if (consoleEnabled) {
                if (error != null) {
                    msg = msg + " [error]:" + Log.getStackTraceString(error);
                }
                System.out.println("[" + tag + "]:" + msg);
            }
        }
    }
}
