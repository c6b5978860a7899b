/*
 * Fills the two public dependency fields of a FloatingBarModelMapper from Dagger providers.
 * injectMembers asks each provider for an instance at call time and assigns it through the static
 * inject methods, which can also be called on their own to set a single field directly.
 */
package com.zalviria.sdk.task.floatingbar;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.zalviria.sdk.TaskData;
import com.zalviria.sdk.TaskInfoManager;

public final class FloatingBarMapperMembersInjector implements MembersInjector<FloatingBarModelMapper> {
    private final Provider<TaskInfoManager> taskInfoManagerProvider;
    private final Provider<TaskData> studyManagerProvider;

    public FloatingBarMapperMembersInjector(Provider<TaskInfoManager> provider, Provider<TaskData> provider2) {
        this.taskInfoManagerProvider = provider;
        this.studyManagerProvider = provider2;
    }

    public static MembersInjector<FloatingBarModelMapper> create(Provider<TaskInfoManager> provider, Provider<TaskData> provider2) {
        return new FloatingBarMapperMembersInjector(provider, provider2);
    }

    public static void injectStudyManager(FloatingBarModelMapper floatingBarModelMapper, TaskData studyManager) {
        floatingBarModelMapper.studyManager = studyManager;
    }

    public static void injectTaskInfoManager(FloatingBarModelMapper floatingBarModelMapper, TaskInfoManager taskInfoManager) {
        floatingBarModelMapper.taskInfoManager = taskInfoManager;
    }

    @Override
    public void injectMembers(FloatingBarModelMapper floatingBarModelMapper) {
        // Both providers are asked for values on each call, so what the mapper receives depends on
        // how each provider is scoped. The task-info manager is assigned before the task data.
        injectTaskInfoManager(floatingBarModelMapper, taskInfoManagerProvider.get());
        injectStudyManager(floatingBarModelMapper, studyManagerProvider.get());
    }
}
