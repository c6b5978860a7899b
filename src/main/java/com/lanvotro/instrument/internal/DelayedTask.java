package com.lanvotro.instrument.internal;

import android.os.Handler;

/**
 * a simple delayed task used for timers
 */
public final class DelayedTask {
    private final Handler handler;
    private TaskExecutor.ScheduledTask pending;
    private final int delayMs;

    /**
     * constructs a delayed task
     * @param handler handler
     * @param delayMs delay in ms
     */
    public DelayedTask(Handler handler, int delayMs) {
        this.handler = handler;
        this.delayMs = delayMs;
    }
    /**
     * cancels any active scheduled task
     */
    public void cancel() {
        if (null != pending) {
            // The pending reference is kept after cancelling; a second cancel only repeats a
            // removal that does nothing.
            handler.removeCallbacks(pending);
        }
    }

    /**
     * Schedules a task to run after the configured delay. If a task was already
     * scheduled it is cancelled and replaced.
     *
     * @param task the work to execute
     */
    public void schedule(Runnable task) {
        if (null != pending) {
            handler.removeCallbacks(pending);
        }
        // A new wrapper is made on each call, so removing the old pending task never cancels the
        // new one.
        pending = new TaskExecutor.ScheduledTask(task);
        handler.postDelayed(pending, delayMs);
    }
}
