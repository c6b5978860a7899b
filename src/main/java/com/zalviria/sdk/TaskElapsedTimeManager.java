/*
 * Measures how long a task has spent in the foreground. Each span between onForeground and
 * onBackground is added to elapsedMillis, and any open span is added when the total is read.
 * Counting happens only between start and stop, and start zeroes the total and opens the first
 * span straight away.
 */
package com.zalviria.sdk;

import javax.inject.Provider;
import com.zalviria.sdk.log.Logger;

public class TaskElapsedTimeManager {
    Provider<Logger> logger;
    Clock clock;

    private long elapsedMillis = 0L;
    private long resumeTimestamp = 0L;
    private boolean isRunning = false;
    private boolean isForeground = false;

    public long getFacetime(long timestamp) {
        // Uses the caller's timestamp instead of the clock, and adds the span since
        // resumeTimestamp even when in the background. For example, 5000 banked, resumed at 10000
        // and asked at 12000 gives 7000. A negative result, from a timestamp before
        // resumeTimestamp, is clamped to 0.
        long value = elapsedMillis + (timestamp - resumeTimestamp);
        logger.get().logDeveloper("UZTaskElapsedTimeManager", "Timestamp for facetime file is: " + value);
        if (value < 0) {
            logger.get().logDeveloper("UZTaskElapsedTimeManager", "Timestamp for facetime file is: " + value + " and maybe should be positive");
            value = 0L;
        }
        return value;
    }

    public void start() {
        isRunning = true;
        elapsedMillis = 0L;
        // Opens the first foreground span only after isRunning is set, because onForeground
        // ignores calls when not running.
        onForeground();
        logger.get().logDeveloper("UZTaskElapsedTimeManager",
                "Task started at: " + clock.currentTimeMillis());
    }

    public void stop() {
        isRunning = false;
    }

    /**
     * Banks the current span. Calling this twice without an onForeground between them banks the
     * span only once.
     */
    public void onBackground() {
        if (isRunning && isForeground) {
            elapsedMillis += clock.currentTimeMillis() - resumeTimestamp;
            isForeground = false;
        }
        logger.get().logDeveloper("UZTaskElapsedTimeManager",
                "Task goes to background with elapsed time: " + elapsedMillis);
    }

    public void onForeground() {
        if (isRunning) {
            resumeTimestamp = clock.currentTimeMillis();
            isForeground = true;
        }
        logger.get().logDeveloper("UZTaskElapsedTimeManager",
                "Task goes to foreground at: " + resumeTimestamp);
    }

    public long getElapsedTime() {
        if (isRunning) {
            // Returns -1 when not running. Otherwise, for example, 5000 banked plus 2000 into the
            // current foreground span gives 7000.
            return elapsedMillis + (isForeground ? clock.currentTimeMillis() - resumeTimestamp : 0L);
        }
        return -1L;
    }

    public void reset() {
        elapsedMillis = 0L;
        resumeTimestamp = 0L;
        isRunning = false;
    }
}
