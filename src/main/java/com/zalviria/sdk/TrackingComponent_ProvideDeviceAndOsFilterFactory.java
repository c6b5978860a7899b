package com.zalviria.sdk;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory over TrackingComponent#provideDeviceAndOsFilter: each get() builds a new DeviceAndOsFilter and runs the injector from the provider on it.
 */
public final class TrackingComponent_ProvideDeviceAndOsFilterFactory implements Factory<DeviceAndOsFilter> {
    private final TrackingComponent module;

    private final Provider<MembersInjector<DeviceAndOsFilter>> injectorProvider;

    public TrackingComponent_ProvideDeviceAndOsFilterFactory(TrackingComponent module, Provider<MembersInjector<DeviceAndOsFilter>> injectorProvider) {
        this.module = module;
        this.injectorProvider = injectorProvider;
    }

    @Override
    public DeviceAndOsFilter get() {
        return provide(module, injectorProvider.get());
    }

    public static TrackingComponent_ProvideDeviceAndOsFilterFactory create(TrackingComponent module, Provider<MembersInjector<DeviceAndOsFilter>> injectorProvider) {
        return new TrackingComponent_ProvideDeviceAndOsFilterFactory(module, injectorProvider);
    }

    public static DeviceAndOsFilter provide(TrackingComponent module, MembersInjector<DeviceAndOsFilter> injector) {
        return Preconditions.checkNotNull(module.provideDeviceAndOsFilter(injector), "Cannot return null from a non-@Nullable @Provides method");
    }
}
