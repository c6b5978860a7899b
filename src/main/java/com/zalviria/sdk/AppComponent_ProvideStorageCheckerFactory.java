package com.zalviria.sdk;

import android.content.Context;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory over AppComponent#provideStorageChecker: each get() builds a new StorageChecker and runs the injector from the provider on it.
 */
public final class AppComponent_ProvideStorageCheckerFactory implements Factory<StorageChecker> {
    private final AppComponent module;

    private final Provider<MembersInjector<StorageChecker>> injectorProvider;

    private final Provider<Context> contextProvider;

    public AppComponent_ProvideStorageCheckerFactory(AppComponent module, Provider<MembersInjector<StorageChecker>> injectorProvider, Provider<Context> contextProvider) {
        this.module = module;
        this.injectorProvider = injectorProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public StorageChecker get() {
        return provide(module, injectorProvider.get(), contextProvider.get());
    }

    public static AppComponent_ProvideStorageCheckerFactory create(AppComponent module, Provider<MembersInjector<StorageChecker>> injectorProvider, Provider<Context> contextProvider) {
        return new AppComponent_ProvideStorageCheckerFactory(module, injectorProvider, contextProvider);
    }

    public static StorageChecker provide(AppComponent module, MembersInjector<StorageChecker> injector, Context context) {
        return Preconditions.checkNotNull(module.provideStorageChecker(injector, context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
