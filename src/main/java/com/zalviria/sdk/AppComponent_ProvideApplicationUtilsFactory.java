package com.zalviria.sdk;

import android.content.Context;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory over AppComponent#provideApplicationUtils: each get() builds a new ApplicationUtils and runs the injector from the provider on it.
 */
public final class AppComponent_ProvideApplicationUtilsFactory implements Factory<ApplicationUtils> {
    private final AppComponent module;

    private final Provider<MembersInjector<ApplicationUtils>> injectorProvider;

    private final Provider<Context> contextProvider;

    public AppComponent_ProvideApplicationUtilsFactory(AppComponent module, Provider<MembersInjector<ApplicationUtils>> injectorProvider, Provider<Context> contextProvider) {
        this.module = module;
        this.injectorProvider = injectorProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public ApplicationUtils get() {
        return provide(module, injectorProvider.get(), contextProvider.get());
    }

    public static AppComponent_ProvideApplicationUtilsFactory create(AppComponent module, Provider<MembersInjector<ApplicationUtils>> injectorProvider, Provider<Context> contextProvider) {
        return new AppComponent_ProvideApplicationUtilsFactory(module, injectorProvider, contextProvider);
    }

    public static ApplicationUtils provide(AppComponent module, MembersInjector<ApplicationUtils> injector, Context context) {
        return Preconditions.checkNotNull(module.provideApplicationUtils(injector, context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
