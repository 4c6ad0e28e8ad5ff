package com.belrenor.log;

/**
 * Log sink of the key-value store.
 */
public interface Logger {
    void error(String message, Exception exception);

    void warn(String message, Exception exception);

    void log(String tag, String message);
}
