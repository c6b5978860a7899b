package com.zalviria.sdk;

import android.content.Context;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects the members of DeviceUtils from the component's providers. Context, ApplicationUtils are taken for the component's wiring; DeviceUtils holds no field for them.
 */
public final class DeviceUtils_MembersInjector implements MembersInjector<DeviceUtils> {
    private final Provider<Context> contextProvider;
    private final Provider<ApplicationUtils> applicationUtilsProvider;

    public DeviceUtils_MembersInjector(Provider<Context> contextProvider, Provider<ApplicationUtils> applicationUtilsProvider) {
        this.contextProvider = contextProvider;
        this.applicationUtilsProvider = applicationUtilsProvider;
    }

    public static MembersInjector<DeviceUtils> create(Provider<Context> contextProvider, Provider<ApplicationUtils> applicationUtilsProvider) {
        return new DeviceUtils_MembersInjector(contextProvider, applicationUtilsProvider);
    }

    @Override
    public void injectMembers(DeviceUtils instance) {
    }
}
