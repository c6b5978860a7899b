/*
 * Dagger factory returning a newly built and injected TaskQueue on every get. Each one is created
 * by AppModule3.provideTaskQueue with an injector fetched from the provider.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class TaskQueueFactory implements Factory {
    private final AppModule3 module;
    private final Provider<MembersInjector<TaskQueue>> injectorProvider;

    public TaskQueueFactory(AppModule3 module, Provider<MembersInjector<TaskQueue>> injector) {
        this.module = module;
        this.injectorProvider = injector;
    }

    public static TaskQueue provideTaskQueue(AppModule3 module, MembersInjector<TaskQueue> injector) {
        // If the module returned null, checkNotNull would throw a NullPointerException carrying
        // this message rather than hand null to callers.
        return Preconditions.checkNotNull(module.provideTaskQueue(injector), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static TaskQueueFactory create(
            AppModule3 module,
            Provider<MembersInjector<TaskQueue>> injector) {
        return new TaskQueueFactory(module, injector);
    }

    public TaskQueue getTaskQueue() {
        // One injector lookup per call.
        return provideTaskQueue(module, injectorProvider.get());
    }

    @Override
    public Object get() {
        return getTaskQueue();
    }
}
