package com.zalviria.sdk;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory over TrackingComponent#provideEnableFilter: each get() builds a new EnableFilter and runs the injector from the provider on it.
 */
public final class TrackingComponent_ProvideEnableFilterFactory implements Factory<EnableFilter> {
    private final TrackingComponent module;

    private final Provider<MembersInjector<EnableFilter>> injectorProvider;

    public TrackingComponent_ProvideEnableFilterFactory(TrackingComponent module, Provider<MembersInjector<EnableFilter>> injectorProvider) {
        this.module = module;
        this.injectorProvider = injectorProvider;
    }

    @Override
    public EnableFilter get() {
        return provide(module, injectorProvider.get());
    }

    public static TrackingComponent_ProvideEnableFilterFactory create(TrackingComponent module, Provider<MembersInjector<EnableFilter>> injectorProvider) {
        return new TrackingComponent_ProvideEnableFilterFactory(module, injectorProvider);
    }

    public static EnableFilter provide(TrackingComponent module, MembersInjector<EnableFilter> injector) {
        return Preconditions.checkNotNull(module.provideEnableFilter(injector), "Cannot return null from a non-@Nullable @Provides method");
    }
}
