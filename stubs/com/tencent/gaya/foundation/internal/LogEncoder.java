// Stand-in for the Tencent map SDK's gaya LogEncoder (not served): the lines of a log snapshot as UTF-8 text, one a
// line.
package com.tencent.gaya.foundation.internal;

import java.nio.charset.StandardCharsets;
import java.util.List;

final class LogEncoder {
    private LogEncoder() {
    }

    static byte[] encode(List<String> lines) {
        return String.join("\n", lines).getBytes(StandardCharsets.UTF_8);
    }
}
