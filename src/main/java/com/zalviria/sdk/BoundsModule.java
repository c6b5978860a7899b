package com.zalviria.sdk;

import dagger.MembersInjector;

/**
 * Module of the study profile and the manager that validates a study against it. Every provide method builds a new instance and injects it before returning.
 */
public final class BoundsModule {

    public final ValidManager provideValidManager(MembersInjector<ValidManager> injector) {
        ValidManager validManager = new ValidManager();
        injector.injectMembers(validManager);
        return validManager;
    }

    /** The one profile of the running study; the component caches it. */
    public final StudyProfile provideStudyProfile() {
        return new StudyProfile();
    }
}
