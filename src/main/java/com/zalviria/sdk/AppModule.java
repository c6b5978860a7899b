package com.zalviria.sdk;

import kotlin.jvm.internal.Intrinsics;
import dagger.MembersInjector;
import com.zalviria.sdk.checklist.storage.CheckStorageStep;
import com.zalviria.sdk.checklist.tutorial.TutorialPresenter;

/**
 * Provides the checklist steps: each call builds a new step and injects it before returning.
 */
public final class AppModule {

    public final CheckStorageStep provideCheckStorageStep(MembersInjector<CheckStorageStep> injector) {
        Intrinsics.checkNotNullParameter(injector, "injector");
        CheckStorageStep step = new CheckStorageStep();
        injector.injectMembers(step);
        return step;
    }

    public final TutorialPresenter provideTutorialPresenter(MembersInjector<TutorialPresenter> injector) {
        Intrinsics.checkNotNullParameter(injector, "injector");
        TutorialPresenter step = new TutorialPresenter();
        injector.injectMembers(step);
        return step;
    }
}
