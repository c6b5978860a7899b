/*
 * Dagger module whose provide methods each build a new object with its no-argument constructor,
 * run the supplied MembersInjector on it and return it. It covers the three task-type
 * coordinators, the CoordinatorSelector, the AppCloseDetector, the navigation TaskChronometer and
 * the TaskElapsedTimeManager. The module keeps no state, so every call yields a distinct instance.
 * The provider factories shown call these methods and reject a null result, which these bodies
 * never return.
 */
package com.zalviria.sdk;

import kotlin.jvm.internal.Intrinsics;
import dagger.MembersInjector;

public final class CoordinatorModule {

    public final QuestionnaireScreen provideTiCoordinator(MembersInjector<QuestionnaireScreen> injector) {
        // Throws an exception naming the parameter when injector is null, before any object is
        // built.
        Intrinsics.checkNotNullParameter(injector, "injector");
        QuestionnaireScreen coordinator = new QuestionnaireScreen();
        // The object is injected before it is returned, so the caller receives it with its fields
        // set and with any hook the injector runs, such as onInjected for coordinators, already
        // done.
        injector.injectMembers(coordinator);
        return coordinator;
    }

    public final ActivityFinisher provideTbCoordinator(MembersInjector<ActivityFinisher> injector) {
        Intrinsics.checkNotNullParameter(injector, "injector");
        ActivityFinisher coordinator = new ActivityFinisher();
        injector.injectMembers(coordinator);
        return coordinator;
    }

    public final ResourceDownloadScreen provideTbmCoordinator(MembersInjector<ResourceDownloadScreen> injector) {
        Intrinsics.checkNotNullParameter(injector, "injector");
        ResourceDownloadScreen coordinator = new ResourceDownloadScreen();
        injector.injectMembers(coordinator);
        return coordinator;
    }

    public final CoordinatorSelector provideCoordinatorSelector(MembersInjector<CoordinatorSelector> injector) {
        Intrinsics.checkNotNullParameter(injector, "injector");
        CoordinatorSelector coordinatorSelector = new CoordinatorSelector();
        injector.injectMembers(coordinatorSelector);
        return coordinatorSelector;
    }

    public final AppCloseDetector provideAppCloseDetector(MembersInjector<AppCloseDetector> injector) {
        Intrinsics.checkNotNullParameter(injector, "injector");
        AppCloseDetector appCloseDetector = new AppCloseDetector();
        injector.injectMembers(appCloseDetector);
        return appCloseDetector;
    }

    public final TaskChronometer provideNavigationTimer(MembersInjector<TaskChronometer> injector) {
        Intrinsics.checkNotNullParameter(injector, "injector");
        TaskChronometer navigationTimer = new TaskChronometer();
        injector.injectMembers(navigationTimer);
        return navigationTimer;
    }

    public final TaskElapsedTimeManager provideTaskController(MembersInjector<TaskElapsedTimeManager> injector) {
        Intrinsics.checkNotNullParameter(injector, "injector");
        TaskElapsedTimeManager taskController = new TaskElapsedTimeManager();
        injector.injectMembers(taskController);
        return taskController;
    }

}
