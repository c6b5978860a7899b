package com.zalviria.sdk;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.zalviria.sdk.browser.WebClient;

/**
 * Factory over NavModule#provideBrowserWebViewClient: each get() builds a new WebClient and runs the injector from the provider on it.
 */
public final class NavModule_ProvideBrowserWebViewClientFactory implements Factory<WebClient> {
    private final NavModule module;

    private final Provider<MembersInjector<WebClient>> injectorProvider;

    public NavModule_ProvideBrowserWebViewClientFactory(NavModule module, Provider<MembersInjector<WebClient>> injectorProvider) {
        this.module = module;
        this.injectorProvider = injectorProvider;
    }

    @Override
    public WebClient get() {
        return provide(module, injectorProvider.get());
    }

    public static NavModule_ProvideBrowserWebViewClientFactory create(NavModule module, Provider<MembersInjector<WebClient>> injectorProvider) {
        return new NavModule_ProvideBrowserWebViewClientFactory(module, injectorProvider);
    }

    public static WebClient provide(NavModule module, MembersInjector<WebClient> injector) {
        return Preconditions.checkNotNull(module.provideBrowserWebViewClient(injector), "Cannot return null from a non-@Nullable @Provides method");
    }
}
