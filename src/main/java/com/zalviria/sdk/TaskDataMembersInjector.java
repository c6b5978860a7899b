package com.zalviria.sdk;

/**
 * Injects the Clock2 that TaskData needs for user-code generation.
 */
public final class TaskDataMembersInjector implements MembersInjector<TaskData> {
    private final Provider<Clock2> dateUtils;

    public TaskDataMembersInjector(Provider<Clock2> dateUtils) {
        this.dateUtils = dateUtils;
    }

    public static MembersInjector<TaskData> create(Provider<Clock2> dateUtils) {
        return new TaskDataMembersInjector(dateUtils);
    }

    public static void setDateUtils(TaskData instance, Clock2 dateUtils) {
        instance.dateUtils = dateUtils;
    }

    @Override
    public void injectMembers(TaskData instance) {
        // Resolves the clock once at injection time, unlike the registry injector, which stores
        // providers.
        setDateUtils(instance, dateUtils.get());
    }
}
