package com.zalviria.sdk;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.zalviria.sdk.browser.BrowserStringsLoader;

/**
 * Factory over NavModule#provideBrowserSettings: each get() builds a new BrowserStringsLoader and runs the injector from the provider on it.
 */
public final class NavModule_ProvideBrowserSettingsFactory implements Factory<BrowserStringsLoader> {
    private final NavModule module;

    private final Provider<MembersInjector<BrowserStringsLoader>> injectorProvider;

    public NavModule_ProvideBrowserSettingsFactory(NavModule module, Provider<MembersInjector<BrowserStringsLoader>> injectorProvider) {
        this.module = module;
        this.injectorProvider = injectorProvider;
    }

    @Override
    public BrowserStringsLoader get() {
        return provide(module, injectorProvider.get());
    }

    public static NavModule_ProvideBrowserSettingsFactory create(NavModule module, Provider<MembersInjector<BrowserStringsLoader>> injectorProvider) {
        return new NavModule_ProvideBrowserSettingsFactory(module, injectorProvider);
    }

    public static BrowserStringsLoader provide(NavModule module, MembersInjector<BrowserStringsLoader> injector) {
        return Preconditions.checkNotNull(module.provideBrowserSettings(injector), "Cannot return null from a non-@Nullable @Provides method");
    }
}
