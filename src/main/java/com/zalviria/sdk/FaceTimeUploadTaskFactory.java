/*
 * Builds a FaceTimeUploadTask on every get(). The injector provider is asked for a
 * MembersInjector, and FacetimeModule creates a fresh task and runs that injector on it. No
 * instance is cached, so two get() calls return two distinct tasks.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.zalviria.sdk.facetime.FaceTimeUploadTask;

public final class FaceTimeUploadTaskFactory implements Factory<FaceTimeUploadTask> {
    private final FacetimeModule module;
    private final Provider<MembersInjector<FaceTimeUploadTask>> provider;

    public FaceTimeUploadTaskFactory(FacetimeModule module, Provider<MembersInjector<FaceTimeUploadTask>> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static FaceTimeUploadTaskFactory create(FacetimeModule module, Provider<MembersInjector<FaceTimeUploadTask>> provider) {
        return new FaceTimeUploadTaskFactory(module, provider);
    }

    public static FaceTimeUploadTask provideFaceTimeUploadTask(FacetimeModule facetimeModule, MembersInjector<FaceTimeUploadTask> membersInjector) {
        // A null from the module becomes a NullPointerException with this message instead of a
        // null return.
        return Preconditions.checkNotNull(facetimeModule.provideFaceTimeUploadTask(membersInjector), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FaceTimeUploadTask get() {
        return provideFaceTimeUploadTask(this.module, this.provider.get());
    }
}
