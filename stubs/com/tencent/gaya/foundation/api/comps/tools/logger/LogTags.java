// Stand-in for the Tencent map SDK's gaya LogTags (not served): the tags the gaya code puts on its log lines.
package com.tencent.gaya.foundation.api.comps.tools.logger;

public enum LogTags {
    SDK, NET, NET_FLOW, NET_SERVICE, NET_URL_CONNECTOR, REPORT, LOCATOR, TRACE
}
