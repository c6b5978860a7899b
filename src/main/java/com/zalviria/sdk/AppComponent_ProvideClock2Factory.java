package com.zalviria.sdk;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory over AppComponent#provideClock2: each get() builds a new Clock and runs the injector from the provider on it.
 */
public final class AppComponent_ProvideClock2Factory implements Factory<Clock> {
    private final AppComponent module;

    private final Provider<MembersInjector<Clock>> injectorProvider;

    public AppComponent_ProvideClock2Factory(AppComponent module, Provider<MembersInjector<Clock>> injectorProvider) {
        this.module = module;
        this.injectorProvider = injectorProvider;
    }

    @Override
    public Clock get() {
        return provide(module, injectorProvider.get());
    }

    public static AppComponent_ProvideClock2Factory create(AppComponent module, Provider<MembersInjector<Clock>> injectorProvider) {
        return new AppComponent_ProvideClock2Factory(module, injectorProvider);
    }

    public static Clock provide(AppComponent module, MembersInjector<Clock> injector) {
        return Preconditions.checkNotNull(module.provideClock2(injector), "Cannot return null from a non-@Nullable @Provides method");
    }
}
