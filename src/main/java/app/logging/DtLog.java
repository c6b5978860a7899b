package app.logging;

import android.util.Log;

/**
 * The tracing agent's log lines, in logcat under the given tag.
 */
public final class DtLog {
    public static final String tag = "dtxLog";

    private DtLog() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void trace(String tag, String message) {
        Log.v(tag, message);
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    /**
     * Drops control characters, so that a payload stays one line in the beacon.
     */
    public static String sanitize(String text) {
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (!Character.isISOControl(c)) {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
