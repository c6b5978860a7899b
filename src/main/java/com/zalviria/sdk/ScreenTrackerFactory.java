/*
 * Dagger factory whose get returns a new NavigationManager each time. Each one is built by
 * AppModule3.provideNavigationManager with an injector freshly taken from the provider.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ScreenTrackerFactory implements Factory {
    private final AppModule3 module;
    private final Provider<MembersInjector<NavigationManager>> injectorProvider;

    public ScreenTrackerFactory(AppModule3 module, Provider<MembersInjector<NavigationManager>> injector) {
        this.module = module;
        this.injectorProvider = injector;
    }

    public static NavigationManager provideScreenTracker(
            AppModule3 module,
            MembersInjector<NavigationManager> injector) {
        // checkNotNull throws a NullPointerException carrying this message if the module returns
        // null, so callers of get never receive null.
        return Preconditions.checkNotNull(module.provideNavigationManager(injector), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ScreenTrackerFactory create(
            AppModule3 module,
            Provider<MembersInjector<NavigationManager>> injector) {
        return new ScreenTrackerFactory(module, injector);
    }

    public NavigationManager getScreenTracker() {
        // Same path as the static method, with the injector supplied by injectorProvider.
        return provideScreenTracker(module, injectorProvider.get());
    }

    @Override
    public Object get() {
        return getScreenTracker();
    }
}
