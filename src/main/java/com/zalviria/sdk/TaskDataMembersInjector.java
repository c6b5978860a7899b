/*
 * Fetches a Clock from its provider on each injectMembers call and writes it straight into the
 * TaskData field.
 */
package com.zalviria.sdk;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects the Clock that TaskData needs for user-code generation.
 */
public final class TaskDataMembersInjector implements MembersInjector<TaskData> {
    private final Provider<Clock> dateUtils;

    public TaskDataMembersInjector(Provider<Clock> dateUtils) {
        this.dateUtils = dateUtils;
    }

    public static MembersInjector<TaskData> create(Provider<Clock> dateUtils) {
        return new TaskDataMembersInjector(dateUtils);
    }

    public static void setDateUtils(TaskData instance, Clock dateUtils) {
        instance.dateUtils = dateUtils;
    }

    @Override
    public void injectMembers(TaskData instance) {
        setDateUtils(instance, dateUtils.get());
    }
}
