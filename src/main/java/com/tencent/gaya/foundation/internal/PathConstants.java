/*
 * Groups relative path fragments as interface constants: top-level folder names with a leading
 * slash, and nested subfolders composed under "files".
 */
package com.tencent.gaya.foundation.internal;

/**
 * Path constants
 */
public interface PathConstants {

    String dataPath     = "/Data";
    String logPath      = "/Log";
    String downloadPath = "/Download";
    String tempPath     = "/Temp";

    interface DataPaths {
        String filesDir = "files";
        String logsDir  = filesDir + "/logs";
        String dataDir  = filesDir + "/data";
    }

    interface LogPaths {
        String filesPath = "files";
        String logsPath  = filesPath + "/logs";
    }
}
