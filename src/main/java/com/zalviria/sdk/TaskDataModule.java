package com.zalviria.sdk;

public final class TaskDataModule {
    /**
     * Creates a TaskData and injects its members before returning, so dateUtils is set.
     */
    public final TaskData provideTaskData(MembersInjector<TaskData> injector) {
        TaskData taskData = new TaskData();
        injector.injectMembers(taskData);
        return taskData;
    }
}
