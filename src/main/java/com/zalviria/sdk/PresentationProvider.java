/*
 * Dagger factory that produces a TaskElapsedTimeManager. get obtains a
 * MembersInjector<TaskElapsedTimeManager> from the provider and passes it to
 * CoordinatorModule.provideTaskController. A null result is rejected with an exception.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PresentationProvider implements Factory<TaskElapsedTimeManager> {
    private final CoordinatorModule module;

    private final Provider<MembersInjector<TaskElapsedTimeManager>> provider;

    public PresentationProvider(CoordinatorModule coordinatorModule, Provider<MembersInjector<TaskElapsedTimeManager>> provider) {
        this.module = coordinatorModule;
        this.provider = provider;
    }

    public static PresentationProvider create(CoordinatorModule coordinatorModule, Provider<MembersInjector<TaskElapsedTimeManager>> provider) {
        return new PresentationProvider(coordinatorModule, provider);
    }

    /**
     * Static form shared by get and direct callers, so a null from provideTaskController throws on
     * either path.
     */
    public static TaskElapsedTimeManager providePresentation(CoordinatorModule coordinatorModule, MembersInjector<TaskElapsedTimeManager> membersInjector) {
        return Preconditions.checkNotNull(coordinatorModule.provideTaskController(membersInjector), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TaskElapsedTimeManager get() {
        // The module method is invoked on every get. Whether instances are shared is decided by
        // that method or by the scoping around this factory.
        return providePresentation(this.module, this.provider.get());
    }
}
