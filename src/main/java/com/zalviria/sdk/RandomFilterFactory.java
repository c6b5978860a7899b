/*
 * Assigns the profile field of a RandomFilter from a provider; isAllowed needs it before it reads
 * the tiEach and tiOne values. create wraps the constructor, and injectProfile sets the field
 * directly without a factory instance.
 */
package com.zalviria.sdk;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RandomFilterFactory implements MembersInjector<RandomFilter> {
    private final Provider<StudyProfile> profileProvider;

    public RandomFilterFactory(Provider<StudyProfile> profileProvider) {
        this.profileProvider = profileProvider;
    }

    public static MembersInjector<RandomFilter> create(Provider<StudyProfile> profileProvider) {
        return new RandomFilterFactory(profileProvider);
    }

    public static void injectProfile(RandomFilter instance, StudyProfile profile) {
        instance.profile = profile;
    }

    @Override
    public void injectMembers(RandomFilter instance) {
        injectProfile(instance, this.profileProvider.get());
    }
}
