// Stand-in for the Tencent map SDK's gaya LogAppender (not served): is handed every line a logger logs.
package com.tencent.gaya.foundation.internal;

public interface LogAppender {
    void append(int level, String tag, String message, Throwable throwable);
}
