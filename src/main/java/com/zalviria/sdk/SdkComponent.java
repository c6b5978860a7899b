/*
 * Wires the SDK's object graph from a set of modules, then fills fields of objects the platform or
 * caller creates, such as coordinators, views, activities and a broadcast receiver, through the
 * handle and attach methods. The constructor runs initialize, initialize2 and initialize3 in that
 * order, and each phase reads provider fields that the phases before it set. Dependency cycles are
 * cut with DelegateFactory placeholders. Many providers capture these early, and they get their
 * real delegate late in wiring, so nothing may call get() on the graph before the constructor
 * returns. The get* helpers skip the field providers and call module methods directly.
 */
package com.zalviria.sdk;

import dagger.internal.DelegateFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.MembersInjector;
import javax.inject.Provider;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zalviria.sdk.browser.BrowserChromeClient;
import com.zalviria.sdk.browser.ChromeClientMembersInjector;
import com.zalviria.sdk.browser.InnerBrowserManager;
import com.zalviria.sdk.browser.ManagerMembersInjector;
import com.zalviria.sdk.browser.BrowserStringsLoader;
import com.zalviria.sdk.browser.StringsLoaderMembersInjector;
import com.zalviria.sdk.browser.WebClient;
import com.zalviria.sdk.browser.WebClientMembersInjector;
import com.zalviria.sdk.browser.InnerBrowserView;
import com.zalviria.sdk.browser.InnerBrowserViewMembersInjector;
import com.zalviria.sdk.camera.CameraRecorder;
import com.zalviria.sdk.camera.CameraRecorder_MembersInjector;
import com.zalviria.sdk.chatheads.ChatHeadsManager;
import com.zalviria.sdk.chatheads.ChatHeadsMembersInjector;
import com.zalviria.sdk.chatheads.ChatHeadsLocator;
import com.zalviria.sdk.chatheads.ChatHeadsLocatorInjector;
import com.zalviria.sdk.checklist.media.MediaCheckStep;
import com.zalviria.sdk.checklist.media.MediaCheckInjector;
import com.zalviria.sdk.checklist.ok.OkCheckStep;
import com.zalviria.sdk.checklist.ok.OkCheckInjector;
import com.zalviria.sdk.checklist.permissions.PermissionsCheckStep;
import com.zalviria.sdk.checklist.permissions.PermissionsCheckInjector;
import com.zalviria.sdk.checklist.storage.CheckStorageStep;
import com.zalviria.sdk.checklist.storage.CheckStorageStepMembersInjector;
import com.zalviria.sdk.checklist.tutorial.TutorialPresenter;
import com.zalviria.sdk.checklist.tutorial.TutorialPresenterInjector;
import com.zalviria.sdk.customviews.BubbleLinearLayout;
import com.zalviria.sdk.customviews.BubbleLinearLayout_MembersInjector;
import com.zalviria.sdk.facetime.FaceTimeUploadTask;
import com.zalviria.sdk.facetime.FaceTimeUploadTaskInjector;
import com.zalviria.sdk.facetime.FaceTimeManager;
import com.zalviria.sdk.facetime.FaceTimeManagerInjector;
import com.zalviria.sdk.checklist.CheckListActivity;
import com.zalviria.sdk.checklist.CheckListActivityInjector;
import com.zalviria.sdk.coordinator.CloseAppBroadcastReceiver;
import com.zalviria.sdk.coordinator.CloseAppBroadcastReceiverInjector;
import com.zalviria.sdk.intercept.InterceptActivity;
import com.zalviria.sdk.intercept.InterceptActivityInjector;
import com.zalviria.sdk.intercept.InterceptConfig;
import com.zalviria.sdk.intercept.InterceptManager;
import com.zalviria.sdk.intercept.InterceptManagerInjector;
import com.zalviria.sdk.intercept.InterceptView;
import com.zalviria.sdk.intercept.InterceptWebViewClient;
import com.zalviria.sdk.intercept.InterceptWebViewClientInjector;
import com.zalviria.sdk.intercept.InterceptViewInjector;
import com.zalviria.sdk.log.LogEntry;
import com.zalviria.sdk.log.LogEntryInjector;
import com.zalviria.sdk.log.LogUploader;
import com.zalviria.sdk.log.LogEntryInjector2;
import com.zalviria.sdk.log.Logger;
import com.zalviria.sdk.log.LogControllerInjector;
import com.zalviria.sdk.presentation.BoundsLayoutFactory;
import com.zalviria.sdk.presentation.PresentationBoundsInjector;
import com.zalviria.sdk.presentation.PresentationMapper;
import com.zalviria.sdk.presentation.PresentationMapperInjector;
import com.zalviria.sdk.presentation.PresentationManager;
import com.zalviria.sdk.presentation.PresentationManagerInjector;
import com.zalviria.sdk.presentation.ZalviriaActivity;
import com.zalviria.sdk.presentation.ZalviriaActivityInjector;
import com.zalviria.sdk.task.TaskBarActivity;
import com.zalviria.sdk.task.TaskBarActivityInjector;
import com.zalviria.sdk.task.TaskBarCallback;
import com.zalviria.sdk.task.TaskBarConfig;
import com.zalviria.sdk.task.TooltipActivity;
import com.zalviria.sdk.uploadbar.UploadBarActivity;
import com.zalviria.sdk.uploadbar.UploadBarActivityInjector;
import com.zalviria.sdk.task.TooltipActivityInjector;
import com.zalviria.sdk.task.floatingbar.FloatingBarAccessoryView;
import com.zalviria.sdk.task.floatingbar.FloatingBarManager;
import com.zalviria.sdk.task.floatingbar.FloatingBarModel;
import com.zalviria.sdk.connectivity.ConnectivityBroadcast;
import com.zalviria.sdk.connectivity.ConnectivityMonitor;
import com.zalviria.sdk.task.floatingbar.FloatingBarViewMembersInjector;
import com.zalviria.sdk.task.floatingbar.FloatingBarModelMapper;
import com.zalviria.sdk.task.floatingbar.FloatingBarMapperMembersInjector;
import com.zalviria.sdk.task.tooltip.TooltipModelMapper;
import com.zalviria.sdk.task.tooltip.TooltipModelMapperMembersInjector;
import com.zalviria.sdk.task.tooltip.TooltipController;
import com.zalviria.sdk.task.tooltip.TooltipControllerMembersInjector;
import com.zalviria.sdk.template.ShowcaseActivity;
import com.zalviria.sdk.template.ShowcaseActivityInjector;
import com.zalviria.sdk.videoquestion.VideoQuestionManager;
import com.zalviria.sdk.videoquestion.VideoQuestionView_MembersInjector;
import com.zalviria.sdk.videoquestion.VideoQuestionParser;

import java.util.List;

/**
 * Object graph for the SDK, built once by Builder. Providers wrapped in DoubleCheck.cached
 * hand out one shared instance per component; the rest, and the get* helpers below, build a new
 * object on every call. Each inject method fills an object the platform or caller has already
 * created.
 */
public final class SdkComponent implements ViewHandler, ActivityHost {

    /**
     * Kept after construction because getNotificationHelper and getDeviceUtils read a Context from
     * it on every call, through ContextProvider.provideContext rather than through
     * contextProvider.
     */
    private final ContextHolder contextHolder;

    /**
     * Read by getDeviceUtils, which calls this module's method directly for each new DeviceUtils.
     */
    private final AppComponent appComponent;

    /**
     * Read by getValidManager, which builds a new ValidManager from this module on each call.
     */
    private final BoundsModule boundsModule;

    private final TrackingComponent trackingComponent;

    private final LogModule logModule;

    private final AppModule3 appModule3;

    private final SdkModule sdkModule;

    private final InterceptModule2 interceptModule2;

    private final AppModule appModule;

    private final FactoryModule factoryModule;

    /**
     * Read by getBrowserWebViewClient and getBrowserChromeClient, so each InnerBrowserView
     * injection gets clients made from this module.
     */
    private final NavModule navModule;

    /**
     * Read by getActionFactory, which injectCoordinator calls, so each coordinator gets an
     * ActionFactory built outside actionFactoryProvider.
     */
    private final InjectorModule injectorModule;

    /**
     * Read by getNotificationHelper, together with a Context taken from contextHolder.
     */
    private final NotificationModule notificationModule;

    /**
     * Read by getUploadBarTextFiller, whose caller is the ShowcaseActivity injection.
     */
    private final UploadModule uploadModule;

    /**
     * Read by getActivityPresenter, which builds the BoundsLayoutFactory handed to each
     * ZalviriaActivity.
     */
    private final PresentationModule presentationModule;

    /**
     * Read by getInterceptViewPresenter, which builds the client handed to each InterceptView.
     */
    private final InterceptModule interceptModule;

    /**
     * One instance per component. InterceptActivity, TooltipActivity and TaskBarActivity each
     * receive a Lazy that wraps an InstanceFactory of this object, so resolving that Lazy yields
     * this same SdkEvent and never a new one.
     */
    private final SdkEvent sdkEvent = new SdkEvent();

    /**
     * One monitor for the whole component. Every TaskBarActivity attached here gets this instance,
     * and the receiver registered on the first attach reports into it.
     */
    private final ConnectivityMonitor connectivityMonitor = new ConnectivityMonitor();

    /**
     * Stays null until the first attach of a TaskBarActivity registers a receiver with the
     * application context. The null check there stops later attaches from registering a second
     * receiver.
     */
    private BroadcastReceiver connectivityReceiver;

    private Provider<MembersInjector<BufferedQueue>> bufferedQueueMembersInjector;

    private Provider<BufferedQueue> bufferedQueueProvider;

    /**
     * Holds a DelegateFactory from the start of initialize until initialize3 sets its cached
     * delegate. Calling get() on it before then throws IllegalStateException, so none of the many
     * injectors that capture it may resolve it during wiring.
     */
    private Provider<Logger> loggerProvider;

    private Provider<MembersInjector<HttpClient>> httpClientMembersInjector;

    private Provider<HttpClient> httpClientProvider;

    private Provider<MembersInjector<ResourceCache>> sdkInfoMembersInjector;

    private Provider<ResourceCache> sdkInfoProvider;

    private Provider<MembersInjector<ResourceManager>> operationLockMembersInjector;

    /**
     * Cached ResourceManager shared across the component. Several attach methods call
     * getResources() on this one instance, and CloseAppBroadcastReceiver and ShowcaseActivity get
     * the instance itself.
     */
    private Provider<ResourceManager> operationLockProvider;

    private Provider<MembersInjector<SurveyManager>> surveyManagerMembersInjector;

    private Provider<SurveyManager> surveyManagerProvider;

    private Provider<MembersInjector<Clock>> clockMembersInjector;

    private Provider<Clock> clockProvider;

    private Provider<MembersInjector<TaskData>> studyManagerMembersInjector;

    /**
     * Cached TaskData captured by a large share of the injectors, including Analytics,
     * AppCloseDetector, the URL generator's consumers and all three coordinator screens.
     */
    private Provider<TaskData> studyManagerProvider;

    /**
     * This is a DelegateFactory placeholder, filled at the end of initialize3 once ServerConfig
     * can be built.
     */
    private Provider<UrlGenerator> urlGeneratorProvider;

    private Provider<MembersInjector<ActionOperation>> actionOperationMembersInjector;

    private Provider<ActionOperation> actionOperationProvider;

    private Provider<MembersInjector<SyncHttpOperationQueue>> syncHttpOperationQueueMembersInjector;

    private Provider<SyncHttpOperationQueue> syncHttpOperationQueueProvider;

    private Provider<MembersInjector<ParseUtils>> parseUtilsMembersInjector;

    private Provider<ParseUtils> parseUtilsProvider;

    private Provider<Context> contextProvider;

    private Provider<MembersInjector<ApplicationUtils>> applicationUtilsMembersInjector;

    private Provider<ApplicationUtils> applicationUtilsProvider;

    private Provider<MembersInjector<PermissionsUtils>> permissionsUtilsMembersInjector;

    private Provider<PermissionsUtils> permissionsUtilsProvider;

    private Provider<MembersInjector<DeviceUtils>> deviceUtilsMembersInjector;

    private Provider<DeviceUtils> deviceUtilsProvider;

    private Provider<MembersInjector<CheckListConfig>> studyUtilsMembersInjector;

    private Provider<CheckListConfig> studyUtilsProvider;

    private Provider<MembersInjector<TaskModelParser>> taskModelParserMembersInjector;

    private Provider<TaskModelParser> taskModelParserProvider;

    private Provider<MembersInjector<TaskInfoManager>> taskInfoManagerMembersInjector;

    private Provider<TaskInfoManager> taskInfoManagerProvider;

    private Provider<MembersInjector<VideoQuestionParser>> videoQuestionRecorderMembersInjector;

    private Provider<VideoQuestionParser> videoQuestionRecorderProvider;

    private Provider<MembersInjector<VideoQuestionUploadOperation>> videoQuestionUploadOperationMembersInjector;

    private Provider<VideoQuestionUploadOperation> videoQuestionUploadOperationProvider;

    /**
     * A DelegateFactory placeholder created in initialize. The uploaders and capture helpers built
     * right after it read it. It gets its cached delegate in initialize3, once the coordinator
     * selector that VideoManager's injector takes is live.
     */
    private Provider<VideoManager> videoManagerProvider;

    private Provider<MembersInjector<HttpUploadTask>> httpUploadTaskMembersInjector;

    private Provider<HttpUploadTask> httpUploadTaskProvider;

    private Provider<MembersInjector<VideoPostUploader>> videoPostUploaderMembersInjector;

    private Provider<VideoPostUploader> videoPostUploaderProvider;

    private Provider<MembersInjector<PendingSnapshots>> pendingSnapshotsMembersInjector;

    private Provider<PendingSnapshots> pendingSnapshotsProvider;

    private Provider<MembersInjector<SessionReplayCapture>> sessionReplayCaptureMembersInjector;

    private Provider<SessionReplayCapture> sessionReplayCaptureProvider;

    /**
     * A DelegateFactory placeholder whose delegate is set in initialize3, after
     * StateProviderRegistry. That registry gathers providers of the action handlers, which
     * themselves capture this placeholder. The callbacks in the attach methods call get() on it
     * only when their event happens, after wiring is complete.
     */
    private Provider<StateMachine> stateMachineProvider;

    private Provider<MembersInjector<ActionFactory>> actionFactoryMembersInjector;

    private Provider<ActionFactory> actionFactoryProvider;

    private Provider<MembersInjector<PresentationMapper>> presentationLayoutMembersInjector;

    private Provider<PresentationMapper> presentationLayoutProvider;

    /**
     * This is a DelegateFactory placeholder, filled later in initialize once the transitions it
     * depends on exist.
     */
    private Provider<PresentationManager> presentationManagerProvider;

    /**
     * Resolved by injectCoordinator for every coordinator. Its cached delegate is the selector
     * built over the three coordinator screens in initialize3.
     */
    private Provider<CoordinatorSelector> coordinatorSelectorProvider;

    private Provider<MembersInjector<ChatHeadsLocator>> chatHeadsPresenterMembersInjector;

    private Provider<ChatHeadsLocator> chatHeadsPresenterProvider;

    private Provider<MembersInjector<VideoRecordManager>> recordManagerMembersInjector;

    private Provider<VideoRecordManager> recordManagerProvider;

    private Provider<MembersInjector<ChatHeadsManager>> chatHeadsManagerMembersInjector;

    private Provider<ChatHeadsManager> chatHeadsManagerProvider;

    private Provider<MembersInjector<PresentTransition>> presentTransitionMembersInjector;

    private Provider<PresentTransition> presentTransitionProvider;

    private Provider<MembersInjector<RemoveContentTransition>> removeContentTransitionMembersInjector;

    private Provider<RemoveContentTransition> removeContentTransitionProvider;

    private Provider<MembersInjector<ResizeTransition>> resizeTransitionMembersInjector;

    private Provider<ResizeTransition> resizeTransitionProvider;

    private Provider<MembersInjector<ShowContentTransition>> showContentTransitionMembersInjector;

    private Provider<ShowContentTransition> showContentTransitionProvider;

    private Provider<MembersInjector<DismissTransition>> dismissTransitionMembersInjector;

    private Provider<DismissTransition> dismissTransitionProvider;

    private Provider<MembersInjector<TransitionSelector>> transitionSelectorMembersInjector;

    private Provider<TransitionSelector> transitionSelectorProvider;

    private Provider<MembersInjector<PresentationManager>> presentationManagerMembersInjector;

    private Provider<MembersInjector<ChecklistLauncher>> checklistLauncherMembersInjector;

    private Provider<ChecklistLauncher> checklistLauncherProvider;

    private Provider<MembersInjector<OkCheckStep>> okChecklistItemMembersInjector;

    private Provider<OkCheckStep> okChecklistItemProvider;

    private Provider<MembersInjector<PermissionsCheckStep>> permissionsChecklistItemMembersInjector;

    private Provider<PermissionsCheckStep> permissionsChecklistItemProvider;

    private Provider<MembersInjector<TutorialPresenter>> tutorialChecklistItemMembersInjector;

    private Provider<TutorialPresenter> tutorialChecklistItemProvider;

    private Provider<MembersInjector<MediaCheckStep>> mediaChecklistItemMembersInjector;

    private Provider<MediaCheckStep> mediaChecklistItemProvider;

    private Provider<MembersInjector<StorageChecker>> storageCheckerMembersInjector;

    private Provider<StorageChecker> storageCheckerProvider;

    private Provider<MembersInjector<CheckStorageStep>> storageChecklistItemMembersInjector;

    private Provider<CheckStorageStep> storageChecklistItemProvider;

    private Provider<MembersInjector<CheckListManager>> checkListManagerMembersInjector;

    private Provider<CheckListManager> checkListManagerProvider;

    private Provider<MembersInjector<ChecklistPresenter>> checklistPresenterMembersInjector;

    private Provider<ChecklistPresenter> checklistPresenterProvider;

    private Provider<MembersInjector<PresentationFinishedActionHandler>> presentationFinishedActionHandlerMembersInjector;

    private Provider<PresentationFinishedActionHandler> presentationFinishedActionHandlerProvider;

    private Provider<MembersInjector<AlertDialogHelper>> alertDialogHelperMembersInjector;

    private Provider<AlertDialogHelper> alertDialogHelperProvider;

    private Provider<MembersInjector<BrowserStringsLoader>> browserSettingsMembersInjector;

    private Provider<BrowserStringsLoader> browserSettingsProvider;

    private Provider<MembersInjector<InnerBrowserManager>> browserManagerMembersInjector;

    private Provider<InnerBrowserManager> browserManagerProvider;

    private Provider<MembersInjector<MainActionHandler>> mainActionHandlerMembersInjector;

    private Provider<MainActionHandler> mainActionHandlerProvider;

    private Provider<MembersInjector<AppCloseDetector>> appClosedDetectorMembersInjector;

    private Provider<AppCloseDetector> appClosedDetectorProvider;

    private Provider<MembersInjector<AppBackgroundHandler>> appBackgroundHandlerMembersInjector;

    private Provider<AppBackgroundHandler> appBackgroundHandlerProvider;

    private Provider<MembersInjector<FinalQuestionActionHandler>> finalQuestionActionHandlerMembersInjector;

    private Provider<FinalQuestionActionHandler> finalQuestionActionHandlerProvider;

    private Provider<MembersInjector<CheckListActionHandler>> checkListActionHandlerMembersInjector;

    private Provider<CheckListActionHandler> checkListActionHandlerProvider;

    private Provider<MembersInjector<EndStudyActionHandler>> endStudyActionHandlerMembersInjector;

    private Provider<EndStudyActionHandler> endStudyActionHandlerProvider;

    private Provider<MembersInjector<InitialQuestionnaireActionHandler>> initialQuestionnaireActionHandlerMembersInjector;

    private Provider<InitialQuestionnaireActionHandler> initialQuestionnaireActionHandlerProvider;

    private Provider<MembersInjector<Analytics>> analyticsMembersInjector;

    private Provider<Analytics> analyticsProvider;

    private Provider<MembersInjector<ActivityLauncher>> activityLauncherMembersInjector;

    private Provider<ActivityLauncher> activityLauncherProvider;

    private Provider<MembersInjector<NavigationManager>> navigationManagerMembersInjector;

    private Provider<NavigationManager> navigationManagerProvider;

    private Provider<MembersInjector<TaskQueue>> taskQueueMembersInjector;

    private Provider<TaskQueue> taskQueueProvider;

    private Provider<MembersInjector<AppStateProvider>> clickStreamEventManagerMembersInjector;

    private Provider<AppStateProvider> clickStreamEventManagerProvider;

    private Provider<MembersInjector<TaskElapsedTimeManager>> taskElapsedTimeManagerMembersInjector;

    private Provider<TaskElapsedTimeManager> taskElapsedTimeManagerProvider;

    private Provider<FaceTimeManager> facetimeManagerProvider;

    private Provider<MembersInjector<BlockUrlCheckManager>> blockUrlCheckManagerMembersInjector;

    private Provider<BlockUrlCheckManager> blockUrlCheckManagerProvider;

    /**
     * A placeholder filled within initialize2, once the question, message and redirect
     * interceptors, which each capture it, have been created.
     */
    private Provider<UrlInterceptManager> urlInterceptManagerProvider;

    private Provider<MembersInjector<InterceptResultHandler>> interceptResultHandlerMembersInjector;

    private Provider<InterceptResultHandler> interceptResultHandlerProvider;

    private Provider<MembersInjector<QuestionIntercept>> questionInterceptMembersInjector;

    private Provider<QuestionIntercept> questionInterceptProvider;

    private Provider<MembersInjector<InterceptQuestionHandler>> interceptQuestionHandlerMembersInjector;

    private Provider<InterceptQuestionHandler> interceptQuestionHandlerProvider;

    private Provider<MembersInjector<UrlConditionInterceptor>> messageInterceptMembersInjector;

    private Provider<UrlConditionInterceptor> messageInterceptProvider;

    private Provider<MembersInjector<InterceptUrlHandler>> interceptUrlHandlerMembersInjector;

    private Provider<InterceptUrlHandler> interceptUrlHandlerProvider;

    private Provider<MembersInjector<RedirectInterceptor>> redirectInterceptorMembersInjector;

    private Provider<RedirectInterceptor> redirectInterceptorProvider;

    private Provider<MembersInjector<TaskChronometer>> viewManagerMembersInjector;

    private Provider<TaskChronometer> viewManagerProvider;

    private Provider<MembersInjector<UrlInterceptManager>> urlInterceptManagerMembersInjector;

    private Provider<MembersInjector<WebViewController>> webViewControllerMembersInjector;

    private Provider<WebViewController> webViewControllerProvider;

    private Provider<MembersInjector<NotificationIntentManager>> notificationHelperMembersInjector;

    private Provider<NotificationIntentManager> notificationHelperProvider;

    private Provider<MembersInjector<AppStateController>> appStateControllerMembersInjector;

    private Provider<AppStateController> appStateControllerProvider;

    private Provider<MembersInjector<AppReturnAlertController>> appReturnAlertControllerMembersInjector;

    private Provider<AppReturnAlertController> appReturnAlertControllerProvider;

    private Provider<MembersInjector<ChatHeadsFlowController>> chatHeadsFlowControllerMembersInjector;

    private Provider<ChatHeadsFlowController> chatHeadsFlowControllerProvider;

    private Provider<MembersInjector<PresentationController>> presentationControllerMembersInjector;

    private Provider<PresentationController> presentationControllerProvider;

    private Provider<MembersInjector<InnerBrowserController>> innerBrowserControllerMembersInjector;

    private Provider<InnerBrowserController> innerBrowserControllerProvider;

    private Provider<MembersInjector<QuestionnaireController>> questionnaireControllerMembersInjector;

    private Provider<QuestionnaireController> questionnaireControllerProvider;

    private Provider<MembersInjector<InnerBrowserTaskController>> innerBrowserTaskControllerMembersInjector;

    private Provider<InnerBrowserTaskController> innerBrowserTaskControllerProvider;

    private Provider<MembersInjector<FloatingBarModelMapper>> floatingBarModelMapperMembersInjector;

    private Provider<FloatingBarModelMapper> floatingBarModelMapperProvider;

    private Provider<MembersInjector<FloatingBarManager>> floatingBarManagerMembersInjector;

    private Provider<FloatingBarManager> floatingBarManagerProvider;

    private Provider<MembersInjector<FloatingBarTaskHandler>> floatingBarTaskHandlerMembersInjector;

    private Provider<FloatingBarTaskHandler> floatingBarTaskHandlerProvider;

    private Provider<MembersInjector<InnerBrowserTaskHandler>> innerBrowserTaskHandlerMembersInjector;

    private Provider<InnerBrowserTaskHandler> innerBrowserTaskHandlerProvider;

    private Provider<MembersInjector<TooltipModelMapper>> tooltipLayoutMembersInjector;

    private Provider<TooltipModelMapper> tooltipLayoutProvider;

    private Provider<MembersInjector<TooltipController>> tooltipManagerMembersInjector;

    private Provider<TooltipController> tooltipManagerProvider;

    private Provider<MembersInjector<TooltipTaskHandler>> tooltipTaskHandlerMembersInjector;

    private Provider<TooltipTaskHandler> tooltipTaskHandlerProvider;

    private Provider<MembersInjector<InnerBrowserPresenter>> innerBrowserPresenterMembersInjector;

    private Provider<InnerBrowserPresenter> innerBrowserPresenterProvider;

    private Provider<MembersInjector<UploadBarTextFiller>> uploadBarTextFillerMembersInjector;

    private Provider<UploadBarTextFiller> uploadBarTextFillerProvider;

    private Provider<MembersInjector<UploadBarManager>> uploadBarManagerMembersInjector;

    private Provider<UploadBarManager> uploadBarManagerProvider;

    private Provider<MembersInjector<UploadBarHandler>> uploadBarHandlerMembersInjector;

    private Provider<UploadBarHandler> uploadBarHandlerProvider;

    private Provider<MembersInjector<SimpleTaskHandler>> simpleTaskHandlerMembersInjector;

    private Provider<SimpleTaskHandler> simpleTaskHandlerProvider;

    /**
     * A placeholder from initialize2. The video question handler, the three coordinator screens
     * and LogEntry capture it, and initialize3 sets its delegate after the facetime manager.
     */
    private Provider<VideoQuestionManager> videoQuestionManagerProvider;

    private Provider<MembersInjector<VideoQuestionHandler>> videoQuestionHandlerMembersInjector;

    private Provider<VideoQuestionHandler> videoQuestionHandlerProvider;

    private Provider<MembersInjector<InterceptManager>> interceptManagerMembersInjector;

    private Provider<InterceptManager> interceptManagerProvider;

    private Provider<StudyProfile> studyProfileProvider;

    private Provider<MembersInjector<TrackingParams>> trackingParamsMembersInjector;

    private Provider<TrackingParams> trackingParamsProvider;

    private Provider<MembersInjector<PacketRatio>> packetRatioMembersInjector;

    private Provider<PacketRatio> packetRatioProvider;

    /**
     * Built near the end of initialize2, but wrapped into welcomeInterceptHandlerProvider only at
     * the start of initialize3, so initialize3 must not run first.
     */
    private Provider<MembersInjector<WelcomeInterceptHandler>> welcomeInterceptHandlerMembersInjector;

    private Provider<WelcomeInterceptHandler> welcomeInterceptHandlerProvider;

    private Provider<MembersInjector<WelcomeHandler>> browserChecklistActionHandlerMembersInjector;

    private Provider<WelcomeHandler> browserChecklistActionHandlerProvider;

    private Provider<MembersInjector<StateProviderRegistry>> stateProviderRegistryMembersInjector;

    private Provider<StateProviderRegistry> stateProviderRegistryProvider;

    private Provider<MembersInjector<QueryBuilder>> queryBuilderMembersInjector;

    private Provider<QueryBuilder> queryBuilderProvider;

    private Provider<MembersInjector<AppInfo>> appInfoMembersInjector;

    private Provider<AppInfo> appInfoProvider;

    private Provider<MembersInjector<SystemInformationPacket>> systemInformationPacketMembersInjector;

    private Provider<SystemInformationPacket> systemInformationPacketProvider;

    private Provider<MembersInjector<StateMachine>> stateMachineMembersInjector;

    private Provider<MembersInjector<CookieFilter>> cookieFilterMembersInjector;

    private Provider<CookieFilter> cookieFilterProvider;

    private Provider<MembersInjector<ScreenTracker>> screenTrackerMembersInjector;

    private Provider<ScreenTracker> screenTrackerProvider;

    private Provider<MembersInjector<TimelineCallback>> timelineCallbackMembersInjector;

    private Provider<TimelineCallback> timelineCallbackProvider;

    private Provider<MembersInjector<RandomFilter>> randomFilterMembersInjector;

    private Provider<RandomFilter> randomFilterProvider;

    private Provider<MembersInjector<IpFilter>> ipFilterMembersInjector;

    private Provider<IpFilter> ipFilterProvider;

    private Provider<MembersInjector<DeviceAndOsFilter>> deviceAndOsFilterMembersInjector;

    private Provider<DeviceAndOsFilter> deviceAndOsFilterProvider;

    private Provider<MembersInjector<EnableFilter>> enableFilterMembersInjector;

    private Provider<EnableFilter> enableFilterProvider;

    private Provider<MembersInjector<ScreenFilter>> screenFilterMembersInjector;

    private Provider<ScreenFilter> screenFilterProvider;

    /**
     * Built in initialize3 from the six filter providers. ValidManager's injector takes it through
     * the typed factory.
     */
    private Provider<List<Filter>> filtersProvider;

    private Provider<MembersInjector<ValidManager>> validManagerMembersInjector;

    private Provider<ValidManager> validManagerProvider;

    private Provider<MembersInjector<QuestionnaireScreen>> questionnaireScreenMembersInjector;

    private Provider<QuestionnaireScreen> questionnaireScreenProvider;

    private Provider<MembersInjector<ActivityFinisher>> activityFinisherMembersInjector;

    private Provider<ActivityFinisher> activityFinisherProvider;

    private Provider<MembersInjector<ResourceDownloadScreen>> resourceDownloadScreenMembersInjector;

    private Provider<ResourceDownloadScreen> resourceDownloadScreenProvider;

    private Provider<MembersInjector<CoordinatorSelector>> coordinatorSelectorMembersInjector;

    private Provider<MembersInjector<VideoManager>> videoManagerMembersInjector;

    private Provider<MembersInjector<FaceTimeUploadTask>> facetimeCaptureMembersInjector;

    private Provider<FaceTimeUploadTask> facetimeCaptureProvider;

    private Provider<MembersInjector<FaceTimeManager>> facetimeManagerMembersInjector;

    private Provider<MembersInjector<VideoQuestionManager>> videoQuestionManagerMembersInjector;

    private Provider<MembersInjector<LogEntry>> logMetadataMembersInjector;

    private Provider<LogEntry> logMetadataProvider;

    private Provider<MembersInjector<LogUploader>> logUploaderMembersInjector;

    private Provider<LogUploader> logUploaderProvider;

    private Provider<MembersInjector<Logger>> loggerMembersInjector;

    private Provider<MembersInjector<ServerConfig>> serverConfigMembersInjector;

    private Provider<ServerConfig> serverConfigProvider;

    private Provider<MembersInjector<UrlGenerator>> urlGeneratorMembersInjector;

    private Provider<MembersInjector<OperationListener>> operationListenerMembersInjector;

    private Provider<MembersInjector<WebClient>> browserWebViewClientMembersInjector;

    private Provider<MembersInjector<BrowserChromeClient>> browserChromeClientMembersInjector;

    private Provider<MembersInjector<BoundsLayoutFactory>> activityPresenterMembersInjector;

    private Provider<MembersInjector<InterceptWebViewClient>> interceptViewPresenterMembersInjector;

    /**
     * Stores sixteen of the modules as fields, among them those the get* helpers read after
     * construction. Every module is also passed straight to each wiring phase as a parameter, so
     * the phases do not depend on these field assignments.
     */
    private SdkComponent(final RootModule rootModule, final LogModule logModule, final FactoryModule factoryModule, final SdkModule sdkModule, final AppComponent appComponent, final TaskDataModule taskDataModule, final InjectionModule injectionModule, final ContextHolder contextHolder, final SdkModule2 sdkModule2, final FacetimeModule facetimeModule, final AppModule2 appModule2, final CoordinatorModule coordinatorModule, final InjectorModule injectorModule, final PresentationModule presentationModule, final AppModule4 appModule4, final AppModule appModule, final NavModule navModule, final AppModule3 appModule3, final InterceptModule2 interceptModule2, final NotificationModule notificationModule, final FloatingBarModule floatingBarModule, final TooltipModule tooltipModule, final UploadModule uploadModule, final InterceptModule interceptModule, final BoundsModule boundsModule, final TrackingComponent trackingComponent) {

        this.contextHolder = contextHolder;
        this.appComponent = appComponent;
        this.boundsModule = boundsModule;
        this.trackingComponent = trackingComponent;
        this.logModule = logModule;
        this.appModule3 = appModule3;
        this.sdkModule = sdkModule;
        this.interceptModule2 = interceptModule2;
        this.appModule = appModule;
        this.factoryModule = factoryModule;
        this.navModule = navModule;
        this.injectorModule = injectorModule;
        this.notificationModule = notificationModule;
        this.uploadModule = uploadModule;
        this.presentationModule = presentationModule;
        this.interceptModule = interceptModule;

        // initialize builds the base services and most placeholders. initialize2 builds handlers,
        // navigation, interception and controllers. initialize3 builds the registry, state
        // machine, filters and coordinator screens, and fills every outstanding delegate. Each
        // phase needs fields the phase before it sets, for example browserManagerMembersInjector
        // and welcomeInterceptHandlerMembersInjector, so swapping calls would hand null fields to
        // factories.
        this.initialize(rootModule, logModule, factoryModule, sdkModule, appComponent, taskDataModule, injectionModule, contextHolder, sdkModule2, facetimeModule, appModule2, coordinatorModule, injectorModule, presentationModule, appModule4, appModule, navModule, appModule3, interceptModule2, notificationModule, floatingBarModule, tooltipModule, uploadModule, interceptModule, boundsModule, trackingComponent);
        this.initialize2(rootModule, logModule, factoryModule, sdkModule, appComponent, taskDataModule, injectionModule, contextHolder, sdkModule2, facetimeModule, appModule2, coordinatorModule, injectorModule, presentationModule, appModule4, appModule, navModule, appModule3, interceptModule2, notificationModule, floatingBarModule, tooltipModule, uploadModule, interceptModule, boundsModule, trackingComponent);
        this.initialize3(rootModule, logModule, factoryModule, sdkModule, appComponent, taskDataModule, injectionModule, contextHolder, sdkModule2, facetimeModule, appModule2, coordinatorModule, injectorModule, presentationModule, appModule4, appModule, navModule, appModule3, interceptModule2, notificationModule, floatingBarModule, tooltipModule, uploadModule, interceptModule, boundsModule, trackingComponent);
    }

    /**
     * Each call returns a new Builder with every module unset. Defaults are filled in only when
     * build() runs.
     */
    public static Builder builder() {

        return new Builder();
    }

    // Delegating providers break dependency cycles; their delegates are set once the dependent providers exist.
    private void initialize(final RootModule rootModule, final LogModule logModule, final FactoryModule factoryModule, final SdkModule sdkModule, final AppComponent appComponent, final TaskDataModule taskDataModule, final InjectionModule injectionModule, final ContextHolder contextHolder, final SdkModule2 sdkModule2, final FacetimeModule facetimeModule, final AppModule2 appModule2, final CoordinatorModule coordinatorModule, final InjectorModule injectorModule, final PresentationModule presentationModule, final AppModule4 appModule4, final AppModule appModule, final NavModule navModule, final AppModule3 appModule3, final InterceptModule2 interceptModule2, final NotificationModule notificationModule, final FloatingBarModule floatingBarModule, final TooltipModule tooltipModule, final UploadModule uploadModule, final InterceptModule interceptModule, final BoundsModule boundsModule, final TrackingComponent trackingComponent) {

        // BufferedQueue is not wrapped in DoubleCheck, so each get() goes back to the factory. Its
        // no-op injector leaves the instance as the module returns it. The Logger's injector in
        // initialize3 is what captures this provider.
        bufferedQueueProvider = BufferedQueueProvider.create(logModule, bufferedQueueMembersInjector = InstanceFactory.create(MembersInjectors.noOp()));
        // This placeholder is handed to many providers before the Logger itself can be built. The
        // Logger's own injector needs LogEntry, and LogEntry reaches back to managers that
        // log.
        loggerProvider = new DelegateFactory<>();
        // HttpClient is cached, so ResourceManager, the uploaders, TaskQueue, PacketRatio, the IP
        // filter, ValidManager, SystemInformationPacket and LogUploader all share one client.
        httpClientProvider = DoubleCheck.provider(NetworkingFactory.create(factoryModule, httpClientMembersInjector = InstanceFactory.create(MembersInjectors.noOp())));
        // The cast keeps a typed handle on the ResourceCache factory for ResourceManager's injector. It is
        // the same object that is stored in sdkInfoProvider.
        AppComponent_ProvideSdkInfoFactory sdkInfoFactory = (AppComponent_ProvideSdkInfoFactory) (sdkInfoProvider = AppComponent_ProvideSdkInfoFactory.create(appComponent, sdkInfoMembersInjector = InstanceFactory.create(MembersInjectors.noOp())));
        // ResourceManager receives the logger placeholder here, so it may only call the logger after
        // the constructor has finished.
        Provider lockProvider = operationLockProvider = DoubleCheck.provider(ResourceManagerProvider.create(sdkModule, operationLockMembersInjector = InstanceFactory.create(ResourceManagerMembersInjector.create(httpClientProvider, loggerProvider, sdkInfoFactory))));
        // SurveyManager is cached. Its injector gets the logger placeholder and, through
        // lockProvider, the same cached ResourceManager built on the statement before.
        surveyManagerProvider = DoubleCheck.provider(StudyStorageFactory.create(factoryModule, surveyManagerMembersInjector = InstanceFactory.create(QueueManagerInjector.create(loggerProvider, lockProvider))));
        // clockProvider is assigned inside this expression, before TaskData's injector
        // captures it. Later lines that read clockProvider depend on this assignment.
        studyManagerProvider = DoubleCheck.provider(TaskDataProvider.create(taskDataModule, studyManagerMembersInjector = InstanceFactory.create(TaskDataMembersInjector.create(clockProvider = AppComponent_ProvideClock2Factory.create(appComponent, clockMembersInjector = InstanceFactory.create(MembersInjectors.noOp()))))));
        // The same placeholder object is stored in the field and in the local variable.
        // ActionOperation and VideoRecordManager capture it long before initialize3 sets its delegate.
        DelegateFactory urlGeneratorDelegate = (DelegateFactory) (urlGeneratorProvider = new DelegateFactory<>());
        // ActionOperation is not cached, so each launcher, handler or controller that resolves it
        // gets its own operation. All of them capture the cached HttpClient and TaskData and the
        // URL generator placeholder.
        actionOperationProvider = ActionOperationFactory.create(factoryModule, actionOperationMembersInjector = InstanceFactory.create(ActionOperationMembersInjector.create(httpClientProvider, studyManagerProvider, urlGeneratorDelegate, loggerProvider)));
        // The operation queue is cached, so the handlers that pair it with their own
        // ActionOperation all push to one queue.
        syncHttpOperationQueueProvider = DoubleCheck.provider(OperationQueueFactory.create(factoryModule, syncHttpOperationQueueMembersInjector = InstanceFactory.create(MembersInjectors.noOp())));
        // ParseUtils has a no-op injector and no caching. In this graph only TaskModelParser's
        // injector takes it.
        parseUtilsProvider = AppComponent_ProvideParseUtilsFactory.create(appComponent, parseUtilsMembersInjector = InstanceFactory.create(MembersInjectors.noOp()));
        // Three providers are created inside one expression, innermost first: contextProvider,
        // then applicationUtilsProvider, whose injector takes that context provider, then
        // permissionsUtils. Every later statement that reads contextProvider or
        // applicationUtilsProvider relies on these assignments having run here.
        permissionsUtilsProvider = AppComponent_ProvidePermissionsUtilsFactory.create(appComponent, permissionsUtilsMembersInjector = InstanceFactory.create(PermissionsUtils_MembersInjector.create(applicationUtilsProvider = AppComponent_ProvideApplicationUtilsFactory.create(appComponent, applicationUtilsMembersInjector = InstanceFactory.create(ApplicationUtils_MembersInjector.create(contextProvider = ContextProvider.create(contextHolder))), contextProvider), contextProvider, loggerProvider)), contextProvider);
        // DeviceUtils is not cached. getDeviceUtils repeats this factory's work with a direct
        // module call, so providers and the helper each produce their own instances.
        deviceUtilsProvider = AppComponent_ProvideDeviceUtilsFactory.create(appComponent, deviceUtilsMembersInjector = InstanceFactory.create(DeviceUtils_MembersInjector.create(contextProvider, applicationUtilsProvider)), contextProvider);
        // The cast keeps a typed handle on the study utils factory for TaskModelParser's injector.
        // It is the same object stored in studyUtilsProvider.
        AppComponent_ProvideStudyUtilsFactory studyUtilsFactory = (AppComponent_ProvideStudyUtilsFactory) (studyUtilsProvider = AppComponent_ProvideStudyUtilsFactory.create(appComponent, studyUtilsMembersInjector = InstanceFactory.create(StudyUtils_MembersInjector.create(loggerProvider, studyManagerProvider))));
        // TaskModelParser is not cached. The typed local is handed to TaskInfoManager's injector,
        // its one consumer in this graph.
        TaskModelProvider taskModelParserFactory = (TaskModelProvider) (taskModelParserProvider = TaskModelProvider.create(injectionModule, taskModelParserMembersInjector = InstanceFactory.create(TaskModelMembersInjector.create(parseUtilsProvider, permissionsUtilsProvider, deviceUtilsProvider, studyUtilsFactory, operationLockProvider, studyManagerProvider))));
        // TaskInfoManager is cached and reaches deep into the graph. Analytics, the interceptors,
        // the floating bar mapper, LogEntry, FaceTimeManager and the coordinator screens all
        // capture it.
        taskInfoManagerProvider = DoubleCheck.provider(SessionProvider.create(injectionModule, taskInfoManagerMembersInjector = InstanceFactory.create(TaskScreenMembersInjector.create(actionOperationProvider, syncHttpOperationQueueProvider, taskModelParserFactory, studyManagerProvider, operationLockProvider))));
        // Not cached, with a no-op injector. VideoQuestionManager's injector in initialize3
        // captures it.
        videoQuestionRecorderProvider = SdkModule2_ProvideVideoQuestionRecorderFactory.create(sdkModule2, videoQuestionRecorderMembersInjector = InstanceFactory.create(MembersInjectors.noOp()));
        // The video question upload operation is not cached. It takes the logger placeholder,
        // study and application utils and the cached SurveyManager.
        videoQuestionUploadOperationProvider = SdkModule2_ProvideVideoQuestionUploadOperationFactory.create(sdkModule2, videoQuestionUploadOperationMembersInjector = InstanceFactory.create(VideoQuestionUploadOperationInjector.create(loggerProvider, studyUtilsProvider, applicationUtilsProvider, surveyManagerProvider)));
        // VideoPostUploader, PendingSnapshots, SessionReplayCapture, VideoRecordManager,
        // AppStateController and FaceTimeManager capture this placeholder. VideoManager's own
        // injector takes the first three of these back, which is the loop it breaks.
        videoManagerProvider = new DelegateFactory<>();
        // The cast gives VideoPostUploader's injector a typed handle on the upload task factory.
        // HttpUploadTask is not cached.
        QueueManagerFactory httpUploadTaskFactory = (QueueManagerFactory) (httpUploadTaskProvider = QueueManagerFactory.create(appModule2, httpUploadTaskMembersInjector = InstanceFactory.create(UploadTaskMembersInjector.create(httpClientProvider, loggerProvider, surveyManagerProvider))));
        videoPostUploaderProvider = VideoEncoderFactory.create(appModule2, videoPostUploaderMembersInjector = InstanceFactory.create(VideoPostUploaderMembersInjector.create(loggerProvider, videoManagerProvider, httpUploadTaskFactory, surveyManagerProvider)));
        pendingSnapshotsProvider = NetworkFactory.create(appModule2, pendingSnapshotsMembersInjector = InstanceFactory.create(PendingSnapshotsInjector.create(videoManagerProvider)));
        sessionReplayCaptureProvider = SettingsFactory.create(appModule2, sessionReplayCaptureMembersInjector = InstanceFactory.create(SessionReplayCaptureInjector.create(loggerProvider, videoManagerProvider)));
        // Nearly every handler, controller and manager built after this captures the placeholder.
        // The state machine's injector takes StateProviderRegistry, which holds those handlers, so
        // a direct provider could not be built yet.
        stateMachineProvider = new DelegateFactory<>();
        // ActionFactory has a no-op injector and no caching. getActionFactory builds one more
        // outside this provider for each coordinator.
        actionFactoryProvider = ActionFactoryProvider.create(injectorModule, actionFactoryMembersInjector = InstanceFactory.create(MembersInjectors.noOp()));
        // PresentationMapper is not cached. The cached PresentationManager's injector takes it,
        // together with ResourceManager and DeviceUtils.
        presentationLayoutProvider = PresentationMapperFactory.create(presentationModule, presentationLayoutMembersInjector = InstanceFactory.create(PresentationMapperInjector.create(operationLockProvider, deviceUtilsProvider)));
        // The transitions built below take this placeholder, while PresentationManager's injector
        // takes their selector. The delegate is set a few statements later, still inside
        // initialize.
        presentationManagerProvider = new DelegateFactory<>();
        // This placeholder is shared by ChatHeads, VideoRecordManager, InnerBrowserManager and VideoManager.
        // It is filled only in initialize3.
        DelegateFactory coordinatorSelectorDelegate = (DelegateFactory) (coordinatorSelectorProvider = new DelegateFactory<>());
        // ChatHeadsLocator is not cached. ChatHeadsManager, the bounds layout injector and the
        // Tooltip and TaskBar attach methods each resolve it separately. It captures the state
        // machine and coordinator selector placeholders.
        chatHeadsPresenterProvider = AppModule4_ProvideChatHeadsPresenterFactory.create(appModule4, chatHeadsPresenterMembersInjector = InstanceFactory.create(ChatHeadsLocatorInjector.create(deviceUtilsProvider, stateMachineProvider, coordinatorSelectorDelegate)));
        // VideoRecordManager is cached and captures the video manager, URL generator and
        // coordinator selector placeholders, none of which has a delegate yet.
        // attach(TaskBarActivity) later asks it isRecording.
        Provider recordProvider = recordManagerProvider = DoubleCheck.provider(VideoRecordManagerFactory.create(appModule2, recordManagerMembersInjector = InstanceFactory.create(VideoRecordManagerInjector.create(videoManagerProvider, deviceUtilsProvider, loggerProvider, contextProvider, urlGeneratorProvider, coordinatorSelectorProvider))));
        // ChatHeadsManager is cached. The raw local hands the same provider to PresentTransition's
        // injector, and the field is reused by the other transitions and several handlers.
        Provider chatHeadsProvider = chatHeadsManagerProvider = DoubleCheck.provider(AppModule4_ProvideChatHeadsManagerFactory.create(appModule4, chatHeadsManagerMembersInjector = InstanceFactory.create(ChatHeadsMembersInjector.create(chatHeadsPresenterProvider, operationLockProvider, loggerProvider, contextProvider, applicationUtilsProvider, recordProvider, stateMachineProvider, coordinatorSelectorProvider, deviceUtilsProvider))));
        // The transitions are not cached, so each TransitionSelector that is built gets its own
        // set. Present, show content and dismiss also take the cached ChatHeadsManager.
        presentTransitionProvider = PresentTransitionFactory.create(presentationModule, presentTransitionMembersInjector = InstanceFactory.create(PresentTransitionMembersInjector.create(presentationManagerProvider, chatHeadsProvider)));
        removeContentTransitionProvider = RemoveContentTransitionFactory.create(presentationModule, removeContentTransitionMembersInjector = InstanceFactory.create(RemoveContentTransitionMembersInjector.create(presentationManagerProvider)));
        resizeTransitionProvider = ResizeTransitionFactory.create(presentationModule, resizeTransitionMembersInjector = InstanceFactory.create(ResizeTransitionMembersInjector.create(presentationManagerProvider)));
        showContentTransitionProvider = ShowContentTransitionFactory.create(presentationModule, showContentTransitionMembersInjector = InstanceFactory.create(ShowContentTransitionMembersInjector.create(presentationManagerProvider, chatHeadsManagerProvider)));
        DismissTransitionFactory dismissTransitionFactory = (DismissTransitionFactory) (dismissTransitionProvider = DismissTransitionFactory.create(presentationModule, dismissTransitionMembersInjector = InstanceFactory.create(DismissTransitionMembersInjector.create(presentationManagerProvider, chatHeadsManagerProvider))));
        // TransitionSelector is not cached. It takes the placeholder plus one provider per
        // transition, and PresentationManager's injector takes this typed factory.
        TransitionSelectorFactory transitionSelectorFactory = (TransitionSelectorFactory) (transitionSelectorProvider = TransitionSelectorFactory.create(presentationModule, transitionSelectorMembersInjector = InstanceFactory.create(TransitionSelectorMembersInjector.create(presentationManagerProvider, presentTransitionProvider, removeContentTransitionProvider, resizeTransitionProvider, showContentTransitionProvider, dismissTransitionFactory))));
        // The injector is held as an InstanceFactory, so the same object can be passed straight to
        // PresentationManagerFactory on the next statement.
        InstanceFactory presentationManagerInjector = (InstanceFactory) (presentationManagerMembersInjector = InstanceFactory.create(PresentationManagerInjector.create(presentationLayoutProvider, contextProvider, stateMachineProvider, transitionSelectorFactory, recordManagerProvider)));
        // From here on, presentationManagerProvider returns one cached PresentationManager.
        // Setting the delegate of a DelegateFactory a second time throws IllegalStateException, so
        // this must stay the only call for this placeholder.
        DelegateFactory.setDelegate(presentationManagerProvider, DoubleCheck.provider(PresentationManagerFactory.create(presentationModule, presentationManagerInjector)));
        // ChecklistLauncher is not cached. Its injector starts with the four providers that open
        // most handler injectors here (state machine, action factory, presentation manager,
        // logger), then adds the queue and ActionOperation.
        checklistLauncherProvider = ActionProvider.create(injectorModule, checklistLauncherMembersInjector = InstanceFactory.create(ChecklistLauncherMembersInjector.create(stateMachineProvider, actionFactoryProvider, presentationManagerProvider, loggerProvider, syncHttpOperationQueueProvider, actionOperationProvider)));
        // The four checklist steps built here are not cached. CheckListManager's injector takes
        // their providers, and each step shares the cached ResourceManager.
        okChecklistItemProvider = AppModule_ProvideOkChecklistItemFactory.create(appModule, okChecklistItemMembersInjector = InstanceFactory.create(OkCheckInjector.create(operationLockProvider)));
        permissionsChecklistItemProvider = AppModule_ProvidePermissionsChecklistItemFactory.create(appModule, permissionsChecklistItemMembersInjector = InstanceFactory.create(PermissionsCheckInjector.create(permissionsUtilsProvider, operationLockProvider, deviceUtilsProvider, loggerProvider)));
        tutorialChecklistItemProvider = ChecklistTutorialProvider.create(appModule, tutorialChecklistItemMembersInjector = InstanceFactory.create(TutorialPresenterInjector.create(loggerProvider, operationLockProvider)));
        mediaChecklistItemProvider = AppModule_ProvideMediaChecklistItemFactory.create(appModule, mediaChecklistItemMembersInjector = InstanceFactory.create(MediaCheckInjector.create(deviceUtilsProvider, operationLockProvider, loggerProvider)));
        // StorageChecker takes the context provider twice, once through its injector and once as a
        // factory argument.
        AppComponent_ProvideStorageCheckerFactory storageCheckerFactory = (AppComponent_ProvideStorageCheckerFactory) (storageCheckerProvider = AppComponent_ProvideStorageCheckerFactory.create(appComponent, storageCheckerMembersInjector = InstanceFactory.create(StorageChecker_MembersInjector.create(contextProvider)), contextProvider));
        // The typed storage step factory is passed on to CheckListManager's injector alongside the
        // other step providers.
        ChecklistStorageProvider storageChecklistItemFactory = (ChecklistStorageProvider) (storageChecklistItemProvider = ChecklistStorageProvider.create(appModule, storageChecklistItemMembersInjector = InstanceFactory.create(CheckStorageStepMembersInjector.create(deviceUtilsProvider, storageCheckerFactory, operationLockProvider, loggerProvider))));
        // CheckListManager is cached, so the checklist presenter, the handlers and
        // ZalviriaActivity all share one checklist state.
        Provider checkListProvider = checkListManagerProvider = DoubleCheck.provider(AppModule_ProvideCheckListManagerFactory.create(appModule, checkListManagerMembersInjector = InstanceFactory.create(CheckListManager_MembersInjector.create(studyUtilsProvider, okChecklistItemProvider, permissionsChecklistItemProvider, tutorialChecklistItemProvider, mediaChecklistItemProvider, storageChecklistItemFactory, deviceUtilsProvider, permissionsUtilsProvider, loggerProvider, stateMachineProvider, operationLockProvider))));
        // ChecklistPresenter shares the cached CheckListManager through checkListProvider, so
        // presenter and handlers act on one list.
        checklistPresenterProvider = ChecklistPresenterProvider.create(injectorModule, checklistPresenterMembersInjector = InstanceFactory.create(ChecklistPresenterMembersInjector.create(stateMachineProvider, actionFactoryProvider, presentationManagerProvider, loggerProvider, checkListProvider, syncHttpOperationQueueProvider, actionOperationProvider)));
        // PresentationFinishedActionHandler is not cached and takes only the four common handler
        // providers.
        presentationFinishedActionHandlerProvider = PresentationFinishedActionHandlerProvider.create(injectorModule, presentationFinishedActionHandlerMembersInjector = InstanceFactory.create(PresentationFinishedActionHandlerInjector.create(stateMachineProvider, actionFactoryProvider, presentationManagerProvider, loggerProvider)));
        // AlertDialogHelper has a no-op injector and no caching. InnerBrowserManager,
        // AppReturnAlertController, UploadBarHandler and the state machine capture it.
        alertDialogHelperProvider = AppComponent_ProvideAlertDialogHelperFactory.create(appComponent, alertDialogHelperMembersInjector = InstanceFactory.create(MembersInjectors.noOp()));
        // The typed handle on the strings loader factory goes to InnerBrowserManager's injector,
        // which is built next.
        NavModule_ProvideBrowserSettingsFactory browserSettingsFactory = (NavModule_ProvideBrowserSettingsFactory) (browserSettingsProvider = NavModule_ProvideBrowserSettingsFactory.create(navModule, browserSettingsMembersInjector = InstanceFactory.create(StringsLoaderMembersInjector.create(operationLockProvider))));
        // Only the injector is created here. The cached InnerBrowserManager provider that uses it is
        // built at the start of initialize2, so this field must be set before initialize2 runs.
        browserManagerMembersInjector = InstanceFactory.create(ManagerMembersInjector.create(loggerProvider, alertDialogHelperProvider, contextProvider, recordManagerProvider, browserSettingsFactory, coordinatorSelectorProvider));
    }

    /**
     * Fills twelve fields of a coordinator the caller built. Each get() runs at call time, when
     * every placeholder already has its delegate, so the cached services resolve to the
     * component's shared instances. getNotificationHelper, getValidManager and getActionFactory
     * instead build a new object for each coordinator.
     */
    private Coordinator injectCoordinator(Coordinator coordinator) {
        SessionComponentMembersInjector.injectCoordinatorSelector(coordinator, coordinatorSelectorProvider.get());
        SessionComponentMembersInjector.injectServerConnector(coordinator, getNotificationHelper());
        SessionComponentMembersInjector.injectInterceptor(coordinator, interceptManagerProvider.get());
        SessionComponentMembersInjector.injectAnalytics(coordinator, analyticsProvider.get());
        SessionComponentMembersInjector.injectPreferences(coordinator, recordManagerProvider.get());
        SessionComponentMembersInjector.injectDatabase(coordinator, getValidManager());
        SessionComponentMembersInjector.injectActivityLauncher(coordinator, activityLauncherProvider.get());
        SessionComponentMembersInjector.injectHttpClient(coordinator, urlGeneratorProvider.get());
        SessionComponentMembersInjector.injectLogger(coordinator, loggerProvider.get());
        SessionComponentMembersInjector.injectPresenter(coordinator, presentationManagerProvider.get());
        SessionComponentMembersInjector.injectDialogManager(coordinator, getActionFactory());
        SessionComponentMembersInjector.injectEventBus(coordinator, stateMachineProvider.get());
        return coordinator;
    }

    /**
     * Each view gets its own new clients from the helpers. InnerBrowserManager, inside those clients,
     * comes from a cached provider and is shared.
     */
    private InnerBrowserView injectInnerBrowserView(InnerBrowserView view) {
        InnerBrowserViewMembersInjector.injectChromeClient(view, getBrowserChromeClient());
        InnerBrowserViewMembersInjector.injectWebClient(view, getBrowserWebViewClient());
        return view;
    }

    /**
     * The Logger arrives as a Lazy from DoubleCheck.lazy, so it is resolved and cached on first
     * use rather than here. The video manager resolves now to the shared cached instance, and
     * DeviceUtils is built new.
     */
    private CameraRecorder injectCameraView(CameraRecorder cameraView) {
        CameraRecorder_MembersInjector.injectLogger(cameraView, DoubleCheck.lazy(loggerProvider));
        CameraRecorder_MembersInjector.injectFileSink(cameraView, videoManagerProvider.get());
        CameraRecorder_MembersInjector.injectFileUtils(cameraView, getDeviceUtils());
        return cameraView;
    }

    /**
     * Each layout gets its own new DeviceUtils from the direct module call.
     */
    private BubbleLinearLayout injectBubbleLinearLayout(BubbleLinearLayout layout) {
        BubbleLinearLayout_MembersInjector.injectDeviceUtils(layout, getDeviceUtils());
        return layout;
    }

    /**
     * Each view gets a new InterceptWebViewClient, whose injector holds the cached
     * InterceptManager provider.
     */
    private InterceptView injectInterceptView(InterceptView view) {
        InterceptViewInjector.injectInterceptWebViewClient(view, getInterceptViewPresenter());
        return view;
    }

    /**
     * The presentation manager, state machine and checklist manager are the cached shared
     * instances. The BoundsLayoutFactory from getActivityPresenter is new for each activity.
     */
    private ZalviriaActivity injectZalviriaActivity(ZalviriaActivity activity) {
        ZalviriaActivityInjector.injectPresentationManager(activity, presentationManagerProvider.get());
        ZalviriaActivityInjector.injectStateMachine(activity, stateMachineProvider.get());
        ZalviriaActivityInjector.injectRecorder(activity, checkListManagerProvider.get());
        ZalviriaActivityInjector.injectHost(activity, getActivityPresenter());
        return activity;
    }

    /**
     * DeviceUtils and UploadBarTextFiller are new for each activity. The tracker is the shared
     * cached ResourceManager.
     */
    private ShowcaseActivity injectShowcaseActivity(ShowcaseActivity activity) {
        ShowcaseActivityInjector.injectConfig(activity, getDeviceUtils());
        ShowcaseActivityInjector.injectSession(activity, getUploadBarTextFiller());
        ShowcaseActivityInjector.injectTracker(activity, operationLockProvider.get());
        return activity;
    }

    /**
     * Builds the browser manager, the action handlers, navigation, URL interception, the
     * controllers and the task handlers. It depends on fields set in initialize, such as
     * browserManagerMembersInjector, clockProvider and the placeholders. It fills the URL
     * intercept placeholder itself and leaves the facetime and video question placeholders it
     * creates for initialize3.
     */
    private void initialize2(final RootModule rootModule, final LogModule logModule, final FactoryModule factoryModule, final SdkModule sdkModule, final AppComponent appComponent, final TaskDataModule taskDataModule, final InjectionModule injectionModule, final ContextHolder contextHolder, final SdkModule2 sdkModule2, final FacetimeModule facetimeModule, final AppModule2 appModule2, final CoordinatorModule coordinatorModule, final InjectorModule injectorModule, final PresentationModule presentationModule, final AppModule4 appModule4, final AppModule appModule, final NavModule navModule, final AppModule3 appModule3, final InterceptModule2 interceptModule2, final NotificationModule notificationModule, final FloatingBarModule floatingBarModule, final TooltipModule tooltipModule, final UploadModule uploadModule, final InterceptModule interceptModule, final BoundsModule boundsModule, final TrackingComponent trackingComponent) {

        // Must follow initialize, which set browserManagerMembersInjector. InnerBrowserManager is
        // cached, and the raw local feeds the main action handler's injector.
        Provider browserProvider = browserManagerProvider = DoubleCheck.provider(NavModule_ProvideBrowserManagerFactory.create(navModule, browserManagerMembersInjector));
        // MainActionHandler is not cached. Besides the four common providers, it takes the cached
        // browser manager and TaskData.
        mainActionHandlerProvider = MainActionHandlerProvider.create(injectorModule, mainActionHandlerMembersInjector = InstanceFactory.create(MainActionHandlerInjector.create(stateMachineProvider, actionFactoryProvider, presentationManagerProvider, loggerProvider, browserProvider, studyManagerProvider)));
        // AppCloseDetector is cached, so the background handler, AppStateController and the
        // screens all share one detector.
        Provider closedDetectorProvider = appClosedDetectorProvider = DoubleCheck.provider(AppCloseDetectorProvider.create(coordinatorModule, appClosedDetectorMembersInjector = InstanceFactory.create(AppCloseDetectorMembersInjector.create(applicationUtilsProvider, clockProvider, stateMachineProvider, loggerProvider, studyManagerProvider))));
        // The background handler is not cached but gets the cached AppCloseDetector through
        // closedDetectorProvider.
        appBackgroundHandlerProvider = AppBackgroundHandlerProvider.create(injectorModule, appBackgroundHandlerMembersInjector = InstanceFactory.create(AppBackgroundHandlerMembersInjector.create(stateMachineProvider, actionFactoryProvider, presentationManagerProvider, loggerProvider, applicationUtilsProvider, closedDetectorProvider)));
        // The final question, checklist, end study and initial questionnaire handlers are not
        // cached. Each one takes the cached browser manager.
        finalQuestionActionHandlerProvider = FinalQuestionActionHandlerProvider.create(injectorModule, finalQuestionActionHandlerMembersInjector = InstanceFactory.create(FinalQuestionActionHandlerInjector.create(stateMachineProvider, actionFactoryProvider, presentationManagerProvider, loggerProvider, browserManagerProvider, actionOperationProvider, syncHttpOperationQueueProvider, studyManagerProvider)));
        checkListActionHandlerProvider = CheckListActionHandlerProvider.create(injectorModule, checkListActionHandlerMembersInjector = InstanceFactory.create(CheckListActionHandlerInjector.create(stateMachineProvider, actionFactoryProvider, presentationManagerProvider, loggerProvider, browserManagerProvider, checkListManagerProvider)));
        endStudyActionHandlerProvider = ModuleProvider01.create(injectorModule, endStudyActionHandlerMembersInjector = InstanceFactory.create(EndStudyActionHandlerMembersInjector.create(stateMachineProvider, actionFactoryProvider, presentationManagerProvider, loggerProvider, browserManagerProvider, applicationUtilsProvider, syncHttpOperationQueueProvider, actionOperationProvider)));
        initialQuestionnaireActionHandlerProvider = InitialQuestionnaireActionHandlerProvider.create(injectorModule, initialQuestionnaireActionHandlerMembersInjector = InstanceFactory.create(InitialQuestionnaireActionHandlerInjector.create(stateMachineProvider, actionFactoryProvider, presentationManagerProvider, loggerProvider, browserManagerProvider, actionOperationProvider, syncHttpOperationQueueProvider, studyManagerProvider)));
        // Three cached providers are built in one nested expression, innermost first: Analytics,
        // then ActivityLauncher, whose injector takes Analytics, then NavigationManager, whose
        // injector takes the launcher. The analyticsProvider and activityLauncherProvider fields
        // are first assigned here, and injectCoordinator and later wiring read them.
        navigationManagerProvider = DoubleCheck.provider(ScreenTrackerFactory.create(appModule3,
                navigationManagerMembersInjector = InstanceFactory.create(NavigationManager_MembersInjector.create(activityLauncherProvider = DoubleCheck.provider(SessionManagerFactory.create(appModule3,
                activityLauncherMembersInjector = InstanceFactory.create(ActivityLauncher_MembersInjector.create(analyticsProvider = DoubleCheck.provider(SdkConfigFactory.create(appModule3, analyticsMembersInjector = InstanceFactory.create(Analytics_MembersInjector.create(taskInfoManagerProvider, studyManagerProvider, clockProvider, deviceUtilsProvider, loggerProvider)))), actionFactoryProvider, stateMachineProvider, loggerProvider)), contextProvider)), loggerProvider))));
        // TaskQueue is not cached. The typed factory goes to AppStateProvider's injector on the
        // next statement.
        TaskQueueFactory taskQueueFactory = (TaskQueueFactory) (taskQueueProvider = TaskQueueFactory.create(appModule3, taskQueueMembersInjector = InstanceFactory.create(TaskQueue_MembersInjector.create(httpClientProvider, loggerProvider, surveyManagerProvider))));
        // AppStateProvider is cached. It captures the URL generator placeholder, the TaskQueue
        // factory and TaskInfoManager, and the URL intercept manager and most controllers share
        // it.
        clickStreamEventManagerProvider = DoubleCheck.provider(EventRecorderFactory.create(appModule3, clickStreamEventManagerMembersInjector = InstanceFactory.create(ClickStreamEventManager_MembersInjector.create(urlGeneratorProvider, taskQueueFactory, loggerProvider, surveyManagerProvider, taskInfoManagerProvider))));
        // TaskElapsedTimeManager is cached and needs only the logger and clock. The facetime
        // manager and the coordinator screens share it.
        taskElapsedTimeManagerProvider = DoubleCheck.provider(PresentationProvider.create(coordinatorModule, taskElapsedTimeManagerMembersInjector = InstanceFactory.create(TaskElapsedTimeManagerMembersInjector.create(loggerProvider, clockProvider))));
        // This placeholder breaks the loop between FaceTimeManager and the video manager. The
        // controllers below capture it, and its delegate is set in initialize3.
        facetimeManagerProvider = new DelegateFactory<>();
        // BlockUrlCheckManager is cached and takes only the logger.
        blockUrlCheckManagerProvider = DoubleCheck.provider(BlockUrlCheckManagerFactory.create(appModule2, blockUrlCheckManagerMembersInjector = InstanceFactory.create(BlockUrlCheckManagerInjector.create(loggerProvider))));
        // The question, message and redirect interceptors below capture this placeholder, and the
        // URL intercept manager's injector takes those interceptors. The delegate is set once all
        // three exist.
        urlInterceptManagerProvider = new DelegateFactory<>();
        // Interceptors and their result handlers are not cached. Each typed handler factory feeds
        // the injector of the interceptor paired with it.
        InterceptResultHandlerProvider interceptResultHandlerFactory = (InterceptResultHandlerProvider) (interceptResultHandlerProvider = InterceptResultHandlerProvider.create(interceptModule2, interceptResultHandlerMembersInjector = InstanceFactory.create(InterceptResultHandler_MembersInjector.create(loggerProvider))));
        questionInterceptProvider = QuestionInterceptProvider.create(interceptModule2, questionInterceptMembersInjector = InstanceFactory.create(QuestionIntercept_MembersInjector.create(loggerProvider, taskInfoManagerProvider, urlInterceptManagerProvider, interceptResultHandlerFactory)));
        InterceptQuestionHandlerProvider interceptQuestionHandlerFactory = (InterceptQuestionHandlerProvider) (interceptQuestionHandlerProvider = InterceptQuestionHandlerProvider.create(interceptModule2, interceptQuestionHandlerMembersInjector = InstanceFactory.create(InterceptQuestionHandler_MembersInjector.create(loggerProvider))));
        messageInterceptProvider = UrlConditionInterceptorProvider.create(interceptModule2, messageInterceptMembersInjector = InstanceFactory.create(MessageIntercept_MembersInjector.create(loggerProvider, taskInfoManagerProvider, urlInterceptManagerProvider, interceptQuestionHandlerFactory)));
        InterceptUrlHandlerProvider interceptUrlHandlerFactory = (InterceptUrlHandlerProvider) (interceptUrlHandlerProvider = InterceptUrlHandlerProvider.create(interceptModule2, interceptUrlHandlerMembersInjector = InstanceFactory.create(InterceptUrlHandler_MembersInjector.create(loggerProvider))));
        redirectInterceptorProvider = RedirectInterceptorProvider.create(interceptModule2, redirectInterceptorMembersInjector = InstanceFactory.create(RedirectInterceptor_MembersInjector.create(loggerProvider, taskInfoManagerProvider, urlInterceptManagerProvider, interceptUrlHandlerFactory)));
        // TaskChronometer is cached. The raw local passes it to the URL intercept manager's
        // injector, and the controllers and two coordinator screens share it through the field.
        Provider viewProvider = viewManagerProvider = DoubleCheck.provider(ModelProvider.create(coordinatorModule, viewManagerMembersInjector = InstanceFactory.create(TaskChronometerMembersInjector.create(loggerProvider, clockProvider, stateMachineProvider))));
        InstanceFactory urlInterceptManagerInjector = (InstanceFactory) (urlInterceptManagerMembersInjector = InstanceFactory.create(UrlInterceptManagerMembersInjector.create(questionInterceptProvider, messageInterceptProvider, redirectInterceptorProvider, clickStreamEventManagerProvider, stateMachineProvider, actionFactoryProvider, taskInfoManagerProvider, viewProvider, loggerProvider)));
        // From here on, urlInterceptManagerProvider returns one cached manager, shared by the
        // controllers and the resource download screen.
        DelegateFactory.setDelegate(urlInterceptManagerProvider, DoubleCheck.provider(UrlInterceptManagerProvider.create(interceptModule2, urlInterceptManagerInjector)));
        // WebViewController is not cached. Its injector is one of several that take the same long
        // dependency list, and the facetime placeholder in that list has no delegate until
        // initialize3.
        webViewControllerProvider = ModuleProvider02.create(injectorModule, webViewControllerMembersInjector = InstanceFactory.create(WebViewControllerMembersInjector.create(stateMachineProvider, actionFactoryProvider, presentationManagerProvider, loggerProvider, navigationManagerProvider, clickStreamEventManagerProvider, taskElapsedTimeManagerProvider, taskInfoManagerProvider, facetimeManagerProvider, operationLockProvider, recordManagerProvider, blockUrlCheckManagerProvider, urlInterceptManagerProvider, analyticsProvider, syncHttpOperationQueueProvider, viewManagerProvider, studyManagerProvider, actionOperationProvider, permissionsUtilsProvider, browserManagerProvider)));
        // The provider passes contextProvider to the module. getNotificationHelper repeats the
        // same module call with a Context taken from contextHolder.
        NotificationViewFactory notificationHelperFactory = (NotificationViewFactory) (notificationHelperProvider = NotificationViewFactory.create(notificationModule, notificationHelperMembersInjector = InstanceFactory.create(MembersInjectors.noOp()), contextProvider));
        // AppStateController is not cached. It takes the video manager placeholder, the
        // notification factory and the cached AppCloseDetector.
        appStateControllerProvider = ModuleProvider03.create(injectorModule, appStateControllerMembersInjector = InstanceFactory.create(AppStateControllerMembersInjector.create(stateMachineProvider, actionFactoryProvider, presentationManagerProvider, loggerProvider, navigationManagerProvider, operationLockProvider, clickStreamEventManagerProvider, taskInfoManagerProvider, videoManagerProvider, analyticsProvider, notificationHelperFactory, recordManagerProvider, studyManagerProvider, studyUtilsProvider, applicationUtilsProvider, appClosedDetectorProvider)));
        appReturnAlertControllerProvider = ModuleProvider04.create(injectorModule, appReturnAlertControllerMembersInjector = InstanceFactory.create(AppReturnAlertMembersInjector.create(stateMachineProvider, actionFactoryProvider, presentationManagerProvider, loggerProvider, operationLockProvider, alertDialogHelperProvider, contextProvider)));
        // ChatHeadsFlowController takes the shared controller list plus the cached
        // ChatHeadsManager.
        chatHeadsFlowControllerProvider = ModuleProvider06.create(injectorModule, chatHeadsFlowControllerMembersInjector = InstanceFactory.create(ChatHeadsFlowController_MembersInjector.create(stateMachineProvider, actionFactoryProvider, presentationManagerProvider, loggerProvider, navigationManagerProvider, clickStreamEventManagerProvider, taskElapsedTimeManagerProvider, taskInfoManagerProvider, facetimeManagerProvider, operationLockProvider, recordManagerProvider, blockUrlCheckManagerProvider, urlInterceptManagerProvider, analyticsProvider, syncHttpOperationQueueProvider, viewManagerProvider, studyManagerProvider, actionOperationProvider, permissionsUtilsProvider, chatHeadsManagerProvider)));
        presentationControllerProvider = ModuleProvider05.create(injectorModule, presentationControllerMembersInjector = InstanceFactory.create(PresentationControllerMembersInjector.create(stateMachineProvider, actionFactoryProvider, presentationManagerProvider, loggerProvider, navigationManagerProvider, clickStreamEventManagerProvider, taskElapsedTimeManagerProvider, taskInfoManagerProvider, facetimeManagerProvider, operationLockProvider, recordManagerProvider, blockUrlCheckManagerProvider, urlInterceptManagerProvider, analyticsProvider, syncHttpOperationQueueProvider, viewManagerProvider, studyManagerProvider, actionOperationProvider, permissionsUtilsProvider)));
        innerBrowserControllerProvider = ModuleProvider07.create(injectorModule, innerBrowserControllerMembersInjector = InstanceFactory.create(InnerBrowserController_MembersInjector.create(stateMachineProvider, actionFactoryProvider, presentationManagerProvider, loggerProvider, browserManagerProvider)));
        questionnaireControllerProvider = ModuleProvider08.create(injectorModule, questionnaireControllerMembersInjector = InstanceFactory.create(QuestionnaireController_MembersInjector.create(stateMachineProvider, actionFactoryProvider, presentationManagerProvider, loggerProvider, browserManagerProvider, syncHttpOperationQueueProvider, actionOperationProvider)));
        innerBrowserTaskControllerProvider = ModuleProvider09.create(injectorModule, innerBrowserTaskControllerMembersInjector = InstanceFactory.create(InnerBrowserTaskController_MembersInjector.create(stateMachineProvider, actionFactoryProvider, presentationManagerProvider, loggerProvider, navigationManagerProvider, clickStreamEventManagerProvider, taskElapsedTimeManagerProvider, taskInfoManagerProvider, facetimeManagerProvider, operationLockProvider, recordManagerProvider, blockUrlCheckManagerProvider, urlInterceptManagerProvider, analyticsProvider, syncHttpOperationQueueProvider, viewManagerProvider, studyManagerProvider, actionOperationProvider, permissionsUtilsProvider, browserManagerProvider)));
        // FloatingBarModelMapper is not cached. attach(TaskBarActivity) resolves it afresh each
        // time, and the cached FloatingBarManager gets its own through the typed factory.
        FloatingPanelProvider floatingBarModelMapperFactory = (FloatingPanelProvider) (floatingBarModelMapperProvider = FloatingPanelProvider.create(floatingBarModule, floatingBarModelMapperMembersInjector = InstanceFactory.create(FloatingBarMapperMembersInjector.create(taskInfoManagerProvider, studyManagerProvider))));
        Provider floatingBarProvider;
        // FloatingBarManager is cached. The raw local goes to the floating bar task handler's
        // injector.
        floatingBarManagerProvider = floatingBarProvider = DoubleCheck.provider(FloatingBarProvider.create(floatingBarModule, floatingBarManagerMembersInjector = InstanceFactory.create(FloatingBarViewMembersInjector.create(loggerProvider, operationLockProvider, recordManagerProvider, studyManagerProvider, facetimeManagerProvider, floatingBarModelMapperFactory, stateMachineProvider, actionFactoryProvider, deviceUtilsProvider))));
        floatingBarTaskHandlerProvider = ModuleProvider12.create(injectorModule,
                floatingBarTaskHandlerMembersInjector = InstanceFactory.create(FloatingBarTaskHandler_MembersInjector.create(stateMachineProvider, actionFactoryProvider, presentationManagerProvider, loggerProvider, navigationManagerProvider, clickStreamEventManagerProvider, taskElapsedTimeManagerProvider, taskInfoManagerProvider, facetimeManagerProvider, operationLockProvider, recordManagerProvider, blockUrlCheckManagerProvider, urlInterceptManagerProvider, analyticsProvider, syncHttpOperationQueueProvider, viewManagerProvider, studyManagerProvider, actionOperationProvider, permissionsUtilsProvider, floatingBarProvider, chatHeadsManagerProvider)));
        // The inner browser task handler is not cached and captures the facetime placeholder.
        innerBrowserTaskHandlerProvider = ModuleProvider13.create(injectorModule, innerBrowserTaskHandlerMembersInjector = InstanceFactory.create(InnerBrowserTaskHandler_MembersInjector.create(stateMachineProvider, actionFactoryProvider, presentationManagerProvider, loggerProvider, browserManagerProvider, taskInfoManagerProvider, syncHttpOperationQueueProvider, actionOperationProvider, facetimeManagerProvider)));
        // tooltipLayoutProvider is assigned inside the TooltipController injector's arguments, so the
        // layout provider exists before the manager can capture it.
        Provider tooltipProvider = tooltipManagerProvider = DoubleCheck.provider(TooltipViewProvider.create(tooltipModule,
                tooltipManagerMembersInjector = InstanceFactory.create(TooltipControllerMembersInjector.create(tooltipLayoutProvider = TooltipConfigProvider.create(tooltipModule,
                tooltipLayoutMembersInjector = InstanceFactory.create(TooltipModelMapperMembersInjector.create(operationLockProvider, deviceUtilsProvider))), stateMachineProvider))));
        // The tooltip task handler gets the cached TooltipController through tooltipProvider and
        // the cached AppCloseDetector.
        tooltipTaskHandlerProvider = ModuleProvider14.create(injectorModule, tooltipTaskHandlerMembersInjector = InstanceFactory.create(TooltipTaskHandler_MembersInjector.create(stateMachineProvider, actionFactoryProvider, presentationManagerProvider, loggerProvider, tooltipProvider, chatHeadsManagerProvider, studyManagerProvider, appClosedDetectorProvider)));
        innerBrowserPresenterProvider = InjectorModule_ProvideInnerBrowserPresenterFactory.create(injectorModule, innerBrowserPresenterMembersInjector = InstanceFactory.create(InnerBrowserPresenter_MembersInjector.create(stateMachineProvider, actionFactoryProvider, presentationManagerProvider, loggerProvider, browserManagerProvider)));
        UploadBarTextFillerFactory uploadBarTextFillerFactory = (UploadBarTextFillerFactory) (uploadBarTextFillerProvider = UploadBarTextFillerFactory.create(uploadModule, uploadBarTextFillerMembersInjector = InstanceFactory.create(UploadBarTextFillerInjector.create(operationLockProvider, contextProvider))));
        // The upload bar manager is cached. The raw local passes it to UploadBarHandler's
        // injector.
        Provider uploadBarProvider = uploadBarManagerProvider = DoubleCheck.provider(ResultsModelFactory.create(uploadModule, uploadBarManagerMembersInjector = InstanceFactory.create(UploadTaskInjector.create(presentationManagerProvider, loggerProvider, surveyManagerProvider, contextProvider, deviceUtilsProvider, uploadBarTextFillerFactory, stateMachineProvider, actionFactoryProvider, operationLockProvider))));
        uploadBarHandlerProvider = ModuleProvider17.create(injectorModule, uploadBarHandlerMembersInjector = InstanceFactory.create(UploadBarHandlerMembersInjector.create(stateMachineProvider, actionFactoryProvider, presentationManagerProvider, loggerProvider, uploadBarProvider, surveyManagerProvider, alertDialogHelperProvider, syncHttpOperationQueueProvider, actionOperationProvider, contextProvider)));
        simpleTaskHandlerProvider = InjectorModule_ProvideSimpleTaskHandlerFactory.create(injectorModule, simpleTaskHandlerMembersInjector = InstanceFactory.create(SimpleTaskHandler_MembersInjector.create(stateMachineProvider, actionFactoryProvider, presentationManagerProvider, loggerProvider)));
        // The typed handle on the placeholder is for the video question handler's injector. The
        // coordinator screens and LogEntry later capture the field.
        DelegateFactory videoQuestionManagerDelegate = (DelegateFactory) (videoQuestionManagerProvider = new DelegateFactory<>());
        videoQuestionHandlerProvider = ModuleProvider18.create(injectorModule, videoQuestionHandlerMembersInjector = InstanceFactory.create(VideoQuestionHandlerMembersInjector.create(stateMachineProvider, actionFactoryProvider, presentationManagerProvider, loggerProvider, browserManagerProvider, videoQuestionManagerDelegate, syncHttpOperationQueueProvider, actionOperationProvider)));
        // InterceptManager is cached. InterceptActivity, each InterceptWebViewClient, the welcome
        // handler, the coordinator screens and injectCoordinator all share it.
        interceptManagerProvider = DoubleCheck.provider(InterceptManagerFactory.create(interceptModule, interceptManagerMembersInjector = InstanceFactory.create(InterceptManagerInjector.create(stateMachineProvider, loggerProvider, operationLockProvider))));
        // StudyProfile is cached and has no injector. The six tracking filters, ValidManager and
        // the welcome handler capture it.
        studyProfileProvider = DoubleCheck.provider(BoundsModule_ProvideStudyProfileFactory.create(boundsModule));
        // TrackingParams has a no-op injector and no caching. Only the welcome handler's injector
        // takes it.
        trackingParamsProvider = TrackingParamsProvider.create(sdkModule, trackingParamsMembersInjector = InstanceFactory.create(MembersInjectors.noOp()));
        // PacketRatio is not cached. The typed factory goes into the welcome handler's injector.
        PacketRatioProvider packetRatioFactory = (PacketRatioProvider) (packetRatioProvider = PacketRatioProvider.create(sdkModule, packetRatioMembersInjector = InstanceFactory.create(PacketRatioMembersInjector.create(httpClientProvider, loggerProvider, surveyManagerProvider))));
        // The argument list mixes the common handler providers with study, tracking and packet
        // providers. The analyticsProvider used here was assigned in the nested navigation
        // expression earlier in this method.
        welcomeInterceptHandlerMembersInjector = InstanceFactory.create(WelcomeInterceptHandler_MembersInjector.create(stateMachineProvider, actionFactoryProvider, presentationManagerProvider, loggerProvider, applicationUtilsProvider, browserManagerProvider, checkListManagerProvider, operationLockProvider, interceptManagerProvider, surveyManagerProvider, studyManagerProvider, studyProfileProvider, trackingParamsProvider, analyticsProvider, packetRatioFactory));
    }

    /**
     * Finishes wiring: the welcome handlers, the handler registry and the state machine, the
     * tracking filters, the three coordinator screens, and then each remaining placeholder in
     * dependency order (coordinator selector, video manager, facetime manager, video question
     * manager, logger, URL generator). Last come the injectors that the get* helpers read, so
     * those helpers work only after this method returns.
     */
    private void initialize3(final RootModule rootModule, final LogModule logModule, final FactoryModule factoryModule, final SdkModule sdkModule, final AppComponent appComponent, final TaskDataModule taskDataModule, final InjectionModule injectionModule, final ContextHolder contextHolder, final SdkModule2 sdkModule2, final FacetimeModule facetimeModule, final AppModule2 appModule2, final CoordinatorModule coordinatorModule, final InjectorModule injectorModule, final PresentationModule presentationModule, final AppModule4 appModule4, final AppModule appModule, final NavModule navModule, final AppModule3 appModule3, final InterceptModule2 interceptModule2, final NotificationModule notificationModule, final FloatingBarModule floatingBarModule, final TooltipModule tooltipModule, final UploadModule uploadModule, final InterceptModule interceptModule, final BoundsModule boundsModule, final TrackingComponent trackingComponent) {

        // Uses the injector that initialize2 left in welcomeInterceptHandlerMembersInjector.
        welcomeInterceptHandlerProvider = ModuleProvider19.create(injectorModule, welcomeInterceptHandlerMembersInjector);
        ModuleProvider20 browserChecklistActionHandlerFactory;
        // WelcomeHandler is not cached. The typed local goes into the registry next.
        browserChecklistActionHandlerProvider = browserChecklistActionHandlerFactory = ModuleProvider20.create(injectorModule, browserChecklistActionHandlerMembersInjector = InstanceFactory.create(WelcomeHandlerMembersInjector.create(stateMachineProvider, actionFactoryProvider, presentationManagerProvider, loggerProvider, browserManagerProvider, checkListManagerProvider, studyManagerProvider)));
        // The registry's injector takes twenty-six handler and controller providers built across
        // the three phases, so it can be built only after all of them exist. It is not cached, and
        // its one consumer here is the state machine's injector.
        stateProviderRegistryProvider = ModuleProvider10.create(injectorModule,
                stateProviderRegistryMembersInjector = InstanceFactory.create(TaskFieldsInjector.create(checklistLauncherProvider, checklistPresenterProvider, presentationFinishedActionHandlerProvider, mainActionHandlerProvider, appBackgroundHandlerProvider, finalQuestionActionHandlerProvider, checkListActionHandlerProvider, endStudyActionHandlerProvider, initialQuestionnaireActionHandlerProvider, webViewControllerProvider, appStateControllerProvider, appReturnAlertControllerProvider, chatHeadsFlowControllerProvider, presentationControllerProvider, innerBrowserControllerProvider, questionnaireControllerProvider, innerBrowserTaskControllerProvider, floatingBarTaskHandlerProvider, innerBrowserTaskHandlerProvider, tooltipTaskHandlerProvider,
                innerBrowserPresenterProvider, uploadBarHandlerProvider, simpleTaskHandlerProvider, videoQuestionHandlerProvider, welcomeInterceptHandlerProvider, browserChecklistActionHandlerFactory)));
        // QueryBuilder is cached with a no-op injector. SystemInformationPacket is its one
        // consumer.
        queryBuilderProvider = DoubleCheck.provider(QueryBuilderFactory.create(appModule3, queryBuilderMembersInjector = InstanceFactory.create(MembersInjectors.noOp())));
        // AppInfo is not cached. The CheckList, Tooltip, UploadBar and TaskBar attach methods each
        // resolve it through this factory at attach time.
        AppComponent_ProvideAppInfoFactory appInfoFactory = (AppComponent_ProvideAppInfoFactory) (appInfoProvider = AppComponent_ProvideAppInfoFactory.create(appComponent, appInfoMembersInjector = InstanceFactory.create(AppInfo_MembersInjector.create(contextProvider)), contextProvider));
        Provider systemInformationProvider;
        // SystemInformationPacket is cached and must exist before the state machine's injector,
        // which takes it through the raw local.
        systemInformationPacketProvider = systemInformationProvider = DoubleCheck.provider(SystemInformationPacketFactory.create(appModule3, systemInformationPacketMembersInjector = InstanceFactory.create(SystemInformationPacketInjector.create(queryBuilderProvider, deviceUtilsProvider, applicationUtilsProvider, urlGeneratorProvider, httpClientProvider, loggerProvider, surveyManagerProvider, appInfoFactory, studyManagerProvider))));
        // Besides the registry and system information, the state machine's injector takes the
        // facetime and coordinator selector placeholders. These are still unfilled here and must
        // not be resolved until wiring ends.
        InstanceFactory stateMachineInjector = (InstanceFactory) (stateMachineMembersInjector = InstanceFactory.create(ControllerMembersInjector.create(stateProviderRegistryProvider, studyManagerProvider, operationLockProvider, browserManagerProvider, alertDialogHelperProvider, contextProvider, loggerProvider, presentationManagerProvider, syncHttpOperationQueueProvider, permissionsUtilsProvider, applicationUtilsProvider, taskInfoManagerProvider, checkListManagerProvider, facetimeManagerProvider, surveyManagerProvider, systemInformationProvider, actionFactoryProvider, coordinatorSelectorProvider)));
        // The state machine placeholder goes live here, before the coordinator screens, selector
        // and video question manager that capture it.
        DelegateFactory.setDelegate(stateMachineProvider, DoubleCheck.provider(ModuleProvider11.create(injectorModule, stateMachineInjector)));
        // The cookie filter is not cached. It is passed both into the filter list and on its own
        // to ValidManager and the coordinator screens.
        cookieFilterProvider = TrackingComponent_ProvideCookieFilterFactory.create(trackingComponent, cookieFilterMembersInjector = InstanceFactory.create(CookieFilterFactory.create(contextProvider, studyProfileProvider, clockProvider, loggerProvider)));
        // ScreenTracker is cached with a no-op injector. Only TimelineCallback takes it here.
        Provider screenProvider = screenTrackerProvider = DoubleCheck.provider(AppComponent_ProvideScreenTrackerFactory.create(appComponent, screenTrackerMembersInjector = InstanceFactory.create(MembersInjectors.noOp())));
        // TimelineCallback is not cached. The three coordinator screens take its provider.
        timelineCallbackProvider = RequestBuilderFactory.create(appModule3, timelineCallbackMembersInjector = InstanceFactory.create(TimelineCallback_MembersInjector.create(analyticsProvider, applicationUtilsProvider, screenProvider, taskInfoManagerProvider, actionFactoryProvider, stateMachineProvider)));
        // The tracking filters are not cached. Each one reads the cached StudyProfile, and the
        // list provider below combines them.
        randomFilterProvider = TrackingComponent_ProvideRandomFilterFactory.create(trackingComponent, randomFilterMembersInjector = InstanceFactory.create(RandomFilterFactory.create(studyProfileProvider)));
        ipFilterProvider = TrackingComponent_ProvideIpFilterFactory.create(trackingComponent, ipFilterMembersInjector = InstanceFactory.create(IpFilterFactory.create(studyProfileProvider, urlGeneratorProvider, httpClientProvider, loggerProvider)));
        deviceAndOsFilterProvider = TrackingComponent_ProvideDeviceAndOsFilterFactory.create(trackingComponent, deviceAndOsFilterMembersInjector = InstanceFactory.create(DeviceAndOsFilterFactory.create(contextProvider, studyProfileProvider, deviceUtilsProvider, loggerProvider)));
        enableFilterProvider = TrackingComponent_ProvideEnableFilterFactory.create(trackingComponent, enableFilterMembersInjector = InstanceFactory.create(EnableFilterFactory.create(studyProfileProvider, loggerProvider)));
        TrackingComponent_ProvideScreenFilterFactory screenFilterFactory = (TrackingComponent_ProvideScreenFilterFactory) (screenFilterProvider = TrackingComponent_ProvideScreenFilterFactory.create(trackingComponent, screenFilterMembersInjector = InstanceFactory.create(ScreenFilterFactory.create(contextProvider, studyProfileProvider, deviceUtilsProvider, loggerProvider))));
        // The filter list provider takes six filter providers: random, IP, device and OS, enable,
        // screen and cookie.
        TrackingComponent_ProvideFiltersFactory filtersFactory = (TrackingComponent_ProvideFiltersFactory) (filtersProvider = TrackingComponent_ProvideFiltersFactory.create(trackingComponent, randomFilterProvider, ipFilterProvider, deviceAndOsFilterProvider, enableFilterProvider, screenFilterFactory, cookieFilterProvider));
        BoundsModule_ProvideValidManagerFactory validManagerFactory;
        // ValidManager is not cached. getValidManager builds another one directly for each
        // coordinator.
        validManagerProvider = validManagerFactory = BoundsModule_ProvideValidManagerFactory.create(boundsModule, validManagerMembersInjector = InstanceFactory.create(ValidManager_MembersInjector.create(urlGeneratorProvider, deviceUtilsProvider, studyProfileProvider, studyManagerProvider, filtersFactory, cookieFilterProvider, loggerProvider, httpClientProvider)));
        // The three coordinator screens are cached and take large, overlapping dependency lists.
        // Activity finisher adds the chronometer, application utils and chat heads to the
        // questionnaire list, and resource download adds block URL checking and URL interception
        // on top. Several inputs, such as the facetime, video question, logger and URL generator
        // placeholders, get delegates only after this.
        questionnaireScreenProvider = DoubleCheck.provider(TiCoordinatorProvider.create(coordinatorModule,
                questionnaireScreenMembersInjector = InstanceFactory.create(QuestionnaireScreenFactory.create(loggerProvider, contextProvider, stateMachineProvider, actionFactoryProvider, navigationManagerProvider, clickStreamEventManagerProvider, urlGeneratorProvider, appClosedDetectorProvider, syncHttpOperationQueueProvider, cookieFilterProvider, timelineCallbackProvider, operationLockProvider, recordManagerProvider, taskInfoManagerProvider, analyticsProvider, browserManagerProvider, activityLauncherProvider, facetimeManagerProvider, presentationManagerProvider, checkListManagerProvider, validManagerFactory, studyManagerProvider,
                studyUtilsProvider, deviceUtilsProvider, surveyManagerProvider, uploadBarManagerProvider, interceptManagerProvider, taskElapsedTimeManagerProvider, videoQuestionManagerProvider, tooltipManagerProvider))));
        activityFinisherProvider = DoubleCheck.provider(TbCoordinatorProvider.create(coordinatorModule,
                activityFinisherMembersInjector = InstanceFactory.create(ActivityFinisherFactory.create(loggerProvider, contextProvider, stateMachineProvider, actionFactoryProvider, navigationManagerProvider, clickStreamEventManagerProvider, urlGeneratorProvider, appClosedDetectorProvider, syncHttpOperationQueueProvider, cookieFilterProvider, timelineCallbackProvider, operationLockProvider, recordManagerProvider, taskInfoManagerProvider, analyticsProvider, browserManagerProvider, activityLauncherProvider, facetimeManagerProvider, presentationManagerProvider, checkListManagerProvider, validManagerProvider, studyManagerProvider, studyUtilsProvider,
                deviceUtilsProvider, surveyManagerProvider, uploadBarManagerProvider, interceptManagerProvider, taskElapsedTimeManagerProvider, videoQuestionManagerProvider, tooltipManagerProvider, viewManagerProvider, applicationUtilsProvider, chatHeadsManagerProvider))));
        Provider resourceDownloadProvider = resourceDownloadScreenProvider = DoubleCheck.provider(TbmCoordinatorProvider.create(coordinatorModule,
                resourceDownloadScreenMembersInjector = InstanceFactory.create(ResourceDownloadScreenFactory.create(loggerProvider, contextProvider, stateMachineProvider, actionFactoryProvider, navigationManagerProvider, clickStreamEventManagerProvider, urlGeneratorProvider, appClosedDetectorProvider, syncHttpOperationQueueProvider, cookieFilterProvider, timelineCallbackProvider, operationLockProvider, recordManagerProvider, taskInfoManagerProvider, analyticsProvider, browserManagerProvider, activityLauncherProvider, facetimeManagerProvider, presentationManagerProvider, checkListManagerProvider, validManagerProvider, studyManagerProvider, studyUtilsProvider,
                deviceUtilsProvider, surveyManagerProvider, uploadBarManagerProvider, interceptManagerProvider, taskElapsedTimeManagerProvider, videoQuestionManagerProvider, tooltipManagerProvider, viewManagerProvider, applicationUtilsProvider, chatHeadsManagerProvider, blockUrlCheckManagerProvider, urlInterceptManagerProvider))));
        // The selector's injector takes the three screens, so it must come after them and before
        // the video manager, whose injector takes the selector.
        InstanceFactory coordinatorSelectorInjector = (InstanceFactory) (coordinatorSelectorMembersInjector = InstanceFactory.create(CoordinatorSelectorMembersInjector.create(studyManagerProvider, questionnaireScreenProvider, activityFinisherProvider, resourceDownloadProvider)));
        // From here on, coordinatorSelectorProvider is live for ChatHeads, VideoRecordManager,
        // InnerBrowserManager, the state machine, the video manager and injectCoordinator.
        DelegateFactory.setDelegate(coordinatorSelectorProvider, DoubleCheck.provider(CoordinatorSelectorProvider.create(coordinatorModule, coordinatorSelectorInjector)));
        InstanceFactory videoManagerInjector = (InstanceFactory) (videoManagerMembersInjector = InstanceFactory.create(VideoManagerMembersInjector.create(videoPostUploaderProvider, pendingSnapshotsProvider, sessionReplayCaptureProvider, studyManagerProvider, loggerProvider, coordinatorSelectorProvider)));
        // VideoManager goes live. The uploaders and capture helpers built in initialize reach it
        // through the placeholder they captured.
        DelegateFactory.setDelegate(videoManagerProvider, DoubleCheck.provider(VideoStorageFactory.create(appModule2, videoManagerInjector)));
        // FaceTimeUploadTask is not cached. The typed factory feeds FaceTimeManager's injector.
        FaceTimeUploadTaskFactory facetimeCaptureFactory = (FaceTimeUploadTaskFactory) (facetimeCaptureProvider = FaceTimeUploadTaskFactory.create(facetimeModule, facetimeCaptureMembersInjector = InstanceFactory.create(FaceTimeUploadTaskInjector.create(loggerProvider, applicationUtilsProvider, surveyManagerProvider))));
        InstanceFactory facetimeManagerInjector = (InstanceFactory) (facetimeManagerMembersInjector = InstanceFactory.create(FaceTimeManagerInjector.create(loggerProvider, videoManagerProvider, contextProvider, surveyManagerProvider, facetimeCaptureFactory, deviceUtilsProvider, taskElapsedTimeManagerProvider, taskInfoManagerProvider)));
        // FaceTimeManager comes after the video manager because its injector takes
        // videoManagerProvider. The placeholder goes live once this line runs.
        DelegateFactory.setDelegate(facetimeManagerProvider, DoubleCheck.provider(FaceTimeManagerFactory.create(facetimeModule, facetimeManagerInjector)));
        // VideoQuestionManager's injector takes the recorder, upload operation, facetime
        // placeholder, state machine and URL generator placeholder.
        InstanceFactory videoQuestionManagerInjector = (InstanceFactory) (videoQuestionManagerMembersInjector = InstanceFactory.create(VideoQuestionView_MembersInjector.create(videoQuestionRecorderProvider, videoQuestionUploadOperationProvider, surveyManagerProvider, facetimeManagerProvider, operationLockProvider, studyManagerProvider, stateMachineProvider, actionFactoryProvider, urlGeneratorProvider, loggerProvider)));
        // VideoQuestionManager needs facetimeManager and the StateMachine, which are both resolved
        // above. LogEntry, on the next line, depends on it.
        DelegateFactory.setDelegate(videoQuestionManagerProvider, DoubleCheck.provider(SdkModule2_ProvideVideoQuestionManagerFactory.create(sdkModule2, videoQuestionManagerInjector)));
        // LogEntry is not cached and reads study, task, video question, study utils and
        // application utils, so it has to follow the video question delegate.
        logMetadataProvider = LogEntryProvider.create(logModule, logMetadataMembersInjector = InstanceFactory.create(LogEntryInjector.create(studyManagerProvider, taskInfoManagerProvider, videoQuestionManagerProvider, studyUtilsProvider, applicationUtilsProvider)));
        // LogUploader is not cached. It captures the logger placeholder itself, another loop that
        // the placeholder breaks.
        LogUploaderProvider logUploaderFactory = (LogUploaderProvider) (logUploaderProvider = LogUploaderProvider.create(logModule, logUploaderMembersInjector = InstanceFactory.create(LogEntryInjector2.create(urlGeneratorProvider, loggerProvider, httpClientProvider, surveyManagerProvider))));
        // The Logger's injector takes BufferedQueue, SurveyManager, LogEntry and LogUploader.
        InstanceFactory loggerInjector = (InstanceFactory) (loggerMembersInjector = InstanceFactory.create(LogControllerInjector.create(bufferedQueueProvider, surveyManagerProvider, logMetadataProvider, logUploaderFactory)));
        // The Logger is resolved almost last, because LogEntry and LogUploader reach into much
        // of the graph. No provider here calls get() during wiring, so the placeholder is fine
        // until the constructor returns.
        DelegateFactory.setDelegate(loggerProvider, DoubleCheck.provider(LoggerProvider.create(logModule, loggerInjector)));
        // ServerConfig is created inside the injector's arguments and is not cached. Its injector
        // captures the logger, which is live by now, and the URL generator's injector takes it
        // together with DeviceUtils.
        InstanceFactory urlGeneratorInjector = (InstanceFactory) (urlGeneratorMembersInjector = InstanceFactory.create(UrlGenerator_MembersInjector.create(serverConfigProvider = RootModule_ProvideServerConfigFactory.create(rootModule, serverConfigMembersInjector = InstanceFactory.create(ServerConfigInjector.create(loggerProvider))), deviceUtilsProvider)));
        // This is the last placeholder to go live. After it, all nine DelegateFactory placeholders
        // have delegates: logger, URL generator, video manager, state machine, presentation
        // manager, coordinator selector, facetime manager, URL intercept manager and video
        // question manager.
        DelegateFactory.setDelegate(urlGeneratorProvider, DoubleCheck.provider(RootModule_ProvideUrlGeneratorFactory.create(rootModule, urlGeneratorInjector)));
        operationListenerMembersInjector = InstanceFactory.create(OperationListener_MembersInjector.create(httpClientProvider));
        // The browser clients' injectors both take the cached InnerBrowserManager provider.
        // getBrowserWebViewClient and getBrowserChromeClient read these.
        browserWebViewClientMembersInjector = InstanceFactory.create(WebClientMembersInjector.create(browserManagerProvider));
        browserChromeClientMembersInjector = InstanceFactory.create(ChromeClientMembersInjector.create(browserManagerProvider));
        // Read by getActivityPresenter for each ZalviriaActivity, and it takes an uncached
        // ChatHeadsLocator provider.
        activityPresenterMembersInjector = InstanceFactory.create(PresentationBoundsInjector.create(deviceUtilsProvider, chatHeadsPresenterProvider));
        // Read by getInterceptViewPresenter for each InterceptView.
        interceptViewPresenterMembersInjector = InstanceFactory.create(InterceptWebViewClientInjector.create(interceptManagerProvider));
    }

    /**
     * Builds a new NotificationIntentManager on each call by calling the module method directly.
     * The injector it reads is no-op, and the Context comes from contextHolder rather than
     * contextProvider. injectCoordinator calls this once per coordinator.
     */
    private NotificationIntentManager getNotificationHelper() {
        return NotificationViewFactory.provideNotificationView(notificationModule, notificationHelperMembersInjector.get(), ContextProvider.provideContext(contextHolder));
    }

    /**
     * Builds a new UploadBarTextFiller on each call. ShowcaseActivity injection is its caller.
     */
    private UploadBarTextFiller getUploadBarTextFiller() {
        return UploadBarTextFillerFactory.provideTextFiller(uploadModule, uploadBarTextFillerMembersInjector.get());
    }

    /**
     * Builds a new BoundsLayoutFactory on each call from presentationModule. ZalviriaActivity
     * injection is its caller.
     */
    private BoundsLayoutFactory getActivityPresenter() {
        return BoundsLayoutFactoryFactory.provideBoundsLayoutFactory(presentationModule, activityPresenterMembersInjector.get());
    }

    /**
     * Builds a new InterceptWebViewClient on each call. Each client shares the cached
     * InterceptManager through its injector.
     */
    private InterceptWebViewClient getInterceptViewPresenter() {
        return InterceptWebViewClientFactory.provideInterceptWebViewClient(interceptModule, interceptViewPresenterMembersInjector.get());
    }

    /**
     * Fills the coordinator in place. Because every field is resolved at call time, calling this
     * twice on one coordinator gives the same cached services and new instances of the uncached
     * ones.
     */
    @Override
    public void handle(final Coordinator coordinator) {

        injectCoordinator(coordinator);
    }

    /**
     * Gives the view new chrome and web clients.
     */
    @Override
    public void handle(final InnerBrowserView innerBrowserView) {

        injectInnerBrowserView(innerBrowserView);
    }

    /**
     * Gives the camera recorder a lazy logger, the shared video manager and new DeviceUtils.
     */
    @Override
    public void handle(final CameraRecorder cameraView) {

        injectCameraView(cameraView);
    }

    /**
     * Gives the layout its own DeviceUtils.
     */
    @Override
    public void handle(final BubbleLinearLayout bubbleLinearLayout) {

        injectBubbleLinearLayout(bubbleLinearLayout);
    }

    /**
     * Gives the view a new InterceptWebViewClient.
     */
    @Override
    public void handle(final InterceptView interceptView) {

        injectInterceptView(interceptView);
    }

    /**
     * Fills the activity with the shared presentation, state and checklist services.
     */
    @Override
    public void handle(final ZalviriaActivity zalviriaActivity) {

        injectZalviriaActivity(zalviriaActivity);
    }

    @Override
    public void handle(final FloatingBarAccessoryView floatingBarAccessoryView) {

    }

    @Override
    public void handle(final ShowcaseActivity showcaseActivity) {

        // Fills the activity with new helpers and the shared ResourceManager.
        injectShowcaseActivity(showcaseActivity);
    }

    /**
     * The SDK's activities share one SdkEvent, so each sees what the others have set.
     */
    @Override
    public void attach(final CheckListActivity activity) {
        CheckListActivityInjector.injectAppInfo(activity, appInfoProvider.get());
        // The logger is handed as a Lazy and is resolved on first use.
        CheckListActivityInjector.injectListenerHolder(activity, DoubleCheck.lazy(loggerProvider));
        CheckListActivityInjector.injectPermissionRequester(activity, permissionsUtilsProvider.get());
        // The resources object is read from the cached ResourceManager at attach time.
        CheckListActivityInjector.injectSessionHelper(activity, operationLockProvider.get().getResources());
        // A new DeviceUtils is built for each activity.
        CheckListActivityInjector.injectPermissionHelper(activity, getDeviceUtils());
        CheckListActivityInjector.injectCheckListManager(activity, checkListManagerProvider.get());
    }

    @Override
    public void attach(final InterceptActivity activity) {
        // Read once, so the config's manager and its model come from the same cached
        // InterceptManager.
        InterceptManager manager = interceptManagerProvider.get();
        InterceptActivityInjector.injectInterceptConfig(activity, new InterceptConfig(manager, manager.getModel()));
        // The Lazy wraps an InstanceFactory of this component's SdkEvent, so resolving it yields
        // that shared object.
        InterceptActivityInjector.injectInterceptListenerHolder(activity, DoubleCheck.lazy(InstanceFactory.create(sdkEvent)));
    }

    /**
     * A closed-app notification tapped while the study runs returns to it through the state
     * machine.
     */
    @Override
    public void attach(final CloseAppBroadcastReceiver receiver) {
        // The receiver gets the cached ResourceManager itself, not its resources.
        CloseAppBroadcastReceiverInjector.injectResourceHandler(receiver, operationLockProvider.get());
        // The listener resolves the state machine only when the closed-app event fires, so it
        // reaches the cached instance that is live after wiring.
        CloseAppBroadcastReceiverInjector.injectClosedAppHandler(receiver, new ClosedAppListener() {
            @Override
            public void onClosedApp() {
                stateMachineProvider.get().handleActionIdentifier(ActionIdentifier.AppReturnByNotification);
            }
        });
    }

    @Override
    public void attach(final TooltipActivity activity) {
        // TooltipActivity gets, in the order injectMembers takes them: resources from the cached
        // ResourceManager, a new DeviceUtils, the resolved Logger, a ChatHeadsLocator from its
        // uncached provider, the shared SdkEvent, AppInfo and the cached browser manager.
        TooltipActivityInjector.injectMembers(activity, operationLockProvider.get().getResources(), getDeviceUtils(),
                loggerProvider.get(), chatHeadsPresenterProvider.get(), DoubleCheck.lazy(InstanceFactory.create(sdkEvent)),
                appInfoProvider.get(), browserManagerProvider.get());
    }

    @Override
    public void attach(final UploadBarActivity activity) {
        // UploadBarActivity gets a new DeviceUtils, the shared resources and AppInfo.
        UploadBarActivityInjector.injectMembers(activity, getDeviceUtils(), operationLockProvider.get().getResources(),
                appInfoProvider.get());
    }

    /**
     * The task bar shows the current task's floating bar settings; what the user does on it goes
     * to the state machine, and the policy link opens in the browser.
     */
    @Override
    public void attach(final TaskBarActivity activity) {
        // Held final because onPolicyClicked reads the privacy policy URL from it later, when the
        // user taps the link.
        final ResourceModel resources = operationLockProvider.get().getResources();
        // The paused flag is the negation of the cached record manager's state. While recording,
        // isRecording is true and the flag is set to false; when not recording, the flag becomes
        // true.
        resources.setRecordingPaused(!recordManagerProvider.get().isRecording());
        // A fresh model on each attach, filled by a newly resolved FloatingBarModelMapper from the
        // current task and study data.
        FloatingBarModel model = new FloatingBarModel();
        floatingBarModelMapperProvider.get().populate(model);
        TaskBarConfig config = new TaskBarConfig(model);
        // Each callback resolves the state machine when invoked rather than capturing it now.
        config.callback = new TaskBarCallback() {
            @Override
            public void onCancel() {
                // Dismissing the bar sends TaskBarDismiss to the state machine.
                stateMachineProvider.get().handleActionIdentifier(ActionIdentifier.TaskBarDismiss);
            }

            @Override
            public void onSuccess() {
                // Marking the task done sends TaskSuccess.
                stateMachineProvider.get().handleActionIdentifier(ActionIdentifier.TaskSuccess);
            }

            @Override
            public void onAbandon() {
                stateMachineProvider.get().handleActionIdentifier(ActionIdentifier.TaskAbandon);
            }

            @Override
            public void onSkip() {
                stateMachineProvider.get().handleActionIdentifier(ActionIdentifier.TaskAbandon);
            }

            @Override
            public void onPolicyClicked() {
                // Opens the parsed URL with ACTION_VIEW. If no installed app can handle it,
                // startActivity throws ActivityNotFoundException.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(resources.getPrivacyPolicyUrl())));
            }
        };
        // Registers only on the first TaskBarActivity attach. Using the application context keeps
        // the receiver apart from this activity's lifecycle.
        if (connectivityReceiver == null) {
            connectivityReceiver = ConnectivityBroadcast.register(activity.getApplicationContext(), connectivityMonitor);
        }
        // A new ConfirmDialog is built from the same resources for each activity, and
        // connectivityMonitor is the component-wide instance.
        TaskBarActivityInjector.injectMembers(activity, resources, getDeviceUtils(), config, loggerProvider.get(),
                DoubleCheck.lazy(InstanceFactory.create(sdkEvent)), new ConfirmDialog(resources), appInfoProvider.get(),
                connectivityMonitor, chatHeadsPresenterProvider.get());
    }

    /**
     * Public helper that returns a new DeviceUtils on each call. It is built from the module
     * method, its injector and a Context from contextHolder, not through deviceUtilsProvider.
     */
    public DeviceUtils getDeviceUtils() {
        return AppComponent_ProvideDeviceUtilsFactory.provide(appComponent, deviceUtilsMembersInjector.get(), ContextProvider.provideContext(contextHolder));
    }

    /**
     * Builds a new ValidManager on each call from boundsModule. injectCoordinator is its caller
     * here.
     */
    public ValidManager getValidManager() {
        return BoundsModule_ProvideValidManagerFactory.provide(boundsModule, validManagerMembersInjector.get());
    }

    /**
     * A new client on each call, whose injector holds the cached InnerBrowserManager provider.
     */
    public WebClient getBrowserWebViewClient() {
        return NavModule_ProvideBrowserWebViewClientFactory.provide(navModule, browserWebViewClientMembersInjector.get());
    }

    /**
     * A new chrome client on each call, sharing the cached InnerBrowserManager the same way.
     */
    public BrowserChromeClient getBrowserChromeClient() {
        return NavModule_ProvideBrowserChromeClientFactory.provide(navModule, browserChromeClientMembersInjector.get());
    }

    /**
     * A new ActionFactory on each call. Its injector is no-op.
     */
    public ActionFactory getActionFactory() {
        return ActionFactoryProvider.provideActionFactory(injectorModule, actionFactoryMembersInjector.get());
    }

    /**
     * Collects module instances before build(). There are seven setters, for the context holder
     * and the root, tracking, sdk, log, upload and app modules; every other module always gets the
     * default instance that build() creates. Each setter rejects null and returns this for
     * chaining.
     */
    public static final class Builder {

        /**
         * A null field means the module was not supplied, and build() then replaces it with a
         * default.
         */
        private RootModule rootModule;

        private LogModule logModule;

        private FactoryModule factoryModule;

        private SdkModule sdkModule;

        private AppComponent appComponent;

        private TaskDataModule taskDataModule;

        private InjectionModule injectionModule;

        private ContextHolder contextHolder;

        private SdkModule2 sdkModule2;

        private FacetimeModule facetimeModule;

        private AppModule2 appModule2;

        private CoordinatorModule coordinatorModule;

        private InjectorModule injectorModule;

        private PresentationModule presentationModule;

        private AppModule4 appModule4;

        private AppModule appModule;

        private NavModule navModule;

        private AppModule3 appModule3;

        private InterceptModule2 interceptModule2;

        private NotificationModule notificationModule;

        private FloatingBarModule floatingBarModule;

        private TooltipModule tooltipModule;

        private UploadModule uploadModule;

        private InterceptModule interceptModule;

        private BoundsModule boundsModule;

        private TrackingComponent trackingComponent;

        /**
         * Private, so builder() is the way to obtain one.
         */
        private Builder() {

        }

        /**
         * build() fails if contextHolder was never called. Modules that were set but are null
         * cannot reach here, because every setter rejects null. Calling build() twice builds two
         * independent graphs from the same module instances.
         */
        public ViewHandler build() {

            // Each unset module gets a default instance that is stored back into the builder, so a
            // second build() reuses these same defaults.
            if (rootModule == null) {

                this.rootModule = new RootModule();
            }

            if (logModule == null) {

                this.logModule = new LogModule();
            }

            if (factoryModule == null) {

                this.factoryModule = new FactoryModule();
            }

            if (sdkModule == null) {

                this.sdkModule = new SdkModule();
            }

            if (appComponent == null) {

                this.appComponent = new AppComponent();
            }

            if (taskDataModule == null) {

                this.taskDataModule = new TaskDataModule();
            }

            if (injectionModule == null) {

                this.injectionModule = new InjectionModule();
            }

            // Preconditions.checkBuilderRequirement throws IllegalStateException naming
            // ContextHolder when it is unset. The defaults assigned before this check stay in the
            // builder even when it throws.
            Preconditions.checkBuilderRequirement(contextHolder, ContextHolder.class);
            if (sdkModule2 == null) {

                this.sdkModule2 = new SdkModule2();
            }

            if (facetimeModule == null) {

                this.facetimeModule = new FacetimeModule();
            }

            if (appModule2 == null) {

                this.appModule2 = new AppModule2();
            }

            if (coordinatorModule == null) {

                this.coordinatorModule = new CoordinatorModule();
            }

            if (injectorModule == null) {

                this.injectorModule = new InjectorModule();
            }

            if (presentationModule == null) {

                this.presentationModule = new PresentationModule();
            }

            if (appModule4 == null) {

                this.appModule4 = new AppModule4();
            }

            if (appModule == null) {

                this.appModule = new AppModule();
            }

            if (navModule == null) {

                this.navModule = new NavModule();
            }

            if (appModule3 == null) {

                this.appModule3 = new AppModule3();
            }

            if (interceptModule2 == null) {

                this.interceptModule2 = new InterceptModule2();
            }

            if (notificationModule == null) {

                this.notificationModule = new NotificationModule();
            }

            if (floatingBarModule == null) {

                this.floatingBarModule = new FloatingBarModule();
            }

            if (tooltipModule == null) {

                this.tooltipModule = new TooltipModule();
            }

            if (uploadModule == null) {

                this.uploadModule = new UploadModule();
            }

            if (interceptModule == null) {

                this.interceptModule = new InterceptModule();
            }

            if (boundsModule == null) {

                this.boundsModule = new BoundsModule();
            }

            if (trackingComponent == null) {

                this.trackingComponent = new TrackingComponent();
            }

            // The component is returned typed as ViewHandler. Reaching the ActivityHost attach
            // methods or the public get* helpers needs a cast.
            return new SdkComponent(rootModule, logModule, factoryModule, sdkModule, appComponent, taskDataModule, injectionModule, contextHolder, sdkModule2, facetimeModule, appModule2, coordinatorModule, injectorModule, presentationModule, appModule4, appModule, navModule, appModule3, interceptModule2, notificationModule, floatingBarModule, tooltipModule, uploadModule, interceptModule, boundsModule, trackingComponent);
        }

        /**
         * This sets contextHolder. Passing null is rejected by Preconditions.checkNotNull.
         */
        public Builder contextHolder(final ContextHolder cacheComponent) {

            this.contextHolder = Preconditions.checkNotNull(cacheComponent);

            return this;
        }

        /**
         * Sets rootModule, which supplies ServerConfig and the URL generator.
         */
        public Builder configModule(final RootModule configModule) {

            this.rootModule = Preconditions.checkNotNull(configModule);

            return this;
        }

        /**
         * Sets the tracking component, which provides the six filters and the filter list.
         */
        public Builder setTrackingComponent(final TrackingComponent trackingComponent) {

            this.trackingComponent = Preconditions.checkNotNull(trackingComponent);

            return this;
        }

        /**
         * Sets sdkModule, the source of ResourceManager, TrackingParams and PacketRatio.
         */
        public Builder setStorageComponent(final SdkModule storageComponent) {

            this.sdkModule = Preconditions.checkNotNull(storageComponent);

            return this;
        }

        /**
         * Sets logModule, which provides BufferedQueue, LogEntry, LogUploader and the Logger.
         */
        public Builder logModule(final LogModule networkComponent) {

            this.logModule = Preconditions.checkNotNull(networkComponent);

            return this;
        }

        /**
         * Sets uploadModule, the source of UploadBarTextFiller and the upload bar manager.
         */
        public Builder setPresentationComponent(final UploadModule presentationComponent) {

            this.uploadModule = Preconditions.checkNotNull(presentationComponent);

            return this;
        }

        /**
         * Sets appComponent, which supplies many utilities such as SdkInfo, Clock, ParseUtils,
         * PermissionsUtils, ApplicationUtils, DeviceUtils, StudyUtils, StorageChecker,
         * AlertDialogHelper, AppInfo and ScreenTracker.
         */
        public Builder setAppComponent(final AppComponent appComponent) {

            this.appComponent = Preconditions.checkNotNull(appComponent);

            return this;
        }
    }
}
