package com.zalviria.sdk;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory over AppComponent#provideSdkInfo: each get() builds a new ResourceCache and runs the injector from the provider on it.
 */
public final class AppComponent_ProvideSdkInfoFactory implements Factory<ResourceCache> {
    private final AppComponent module;

    private final Provider<MembersInjector<ResourceCache>> injectorProvider;

    public AppComponent_ProvideSdkInfoFactory(AppComponent module, Provider<MembersInjector<ResourceCache>> injectorProvider) {
        this.module = module;
        this.injectorProvider = injectorProvider;
    }

    @Override
    public ResourceCache get() {
        return provide(module, injectorProvider.get());
    }

    public static AppComponent_ProvideSdkInfoFactory create(AppComponent module, Provider<MembersInjector<ResourceCache>> injectorProvider) {
        return new AppComponent_ProvideSdkInfoFactory(module, injectorProvider);
    }

    public static ResourceCache provide(AppComponent module, MembersInjector<ResourceCache> injector) {
        return Preconditions.checkNotNull(module.provideSdkInfo(injector), "Cannot return null from a non-@Nullable @Provides method");
    }
}
