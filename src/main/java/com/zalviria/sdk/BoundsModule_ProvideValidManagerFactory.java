package com.zalviria.sdk;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory over BoundsModule#provideValidManager: each get() builds a new ValidManager and runs the injector from the provider on it.
 */
public final class BoundsModule_ProvideValidManagerFactory implements Factory<ValidManager> {
    private final BoundsModule module;

    private final Provider<MembersInjector<ValidManager>> injectorProvider;

    public BoundsModule_ProvideValidManagerFactory(BoundsModule module, Provider<MembersInjector<ValidManager>> injectorProvider) {
        this.module = module;
        this.injectorProvider = injectorProvider;
    }

    @Override
    public ValidManager get() {
        return provide(module, injectorProvider.get());
    }

    public static BoundsModule_ProvideValidManagerFactory create(BoundsModule module, Provider<MembersInjector<ValidManager>> injectorProvider) {
        return new BoundsModule_ProvideValidManagerFactory(module, injectorProvider);
    }

    public static ValidManager provide(BoundsModule module, MembersInjector<ValidManager> injector) {
        return Preconditions.checkNotNull(module.provideValidManager(injector), "Cannot return null from a non-@Nullable @Provides method");
    }
}
