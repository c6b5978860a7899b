package com.zalviria.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import java.util.List;

/**
 * Factory over TrackingComponent#provideFilters: each get() takes one instance of every filter
 * from its provider.
 */
public final class TrackingComponent_ProvideFiltersFactory implements Factory<List<Filter>> {
    private final TrackingComponent module;
    private final Provider<RandomFilter> randomFilterProvider;
    private final Provider<IpFilter> ipFilterProvider;
    private final Provider<DeviceAndOsFilter> deviceAndOsFilterProvider;
    private final Provider<EnableFilter> enableFilterProvider;
    private final Provider<ScreenFilter> screenFilterProvider;
    private final Provider<CookieFilter> cookieFilterProvider;

    public TrackingComponent_ProvideFiltersFactory(TrackingComponent module, Provider<RandomFilter> randomFilterProvider, Provider<IpFilter> ipFilterProvider, Provider<DeviceAndOsFilter> deviceAndOsFilterProvider, Provider<EnableFilter> enableFilterProvider, Provider<ScreenFilter> screenFilterProvider, Provider<CookieFilter> cookieFilterProvider) {
        this.module = module;
        this.randomFilterProvider = randomFilterProvider;
        this.ipFilterProvider = ipFilterProvider;
        this.deviceAndOsFilterProvider = deviceAndOsFilterProvider;
        this.enableFilterProvider = enableFilterProvider;
        this.screenFilterProvider = screenFilterProvider;
        this.cookieFilterProvider = cookieFilterProvider;
    }

    @Override
    public List<Filter> get() {
        return provide(module, randomFilterProvider.get(), ipFilterProvider.get(), deviceAndOsFilterProvider.get(), enableFilterProvider.get(), screenFilterProvider.get(), cookieFilterProvider.get());
    }

    public static TrackingComponent_ProvideFiltersFactory create(TrackingComponent module, Provider<RandomFilter> randomFilterProvider, Provider<IpFilter> ipFilterProvider, Provider<DeviceAndOsFilter> deviceAndOsFilterProvider, Provider<EnableFilter> enableFilterProvider, Provider<ScreenFilter> screenFilterProvider, Provider<CookieFilter> cookieFilterProvider) {
        return new TrackingComponent_ProvideFiltersFactory(module, randomFilterProvider, ipFilterProvider, deviceAndOsFilterProvider, enableFilterProvider, screenFilterProvider, cookieFilterProvider);
    }

    public static List<Filter> provide(TrackingComponent module, RandomFilter randomFilter, IpFilter ipFilter, DeviceAndOsFilter deviceAndOsFilter, EnableFilter enableFilter, ScreenFilter screenFilter, CookieFilter cookieFilter) {
        return Preconditions.checkNotNull(module.provideFilters(randomFilter, ipFilter, deviceAndOsFilter, enableFilter, screenFilter, cookieFilter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
