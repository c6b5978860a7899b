package com.zalviria.sdk;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory over AppComponent#provideScreenTracker: each get() builds a new ScreenTracker and runs the injector from the provider on it.
 */
public final class AppComponent_ProvideScreenTrackerFactory implements Factory<ScreenTracker> {
    private final AppComponent module;

    private final Provider<MembersInjector<ScreenTracker>> injectorProvider;

    public AppComponent_ProvideScreenTrackerFactory(AppComponent module, Provider<MembersInjector<ScreenTracker>> injectorProvider) {
        this.module = module;
        this.injectorProvider = injectorProvider;
    }

    @Override
    public ScreenTracker get() {
        return provide(module, injectorProvider.get());
    }

    public static AppComponent_ProvideScreenTrackerFactory create(AppComponent module, Provider<MembersInjector<ScreenTracker>> injectorProvider) {
        return new AppComponent_ProvideScreenTrackerFactory(module, injectorProvider);
    }

    public static ScreenTracker provide(AppComponent module, MembersInjector<ScreenTracker> injector) {
        return Preconditions.checkNotNull(module.provideScreenTracker(injector), "Cannot return null from a non-@Nullable @Provides method");
    }
}
