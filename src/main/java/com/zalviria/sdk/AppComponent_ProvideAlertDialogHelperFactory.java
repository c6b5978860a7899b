package com.zalviria.sdk;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory over AppComponent#provideAlertDialogHelper: each get() builds a new AlertDialogHelper and runs the injector from the provider on it.
 */
public final class AppComponent_ProvideAlertDialogHelperFactory implements Factory<AlertDialogHelper> {
    private final AppComponent module;

    private final Provider<MembersInjector<AlertDialogHelper>> injectorProvider;

    public AppComponent_ProvideAlertDialogHelperFactory(AppComponent module, Provider<MembersInjector<AlertDialogHelper>> injectorProvider) {
        this.module = module;
        this.injectorProvider = injectorProvider;
    }

    @Override
    public AlertDialogHelper get() {
        return provide(module, injectorProvider.get());
    }

    public static AppComponent_ProvideAlertDialogHelperFactory create(AppComponent module, Provider<MembersInjector<AlertDialogHelper>> injectorProvider) {
        return new AppComponent_ProvideAlertDialogHelperFactory(module, injectorProvider);
    }

    public static AlertDialogHelper provide(AppComponent module, MembersInjector<AlertDialogHelper> injector) {
        return Preconditions.checkNotNull(module.provideAlertDialogHelper(injector), "Cannot return null from a non-@Nullable @Provides method");
    }
}
