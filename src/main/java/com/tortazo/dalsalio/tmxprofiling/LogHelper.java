package com.tortazo.dalsalio.tmxprofiling;

import android.util.Log;

/**
 * The SDK's log: a tag per class, and messages whose "{}" placeholders are filled in order with
 * the arguments.
 */
public final class LogHelper {
    private static final String PREFIX = "TMX/";

    private LogHelper() {
    }

    public static String getTag(Class<?> type) {
        return PREFIX + type.getSimpleName();
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logInfo(String tag, String message) {
        Log.i(tag, message);
    }

    public static void logWarning(String tag, String format, Object... args) {
        Log.w(tag, format(format, args));
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }

    public static void logError(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }

    /** Fills each "{}" with the next argument; placeholders beyond the arguments stay. */
    static String format(String format, Object... args) {
        StringBuilder out = new StringBuilder();
        int start = 0;
        for (Object arg : args) {
            int at = format.indexOf("{}", start);
            if (at < 0) {
                break;
            }
            out.append(format, start, at).append(arg);
            start = at + 2;
        }
        return out.append(format.substring(start)).toString();
    }
}
