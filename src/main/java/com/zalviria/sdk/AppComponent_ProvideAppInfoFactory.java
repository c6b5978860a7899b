package com.zalviria.sdk;

import android.content.Context;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory over AppComponent#provideAppInfo: each get() builds a new AppInfo and runs the injector from the provider on it.
 */
public final class AppComponent_ProvideAppInfoFactory implements Factory<AppInfo> {
    private final AppComponent module;

    private final Provider<MembersInjector<AppInfo>> injectorProvider;

    private final Provider<Context> contextProvider;

    public AppComponent_ProvideAppInfoFactory(AppComponent module, Provider<MembersInjector<AppInfo>> injectorProvider, Provider<Context> contextProvider) {
        this.module = module;
        this.injectorProvider = injectorProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public AppInfo get() {
        return provide(module, injectorProvider.get(), contextProvider.get());
    }

    public static AppComponent_ProvideAppInfoFactory create(AppComponent module, Provider<MembersInjector<AppInfo>> injectorProvider, Provider<Context> contextProvider) {
        return new AppComponent_ProvideAppInfoFactory(module, injectorProvider, contextProvider);
    }

    public static AppInfo provide(AppComponent module, MembersInjector<AppInfo> injector, Context context) {
        return Preconditions.checkNotNull(module.provideAppInfo(injector, context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
