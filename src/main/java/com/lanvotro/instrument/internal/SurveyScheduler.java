package com.lanvotro.instrument.internal;

import org.json.JSONObject;

/**
 * A TaskScheduler that sends every call to the static TaskExecutor.
 */
public final class SurveyScheduler implements TaskScheduler {
    /** Where the queue reads the session's current queue settings. */
    private volatile ValueProvider<JSONObject> settingsSource;

    public void setSettingsSource(ValueProvider<JSONObject> source) {
        this.settingsSource = source;
    }

    /** The session's queue settings, or an empty set before a session exists. */
    public JSONObject getSettings() {
        ValueProvider<JSONObject> source = settingsSource;
        JSONObject settings = source == null ? null : source.get();
        return settings == null ? new JSONObject() : settings;
    }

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
