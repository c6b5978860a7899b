package com.zalviria.sdk;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.zalviria.sdk.checklist.media.MediaCheckStep;

/**
 * Factory over AppModule#provideMediaChecklistItem: each get() builds a new MediaCheckStep and runs the injector from the provider on it.
 */
public final class AppModule_ProvideMediaChecklistItemFactory implements Factory<MediaCheckStep> {
    private final AppModule module;

    private final Provider<MembersInjector<MediaCheckStep>> injectorProvider;

    public AppModule_ProvideMediaChecklistItemFactory(AppModule module, Provider<MembersInjector<MediaCheckStep>> injectorProvider) {
        this.module = module;
        this.injectorProvider = injectorProvider;
    }

    @Override
    public MediaCheckStep get() {
        return provide(module, injectorProvider.get());
    }

    public static AppModule_ProvideMediaChecklistItemFactory create(AppModule module, Provider<MembersInjector<MediaCheckStep>> injectorProvider) {
        return new AppModule_ProvideMediaChecklistItemFactory(module, injectorProvider);
    }

    public static MediaCheckStep provide(AppModule module, MembersInjector<MediaCheckStep> injector) {
        return Preconditions.checkNotNull(module.provideMediaChecklistItem(injector), "Cannot return null from a non-@Nullable @Provides method");
    }
}
