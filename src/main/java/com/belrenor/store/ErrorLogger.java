/*
 * Logger that StoreProvider installs for the storage engine; error and warn read the exception
 * message and discard it, and log ignores its arguments.
 */
package com.belrenor.store;

import com.belrenor.log.Logger;

/**
 * ErrorLogger
 * 错误日志记录器
 */
public final class ErrorLogger implements Logger {
    @Override
    public final void error(String message, Exception exception) {
        exception.getMessage();
    }

    @Override
    public final void warn(String message, Exception exception) {
        exception.getMessage();
    }

    @Override
    public final void log(String tag, String message) {
    }
}
