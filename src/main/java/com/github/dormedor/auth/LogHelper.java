/*
 * Logs source and message joined with no separator, at debug level under the given tag.
 */
package com.github.dormedor.auth;

import util.Logger;

public final class LogHelper {
    public static void log(String source, String msag, String tag) {
        Logger.d(tag, source + msag);
    }
}
