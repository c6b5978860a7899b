package com.zalviria.sdk;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.zalviria.sdk.checklist.permissions.PermissionsCheckStep;

/**
 * Factory over AppModule#providePermissionsChecklistItem: each get() builds a new PermissionsCheckStep and runs the injector from the provider on it.
 */
public final class AppModule_ProvidePermissionsChecklistItemFactory implements Factory<PermissionsCheckStep> {
    private final AppModule module;

    private final Provider<MembersInjector<PermissionsCheckStep>> injectorProvider;

    public AppModule_ProvidePermissionsChecklistItemFactory(AppModule module, Provider<MembersInjector<PermissionsCheckStep>> injectorProvider) {
        this.module = module;
        this.injectorProvider = injectorProvider;
    }

    @Override
    public PermissionsCheckStep get() {
        return provide(module, injectorProvider.get());
    }

    public static AppModule_ProvidePermissionsChecklistItemFactory create(AppModule module, Provider<MembersInjector<PermissionsCheckStep>> injectorProvider) {
        return new AppModule_ProvidePermissionsChecklistItemFactory(module, injectorProvider);
    }

    public static PermissionsCheckStep provide(AppModule module, MembersInjector<PermissionsCheckStep> injector) {
        return Preconditions.checkNotNull(module.providePermissionsChecklistItem(injector), "Cannot return null from a non-@Nullable @Provides method");
    }
}
