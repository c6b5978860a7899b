/*
 * Yields a new InterceptManager from each get(): it takes a MembersInjector from its provider and
 * lets InterceptModule construct the manager and inject it. The static provide method does the
 * same work for callers that hold a module and an injector directly.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.zalviria.sdk.intercept.InterceptManager;

public final class InterceptManagerFactory implements Factory<InterceptManager> {
    private final InterceptModule module;
    private final Provider<MembersInjector<InterceptManager>> provider;

    public InterceptManagerFactory(InterceptModule module, Provider<MembersInjector<InterceptManager>> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static InterceptManagerFactory create(InterceptModule module, Provider<MembersInjector<InterceptManager>> provider) {
        return new InterceptManagerFactory(module, provider);
    }

    public static InterceptManager provideInterceptManager(InterceptModule interceptModule, MembersInjector<InterceptManager> membersInjector) {
        // Throws a NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(interceptModule.provideInterceptManager(membersInjector), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public InterceptManager get() {
        return provideInterceptManager(this.module, this.provider.get());
    }
}
