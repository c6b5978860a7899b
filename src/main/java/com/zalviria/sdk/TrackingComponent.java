package com.zalviria.sdk;

import dagger.MembersInjector;
import java.util.ArrayList;
import java.util.List;

/**
 * Module of the filters that decide whether a study may run on this device. Every provide method builds a new instance and injects it before returning.
 */
public final class TrackingComponent {

    public final CookieFilter provideCookieFilter(MembersInjector<CookieFilter> injector) {
        CookieFilter cookieFilter = new CookieFilter(false);
        injector.injectMembers(cookieFilter);
        return cookieFilter;
    }

    public final RandomFilter provideRandomFilter(MembersInjector<RandomFilter> injector) {
        RandomFilter randomFilter = new RandomFilter();
        injector.injectMembers(randomFilter);
        return randomFilter;
    }

    public final IpFilter provideIpFilter(MembersInjector<IpFilter> injector) {
        IpFilter ipFilter = new IpFilter();
        injector.injectMembers(ipFilter);
        return ipFilter;
    }

    public final DeviceAndOsFilter provideDeviceAndOsFilter(MembersInjector<DeviceAndOsFilter> injector) {
        DeviceAndOsFilter deviceAndOsFilter = new DeviceAndOsFilter();
        injector.injectMembers(deviceAndOsFilter);
        return deviceAndOsFilter;
    }

    public final EnableFilter provideEnableFilter(MembersInjector<EnableFilter> injector) {
        EnableFilter enableFilter = new EnableFilter();
        injector.injectMembers(enableFilter);
        return enableFilter;
    }

    public final ScreenFilter provideScreenFilter(MembersInjector<ScreenFilter> injector) {
        ScreenFilter screenFilter = new ScreenFilter();
        injector.injectMembers(screenFilter);
        return screenFilter;
    }

    /**
     * The filters a study passes before it runs, in the order they are checked; the cookie filter
     * comes last.
     */
    public final List<Filter> provideFilters(RandomFilter randomFilter, IpFilter ipFilter, DeviceAndOsFilter deviceAndOsFilter, EnableFilter enableFilter, ScreenFilter screenFilter, CookieFilter cookieFilter) {
        List<Filter> filters = new ArrayList<>();
        filters.add(randomFilter);
        filters.add(ipFilter);
        filters.add(deviceAndOsFilter);
        filters.add(enableFilter);
        filters.add(screenFilter);
        filters.add(cookieFilter);
        return filters;
    }
}
