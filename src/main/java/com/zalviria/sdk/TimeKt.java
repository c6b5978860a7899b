/*
 * Converts milliseconds to seconds by integer division, which truncates, so 1999 ms gives 1.
 */
package com.zalviria.sdk;

public final class TimeKt {
    public static final long millisToSeconds(long millisToSeconds) {
        return millisToSeconds / 1000;
    }
}
