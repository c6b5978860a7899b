package com.zalviria.sdk;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory over TrackingComponent#provideIpFilter: each get() builds a new IpFilter and runs the injector from the provider on it.
 */
public final class TrackingComponent_ProvideIpFilterFactory implements Factory<IpFilter> {
    private final TrackingComponent module;

    private final Provider<MembersInjector<IpFilter>> injectorProvider;

    public TrackingComponent_ProvideIpFilterFactory(TrackingComponent module, Provider<MembersInjector<IpFilter>> injectorProvider) {
        this.module = module;
        this.injectorProvider = injectorProvider;
    }

    @Override
    public IpFilter get() {
        return provide(module, injectorProvider.get());
    }

    public static TrackingComponent_ProvideIpFilterFactory create(TrackingComponent module, Provider<MembersInjector<IpFilter>> injectorProvider) {
        return new TrackingComponent_ProvideIpFilterFactory(module, injectorProvider);
    }

    public static IpFilter provide(TrackingComponent module, MembersInjector<IpFilter> injector) {
        return Preconditions.checkNotNull(module.provideIpFilter(injector), "Cannot return null from a non-@Nullable @Provides method");
    }
}
