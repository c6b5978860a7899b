/*
 * Dagger members injector for ResourceDownloadScreen. injectMembers resolves each of the
 * thirty-five providers once and applies the values in three stages. First come the thirty
 * coordinator setters followed by onInjected, then the three BaseNavigationCoordinator setters,
 * then this class's own two setters for BlockUrlCheckManager and UrlInterceptManager. Only the
 * coordinator dependencies are in place when onInjected runs. The constructor just stores
 * providers, so nothing is resolved until injection.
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

public final class ResourceDownloadScreenFactory implements MembersInjector<ResourceDownloadScreen> {
    /**
     * Fields hold providers rather than values. Each one is read exactly once per injectMembers
     * call.
     */
    private final Provider<AppCloseDetector> appCloseDetector;

    private final Provider<AppStateProvider> appStateProvider;

    private final Provider<ApplicationUtils> applicationUtils;

    private final Provider<TaskChronometer> taskChronometer;

    /**
     * The BlockUrlCheckManager provider, used by the screen's isKnownPage once injected.
     */
    private final Provider<BlockUrlCheckManager> blockUrlCheckManager;

    private final Provider<ChatHeadsManager> chatHeadsManager;

    private final Provider<CheckListConfig> checkListConfig;

    private final Provider<CheckListManager> checklistManager;

    private final Provider<Context> context;

    private final Provider<CookieFilter> cookieFilter;

    /**
     * The ValidManager provider, whose value goes to injectDatabase.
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

    /**
     * The UrlInterceptManager provider, whose value is written to the screen's validManager2
     * field.
     */
    private final Provider<UrlInterceptManager> urlInterceptManager;

    private final Provider<VideoQuestionManager> videoQuestionManager;

    private final Provider<VideoRecordManager> videoRecordManager;

    /**
     * Stores all providers without resolving any of them. Every parameter has a distinct Provider
     * type, so a swapped argument does not compile. The parameter order, not the field order, is
     * what create must match.
     */
    public ResourceDownloadScreenFactory(Provider<Logger> logger, Provider<Context> context, Provider<StateMachine> stateMachine, Provider<ActionFactory> actionFactory, Provider<NavigationManager> navigationManager, Provider<AppStateProvider> appStateProvider, Provider<UrlGenerator> urlGenerator, Provider<AppCloseDetector> appCloseDetector, Provider<SyncHttpOperationQueue> operationQueue, Provider<CookieFilter> cookieFilter, Provider<TimelineCallback> requestBuilder, Provider<ResourceManager> resourceManager, Provider<VideoRecordManager> videoRecordManager, Provider<TaskInfoManager> taskState, Provider<Analytics> analytics, Provider<InnerBrowserManager> innerBrowserManager, Provider<ActivityLauncher> activityLauncher, Provider<FaceTimeManager> faceTimeManager, Provider<PresentationManager> presentationManager, Provider<CheckListManager> checklistManager, Provider<ValidManager> database, Provider<TaskData> taskData, Provider<CheckListConfig> checkListConfig, Provider<DeviceUtils> deviceUtils, Provider<SurveyManager> packetQueueManager, Provider<UploadBarManager> uploadBarManager, Provider<InterceptManager> interceptManager, Provider<TaskElapsedTimeManager> taskElapsedTimeManager, Provider<VideoQuestionManager> videoQuestionManager, Provider<TooltipController> tooltipController, Provider<TaskChronometer> taskChronometer, Provider<ApplicationUtils> applicationUtils, Provider<ChatHeadsManager> chatHeadsManager, Provider<BlockUrlCheckManager> blockUrlCheckManager, Provider<UrlInterceptManager> urlInterceptManager) {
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
        this.blockUrlCheckManager = blockUrlCheckManager;
        this.urlInterceptManager = urlInterceptManager;
    }

    /**
     * Static entry point that forwards every argument to the constructor in the same order.
     */
    public static MembersInjector<ResourceDownloadScreen> create(Provider<Logger> logger, Provider<Context> context, Provider<StateMachine> stateMachine, Provider<ActionFactory> actionFactory, Provider<NavigationManager> navigationManager, Provider<AppStateProvider> appStateProvider, Provider<UrlGenerator> urlGenerator, Provider<AppCloseDetector> appCloseDetector, Provider<SyncHttpOperationQueue> operationQueue, Provider<CookieFilter> cookieFilter, Provider<TimelineCallback> requestBuilder, Provider<ResourceManager> resourceManager, Provider<VideoRecordManager> videoRecordManager, Provider<TaskInfoManager> taskState, Provider<Analytics> analytics, Provider<InnerBrowserManager> innerBrowserManager, Provider<ActivityLauncher> activityLauncher, Provider<FaceTimeManager> faceTimeManager, Provider<PresentationManager> presentationManager, Provider<CheckListManager> checklistManager, Provider<ValidManager> database, Provider<TaskData> taskData, Provider<CheckListConfig> checkListConfig, Provider<DeviceUtils> deviceUtils, Provider<SurveyManager> packetQueueManager, Provider<UploadBarManager> uploadBarManager, Provider<InterceptManager> interceptManager, Provider<TaskElapsedTimeManager> taskElapsedTimeManager, Provider<VideoQuestionManager> videoQuestionManager, Provider<TooltipController> tooltipController, Provider<TaskChronometer> taskChronometer, Provider<ApplicationUtils> applicationUtils, Provider<ChatHeadsManager> chatHeadsManager, Provider<BlockUrlCheckManager> blockUrlCheckManager, Provider<UrlInterceptManager> urlInterceptManager) {
        return new ResourceDownloadScreenFactory(logger, context, stateMachine, actionFactory, navigationManager, appStateProvider, urlGenerator, appCloseDetector, operationQueue, cookieFilter, requestBuilder, resourceManager, videoRecordManager, taskState, analytics, innerBrowserManager, activityLauncher, faceTimeManager, presentationManager, checklistManager, database, taskData, checkListConfig, deviceUtils, packetQueueManager, uploadBarManager, interceptManager, taskElapsedTimeManager, videoQuestionManager, tooltipController, taskChronometer, applicationUtils, chatHeadsManager, blockUrlCheckManager, urlInterceptManager);
    }

    /**
     * Writes the public field directly, so it can also be called on its own, for example to set a
     * replacement instance.
     */
    public static void injectBlockUrlCheckManager(ResourceDownloadScreen resourceDownloadScreen, BlockUrlCheckManager blockUrlCheckManager) {
        resourceDownloadScreen.blockUrlCheckManager = blockUrlCheckManager;
    }

    /**
     * Despite its name, this setter takes a UrlInterceptManager and stores it in validManager2.
     */
    public static void injectValidManager(ResourceDownloadScreen resourceDownloadScreen, UrlInterceptManager urlInterceptManager) {
        resourceDownloadScreen.validManager2 = urlInterceptManager;
    }

    /**
     * Setter names often differ from the value type they receive. Follow the value type to see
     * which dependency lands where.
     */
    @Override
    public void injectMembers(ResourceDownloadScreen resourceDownloadScreen) {
        CoordinatorMembersInjector.injectLogger(resourceDownloadScreen, this.logger.get());
        CoordinatorMembersInjector.injectContext(resourceDownloadScreen, this.context.get());
        // StateMachine goes to injectEventBus, while injectStateMachine receives the CookieFilter
        // a few calls later.
        CoordinatorMembersInjector.injectEventBus(resourceDownloadScreen, this.stateMachine.get());
        // ActionFactory goes to injectDialogManager and NavigationManager goes to
        // injectResourceLoader.
        CoordinatorMembersInjector.injectDialogManager(resourceDownloadScreen, this.actionFactory.get());
        CoordinatorMembersInjector.injectResourceLoader(resourceDownloadScreen, this.navigationManager.get());
        // AppStateProvider goes to injectProgressTracker and UrlGenerator goes to
        // injectHttpClient.
        CoordinatorMembersInjector.injectProgressTracker(resourceDownloadScreen, this.appStateProvider.get());
        CoordinatorMembersInjector.injectHttpClient(resourceDownloadScreen, this.urlGenerator.get());
        CoordinatorMembersInjector.injectAppCloseDetector(resourceDownloadScreen, this.appCloseDetector.get());
        // SyncHttpOperationQueue goes to injectUiState, and CookieFilter goes to
        // injectStateMachine next.
        CoordinatorMembersInjector.injectUiState(resourceDownloadScreen, this.operationQueue.get());
        CoordinatorMembersInjector.injectStateMachine(resourceDownloadScreen, this.cookieFilter.get());
        // TimelineCallback goes to injectScreenRouter, ResourceManager to injectScheduler,
        // VideoRecordManager to injectPreferences and TaskInfoManager to injectNetworkState.
        CoordinatorMembersInjector.injectScreenRouter(resourceDownloadScreen, this.requestBuilder.get());
        CoordinatorMembersInjector.injectScheduler(resourceDownloadScreen, this.resourceManager.get());
        CoordinatorMembersInjector.injectPreferences(resourceDownloadScreen, this.videoRecordManager.get());
        CoordinatorMembersInjector.injectNetworkState(resourceDownloadScreen, this.taskState.get());
        CoordinatorMembersInjector.injectAnalytics(resourceDownloadScreen, this.analytics.get());
        CoordinatorMembersInjector.injectBrowser(resourceDownloadScreen, this.innerBrowserManager.get());
        CoordinatorMembersInjector.injectActivityLauncher(resourceDownloadScreen, this.activityLauncher.get());
        CoordinatorMembersInjector.injectFacetime(resourceDownloadScreen, this.faceTimeManager.get());
        CoordinatorMembersInjector.injectPresenter(resourceDownloadScreen, this.presentationManager.get());
        // CheckListManager goes to injectThemeHelper, ValidManager to injectDatabase and TaskData
        // to injectStudyManager.
        CoordinatorMembersInjector.injectThemeHelper(resourceDownloadScreen, this.checklistManager.get());
        CoordinatorMembersInjector.injectDatabase(resourceDownloadScreen, this.database.get());
        CoordinatorMembersInjector.injectStudyManager(resourceDownloadScreen, this.taskData.get());
        // CheckListConfig goes to injectTaskStore, DeviceUtils to injectSessionStore,
        // SurveyManager to injectNavigator and UploadBarManager to injectAccountManager.
        CoordinatorMembersInjector.injectTaskStore(resourceDownloadScreen, this.checkListConfig.get());
        CoordinatorMembersInjector.injectSessionStore(resourceDownloadScreen, this.deviceUtils.get());
        CoordinatorMembersInjector.injectNavigator(resourceDownloadScreen, this.packetQueueManager.get());
        CoordinatorMembersInjector.injectAccountManager(resourceDownloadScreen, this.uploadBarManager.get());
        CoordinatorMembersInjector.injectInterceptor(resourceDownloadScreen, this.interceptManager.get());
        // TaskElapsedTimeManager goes to injectTaskController.
        CoordinatorMembersInjector.injectTaskController(resourceDownloadScreen, this.taskElapsedTimeManager.get());
        CoordinatorMembersInjector.injectVideoQuestion(resourceDownloadScreen, this.videoQuestionManager.get());
        CoordinatorMembersInjector.injectTooltipTask(resourceDownloadScreen, this.tooltipController.get());
        // onInjected runs before the navigation setters and this class's own setters. Anything it
        // triggers cannot rely on this call having set TaskChronometer, ApplicationUtils,
        // ChatHeadsManager, BlockUrlCheckManager or UrlInterceptManager.
        CoordinatorMembersInjector.onInjected(resourceDownloadScreen);
        // The BaseNavigationCoordinator setters run after onInjected and receive TaskChronometer,
        // ApplicationUtils and ChatHeadsManager.
        BaseNavigationCoordinatorMembersInjector.injectNavigationTimer(resourceDownloadScreen, this.taskChronometer.get());
        BaseNavigationCoordinatorMembersInjector.injectSettings(resourceDownloadScreen, this.applicationUtils.get());
        BaseNavigationCoordinatorMembersInjector.injectChatHeadsManager(resourceDownloadScreen, this.chatHeadsManager.get());
        // The screen's own fields are set last, so blockUrlCheckManager is available only once
        // injectMembers has returned.
        injectBlockUrlCheckManager(resourceDownloadScreen, this.blockUrlCheckManager.get());
        injectValidManager(resourceDownloadScreen, this.urlInterceptManager.get());
    }
}
