package com.zalviria.sdk;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects the members of TimelineCallback from the component's providers. ApplicationUtils, ScreenTracker, ActionFactory are taken for the component's wiring; TimelineCallback holds no field for them.
 */
public final class TimelineCallback_MembersInjector implements MembersInjector<TimelineCallback> {
    private final Provider<Analytics> analyticsProvider;
    private final Provider<ApplicationUtils> applicationUtilsProvider;
    private final Provider<ScreenTracker> screenTrackerProvider;
    private final Provider<TaskInfoManager> taskInfoManagerProvider;
    private final Provider<ActionFactory> actionFactoryProvider;
    private final Provider<StateMachine> stateMachineProvider;

    public TimelineCallback_MembersInjector(Provider<Analytics> analyticsProvider, Provider<ApplicationUtils> applicationUtilsProvider, Provider<ScreenTracker> screenTrackerProvider, Provider<TaskInfoManager> taskInfoManagerProvider, Provider<ActionFactory> actionFactoryProvider, Provider<StateMachine> stateMachineProvider) {
        this.analyticsProvider = analyticsProvider;
        this.applicationUtilsProvider = applicationUtilsProvider;
        this.screenTrackerProvider = screenTrackerProvider;
        this.taskInfoManagerProvider = taskInfoManagerProvider;
        this.actionFactoryProvider = actionFactoryProvider;
        this.stateMachineProvider = stateMachineProvider;
    }

    public static MembersInjector<TimelineCallback> create(Provider<Analytics> analyticsProvider, Provider<ApplicationUtils> applicationUtilsProvider, Provider<ScreenTracker> screenTrackerProvider, Provider<TaskInfoManager> taskInfoManagerProvider, Provider<ActionFactory> actionFactoryProvider, Provider<StateMachine> stateMachineProvider) {
        return new TimelineCallback_MembersInjector(analyticsProvider, applicationUtilsProvider, screenTrackerProvider, taskInfoManagerProvider, actionFactoryProvider, stateMachineProvider);
    }

    public static void injectAnalytics(TimelineCallback instance, Analytics analytics) {
        instance.analytics = analytics;
    }

    public static void injectTaskInfoManager(TimelineCallback instance, TaskInfoManager taskInfoManager) {
        instance.taskInfoManager = taskInfoManager;
    }

    public static void injectStateMachine(TimelineCallback instance, StateMachine stateMachine) {
        instance.stateMachine = stateMachine;
    }

    @Override
    public void injectMembers(TimelineCallback instance) {
        injectAnalytics(instance, analyticsProvider.get());
        injectTaskInfoManager(instance, taskInfoManagerProvider.get());
        injectStateMachine(instance, stateMachineProvider.get());
    }
}
