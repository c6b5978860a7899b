/*
 * Produces a FaceTimeManager on each get() by fetching a members injector from the provider and
 * passing it to FacetimeModule, which builds a new manager and injects it. The static provide
 * method can be called without a factory instance and rejects a null result from the module.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.zalviria.sdk.facetime.FaceTimeManager;

public final class FaceTimeManagerFactory implements Factory<FaceTimeManager> {
    private final FacetimeModule module;
    private final Provider<MembersInjector<FaceTimeManager>> provider;

    public FaceTimeManagerFactory(FacetimeModule module, Provider<MembersInjector<FaceTimeManager>> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static FaceTimeManagerFactory create(FacetimeModule module, Provider<MembersInjector<FaceTimeManager>> provider) {
        return new FaceTimeManagerFactory(module, provider);
    }

    public static FaceTimeManager provideFaceTimeManager(FacetimeModule facetimeModule, MembersInjector<FaceTimeManager> membersInjector) {
        // Preconditions.checkNotNull throws a NullPointerException carrying this message when the
        // module returns null, rather than handing null to the caller.
        return Preconditions.checkNotNull(facetimeModule.provideFaceTimeManager(membersInjector), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FaceTimeManager get() {
        return provideFaceTimeManager(this.module, this.provider.get());
    }
}
