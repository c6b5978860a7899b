package com.zalviria.sdk;

import android.content.Context;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory over AppComponent#provideDeviceUtils: each get() builds a new DeviceUtils and runs the injector from the provider on it.
 */
public final class AppComponent_ProvideDeviceUtilsFactory implements Factory<DeviceUtils> {
    private final AppComponent module;

    private final Provider<MembersInjector<DeviceUtils>> injectorProvider;

    private final Provider<Context> contextProvider;

    public AppComponent_ProvideDeviceUtilsFactory(AppComponent module, Provider<MembersInjector<DeviceUtils>> injectorProvider, Provider<Context> contextProvider) {
        this.module = module;
        this.injectorProvider = injectorProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public DeviceUtils get() {
        return provide(module, injectorProvider.get(), contextProvider.get());
    }

    public static AppComponent_ProvideDeviceUtilsFactory create(AppComponent module, Provider<MembersInjector<DeviceUtils>> injectorProvider, Provider<Context> contextProvider) {
        return new AppComponent_ProvideDeviceUtilsFactory(module, injectorProvider, contextProvider);
    }

    public static DeviceUtils provide(AppComponent module, MembersInjector<DeviceUtils> injector, Context context) {
        return Preconditions.checkNotNull(module.provideDeviceUtils(injector, context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
