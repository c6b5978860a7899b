/*
 * Populates a ScreenFilter's context, profile, device helper and logger from four providers by
 * writing its package fields. isAllowed dereferences device and profile, so the filter must pass
 * through injectMembers, or the static inject methods, before use. create is only a static form of
 * the constructor.
 */
package com.zalviria.sdk;

import dagger.MembersInjector;
import javax.inject.Provider;
import android.content.Context;

import com.zalviria.sdk.log.Logger;

public final class ScreenFilterFactory implements MembersInjector<ScreenFilter> {
    private final Provider<Context> contextProvider;
    private final Provider<StudyProfile> profileProvider;
    private final Provider<DeviceUtils> deviceProvider;
    private final Provider<Logger> loggerProvider;

    public ScreenFilterFactory(Provider<Context> contextProvider, Provider<StudyProfile> profileProvider, Provider<DeviceUtils> deviceProvider, Provider<Logger> loggerProvider) {
        this.contextProvider = contextProvider;
        this.profileProvider = profileProvider;
        this.deviceProvider = deviceProvider;
        this.loggerProvider = loggerProvider;
    }

    public static MembersInjector<ScreenFilter> create(Provider<Context> contextProvider, Provider<StudyProfile> profileProvider, Provider<DeviceUtils> deviceProvider, Provider<Logger> loggerProvider) {
        return new ScreenFilterFactory(contextProvider, profileProvider, deviceProvider, loggerProvider);
    }

    public static void injectContext(ScreenFilter instance, Context context) {
        instance.context = context;
    }

    public static void injectProfile(ScreenFilter instance, StudyProfile profile) {
        instance.profile = profile;
    }

    public static void injectDevice(ScreenFilter instance, DeviceUtils device) {
        instance.device = device;
    }

    public static void injectLogger(ScreenFilter instance, Logger logger) {
        instance.logger = logger;
    }

    @Override
    public void injectMembers(ScreenFilter instance) {
        // Calls get() once per provider on each call. A second injectMembers on the same filter
        // overwrites all four fields with fresh provider results.
        injectContext(instance, this.contextProvider.get());
        injectProfile(instance, this.profileProvider.get());
        injectDevice(instance, this.deviceProvider.get());
        injectLogger(instance, this.loggerProvider.get());
    }
}
