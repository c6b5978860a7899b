/*
 * Factory for TaskData. It delegates to TaskDataModule with an injector from its provider and uses
 * Dagger's Preconditions to turn a null result into an immediate NullPointerException.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class TaskDataProvider implements Factory<TaskData> {

    private final TaskDataModule module;

    private final Provider<MembersInjector<TaskData>> injector;

    public TaskDataProvider(TaskDataModule module, Provider<MembersInjector<TaskData>> injector) {
        this.module = module;
        this.injector = injector;
    }

    public static TaskData provideTaskData(TaskDataModule instance, MembersInjector<TaskData> injector) {
        TaskData provided = instance.provideTaskData(injector);
        return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static TaskDataProvider create(TaskDataModule module, Provider<MembersInjector<TaskData>> injector) {
        return new TaskDataProvider(module, injector);
    }

    @Override
    public TaskData get() {
        // A new injector lookup and a new TaskData on every call; nothing is cached here.
        return provideTaskData(module, injector.get());
    }
}
