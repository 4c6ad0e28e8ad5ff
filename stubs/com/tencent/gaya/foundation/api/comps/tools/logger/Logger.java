// Stand-in for the Tencent map SDK's gaya Logger (not served): the logger's settings, built by its Options.
package com.tencent.gaya.foundation.api.comps.tools.logger;

import com.tencent.gaya.framework.tools.KVMap;

public interface Logger {

    /** The logger's settings, each stored under its Attribute. */
    interface Options {
        enum Attribute implements KVMap.KVAttributes {
            ENABLE, LEVEL, CONSOLE_ENABLE, CACHE_ENABLE, CACHE_DIRNAME, CACHE_TAGS, BLACK_TAGS, WHITE_TAGS, HEAD_INFO
        }

        /** Receives the log lines the logger writes. */
        interface LogCallback {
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
}
