/*
 * Fills the four package fields of a CookieFilter from providers, which is how that filter gets
 * the context, profile, clock and logger it reads. create only wraps the constructor. Each static
 * inject method assigns one field, so callers holding plain values can set fields one at a time.
 */
package com.zalviria.sdk;

import dagger.MembersInjector;
import javax.inject.Provider;
import android.content.Context;

import com.zalviria.sdk.log.Logger;

public final class CookieFilterFactory implements MembersInjector<CookieFilter> {
    private final Provider<Context> contextProvider;
    private final Provider<StudyProfile> profileProvider;
    private final Provider<Clock> clockProvider;
    private final Provider<Logger> loggerProvider;

    public CookieFilterFactory(Provider<Context> contextProvider, Provider<StudyProfile> profileProvider, Provider<Clock> clockProvider, Provider<Logger> loggerProvider) {
        this.contextProvider = contextProvider;
        this.profileProvider = profileProvider;
        this.clockProvider = clockProvider;
        this.loggerProvider = loggerProvider;
    }

    public static MembersInjector<CookieFilter> create(Provider<Context> contextProvider, Provider<StudyProfile> profileProvider, Provider<Clock> clockProvider, Provider<Logger> loggerProvider) {
        return new CookieFilterFactory(contextProvider, profileProvider, clockProvider, loggerProvider);
    }

    public static void injectContext(CookieFilter instance, Context context) {
        instance.context = context;
    }

    public static void injectProfile(CookieFilter instance, StudyProfile profile) {
        instance.profile = profile;
    }

    public static void injectLogger(CookieFilter instance, Logger logger) {
        instance.logger = logger;
    }

    public static void injectClock(CookieFilter instance, Clock clock) {
        instance.clock = clock;
    }

    @Override
    public void injectMembers(CookieFilter instance) {
        // Each provider's get() runs once per injectMembers call. The four assignments are
        // independent, so their order does not change the result.
        injectContext(instance, this.contextProvider.get());
        injectProfile(instance, this.profileProvider.get());
        injectClock(instance, this.clockProvider.get());
        injectLogger(instance, this.loggerProvider.get());
    }
}
