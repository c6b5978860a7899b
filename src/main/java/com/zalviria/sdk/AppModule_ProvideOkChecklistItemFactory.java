package com.zalviria.sdk;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.zalviria.sdk.checklist.ok.OkCheckStep;

/**
 * Factory over AppModule#provideOkChecklistItem: each get() builds a new OkCheckStep and runs the injector from the provider on it.
 */
public final class AppModule_ProvideOkChecklistItemFactory implements Factory<OkCheckStep> {
    private final AppModule module;

    private final Provider<MembersInjector<OkCheckStep>> injectorProvider;

    public AppModule_ProvideOkChecklistItemFactory(AppModule module, Provider<MembersInjector<OkCheckStep>> injectorProvider) {
        this.module = module;
        this.injectorProvider = injectorProvider;
    }

    @Override
    public OkCheckStep get() {
        return provide(module, injectorProvider.get());
    }

    public static AppModule_ProvideOkChecklistItemFactory create(AppModule module, Provider<MembersInjector<OkCheckStep>> injectorProvider) {
        return new AppModule_ProvideOkChecklistItemFactory(module, injectorProvider);
    }

    public static OkCheckStep provide(AppModule module, MembersInjector<OkCheckStep> injector) {
        return Preconditions.checkNotNull(module.provideOkChecklistItem(injector), "Cannot return null from a non-@Nullable @Provides method");
    }
}
