package com.zalviria.sdk;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory over TrackingComponent#provideScreenFilter: each get() builds a new ScreenFilter and runs the injector from the provider on it.
 */
public final class TrackingComponent_ProvideScreenFilterFactory implements Factory<ScreenFilter> {
    private final TrackingComponent module;

    private final Provider<MembersInjector<ScreenFilter>> injectorProvider;

    public TrackingComponent_ProvideScreenFilterFactory(TrackingComponent module, Provider<MembersInjector<ScreenFilter>> injectorProvider) {
        this.module = module;
        this.injectorProvider = injectorProvider;
    }

    @Override
    public ScreenFilter get() {
        return provide(module, injectorProvider.get());
    }

    public static TrackingComponent_ProvideScreenFilterFactory create(TrackingComponent module, Provider<MembersInjector<ScreenFilter>> injectorProvider) {
        return new TrackingComponent_ProvideScreenFilterFactory(module, injectorProvider);
    }

    public static ScreenFilter provide(TrackingComponent module, MembersInjector<ScreenFilter> injector) {
        return Preconditions.checkNotNull(module.provideScreenFilter(injector), "Cannot return null from a non-@Nullable @Provides method");
    }
}
