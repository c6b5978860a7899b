package com.tortazo.dalsalio.tmxprofiling;

/**
 * Logs an exception that a collector caught and worked around, with its stack trace.
 */
public final class ExceptionLogger {
    private static final String TAG = LogHelper.getTag(ExceptionLogger.class);

    private ExceptionLogger() {
    }

    public static void logException(Throwable t) {
        LogHelper.logError(TAG, t.toString(), t);
    }
}
