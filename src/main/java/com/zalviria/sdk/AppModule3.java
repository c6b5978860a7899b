/*
 * Builds SDK components by hand, then lets a Dagger MembersInjector fill their injectable fields.
 * Every provide method follows the same steps: reject a null injector, construct the object with
 * new, call injectMembers on it, and return it. As a result, each call yields a fresh, fully
 * injected instance. The per-type factory classes in this package call these methods, and the
 * module keeps no reference to anything it builds.
 */
package com.zalviria.sdk;

import kotlin.jvm.internal.Intrinsics;
import dagger.MembersInjector;
import android.content.Context;

public final class AppModule3 {
    public final Analytics provideAnalytics(MembersInjector<Analytics> membersInjector) {
        // checkNotNullParameter throws before construction when the injector is null, and the same
        // guard opens every provide method here.
        Intrinsics.checkNotNullParameter(membersInjector, "injector");
        Analytics analytics = new Analytics();
        membersInjector.injectMembers(analytics);
        return analytics;
    }

    /**
     * The context goes to the constructor, and injected fields are set only afterwards, so the
     * ActivityLauncher constructor can use context but none of its injected members.
     */
    public final ActivityLauncher provideActivityLauncher(MembersInjector<ActivityLauncher> membersInjector, Context context) {
        Intrinsics.checkNotNullParameter(membersInjector, "injector");
        Intrinsics.checkNotNullParameter(context, "context");
        ActivityLauncher activityLauncher = new ActivityLauncher(context);
        membersInjector.injectMembers(activityLauncher);
        return activityLauncher;
    }

    public final SystemInformationPacket provideSystemInformationPacket(MembersInjector<SystemInformationPacket> membersInjector) {

        Intrinsics.checkNotNullParameter(membersInjector, "injector");
        SystemInformationPacket systemInformationPacket = new SystemInformationPacket();
        membersInjector.injectMembers(systemInformationPacket);
        return systemInformationPacket;
    }

    public final QueryBuilder provideQueryBuilder(MembersInjector<QueryBuilder> membersInjector) {
        Intrinsics.checkNotNullParameter(membersInjector, "injector");
        QueryBuilder queryBuilder = new QueryBuilder();
        membersInjector.injectMembers(queryBuilder);
        return queryBuilder;
    }

    public final AppStateProvider provideAppStateProvider(MembersInjector<AppStateProvider> membersInjector) {
        Intrinsics.checkNotNullParameter(membersInjector, "injector");
        AppStateProvider eventRecorder = new AppStateProvider();
        membersInjector.injectMembers(eventRecorder);
        return eventRecorder;
    }

    public final TaskQueue provideTaskQueue(MembersInjector<TaskQueue> membersInjector) {
        Intrinsics.checkNotNullParameter(membersInjector, "injector");
        TaskQueue packetDispatcher = new TaskQueue();
        membersInjector.injectMembers(packetDispatcher);
        return packetDispatcher;
    }

    /**
     * Returns a TimelineCallback under the provideRequestBuilder name, which is the name
     * RequestBuilderFactory calls it by.
     */
    public final TimelineCallback provideRequestBuilder(MembersInjector<TimelineCallback> membersInjector) {
        Intrinsics.checkNotNullParameter(membersInjector, "injector");
        TimelineCallback requestBuilder = new TimelineCallback();
        membersInjector.injectMembers(requestBuilder);
        return requestBuilder;
    }

    public final NavigationManager provideNavigationManager(MembersInjector<NavigationManager> membersInjector) {

        Intrinsics.checkNotNullParameter(membersInjector, "injector");
        NavigationManager screenTrackerStrategies = new NavigationManager();
        membersInjector.injectMembers(screenTrackerStrategies);
        return screenTrackerStrategies;
    }
}
