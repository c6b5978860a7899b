/*
 * Dagger members injector that fills an ActivityFinisher's dependencies after it has been
 * constructed. The constructor only stores the providers. injectMembers calls get on each provider
 * exactly once and passes the value to a static setter on CoordinatorMembersInjector or
 * BaseNavigationCoordinatorMembersInjector. The thirty coordinator setters run first, then
 * CoordinatorMembersInjector.onInjected, then the three navigation setters. A maintainer adding a
 * dependency must keep that order. One factory can inject many instances, and whether each get
 * returns a fresh or a shared object depends on the provider behind it.
 */
package com.zalviria.sdk;

import dagger.MembersInjector;
import javax.inject.Provider;
import android.content.Context;

import com.zalviria.sdk.browser.InnerBrowserManager;
import com.zalviria.sdk.chatheads.ChatHeadsManager;
import com.zalviria.sdk.facetime.FaceTimeManager;
import com.zalviria.sdk.intercept.InterceptManager;
import com.zalviria.sdk.log.Logger;
import com.zalviria.sdk.presentation.PresentationManager;
import com.zalviria.sdk.task.tooltip.TooltipController;
import com.zalviria.sdk.videoquestion.VideoQuestionManager;

public final class ActivityFinisherFactory implements MembersInjector<ActivityFinisher> {
    /**
     * Every field holds a provider rather than a value, so no dependency is resolved until
     * injectMembers runs. Each field is read once per injectMembers call.
     */
    private final Provider<AppCloseDetector> appCloseDetector;

    private final Provider<AppStateProvider> appStateProvider;

    private final Provider<ApplicationUtils> applicationUtils;

    private final Provider<TaskChronometer> taskChronometer;

    private final Provider<ChatHeadsManager> chatHeadsManager;

    private final Provider<CheckListConfig> checkListConfig;

    private final Provider<CheckListManager> checklistManager;

    private final Provider<Context> context;

    private final Provider<CookieFilter> cookieFilter;

    /**
     * The ValidManager provider, whose value is handed to injectDatabase.
     */
    private final Provider<ValidManager> database;

    private final Provider<DeviceUtils> deviceUtils;

    private final Provider<FaceTimeManager> faceTimeManager;

    private final Provider<InnerBrowserManager> innerBrowserManager;

    private final Provider<InterceptManager> interceptManager;

    private final Provider<ActionFactory> actionFactory;

    private final Provider<ActivityLauncher> activityLauncher;

    private final Provider<Analytics> analytics;

    private final Provider<Logger> logger;

    private final Provider<NavigationManager> navigationManager;

    private final Provider<SyncHttpOperationQueue> operationQueue;

    /**
     * The SurveyManager provider, whose value is handed to injectNavigator.
     */
    private final Provider<SurveyManager> packetQueueManager;

    private final Provider<PresentationManager> presentationManager;

    private final Provider<TimelineCallback> requestBuilder;

    private final Provider<ResourceManager> resourceManager;

    private final Provider<StateMachine> stateMachine;

    private final Provider<TaskData> taskData;

    private final Provider<TaskElapsedTimeManager> taskElapsedTimeManager;

    private final Provider<TaskInfoManager> taskState;

    private final Provider<TooltipController> tooltipController;

    private final Provider<UploadBarManager> uploadBarManager;

    private final Provider<UrlGenerator> urlGenerator;

    private final Provider<VideoQuestionManager> videoQuestionManager;

    private final Provider<VideoRecordManager> videoRecordManager;

    /**
     * Only stores the providers, so building the factory resolves nothing. Each parameter has a
     * different Provider type and generics are invariant, so a swapped argument fails to compile
     * rather than wiring the wrong object. The parameter order differs from the field order and is
     * the order create must follow.
     */
    public ActivityFinisherFactory(Provider<Logger> logger, Provider<Context> context, Provider<StateMachine> stateMachine, Provider<ActionFactory> actionFactory, Provider<NavigationManager> navigationManager, Provider<AppStateProvider> appStateProvider, Provider<UrlGenerator> urlGenerator, Provider<AppCloseDetector> appCloseDetector, Provider<SyncHttpOperationQueue> operationQueue, Provider<CookieFilter> cookieFilter, Provider<TimelineCallback> requestBuilder, Provider<ResourceManager> resourceManager, Provider<VideoRecordManager> videoRecordManager, Provider<TaskInfoManager> taskState, Provider<Analytics> analytics, Provider<InnerBrowserManager> innerBrowserManager, Provider<ActivityLauncher> activityLauncher, Provider<FaceTimeManager> faceTimeManager, Provider<PresentationManager> presentationManager, Provider<CheckListManager> checklistManager, Provider<ValidManager> database, Provider<TaskData> taskData, Provider<CheckListConfig> checkListConfig, Provider<DeviceUtils> deviceUtils, Provider<SurveyManager> packetQueueManager, Provider<UploadBarManager> uploadBarManager, Provider<InterceptManager> interceptManager, Provider<TaskElapsedTimeManager> taskElapsedTimeManager, Provider<VideoQuestionManager> videoQuestionManager, Provider<TooltipController> tooltipController, Provider<TaskChronometer> taskChronometer, Provider<ApplicationUtils> applicationUtils, Provider<ChatHeadsManager> chatHeadsManager) {
        this.logger = logger;
        this.context = context;
        this.stateMachine = stateMachine;
        this.actionFactory = actionFactory;
        this.navigationManager = navigationManager;
        this.appStateProvider = appStateProvider;
        this.urlGenerator = urlGenerator;
        this.appCloseDetector = appCloseDetector;
        this.operationQueue = operationQueue;
        this.cookieFilter = cookieFilter;
        this.requestBuilder = requestBuilder;
        this.resourceManager = resourceManager;
        this.videoRecordManager = videoRecordManager;
        this.taskState = taskState;
        this.analytics = analytics;
        this.innerBrowserManager = innerBrowserManager;
        this.activityLauncher = activityLauncher;
        this.faceTimeManager = faceTimeManager;
        this.presentationManager = presentationManager;
        this.checklistManager = checklistManager;
        this.database = database;
        this.taskData = taskData;
        this.checkListConfig = checkListConfig;
        this.deviceUtils = deviceUtils;
        this.packetQueueManager = packetQueueManager;
        this.uploadBarManager = uploadBarManager;
        this.interceptManager = interceptManager;
        this.taskElapsedTimeManager = taskElapsedTimeManager;
        this.videoQuestionManager = videoQuestionManager;
        this.tooltipController = tooltipController;
        this.taskChronometer = taskChronometer;
        this.applicationUtils = applicationUtils;
        this.chatHeadsManager = chatHeadsManager;
    }

    /**
     * Static entry point that forwards every argument to the constructor in the same order and
     * returns the new injector typed as MembersInjector<ActivityFinisher>.
     */
    public static MembersInjector<ActivityFinisher> create(Provider<Logger> logger, Provider<Context> context, Provider<StateMachine> stateMachine, Provider<ActionFactory> actionFactory, Provider<NavigationManager> navigationManager, Provider<AppStateProvider> appStateProvider, Provider<UrlGenerator> urlGenerator, Provider<AppCloseDetector> appCloseDetector, Provider<SyncHttpOperationQueue> operationQueue, Provider<CookieFilter> cookieFilter, Provider<TimelineCallback> requestBuilder, Provider<ResourceManager> resourceManager, Provider<VideoRecordManager> videoRecordManager, Provider<TaskInfoManager> taskState, Provider<Analytics> analytics, Provider<InnerBrowserManager> innerBrowserManager, Provider<ActivityLauncher> activityLauncher, Provider<FaceTimeManager> faceTimeManager, Provider<PresentationManager> presentationManager, Provider<CheckListManager> checklistManager, Provider<ValidManager> database, Provider<TaskData> taskData, Provider<CheckListConfig> checkListConfig, Provider<DeviceUtils> deviceUtils, Provider<SurveyManager> packetQueueManager, Provider<UploadBarManager> uploadBarManager, Provider<InterceptManager> interceptManager, Provider<TaskElapsedTimeManager> taskElapsedTimeManager, Provider<VideoQuestionManager> videoQuestionManager, Provider<TooltipController> tooltipController, Provider<TaskChronometer> taskChronometer, Provider<ApplicationUtils> applicationUtils, Provider<ChatHeadsManager> chatHeadsManager) {
        return new ActivityFinisherFactory(logger, context, stateMachine, actionFactory, navigationManager, appStateProvider, urlGenerator, appCloseDetector, operationQueue, cookieFilter, requestBuilder, resourceManager, videoRecordManager, taskState, analytics, innerBrowserManager, activityLauncher, faceTimeManager, presentationManager, checklistManager, database, taskData, checkListConfig, deviceUtils, packetQueueManager, uploadBarManager, interceptManager, taskElapsedTimeManager, videoQuestionManager, tooltipController, taskChronometer, applicationUtils, chatHeadsManager);
    }

    /**
     * Several setter names do not match the type of the value they receive. To find where a
     * dependency lands, follow the value type rather than the setter name.
     */
    @Override
    public void injectMembers(ActivityFinisher activityFinisher) {
        CoordinatorMembersInjector.injectLogger(activityFinisher, this.logger.get());
        CoordinatorMembersInjector.injectContext(activityFinisher, this.context.get());
        // The StateMachine value goes to injectEventBus, not to injectStateMachine.
        CoordinatorMembersInjector.injectEventBus(activityFinisher, this.stateMachine.get());
        // ActionFactory goes to injectDialogManager and NavigationManager goes to
        // injectResourceLoader.
        CoordinatorMembersInjector.injectDialogManager(activityFinisher, this.actionFactory.get());
        CoordinatorMembersInjector.injectResourceLoader(activityFinisher, this.navigationManager.get());
        // AppStateProvider goes to injectProgressTracker and UrlGenerator goes to
        // injectHttpClient.
        CoordinatorMembersInjector.injectProgressTracker(activityFinisher, this.appStateProvider.get());
        CoordinatorMembersInjector.injectHttpClient(activityFinisher, this.urlGenerator.get());
        CoordinatorMembersInjector.injectAppCloseDetector(activityFinisher, this.appCloseDetector.get());
        // SyncHttpOperationQueue goes to injectUiState, and the CookieFilter that follows is what
        // injectStateMachine receives.
        CoordinatorMembersInjector.injectUiState(activityFinisher, this.operationQueue.get());
        CoordinatorMembersInjector.injectStateMachine(activityFinisher, this.cookieFilter.get());
        // TimelineCallback goes to injectScreenRouter, ResourceManager to injectScheduler,
        // VideoRecordManager to injectPreferences and TaskInfoManager to injectNetworkState.
        CoordinatorMembersInjector.injectScreenRouter(activityFinisher, this.requestBuilder.get());
        CoordinatorMembersInjector.injectScheduler(activityFinisher, this.resourceManager.get());
        CoordinatorMembersInjector.injectPreferences(activityFinisher, this.videoRecordManager.get());
        CoordinatorMembersInjector.injectNetworkState(activityFinisher, this.taskState.get());
        CoordinatorMembersInjector.injectAnalytics(activityFinisher, this.analytics.get());
        CoordinatorMembersInjector.injectBrowser(activityFinisher, this.innerBrowserManager.get());
        CoordinatorMembersInjector.injectActivityLauncher(activityFinisher, this.activityLauncher.get());
        CoordinatorMembersInjector.injectFacetime(activityFinisher, this.faceTimeManager.get());
        CoordinatorMembersInjector.injectPresenter(activityFinisher, this.presentationManager.get());
        // CheckListManager goes to injectThemeHelper, ValidManager to injectDatabase and TaskData
        // to injectStudyManager.
        CoordinatorMembersInjector.injectThemeHelper(activityFinisher, this.checklistManager.get());
        CoordinatorMembersInjector.injectDatabase(activityFinisher, this.database.get());
        CoordinatorMembersInjector.injectStudyManager(activityFinisher, this.taskData.get());
        // CheckListConfig goes to injectTaskStore, DeviceUtils to injectSessionStore,
        // SurveyManager to injectNavigator and UploadBarManager to injectAccountManager.
        CoordinatorMembersInjector.injectTaskStore(activityFinisher, this.checkListConfig.get());
        CoordinatorMembersInjector.injectSessionStore(activityFinisher, this.deviceUtils.get());
        CoordinatorMembersInjector.injectNavigator(activityFinisher, this.packetQueueManager.get());
        CoordinatorMembersInjector.injectAccountManager(activityFinisher, this.uploadBarManager.get());
        CoordinatorMembersInjector.injectInterceptor(activityFinisher, this.interceptManager.get());
        // TaskElapsedTimeManager goes to injectTaskController.
        CoordinatorMembersInjector.injectTaskController(activityFinisher, this.taskElapsedTimeManager.get());
        CoordinatorMembersInjector.injectVideoQuestion(activityFinisher, this.videoQuestionManager.get());
        CoordinatorMembersInjector.injectTooltipTask(activityFinisher, this.tooltipController.get());
        // onInjected runs after all thirty coordinator setters but before the navigation setters
        // below. Anything it triggers cannot rely on this call having set TaskChronometer,
        // ApplicationUtils or ChatHeadsManager.
        CoordinatorMembersInjector.onInjected(activityFinisher);
        // These three setters belong to the BaseNavigationCoordinator injector and run last, since
        // ActivityFinisher extends that coordinator.
        BaseNavigationCoordinatorMembersInjector.injectNavigationTimer(activityFinisher, this.taskChronometer.get());
        BaseNavigationCoordinatorMembersInjector.injectSettings(activityFinisher, this.applicationUtils.get());
        BaseNavigationCoordinatorMembersInjector.injectChatHeadsManager(activityFinisher, this.chatHeadsManager.get());
    }
}
