/*
 * Fills the five dependency fields of a TaskInfoManager for Dagger member injection. Each time
 * injectMembers runs, it takes a SyncHttpOperationQueue, TaskModelParser, TaskData and
 * ResourceManager from their providers. It hands over the ActionOperation provider itself, though,
 * so the manager can fetch ActionOperation later or more than once. The static inject overloads
 * each assign one field and are chosen by argument type.
 */
package com.zalviria.sdk;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TaskScreenMembersInjector implements MembersInjector<TaskInfoManager> {
    /**
     * Each provider supplies the type in its generic parameter, whatever the field name suggests;
     * eventBusProvider, for example, yields ActionOperation.
     */
    private final Provider<ActionOperation> eventBusProvider;
    private final Provider<SyncHttpOperationQueue> trackerProvider;
    private final Provider<TaskModelParser> sessionManagerProvider;
    private final Provider<TaskData> configStoreProvider;
    private final Provider<ResourceManager> loggerProvider;

    public TaskScreenMembersInjector(Provider<ActionOperation> eventBusProvider,
                                     Provider<SyncHttpOperationQueue> trackerProvider,
                                     Provider<TaskModelParser> sessionManagerProvider,
                                     Provider<TaskData> configStoreProvider,
                                     Provider<ResourceManager> loggerProvider) {
        this.eventBusProvider = eventBusProvider;
        this.trackerProvider = trackerProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.configStoreProvider = configStoreProvider;
        this.loggerProvider = loggerProvider;
    }

    /**
     * Static factory with the same parameters and effect as the constructor.
     */
    public static MembersInjector<TaskInfoManager> create(Provider<ActionOperation> eventBusProvider,
                                                          Provider<SyncHttpOperationQueue> trackerProvider,
                                                          Provider<TaskModelParser> sessionManagerProvider,
                                                          Provider<TaskData> configStoreProvider,
                                                          Provider<ResourceManager> loggerProvider) {
        return new TaskScreenMembersInjector(eventBusProvider, trackerProvider, sessionManagerProvider, configStoreProvider, loggerProvider);
    }

    /**
     * Takes the Provider itself rather than an instance, so no ActionOperation is obtained during
     * injection.
     */
    public static void inject(TaskInfoManager instance, Provider<ActionOperation> actionOperationProvider) {
        instance.actionOperationProvider = actionOperationProvider;
    }

    /**
     * The other overloads each store one instance that was already obtained. The fields are
     * assigned directly, so TaskInfoManager must keep them visible to this package.
     */
    public static void inject(TaskInfoManager instance, SyncHttpOperationQueue syncHttpOperationQueue) {
        instance.operationQueue = syncHttpOperationQueue;
    }

    public static void inject(TaskInfoManager instance, TaskModelParser taskModelParser) {
        instance.taskModelParser = taskModelParser;
    }

    public static void inject(TaskInfoManager instance, TaskData studyManager) {
        instance.taskData = studyManager;
    }

    public static void inject(TaskInfoManager instance, ResourceManager resourceManager) {
        instance.resourceManager = resourceManager;
    }

    @Override
    public void injectMembers(TaskInfoManager instance) {
        // Passing eventBusProvider without get() selects the Provider overload. The remaining
        // calls invoke get() now, and whether each returns a new or a shared instance depends on
        // how that Provider is bound.
        inject(instance, eventBusProvider);
        inject(instance, trackerProvider.get());
        inject(instance, sessionManagerProvider.get());
        inject(instance, configStoreProvider.get());
        inject(instance, loggerProvider.get());
    }
}
