// Stand-in for the Tencent map SDK's gaya Logger (not served): logs at five levels, with tags, and the logger's
// settings, built by its Options.
package com.tencent.gaya.foundation.api.comps.tools.logger;

import com.tencent.gaya.framework.tools.KVMap;

public interface Logger {

    /** The logger's settings, each stored under its Attribute. */
    interface Options {
        enum Attribute implements KVMap.KVAttributes {
            ENABLE, LEVEL, CONSOLE_ENABLE, CACHE_ENABLE, CACHE_DIRNAME, CACHE_TAGS, BLACK_TAGS, WHITE_TAGS, HEAD_INFO,
            LOG_CALLBACK
        }

        /** Receives the log lines the logger writes. */
        interface LogCallback {
            void onLog(String line);
        }

        Options blackTags(String... tags);

        Options cache2file(boolean enable, String cacheDir, String... cacheTags);

        Options console(boolean enable);

        KVMap.KeyValues data();

        Options debuggable(boolean debuggable);

        Options headInfo(String info);

        Options logCallback(LogCallback callback);

        Options whiteTags(int level, String... whiteTags);
    }

    void v(LogTags tags, String format, Throwable e, LogTags... params);

    void v(LogTags tags, String format, LogTags... params);

    void v(String format, Throwable e, LogTags... params);

    void v(String format, LogTags... params);

    void d(LogTags tags, String format, Throwable e, LogTags... params);

    void d(LogTags tags, String format, LogTags... params);

    void d(String format, Throwable e, LogTags... params);

    void d(String format, LogTags... params);

    void i(LogTags tags, String format, Throwable e, LogTags... params);

    void i(LogTags tags, String format, LogTags... params);

    void i(String format, Throwable e, LogTags... params);

    void i(String format, LogTags... params);

    void w(LogTags tags, String format, Throwable e, LogTags... params);

    void w(LogTags tags, String format, LogTags... params);

    void w(String format, Throwable e, LogTags... params);

    void w(String format, LogTags... params);

    void e(LogTags tags, String format, Throwable e, LogTags... params);

    void e(LogTags tags, String format, LogTags... params);

    void e(String format, Throwable e, LogTags... params);

    void e(String format, LogTags... params);
}
