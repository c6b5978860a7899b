package com.zalviria.sdk;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory over TrackingComponent#provideCookieFilter: each get() builds a new CookieFilter and runs the injector from the provider on it.
 */
public final class TrackingComponent_ProvideCookieFilterFactory implements Factory<CookieFilter> {
    private final TrackingComponent module;

    private final Provider<MembersInjector<CookieFilter>> injectorProvider;

    public TrackingComponent_ProvideCookieFilterFactory(TrackingComponent module, Provider<MembersInjector<CookieFilter>> injectorProvider) {
        this.module = module;
        this.injectorProvider = injectorProvider;
    }

    @Override
    public CookieFilter get() {
        return provide(module, injectorProvider.get());
    }

    public static TrackingComponent_ProvideCookieFilterFactory create(TrackingComponent module, Provider<MembersInjector<CookieFilter>> injectorProvider) {
        return new TrackingComponent_ProvideCookieFilterFactory(module, injectorProvider);
    }

    public static CookieFilter provide(TrackingComponent module, MembersInjector<CookieFilter> injector) {
        return Preconditions.checkNotNull(module.provideCookieFilter(injector), "Cannot return null from a non-@Nullable @Provides method");
    }
}
