/*
 * Fills an EnableFilter's profile and logger fields from two providers. The filter's isAllowed
 * dereferences profile, so injection must happen first. create wraps the constructor, and the two
 * static inject methods each assign one field directly.
 */
package com.zalviria.sdk;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.zalviria.sdk.log.Logger;

public final class EnableFilterFactory implements MembersInjector<EnableFilter> {
    private final Provider<StudyProfile> profileProvider;
    private final Provider<Logger> loggerProvider;

    public EnableFilterFactory(Provider<StudyProfile> profileProvider, Provider<Logger> loggerProvider) {
        this.profileProvider = profileProvider;
        this.loggerProvider = loggerProvider;
    }

    public static MembersInjector<EnableFilter> create(Provider<StudyProfile> profileProvider, Provider<Logger> loggerProvider) {
        return new EnableFilterFactory(profileProvider, loggerProvider);
    }

    public static void injectProfile(EnableFilter instance, StudyProfile profile) {
        instance.profile = profile;
    }

    public static void injectLogger(EnableFilter instance, Logger logger) {
        instance.logger = logger;
    }

    @Override
    public void injectMembers(EnableFilter instance) {
        // Each provider's get() runs once per injectMembers call, profile before logger.
        injectProfile(instance, this.profileProvider.get());
        injectLogger(instance, this.loggerProvider.get());
    }
}
