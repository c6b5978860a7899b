package com.zalviria.sdk;

import kotlin.jvm.internal.Intrinsics;
import dagger.MembersInjector;
import com.zalviria.sdk.checklist.media.MediaCheckStep;
import com.zalviria.sdk.checklist.permissions.PermissionsCheckStep;
import com.zalviria.sdk.checklist.ok.OkCheckStep;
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

    public final OkCheckStep provideOkChecklistItem(MembersInjector<OkCheckStep> injector) {
        OkCheckStep okCheckStep = new OkCheckStep();
        injector.injectMembers(okCheckStep);
        return okCheckStep;
    }

    public final PermissionsCheckStep providePermissionsChecklistItem(MembersInjector<PermissionsCheckStep> injector) {
        PermissionsCheckStep permissionsCheckStep = new PermissionsCheckStep();
        injector.injectMembers(permissionsCheckStep);
        return permissionsCheckStep;
    }

    public final MediaCheckStep provideMediaChecklistItem(MembersInjector<MediaCheckStep> injector) {
        MediaCheckStep mediaCheckStep = new MediaCheckStep();
        injector.injectMembers(mediaCheckStep);
        return mediaCheckStep;
    }

    public final CheckListManager provideCheckListManager(MembersInjector<CheckListManager> injector) {
        CheckListManager checkListManager = new CheckListManager();
        injector.injectMembers(checkListManager);
        return checkListManager;
    }
}
