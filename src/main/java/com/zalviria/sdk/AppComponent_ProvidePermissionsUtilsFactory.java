package com.zalviria.sdk;

import android.content.Context;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory over AppComponent#providePermissionsUtils: each get() builds a new PermissionsUtils and runs the injector from the provider on it.
 */
public final class AppComponent_ProvidePermissionsUtilsFactory implements Factory<PermissionsUtils> {
    private final AppComponent module;

    private final Provider<MembersInjector<PermissionsUtils>> injectorProvider;

    private final Provider<Context> contextProvider;

    public AppComponent_ProvidePermissionsUtilsFactory(AppComponent module, Provider<MembersInjector<PermissionsUtils>> injectorProvider, Provider<Context> contextProvider) {
        this.module = module;
        this.injectorProvider = injectorProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public PermissionsUtils get() {
        return provide(module, injectorProvider.get(), contextProvider.get());
    }

    public static AppComponent_ProvidePermissionsUtilsFactory create(AppComponent module, Provider<MembersInjector<PermissionsUtils>> injectorProvider, Provider<Context> contextProvider) {
        return new AppComponent_ProvidePermissionsUtilsFactory(module, injectorProvider, contextProvider);
    }

    public static PermissionsUtils provide(AppComponent module, MembersInjector<PermissionsUtils> injector, Context context) {
        return Preconditions.checkNotNull(module.providePermissionsUtils(injector, context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
