package com.lanvotro.instrument.internal;

/**
 * Runs the SDK's work on the main thread, at once or after a delay in milliseconds; a scheduled
 * task can be cancelled through its handle.
 */
public interface TaskScheduler {
    TaskExecutor.ScheduledTask schedule(Runnable runnable, int delay);

    void remove(Runnable runnable);

    void cancel(TaskExecutor.ScheduledTask task);

    void postDelayed(Runnable runnable, int delay);

    void post(Runnable runnable);
}
