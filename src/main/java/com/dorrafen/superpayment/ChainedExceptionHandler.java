/*
 * Logs each uncaught throwable with its thread name and message, then passes it on to the handler
 * that was installed before, if there was one.
 */
package com.dorrafen.superpayment;

import com.dorrafen.log.AppLogger;

final class ChainedExceptionHandler implements Thread.UncaughtExceptionHandler {
    final Thread.UncaughtExceptionHandler defaultHandler;

    ChainedExceptionHandler(Thread.UncaughtExceptionHandler defaultHandler) {
        this.defaultHandler = defaultHandler;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        AppLogger.error(thread.getName(), throwable.getMessage(), throwable);
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }
}
