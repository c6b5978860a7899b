/*
 * Dagger factory for TimelineCallback, backed by AppModule3.provideRequestBuilder. The static
 * provideRequestBuilder builds one directly from a given injector, while create returns a factory
 * bound to an injector provider.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Every get creates and injects a new TimelineCallback; nothing is reused.
 */
public final class RequestBuilderFactory implements Factory {
    private final AppModule3 module;
    private final Provider<MembersInjector<TimelineCallback>> injectorProvider;

    public RequestBuilderFactory(AppModule3 module, Provider<MembersInjector<TimelineCallback>> injector) {
        this.module = module;
        this.injectorProvider = injector;
    }

    public static TimelineCallback provideRequestBuilder(AppModule3 module, MembersInjector<TimelineCallback> injector) {
        return Preconditions.checkNotNull(module.provideRequestBuilder(injector), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static RequestBuilderFactory create(
            AppModule3 module,
            Provider<MembersInjector<TimelineCallback>> injector) {
        return new RequestBuilderFactory(module, injector);
    }

    public TimelineCallback getRequestBuilder() {
        // The injector is fetched from its provider on every call, before the module constructs
        // and injects the object.
        return provideRequestBuilder(module, injectorProvider.get());
    }

    @Override
    public Object get() {
        return getRequestBuilder();
    }
}
