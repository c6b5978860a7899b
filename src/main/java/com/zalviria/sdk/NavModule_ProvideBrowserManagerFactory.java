package com.zalviria.sdk;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.zalviria.sdk.browser.InnerBrowserManager;

/**
 * Factory over NavModule#provideBrowserManager: each get() builds a new InnerBrowserManager and runs the injector from the provider on it.
 */
public final class NavModule_ProvideBrowserManagerFactory implements Factory<InnerBrowserManager> {
    private final NavModule module;

    private final Provider<MembersInjector<InnerBrowserManager>> injectorProvider;

    public NavModule_ProvideBrowserManagerFactory(NavModule module, Provider<MembersInjector<InnerBrowserManager>> injectorProvider) {
        this.module = module;
        this.injectorProvider = injectorProvider;
    }

    @Override
    public InnerBrowserManager get() {
        return provide(module, injectorProvider.get());
    }

    public static NavModule_ProvideBrowserManagerFactory create(NavModule module, Provider<MembersInjector<InnerBrowserManager>> injectorProvider) {
        return new NavModule_ProvideBrowserManagerFactory(module, injectorProvider);
    }

    public static InnerBrowserManager provide(NavModule module, MembersInjector<InnerBrowserManager> injector) {
        return Preconditions.checkNotNull(module.provideBrowserManager(injector), "Cannot return null from a non-@Nullable @Provides method");
    }
}
