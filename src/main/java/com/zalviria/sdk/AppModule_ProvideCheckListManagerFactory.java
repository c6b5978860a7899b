package com.zalviria.sdk;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory over AppModule#provideCheckListManager: each get() builds a new CheckListManager and runs the injector from the provider on it.
 */
public final class AppModule_ProvideCheckListManagerFactory implements Factory<CheckListManager> {
    private final AppModule module;

    private final Provider<MembersInjector<CheckListManager>> injectorProvider;

    public AppModule_ProvideCheckListManagerFactory(AppModule module, Provider<MembersInjector<CheckListManager>> injectorProvider) {
        this.module = module;
        this.injectorProvider = injectorProvider;
    }

    @Override
    public CheckListManager get() {
        return provide(module, injectorProvider.get());
    }

    public static AppModule_ProvideCheckListManagerFactory create(AppModule module, Provider<MembersInjector<CheckListManager>> injectorProvider) {
        return new AppModule_ProvideCheckListManagerFactory(module, injectorProvider);
    }

    public static CheckListManager provide(AppModule module, MembersInjector<CheckListManager> injector) {
        return Preconditions.checkNotNull(module.provideCheckListManager(injector), "Cannot return null from a non-@Nullable @Provides method");
    }
}
