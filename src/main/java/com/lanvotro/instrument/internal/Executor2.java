/*
 * Posts Runnables now or after an int delay; schedule returns a Task handle that cancel takes.
 */
package com.lanvotro.instrument.internal;

public interface Executor2 {

    void post(Runnable command);

    void postDelayed(Runnable runnable, int delay);

    TaskExecutor.Task schedule(Runnable runnable, int delay);

    void cancel(TaskExecutor.Task handle);

    void remove(Runnable runnable);
}
