/*
 * Dagger members injector for QuestionnaireScreen. The constructor only stores providers.
 * injectMembers resolves each provider once and hands the value to a static setter on
 * CoordinatorMembersInjector, then calls onInjected as its last step. QuestionnaireScreen extends
 * BaseStudy rather than BaseNavigationCoordinator, so there are no navigation setters here, and no
 * dependency is set after onInjected.
 */
package com.zalviria.sdk;

import dagger.MembersInjector;
import javax.inject.Provider;
import android.content.Context;

import com.zalviria.sdk.browser.InnerBrowserManager;
import com.zalviria.sdk.facetime.FaceTimeManager;
import com.zalviria.sdk.intercept.InterceptManager;
import com.zalviria.sdk.log.Logger;
import com.zalviria.sdk.presentation.PresentationManager;
import com.zalviria.sdk.task.tooltip.TooltipController;
import com.zalviria.sdk.videoquestion.VideoQuestionManager;

public final class QuestionnaireScreenFactory implements MembersInjector<QuestionnaireScreen> {
    /**
     * Fields hold providers, not values, so resolution is deferred until injectMembers. Each
     * provider is read exactly once per call.
     */
    private final Provider<AppCloseDetector> appCloseDetector;

    private final Provider<AppStateProvider> appStateProvider;

    private final Provider<CheckListConfig> checkListConfig;

    private final Provider<CheckListManager> checklistManager;

    private final Provider<Context> context;

    private final Provider<CookieFilter> cookieFilter;

    /**
     * The ValidManager provider, whose value is passed to injectDatabase.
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
     * The SurveyManager provider, whose value is passed to injectNavigator.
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
     * Stores the thirty providers without calling them. Each parameter has a distinct Provider
     * type, so a misordered argument fails to compile. The parameter order is the one create
     * follows.
     */
    public QuestionnaireScreenFactory(Provider<Logger> logger, Provider<Context> context, Provider<StateMachine> stateMachine, Provider<ActionFactory> actionFactory, Provider<NavigationManager> navigationManager, Provider<AppStateProvider> appStateProvider, Provider<UrlGenerator> urlGenerator, Provider<AppCloseDetector> appCloseDetector, Provider<SyncHttpOperationQueue> operationQueue, Provider<CookieFilter> cookieFilter, Provider<TimelineCallback> requestBuilder, Provider<ResourceManager> resourceManager, Provider<VideoRecordManager> videoRecordManager, Provider<TaskInfoManager> taskState, Provider<Analytics> analytics, Provider<InnerBrowserManager> innerBrowserManager, Provider<ActivityLauncher> activityLauncher, Provider<FaceTimeManager> faceTimeManager, Provider<PresentationManager> presentationManager, Provider<CheckListManager> checklistManager, Provider<ValidManager> database, Provider<TaskData> taskData, Provider<CheckListConfig> checkListConfig, Provider<DeviceUtils> deviceUtils, Provider<SurveyManager> packetQueueManager, Provider<UploadBarManager> uploadBarManager, Provider<InterceptManager> interceptManager, Provider<TaskElapsedTimeManager> taskElapsedTimeManager, Provider<VideoQuestionManager> videoQuestionManager, Provider<TooltipController> tooltipController) {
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
    }

    /**
     * Static entry point that forwards all arguments to the constructor in the same order.
     */
    public static MembersInjector<QuestionnaireScreen> create(Provider<Logger> logger, Provider<Context> context, Provider<StateMachine> stateMachine, Provider<ActionFactory> actionFactory, Provider<NavigationManager> navigationManager, Provider<AppStateProvider> appStateProvider, Provider<UrlGenerator> urlGenerator, Provider<AppCloseDetector> appCloseDetector, Provider<SyncHttpOperationQueue> operationQueue, Provider<CookieFilter> cookieFilter, Provider<TimelineCallback> requestBuilder, Provider<ResourceManager> resourceManager, Provider<VideoRecordManager> videoRecordManager, Provider<TaskInfoManager> taskState, Provider<Analytics> analytics, Provider<InnerBrowserManager> innerBrowserManager, Provider<ActivityLauncher> activityLauncher, Provider<FaceTimeManager> faceTimeManager, Provider<PresentationManager> presentationManager, Provider<CheckListManager> checklistManager, Provider<ValidManager> database, Provider<TaskData> taskData, Provider<CheckListConfig> checkListConfig, Provider<DeviceUtils> deviceUtils, Provider<SurveyManager> packetQueueManager, Provider<UploadBarManager> uploadBarManager, Provider<InterceptManager> interceptManager, Provider<TaskElapsedTimeManager> taskElapsedTimeManager, Provider<VideoQuestionManager> videoQuestionManager, Provider<TooltipController> tooltipController) {
        return new QuestionnaireScreenFactory(logger, context, stateMachine, actionFactory, navigationManager, appStateProvider, urlGenerator, appCloseDetector, operationQueue, cookieFilter, requestBuilder, resourceManager, videoRecordManager, taskState, analytics, innerBrowserManager, activityLauncher, faceTimeManager, presentationManager, checklistManager, database, taskData, checkListConfig, deviceUtils, packetQueueManager, uploadBarManager, interceptManager, taskElapsedTimeManager, videoQuestionManager, tooltipController);
    }

    /**
     * Setter names do not always match the value type they receive. Trace a dependency by its
     * value type.
     */
    @Override
    public void injectMembers(QuestionnaireScreen questionnaireScreen) {
        CoordinatorMembersInjector.injectLogger(questionnaireScreen, this.logger.get());
        CoordinatorMembersInjector.injectContext(questionnaireScreen, this.context.get());
        // StateMachine is passed to injectEventBus, while injectStateMachine receives the
        // CookieFilter further down.
        CoordinatorMembersInjector.injectEventBus(questionnaireScreen, this.stateMachine.get());
        // ActionFactory goes to injectDialogManager and NavigationManager goes to
        // injectResourceLoader.
        CoordinatorMembersInjector.injectDialogManager(questionnaireScreen, this.actionFactory.get());
        CoordinatorMembersInjector.injectResourceLoader(questionnaireScreen, this.navigationManager.get());
        // AppStateProvider goes to injectProgressTracker and UrlGenerator goes to
        // injectHttpClient.
        CoordinatorMembersInjector.injectProgressTracker(questionnaireScreen, this.appStateProvider.get());
        CoordinatorMembersInjector.injectHttpClient(questionnaireScreen, this.urlGenerator.get());
        CoordinatorMembersInjector.injectAppCloseDetector(questionnaireScreen, this.appCloseDetector.get());
        // SyncHttpOperationQueue goes to injectUiState, and CookieFilter goes to
        // injectStateMachine on the next line.
        CoordinatorMembersInjector.injectUiState(questionnaireScreen, this.operationQueue.get());
        CoordinatorMembersInjector.injectStateMachine(questionnaireScreen, this.cookieFilter.get());
        // TimelineCallback goes to injectScreenRouter, ResourceManager to injectScheduler,
        // VideoRecordManager to injectPreferences and TaskInfoManager to injectNetworkState.
        CoordinatorMembersInjector.injectScreenRouter(questionnaireScreen, this.requestBuilder.get());
        CoordinatorMembersInjector.injectScheduler(questionnaireScreen, this.resourceManager.get());
        CoordinatorMembersInjector.injectPreferences(questionnaireScreen, this.videoRecordManager.get());
        CoordinatorMembersInjector.injectNetworkState(questionnaireScreen, this.taskState.get());
        CoordinatorMembersInjector.injectAnalytics(questionnaireScreen, this.analytics.get());
        CoordinatorMembersInjector.injectBrowser(questionnaireScreen, this.innerBrowserManager.get());
        CoordinatorMembersInjector.injectActivityLauncher(questionnaireScreen, this.activityLauncher.get());
        CoordinatorMembersInjector.injectFacetime(questionnaireScreen, this.faceTimeManager.get());
        CoordinatorMembersInjector.injectPresenter(questionnaireScreen, this.presentationManager.get());
        // CheckListManager goes to injectThemeHelper, ValidManager to injectDatabase and TaskData
        // to injectStudyManager.
        CoordinatorMembersInjector.injectThemeHelper(questionnaireScreen, this.checklistManager.get());
        CoordinatorMembersInjector.injectDatabase(questionnaireScreen, this.database.get());
        CoordinatorMembersInjector.injectStudyManager(questionnaireScreen, this.taskData.get());
        // CheckListConfig goes to injectTaskStore, DeviceUtils to injectSessionStore,
        // SurveyManager to injectNavigator and UploadBarManager to injectAccountManager.
        CoordinatorMembersInjector.injectTaskStore(questionnaireScreen, this.checkListConfig.get());
        CoordinatorMembersInjector.injectSessionStore(questionnaireScreen, this.deviceUtils.get());
        CoordinatorMembersInjector.injectNavigator(questionnaireScreen, this.packetQueueManager.get());
        CoordinatorMembersInjector.injectAccountManager(questionnaireScreen, this.uploadBarManager.get());
        CoordinatorMembersInjector.injectInterceptor(questionnaireScreen, this.interceptManager.get());
        // TaskElapsedTimeManager goes to injectTaskController.
        CoordinatorMembersInjector.injectTaskController(questionnaireScreen, this.taskElapsedTimeManager.get());
        CoordinatorMembersInjector.injectVideoQuestion(questionnaireScreen, this.videoQuestionManager.get());
        CoordinatorMembersInjector.injectTooltipTask(questionnaireScreen, this.tooltipController.get());
        // onInjected runs only after every setter above, so at that point all thirty dependencies
        // have been assigned.
        CoordinatorMembersInjector.onInjected(questionnaireScreen);
    }
}
