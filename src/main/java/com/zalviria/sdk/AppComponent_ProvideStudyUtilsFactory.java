package com.zalviria.sdk;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory over AppComponent#provideStudyUtils: each get() builds a new CheckListConfig and runs the injector from the provider on it.
 */
public final class AppComponent_ProvideStudyUtilsFactory implements Factory<CheckListConfig> {
    private final AppComponent module;

    private final Provider<MembersInjector<CheckListConfig>> injectorProvider;

    public AppComponent_ProvideStudyUtilsFactory(AppComponent module, Provider<MembersInjector<CheckListConfig>> injectorProvider) {
        this.module = module;
        this.injectorProvider = injectorProvider;
    }

    @Override
    public CheckListConfig get() {
        return provide(module, injectorProvider.get());
    }

    public static AppComponent_ProvideStudyUtilsFactory create(AppComponent module, Provider<MembersInjector<CheckListConfig>> injectorProvider) {
        return new AppComponent_ProvideStudyUtilsFactory(module, injectorProvider);
    }

    public static CheckListConfig provide(AppComponent module, MembersInjector<CheckListConfig> injector) {
        return Preconditions.checkNotNull(module.provideStudyUtils(injector), "Cannot return null from a non-@Nullable @Provides method");
    }
}
