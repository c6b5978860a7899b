/*
 * Dagger factory that produces a TaskChronometer. get obtains a MembersInjector<TaskChronometer>
 * from the provider and passes it to CoordinatorModule.provideNavigationTimer. A null result is
 * rejected with an exception.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ModelProvider implements Factory<TaskChronometer> {
    private final CoordinatorModule module;

    private final Provider<MembersInjector<TaskChronometer>> provider;

    public ModelProvider(CoordinatorModule coordinatorModule, Provider<MembersInjector<TaskChronometer>> provider) {
        this.module = coordinatorModule;
        this.provider = provider;
    }

    public static ModelProvider create(CoordinatorModule coordinatorModule, Provider<MembersInjector<TaskChronometer>> provider) {
        return new ModelProvider(coordinatorModule, provider);
    }

    /**
     * Static form used both by get and directly, so the null check applies on either path.
     */
    public static TaskChronometer provideModel(CoordinatorModule coordinatorModule, MembersInjector<TaskChronometer> membersInjector) {
        return Preconditions.checkNotNull(coordinatorModule.provideNavigationTimer(membersInjector), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TaskChronometer get() {
        // provideNavigationTimer is called again on every get. Whether callers share one
        // TaskChronometer depends on that module method and on how this factory is scoped.
        return provideModel(this.module, this.provider.get());
    }
}
