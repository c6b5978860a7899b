package com.zalviria.sdk;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.zalviria.sdk.browser.BrowserChromeClient;

/**
 * Factory over NavModule#provideBrowserChromeClient: each get() builds a new BrowserChromeClient and runs the injector from the provider on it.
 */
public final class NavModule_ProvideBrowserChromeClientFactory implements Factory<BrowserChromeClient> {
    private final NavModule module;

    private final Provider<MembersInjector<BrowserChromeClient>> injectorProvider;

    public NavModule_ProvideBrowserChromeClientFactory(NavModule module, Provider<MembersInjector<BrowserChromeClient>> injectorProvider) {
        this.module = module;
        this.injectorProvider = injectorProvider;
    }

    @Override
    public BrowserChromeClient get() {
        return provide(module, injectorProvider.get());
    }

    public static NavModule_ProvideBrowserChromeClientFactory create(NavModule module, Provider<MembersInjector<BrowserChromeClient>> injectorProvider) {
        return new NavModule_ProvideBrowserChromeClientFactory(module, injectorProvider);
    }

    public static BrowserChromeClient provide(NavModule module, MembersInjector<BrowserChromeClient> injector) {
        return Preconditions.checkNotNull(module.provideBrowserChromeClient(injector), "Cannot return null from a non-@Nullable @Provides method");
    }
}
