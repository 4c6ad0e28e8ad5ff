// Stand-in for the ANR library's native handler VelvaFenHandler (its native library can't be had): the native inits report failure (-1), failures are logged.
package com.aegis.velvafen;

import java.io.File;

import velvafen.AnrConfig;
import velvafen.AnrLogger;

public class VelvaFenHandler {
    /** The handler that failure callbacks go to. */
    public static volatile VelvaFenHandler c;

    public AnrConfig a;
    public File b;

    public VelvaFenHandler(int flags) {
    }

    public static int initDumpStack(String dir, String options) {
        return -1;
    }

    public static int initVerb() {
        return -1;
    }

    /** A failure reported by the monitor. */
    public void a(int code, String message) {
        AnrLogger.b("VelvaFenHandler", "failed: %d %s", null, code, message);
    }
}
