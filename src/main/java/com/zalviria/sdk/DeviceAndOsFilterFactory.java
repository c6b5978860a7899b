/*
 * Supplies a DeviceAndOsFilter with its context, profile, device helper and logger by assigning
 * its package fields from four providers. The filter's isAllowed reads profile and device, so
 * injectMembers must run on an instance before it is asked. The static inject methods each set one
 * field and work without a factory instance; create just calls the constructor.
 */
package com.zalviria.sdk;

import dagger.MembersInjector;
import javax.inject.Provider;
import android.content.Context;

import com.zalviria.sdk.log.Logger;

public final class DeviceAndOsFilterFactory implements MembersInjector<DeviceAndOsFilter> {
    private final Provider<Context> contextProvider;
    private final Provider<StudyProfile> profileProvider;
    private final Provider<DeviceUtils> deviceProvider;
    private final Provider<Logger> loggerProvider;

    public DeviceAndOsFilterFactory(Provider<Context> contextProvider, Provider<StudyProfile> profileProvider, Provider<DeviceUtils> deviceProvider, Provider<Logger> loggerProvider) {
        this.contextProvider = contextProvider;
        this.profileProvider = profileProvider;
        this.deviceProvider = deviceProvider;
        this.loggerProvider = loggerProvider;
    }

    public static MembersInjector<DeviceAndOsFilter> create(Provider<Context> contextProvider, Provider<StudyProfile> profileProvider, Provider<DeviceUtils> deviceProvider, Provider<Logger> loggerProvider) {
        return new DeviceAndOsFilterFactory(contextProvider, profileProvider, deviceProvider, loggerProvider);
    }

    public static void injectContext(DeviceAndOsFilter instance, Context context) {
        instance.context = context;
    }

    public static void injectProfile(DeviceAndOsFilter instance, StudyProfile profile) {
        instance.profile = profile;
    }

    public static void injectLogger(DeviceAndOsFilter instance, Logger logger) {
        instance.logger = logger;
    }

    public static void injectDevice(DeviceAndOsFilter instance, DeviceUtils device) {
        instance.device = device;
    }

    @Override
    public void injectMembers(DeviceAndOsFilter instance) {
        // Pulls one value from each provider per call and assigns it as is, so a provider that
        // returns null leaves that field null.
        injectContext(instance, this.contextProvider.get());
        injectProfile(instance, this.profileProvider.get());
        injectDevice(instance, this.deviceProvider.get());
        injectLogger(instance, this.loggerProvider.get());
    }
}
