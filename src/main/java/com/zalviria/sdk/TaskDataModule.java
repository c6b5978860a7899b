/*
 * Creates a new TaskData and runs the injector on it, so its injected fields are set before
 * return.
 */
package com.zalviria.sdk;

import dagger.MembersInjector;

public final class TaskDataModule {
    public final TaskData provideTaskData(MembersInjector<TaskData> injector) {
        TaskData taskData = new TaskData();
        injector.injectMembers(taskData);
        return taskData;
    }
}
