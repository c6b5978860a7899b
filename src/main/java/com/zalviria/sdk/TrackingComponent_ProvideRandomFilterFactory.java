package com.zalviria.sdk;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory over TrackingComponent#provideRandomFilter: each get() builds a new RandomFilter and runs the injector from the provider on it.
 */
public final class TrackingComponent_ProvideRandomFilterFactory implements Factory<RandomFilter> {
    private final TrackingComponent module;

    private final Provider<MembersInjector<RandomFilter>> injectorProvider;

    public TrackingComponent_ProvideRandomFilterFactory(TrackingComponent module, Provider<MembersInjector<RandomFilter>> injectorProvider) {
        this.module = module;
        this.injectorProvider = injectorProvider;
    }

    @Override
    public RandomFilter get() {
        return provide(module, injectorProvider.get());
    }

    public static TrackingComponent_ProvideRandomFilterFactory create(TrackingComponent module, Provider<MembersInjector<RandomFilter>> injectorProvider) {
        return new TrackingComponent_ProvideRandomFilterFactory(module, injectorProvider);
    }

    public static RandomFilter provide(TrackingComponent module, MembersInjector<RandomFilter> injector) {
        return Preconditions.checkNotNull(module.provideRandomFilter(injector), "Cannot return null from a non-@Nullable @Provides method");
    }
}
