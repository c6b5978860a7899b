package com.lanvotro.instrument.internal;

/**
 * A TaskScheduler that sends every call to the static TaskExecutor.
 */
public final class SurveyScheduler implements TaskScheduler {
    @Override
    public TaskExecutor.ScheduledTask schedule(Runnable r, int delimi) {
        return TaskExecutor.schedule(r, delimi);
    }

    @Override
    public void remove(Runnable r) {
        TaskExecutor.remove(r);
    }

    @Override
    public void cancel(TaskExecutor.ScheduledTask task) {
        TaskExecutor.cancel(task);
    }

    @Override
    public void postDelayed(Runnable r, int delimi) {
        TaskExecutor.postDelayed(r, delimi);
    }

    @Override
    public void post(Runnable r) {
        TaskExecutor.post(r);
    }

    /** Runs the task on the executor's background thread. */
    public void execute(Runnable r) {
        TaskExecutor.execute(r);
    }
}
