package com.zalviria.sdk;

import android.content.Context;

import com.zalviria.sdk.browser.BrowserChromeClient;
import com.zalviria.sdk.browser.BrowserChromeClient_MembersInjector;
import com.zalviria.sdk.browser.BrowserManager;
import com.zalviria.sdk.browser.BrowserManager_MembersInjector;
import com.zalviria.sdk.browser.BrowserSettings;
import com.zalviria.sdk.browser.BrowserSettings_MembersInjector;
import com.zalviria.sdk.browser.BrowserWebViewClient;
import com.zalviria.sdk.browser.BrowserWebViewClient_MembersInjector;
import com.zalviria.sdk.browser.InnerBrowserView;
import com.zalviria.sdk.browser.InnerBrowserView_MembersInjector;
import com.zalviria.sdk.camera.CameraView;
import com.zalviria.sdk.camera.CameraView_MembersInjector;
import com.zalviria.sdk.chatheads.ChatHeadsManager;
import com.zalviria.sdk.chatheads.ChatHeadsManager_MembersInjector;
import com.zalviria.sdk.chatheads.ChatHeadsPresenter;
import com.zalviria.sdk.chatheads.ChatHeadsPresenter_MembersInjector;
import com.zalviria.sdk.checklist.media.MediaChecklistItem;
import com.zalviria.sdk.checklist.media.MediaChecklistItem_MembersInjector;
import com.zalviria.sdk.checklist.ok.OkChecklistItem;
import com.zalviria.sdk.checklist.ok.OkChecklistItem_MembersInjector;
import com.zalviria.sdk.checklist.permissions.PermissionsChecklistItem;
import com.zalviria.sdk.checklist.permissions.PermissionsChecklistItem_MembersInjector;
import com.zalviria.sdk.checklist.storage.StorageChecklistItem;
import com.zalviria.sdk.checklist.storage.StorageChecklistItem_MembersInjector;
import com.zalviria.sdk.checklist.tutorial.TutorialChecklistItem;
import com.zalviria.sdk.checklist.tutorial.TutorialChecklistItem_MembersInjector;
import com.zalviria.sdk.customviews.BubbleLinearLayout;
import com.zalviria.sdk.customviews.BubbleLinearLayout_MembersInjector;
import com.zalviria.sdk.facetime.FacetimeCapture;
import com.zalviria.sdk.facetime.FacetimeCapture_MembersInjector;
import com.zalviria.sdk.facetime.FacetimeManager;
import com.zalviria.sdk.facetime.FacetimeManager_MembersInjector;
import com.zalviria.sdk.intercept.InterceptManager;
import com.zalviria.sdk.intercept.InterceptManager_MembersInjector;
import com.zalviria.sdk.intercept.InterceptView;
import com.zalviria.sdk.intercept.InterceptViewPresenter;
import com.zalviria.sdk.intercept.InterceptViewPresenter_MembersInjector;
import com.zalviria.sdk.intercept.InterceptView_MembersInjector;
import com.zalviria.sdk.log.LogMetadata;
import com.zalviria.sdk.log.LogMetadata_MembersInjector;
import com.zalviria.sdk.log.LogUploader;
import com.zalviria.sdk.log.LogUploader_MembersInjector;
import com.zalviria.sdk.log.Logger;
import com.zalviria.sdk.log.Logger_MembersInjector;
import com.zalviria.sdk.presentation.ActivityPresenter;
import com.zalviria.sdk.presentation.ActivityPresenter_MembersInjector;
import com.zalviria.sdk.presentation.PresentationLayout;
import com.zalviria.sdk.presentation.PresentationLayout_MembersInjector;
import com.zalviria.sdk.presentation.PresentationManager;
import com.zalviria.sdk.presentation.PresentationManager_MembersInjector;
import com.zalviria.sdk.presentation.ZalviriaActivity;
import com.zalviria.sdk.presentation.ZalviriaActivity_MembersInjector;
import com.zalviria.sdk.task.floatingbar.FloatingBarAccessoryView;
import com.zalviria.sdk.task.floatingbar.FloatingBarManager;
import com.zalviria.sdk.task.floatingbar.FloatingBarManager_MembersInjector;
import com.zalviria.sdk.task.floatingbar.FloatingBarModelMapper;
import com.zalviria.sdk.task.floatingbar.FloatingBarModelMapper_MembersInjector;
import com.zalviria.sdk.task.tooltip.TooltipLayout;
import com.zalviria.sdk.task.tooltip.TooltipLayout_MembersInjector;
import com.zalviria.sdk.task.tooltip.TooltipManager;
import com.zalviria.sdk.task.tooltip.TooltipManager_MembersInjector;
import com.zalviria.sdk.template.ShowcaseActivity;
import com.zalviria.sdk.template.ShowcaseActivity_MembersInjector;
import com.zalviria.sdk.videoquestion.VideoQuestionManager;
import com.zalviria.sdk.videoquestion.VideoQuestionManager_MembersInjector;
import com.zalviria.sdk.videoquestion.VideoQuestionRecorder;

import java.util.List;

/**
 * Object graph for the SDK, built once by Builder. Providers wrapped in ScopedProviders.cached
 * hand out one shared instance per component; the rest, and the get* helpers below, build a new
 * object on every call. Each inject method fills an object the platform or caller has already
 * created.
 */
public final class SdkComponent implements ViewHandler {

    /**
     * The constructor keeps only the modules and holders that the get* helpers still need after
     * wiring. The other modules are used once, inside initialize, initialize2 and initialize3.
     */
    private final ContextHolder contextHolder;

    private final AppComponent appComponent;

    private final BoundsModule boundsModule;

    private final TrackingComponent trackingComponent;

    private final LogModule logModule;

    private final AppModule3 appModule3;

    private final SdkModule sdkModule;

    private final InterceptModule2 interceptModule2;

    private final AppModule appModule;

    private final FactoryModule factoryModule;

    private final NavModule navModule;

    private final InjectorModule injectorModule;

    private final NotificationModule notificationModule;

    private final UploadModule uploadModule;

    private final PresentationModule presentationModule;

    private final InterceptModule interceptModule;

    /**
     * For each type there is a pair of fields: a MemberInjector provider holding the field
     * injector, and a ValueProvider that builds or returns the instance. A noOp injector means the
     * type gets no field injection.
     */
    private ValueProvider<MemberInjector<BufferedQueue>> bufferedQueueMembersInjector;

    private ValueProvider<BufferedQueue> bufferedQueueProvider;

    /**
     * This field starts as a DelegatingProvider and gets its real provider only near the end of
     * initialize3. Many earlier providers capture this placeholder, so it must stay the same
     * object.
     */
    private ValueProvider<Logger> loggerProvider;

    private ValueProvider<MemberInjector<HttpClient>> httpClientMembersInjector;

    private ValueProvider<HttpClient> httpClientProvider;

    private ValueProvider<MemberInjector<SdkInfo>> sdkInfoMembersInjector;

    private ValueProvider<SdkInfo> sdkInfoProvider;

    private ValueProvider<MemberInjector<OperationLock>> operationLockMembersInjector;

    private ValueProvider<OperationLock> operationLockProvider;

    private ValueProvider<MemberInjector<SurveyManager>> surveyManagerMembersInjector;

    private ValueProvider<SurveyManager> surveyManagerProvider;

    private ValueProvider<MemberInjector<Clock2>> clockMembersInjector;

    private ValueProvider<Clock2> clockProvider;

    private ValueProvider<MemberInjector<StudyManager>> studyManagerMembersInjector;

    private ValueProvider<StudyManager> studyManagerProvider;

    /**
     * This is a DelegatingProvider placeholder, filled at the end of initialize3 once ServerConfig
     * can be built.
     */
    private ValueProvider<UrlGenerator> urlGeneratorProvider;

    private ValueProvider<MemberInjector<ActionOperation>> actionOperationMembersInjector;

    private ValueProvider<ActionOperation> actionOperationProvider;

    private ValueProvider<MemberInjector<SyncHttpOperationQueue>> syncHttpOperationQueueMembersInjector;

    private ValueProvider<SyncHttpOperationQueue> syncHttpOperationQueueProvider;

    private ValueProvider<MemberInjector<ParseUtils>> parseUtilsMembersInjector;

    private ValueProvider<ParseUtils> parseUtilsProvider;

    /**
     * Every provider that needs the Context shares this field. It is assigned inside the nested
     * expression in initialize, not on a line of its own.
     */
    private ValueProvider<Context> contextProvider;

    private ValueProvider<MemberInjector<ApplicationUtils>> applicationUtilsMembersInjector;

    private ValueProvider<ApplicationUtils> applicationUtilsProvider;

    private ValueProvider<MemberInjector<PermissionsUtils>> permissionsUtilsMembersInjector;

    private ValueProvider<PermissionsUtils> permissionsUtilsProvider;

    private ValueProvider<MemberInjector<DeviceUtils>> deviceUtilsMembersInjector;

    private ValueProvider<DeviceUtils> deviceUtilsProvider;

    private ValueProvider<MemberInjector<StudyUtils>> studyUtilsMembersInjector;

    private ValueProvider<StudyUtils> studyUtilsProvider;

    private ValueProvider<MemberInjector<TaskModelParser>> taskModelParserMembersInjector;

    private ValueProvider<TaskModelParser> taskModelParserProvider;

    private ValueProvider<MemberInjector<TaskInfoManager>> taskInfoManagerMembersInjector;

    private ValueProvider<TaskInfoManager> taskInfoManagerProvider;

    private ValueProvider<MemberInjector<VideoQuestionRecorder>> videoQuestionRecorderMembersInjector;

    private ValueProvider<VideoQuestionRecorder> videoQuestionRecorderProvider;

    private ValueProvider<MemberInjector<VideoQuestionUploadOperation>> videoQuestionUploadOperationMembersInjector;

    private ValueProvider<VideoQuestionUploadOperation> videoQuestionUploadOperationProvider;

    private ValueProvider<VideoManager> videoManagerProvider;

    private ValueProvider<MemberInjector<HttpUploadTask>> httpUploadTaskMembersInjector;

    private ValueProvider<HttpUploadTask> httpUploadTaskProvider;

    private ValueProvider<MemberInjector<VideoPostUploader>> videoPostUploaderMembersInjector;

    private ValueProvider<VideoPostUploader> videoPostUploaderProvider;

    private ValueProvider<MemberInjector<PendingSnapshots>> pendingSnapshotsMembersInjector;

    private ValueProvider<PendingSnapshots> pendingSnapshotsProvider;

    private ValueProvider<MemberInjector<SessionReplayCapture>> sessionReplayCaptureMembersInjector;

    private ValueProvider<SessionReplayCapture> sessionReplayCaptureProvider;

    /**
     * This is a DelegatingProvider placeholder. Its delegate is set in initialize3, after the
     * StateProviderRegistry that the StateMachine injector needs has been built.
     */
    private ValueProvider<StateMachine> stateMachineProvider;

    private ValueProvider<MemberInjector<ActionFactory>> actionFactoryMembersInjector;

    private ValueProvider<ActionFactory> actionFactoryProvider;

    private ValueProvider<MemberInjector<PresentationLayout>> presentationLayoutMembersInjector;

    private ValueProvider<PresentationLayout> presentationLayoutProvider;

    /**
     * This is a DelegatingProvider placeholder, filled later in initialize once the transitions it
     * depends on exist.
     */
    private ValueProvider<PresentationManager> presentationManagerProvider;

    /**
     * This is a DelegatingProvider placeholder. It is filled in initialize3 only after the screen
     * providers that CoordinatorSelector injects have been built.
     */
    private ValueProvider<CoordinatorSelector> coordinatorSelectorProvider;

    private ValueProvider<MemberInjector<ChatHeadsPresenter>> chatHeadsPresenterMembersInjector;

    private ValueProvider<ChatHeadsPresenter> chatHeadsPresenterProvider;

    private ValueProvider<MemberInjector<RecordManager>> recordManagerMembersInjector;

    private ValueProvider<RecordManager> recordManagerProvider;

    private ValueProvider<MemberInjector<ChatHeadsManager>> chatHeadsManagerMembersInjector;

    private ValueProvider<ChatHeadsManager> chatHeadsManagerProvider;

    private ValueProvider<MemberInjector<PresentTransition>> presentTransitionMembersInjector;

    private ValueProvider<PresentTransition> presentTransitionProvider;

    private ValueProvider<MemberInjector<RemoveContentTransition>> removeContentTransitionMembersInjector;

    private ValueProvider<RemoveContentTransition> removeContentTransitionProvider;

    private ValueProvider<MemberInjector<ResizeTransition>> resizeTransitionMembersInjector;

    private ValueProvider<ResizeTransition> resizeTransitionProvider;

    private ValueProvider<MemberInjector<ShowContentTransition>> showContentTransitionMembersInjector;

    private ValueProvider<ShowContentTransition> showContentTransitionProvider;

    private ValueProvider<MemberInjector<DismissTransition>> dismissTransitionMembersInjector;

    private ValueProvider<DismissTransition> dismissTransitionProvider;

    private ValueProvider<MemberInjector<TransitionSelector>> transitionSelectorMembersInjector;

    private ValueProvider<TransitionSelector> transitionSelectorProvider;

    private ValueProvider<MemberInjector<PresentationManager>> presentationManagerMembersInjector;

    private ValueProvider<MemberInjector<ChecklistLauncher>> checklistLauncherMembersInjector;

    private ValueProvider<ChecklistLauncher> checklistLauncherProvider;

    private ValueProvider<MemberInjector<OkChecklistItem>> okChecklistItemMembersInjector;

    private ValueProvider<OkChecklistItem> okChecklistItemProvider;

    private ValueProvider<MemberInjector<PermissionsChecklistItem>> permissionsChecklistItemMembersInjector;

    private ValueProvider<PermissionsChecklistItem> permissionsChecklistItemProvider;

    private ValueProvider<MemberInjector<TutorialChecklistItem>> tutorialChecklistItemMembersInjector;

    private ValueProvider<TutorialChecklistItem> tutorialChecklistItemProvider;

    private ValueProvider<MemberInjector<MediaChecklistItem>> mediaChecklistItemMembersInjector;

    private ValueProvider<MediaChecklistItem> mediaChecklistItemProvider;

    private ValueProvider<MemberInjector<StorageChecker>> storageCheckerMembersInjector;

    private ValueProvider<StorageChecker> storageCheckerProvider;

    private ValueProvider<MemberInjector<StorageChecklistItem>> storageChecklistItemMembersInjector;

    private ValueProvider<StorageChecklistItem> storageChecklistItemProvider;

    private ValueProvider<MemberInjector<CheckListManager>> checkListManagerMembersInjector;

    private ValueProvider<CheckListManager> checkListManagerProvider;

    private ValueProvider<MemberInjector<ChecklistPresenter>> checklistPresenterMembersInjector;

    private ValueProvider<ChecklistPresenter> checklistPresenterProvider;

    private ValueProvider<MemberInjector<PresentationFinishedActionHandler>> presentationFinishedActionHandlerMembersInjector;

    private ValueProvider<PresentationFinishedActionHandler> presentationFinishedActionHandlerProvider;

    private ValueProvider<MemberInjector<AlertDialogHelper>> alertDialogHelperMembersInjector;

    private ValueProvider<AlertDialogHelper> alertDialogHelperProvider;

    private ValueProvider<MemberInjector<BrowserSettings>> browserSettingsMembersInjector;

    private ValueProvider<BrowserSettings> browserSettingsProvider;

    private ValueProvider<MemberInjector<BrowserManager>> browserManagerMembersInjector;

    private ValueProvider<BrowserManager> browserManagerProvider;

    private ValueProvider<MemberInjector<MainActionHandler>> mainActionHandlerMembersInjector;

    private ValueProvider<MainActionHandler> mainActionHandlerProvider;

    private ValueProvider<MemberInjector<AppClosedDetector>> appClosedDetectorMembersInjector;

    private ValueProvider<AppClosedDetector> appClosedDetectorProvider;

    private ValueProvider<MemberInjector<AppBackgroundHandler>> appBackgroundHandlerMembersInjector;

    private ValueProvider<AppBackgroundHandler> appBackgroundHandlerProvider;

    private ValueProvider<MemberInjector<FinalQuestionActionHandler>> finalQuestionActionHandlerMembersInjector;

    private ValueProvider<FinalQuestionActionHandler> finalQuestionActionHandlerProvider;

    private ValueProvider<MemberInjector<CheckListActionHandler>> checkListActionHandlerMembersInjector;

    private ValueProvider<CheckListActionHandler> checkListActionHandlerProvider;

    private ValueProvider<MemberInjector<EndStudyActionHandler>> endStudyActionHandlerMembersInjector;

    private ValueProvider<EndStudyActionHandler> endStudyActionHandlerProvider;

    private ValueProvider<MemberInjector<InitialQuestionnaireActionHandler>> initialQuestionnaireActionHandlerMembersInjector;

    private ValueProvider<InitialQuestionnaireActionHandler> initialQuestionnaireActionHandlerProvider;

    private ValueProvider<MemberInjector<Analytics>> analyticsMembersInjector;

    private ValueProvider<Analytics> analyticsProvider;

    private ValueProvider<MemberInjector<ActivityLauncher>> activityLauncherMembersInjector;

    private ValueProvider<ActivityLauncher> activityLauncherProvider;

    private ValueProvider<MemberInjector<NavigationManager>> navigationManagerMembersInjector;

    private ValueProvider<NavigationManager> navigationManagerProvider;

    private ValueProvider<MemberInjector<TaskQueue>> taskQueueMembersInjector;

    private ValueProvider<TaskQueue> taskQueueProvider;

    private ValueProvider<MemberInjector<ClickStreamEventManager>> clickStreamEventManagerMembersInjector;

    private ValueProvider<ClickStreamEventManager> clickStreamEventManagerProvider;

    private ValueProvider<MemberInjector<TaskElapsedTimeManager>> taskElapsedTimeManagerMembersInjector;

    private ValueProvider<TaskElapsedTimeManager> taskElapsedTimeManagerProvider;

    private ValueProvider<FacetimeManager> facetimeManagerProvider;

    private ValueProvider<MemberInjector<BlockUrlCheckManager>> blockUrlCheckManagerMembersInjector;

    private ValueProvider<BlockUrlCheckManager> blockUrlCheckManagerProvider;

    private ValueProvider<UrlInterceptManager> urlInterceptManagerProvider;

    private ValueProvider<MemberInjector<InterceptResultHandler>> interceptResultHandlerMembersInjector;

    private ValueProvider<InterceptResultHandler> interceptResultHandlerProvider;

    private ValueProvider<MemberInjector<QuestionIntercept>> questionInterceptMembersInjector;

    private ValueProvider<QuestionIntercept> questionInterceptProvider;

    private ValueProvider<MemberInjector<InterceptQuestionHandler>> interceptQuestionHandlerMembersInjector;

    private ValueProvider<InterceptQuestionHandler> interceptQuestionHandlerProvider;

    private ValueProvider<MemberInjector<MessageIntercept>> messageInterceptMembersInjector;

    private ValueProvider<MessageIntercept> messageInterceptProvider;

    private ValueProvider<MemberInjector<InterceptUrlHandler>> interceptUrlHandlerMembersInjector;

    private ValueProvider<InterceptUrlHandler> interceptUrlHandlerProvider;

    private ValueProvider<MemberInjector<RedirectInterceptor>> redirectInterceptorMembersInjector;

    private ValueProvider<RedirectInterceptor> redirectInterceptorProvider;

    private ValueProvider<MemberInjector<ViewManager>> viewManagerMembersInjector;

    private ValueProvider<ViewManager> viewManagerProvider;

    private ValueProvider<MemberInjector<UrlInterceptManager>> urlInterceptManagerMembersInjector;

    private ValueProvider<MemberInjector<WebViewController>> webViewControllerMembersInjector;

    private ValueProvider<WebViewController> webViewControllerProvider;

    private ValueProvider<MemberInjector<NotificationHelper>> notificationHelperMembersInjector;

    private ValueProvider<NotificationHelper> notificationHelperProvider;

    private ValueProvider<MemberInjector<AppStateController>> appStateControllerMembersInjector;

    private ValueProvider<AppStateController> appStateControllerProvider;

    private ValueProvider<MemberInjector<AppReturnAlertController>> appReturnAlertControllerMembersInjector;

    private ValueProvider<AppReturnAlertController> appReturnAlertControllerProvider;

    private ValueProvider<MemberInjector<ChatHeadsFlowController>> chatHeadsFlowControllerMembersInjector;

    private ValueProvider<ChatHeadsFlowController> chatHeadsFlowControllerProvider;

    private ValueProvider<MemberInjector<PresentationController>> presentationControllerMembersInjector;

    private ValueProvider<PresentationController> presentationControllerProvider;

    private ValueProvider<MemberInjector<InnerBrowserController>> innerBrowserControllerMembersInjector;

    private ValueProvider<InnerBrowserController> innerBrowserControllerProvider;

    private ValueProvider<MemberInjector<QuestionnaireController>> questionnaireControllerMembersInjector;

    private ValueProvider<QuestionnaireController> questionnaireControllerProvider;

    private ValueProvider<MemberInjector<InnerBrowserTaskController>> innerBrowserTaskControllerMembersInjector;

    private ValueProvider<InnerBrowserTaskController> innerBrowserTaskControllerProvider;

    private ValueProvider<MemberInjector<FloatingBarModelMapper>> floatingBarModelMapperMembersInjector;

    private ValueProvider<FloatingBarModelMapper> floatingBarModelMapperProvider;

    private ValueProvider<MemberInjector<FloatingBarManager>> floatingBarManagerMembersInjector;

    private ValueProvider<FloatingBarManager> floatingBarManagerProvider;

    private ValueProvider<MemberInjector<FloatingBarTaskHandler>> floatingBarTaskHandlerMembersInjector;

    private ValueProvider<FloatingBarTaskHandler> floatingBarTaskHandlerProvider;

    private ValueProvider<MemberInjector<InnerBrowserTaskHandler>> innerBrowserTaskHandlerMembersInjector;

    private ValueProvider<InnerBrowserTaskHandler> innerBrowserTaskHandlerProvider;

    private ValueProvider<MemberInjector<TooltipLayout>> tooltipLayoutMembersInjector;

    private ValueProvider<TooltipLayout> tooltipLayoutProvider;

    private ValueProvider<MemberInjector<TooltipManager>> tooltipManagerMembersInjector;

    private ValueProvider<TooltipManager> tooltipManagerProvider;

    private ValueProvider<MemberInjector<TooltipTaskHandler>> tooltipTaskHandlerMembersInjector;

    private ValueProvider<TooltipTaskHandler> tooltipTaskHandlerProvider;

    private ValueProvider<MemberInjector<InnerBrowserPresenter>> innerBrowserPresenterMembersInjector;

    private ValueProvider<InnerBrowserPresenter> innerBrowserPresenterProvider;

    private ValueProvider<MemberInjector<UploadBarTextFiller>> uploadBarTextFillerMembersInjector;

    private ValueProvider<UploadBarTextFiller> uploadBarTextFillerProvider;

    private ValueProvider<MemberInjector<UploadBarManager>> uploadBarManagerMembersInjector;

    private ValueProvider<UploadBarManager> uploadBarManagerProvider;

    private ValueProvider<MemberInjector<UploadBarHandler>> uploadBarHandlerMembersInjector;

    private ValueProvider<UploadBarHandler> uploadBarHandlerProvider;

    private ValueProvider<MemberInjector<SimpleTaskHandler>> simpleTaskHandlerMembersInjector;

    private ValueProvider<SimpleTaskHandler> simpleTaskHandlerProvider;

    private ValueProvider<VideoQuestionManager> videoQuestionManagerProvider;

    private ValueProvider<MemberInjector<VideoQuestionHandler>> videoQuestionHandlerMembersInjector;

    private ValueProvider<VideoQuestionHandler> videoQuestionHandlerProvider;

    private ValueProvider<MemberInjector<InterceptManager>> interceptManagerMembersInjector;

    private ValueProvider<InterceptManager> interceptManagerProvider;

    private ValueProvider<StudyProfile> studyProfileProvider;

    private ValueProvider<MemberInjector<TrackingParams>> trackingParamsMembersInjector;

    private ValueProvider<TrackingParams> trackingParamsProvider;

    private ValueProvider<MemberInjector<PacketRatio>> packetRatioMembersInjector;

    private ValueProvider<PacketRatio> packetRatioProvider;

    private ValueProvider<MemberInjector<WelcomeInterceptHandler>> welcomeInterceptHandlerMembersInjector;

    private ValueProvider<WelcomeInterceptHandler> welcomeInterceptHandlerProvider;

    private ValueProvider<MemberInjector<BrowserChecklistActionHandler>> browserChecklistActionHandlerMembersInjector;

    private ValueProvider<BrowserChecklistActionHandler> browserChecklistActionHandlerProvider;

    private ValueProvider<MemberInjector<StateProviderRegistry>> stateProviderRegistryMembersInjector;

    private ValueProvider<StateProviderRegistry> stateProviderRegistryProvider;

    private ValueProvider<MemberInjector<QueryBuilder>> queryBuilderMembersInjector;

    private ValueProvider<QueryBuilder> queryBuilderProvider;

    private ValueProvider<MemberInjector<AppInfo>> appInfoMembersInjector;

    private ValueProvider<AppInfo> appInfoProvider;

    private ValueProvider<MemberInjector<SystemInformationPacket>> systemInformationPacketMembersInjector;

    private ValueProvider<SystemInformationPacket> systemInformationPacketProvider;

    private ValueProvider<MemberInjector<StateMachine>> stateMachineMembersInjector;

    private ValueProvider<MemberInjector<CookieFilter>> cookieFilterMembersInjector;

    private ValueProvider<CookieFilter> cookieFilterProvider;

    private ValueProvider<MemberInjector<ScreenTracker>> screenTrackerMembersInjector;

    private ValueProvider<ScreenTracker> screenTrackerProvider;

    private ValueProvider<MemberInjector<TimelineCallback>> timelineCallbackMembersInjector;

    private ValueProvider<TimelineCallback> timelineCallbackProvider;

    private ValueProvider<MemberInjector<RandomFilter>> randomFilterMembersInjector;

    private ValueProvider<RandomFilter> randomFilterProvider;

    private ValueProvider<MemberInjector<IpFilter>> ipFilterMembersInjector;

    private ValueProvider<IpFilter> ipFilterProvider;

    private ValueProvider<MemberInjector<DeviceAndOsFilter>> deviceAndOsFilterMembersInjector;

    private ValueProvider<DeviceAndOsFilter> deviceAndOsFilterProvider;

    private ValueProvider<MemberInjector<EnableFilter>> enableFilterMembersInjector;

    private ValueProvider<EnableFilter> enableFilterProvider;

    private ValueProvider<MemberInjector<ScreenFilter>> screenFilterMembersInjector;

    private ValueProvider<ScreenFilter> screenFilterProvider;

    /**
     * This list of filters is assembled by TrackingComponent from the six filter providers.
     * ValidManager receives the list, and it also receives the cookie filter on its own.
     */
    private ValueProvider<List<Filter>> filtersProvider;

    private ValueProvider<MemberInjector<ValidManager>> validManagerMembersInjector;

    private ValueProvider<ValidManager> validManagerProvider;

    private ValueProvider<MemberInjector<QuestionnaireScreen>> questionnaireScreenMembersInjector;

    private ValueProvider<QuestionnaireScreen> questionnaireScreenProvider;

    private ValueProvider<MemberInjector<ActivityFinisher>> activityFinisherMembersInjector;

    private ValueProvider<ActivityFinisher> activityFinisherProvider;

    private ValueProvider<MemberInjector<ResourceDownloadScreen>> resourceDownloadScreenMembersInjector;

    private ValueProvider<ResourceDownloadScreen> resourceDownloadScreenProvider;

    private ValueProvider<MemberInjector<CoordinatorSelector>> coordinatorSelectorMembersInjector;

    private ValueProvider<MemberInjector<VideoManager>> videoManagerMembersInjector;

    private ValueProvider<MemberInjector<FacetimeCapture>> facetimeCaptureMembersInjector;

    private ValueProvider<FacetimeCapture> facetimeCaptureProvider;

    private ValueProvider<MemberInjector<FacetimeManager>> facetimeManagerMembersInjector;

    private ValueProvider<MemberInjector<VideoQuestionManager>> videoQuestionManagerMembersInjector;

    private ValueProvider<MemberInjector<LogMetadata>> logMetadataMembersInjector;

    private ValueProvider<LogMetadata> logMetadataProvider;

    private ValueProvider<MemberInjector<LogUploader>> logUploaderMembersInjector;

    private ValueProvider<LogUploader> logUploaderProvider;

    private ValueProvider<MemberInjector<Logger>> loggerMembersInjector;

    private ValueProvider<MemberInjector<ServerConfig>> serverConfigMembersInjector;

    private ValueProvider<ServerConfig> serverConfigProvider;

    private ValueProvider<MemberInjector<UrlGenerator>> urlGeneratorMembersInjector;

    private ValueProvider<MemberInjector<OperationListener>> operationListenerMembersInjector;

    private ValueProvider<MemberInjector<BrowserWebViewClient>> browserWebViewClientMembersInjector;

    private ValueProvider<MemberInjector<BrowserChromeClient>> browserChromeClientMembersInjector;

    private ValueProvider<MemberInjector<ActivityPresenter>> activityPresenterMembersInjector;

    private ValueProvider<MemberInjector<InterceptViewPresenter>> interceptViewPresenterMembersInjector;

    /**
     * The order of the three initialize calls matters. Each one reads fields that an earlier one
     * assigned, and the setDelegate calls in later steps fill placeholders that earlier steps have
     * already handed out.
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

        // First wiring step. It creates most leaf providers and the logger, url generator, video
        // manager, state machine, presentation manager and coordinator selector placeholders. It
        // resolves the presentation manager placeholder before it returns.
        this.initialize(rootModule, logModule, factoryModule, sdkModule, appComponent, taskDataModule, injectionModule, contextHolder, sdkModule2, facetimeModule, appModule2, coordinatorModule, injectorModule, presentationModule, appModule4, appModule, navModule, appModule3, interceptModule2, notificationModule, floatingBarModule, tooltipModule, uploadModule, interceptModule, boundsModule, trackingComponent);
        // Second wiring step. It builds the browser manager from the injector that the first step
        // left ready, adds the action handlers and controllers, and fills the url intercept
        // manager placeholder.
        this.initialize2(rootModule, logModule, factoryModule, sdkModule, appComponent, taskDataModule, injectionModule, contextHolder, sdkModule2, facetimeModule, appModule2, coordinatorModule, injectorModule, presentationModule, appModule4, appModule, navModule, appModule3, interceptModule2, notificationModule, floatingBarModule, tooltipModule, uploadModule, interceptModule, boundsModule, trackingComponent);
        // Third wiring step. It builds the registry and the state machine, then fills the
        // remaining placeholders: coordinator selector, video manager, facetime manager, video
        // question manager, logger and url generator.
        this.initialize3(rootModule, logModule, factoryModule, sdkModule, appComponent, taskDataModule, injectionModule, contextHolder, sdkModule2, facetimeModule, appModule2, coordinatorModule, injectorModule, presentationModule, appModule4, appModule, navModule, appModule3, interceptModule2, notificationModule, floatingBarModule, tooltipModule, uploadModule, interceptModule, boundsModule, trackingComponent);
    }

    /**
     * The entry point for getting a component. It only returns a fresh Builder, and nothing is
     * wired until build() runs.
     */
    public static Builder builder() {

        return new Builder();
    }

    // Delegating providers break dependency cycles; their delegates are set once the dependent providers exist.
    private void initialize(final RootModule rootModule, final LogModule logModule, final FactoryModule factoryModule, final SdkModule sdkModule, final AppComponent appComponent, final TaskDataModule taskDataModule, final InjectionModule injectionModule, final ContextHolder contextHolder, final SdkModule2 sdkModule2, final FacetimeModule facetimeModule, final AppModule2 appModule2, final CoordinatorModule coordinatorModule, final InjectorModule injectorModule, final PresentationModule presentationModule, final AppModule4 appModule4, final AppModule appModule, final NavModule navModule, final AppModule3 appModule3, final InterceptModule2 interceptModule2, final NotificationModule notificationModule, final FloatingBarModule floatingBarModule, final TooltipModule tooltipModule, final UploadModule uploadModule, final InterceptModule interceptModule, final BoundsModule boundsModule, final TrackingComponent trackingComponent) {

        // The providers below capture each other as constructor arguments, so any provider that a
        // factory receives must already be assigned. A field that is still null at that point
        // would be captured as null. Keep the order when you move a line.
        bufferedQueueProvider = LogModule_ProvideBufferedQueueFactory.create(logModule, bufferedQueueMembersInjector = ConstantProviders.of(MemberInjectors.noOp()));
        // This placeholder is handed to many providers before the Logger itself can be built. The
        // Logger's own injector needs LogMetadata, and LogMetadata reaches back to managers that
        // log.
        loggerProvider = new DelegatingProvider<>();
        // One HttpClient is shared by every consumer in this component, because the provider is
        // cached.
        httpClientProvider = ScopedProviders.cached(FactoryModule_ProvideHttpClientFactory.create(factoryModule, httpClientMembersInjector = ConstantProviders.of(MemberInjectors.noOp())));
        // The cast keeps a typed handle on the SdkInfo factory for OperationLock's injector. It is
        // the same object that is stored in sdkInfoProvider.
        AppComponent_ProvideSdkInfoFactory sdkInfoFactory = (AppComponent_ProvideSdkInfoFactory) (sdkInfoProvider = AppComponent_ProvideSdkInfoFactory.create(appComponent, sdkInfoMembersInjector = ConstantProviders.of(MemberInjectors.noOp())));
        // OperationLock receives the logger placeholder here, so it may only call the logger after
        // the constructor has finished.
        ValueProvider lockProvider = operationLockProvider = ScopedProviders.cached(SdkModule_ProvideOperationLockFactory.create(sdkModule, operationLockMembersInjector = ConstantProviders.of(OperationLock_MembersInjector.create(httpClientProvider, loggerProvider, sdkInfoFactory))));
        surveyManagerProvider = ScopedProviders.cached(FactoryModule_ProvideSurveyManagerFactory.create(factoryModule, surveyManagerMembersInjector = ConstantProviders.of(SurveyManager_MembersInjector.create(loggerProvider, lockProvider))));
        // clockProvider is assigned inside this expression, before StudyManager's injector
        // captures it. Later lines that read clockProvider depend on this assignment.
        studyManagerProvider = ScopedProviders.cached(TaskDataModule_ProvideStudyManagerFactory.create(taskDataModule, studyManagerMembersInjector = ConstantProviders.of(StudyManager_MembersInjector.create(clockProvider = AppComponent_ProvideClock2Factory.create(appComponent, clockMembersInjector = ConstantProviders.of(MemberInjectors.noOp()))))));
        // The same placeholder object is stored in the field and in the local variable.
        // ActionOperation and RecordManager capture it long before initialize3 sets its delegate.
        DelegatingProvider urlGeneratorDelegate = (DelegatingProvider) (urlGeneratorProvider = new DelegatingProvider<>());
        actionOperationProvider = FactoryModule_ProvideActionOperationFactory.create(factoryModule, actionOperationMembersInjector = ConstantProviders.of(ActionOperation_MembersInjector.create(httpClientProvider, studyManagerProvider, urlGeneratorDelegate, loggerProvider)));
        syncHttpOperationQueueProvider = ScopedProviders.cached(FactoryModule_ProvideSyncHttpOperationQueueFactory.create(factoryModule, syncHttpOperationQueueMembersInjector = ConstantProviders.of(MemberInjectors.noOp())));
        parseUtilsProvider = AppComponent_ProvideParseUtilsFactory.create(appComponent, parseUtilsMembersInjector = ConstantProviders.of(MemberInjectors.noOp()));
        // Java evaluates arguments left to right. contextProvider is therefore assigned inside the
        // innermost call before the later contextProvider arguments on this line are read, and
        // ApplicationUtils is built before PermissionsUtils. If you reorder these arguments, null
        // providers will be passed in.
        permissionsUtilsProvider = AppComponent_ProvidePermissionsUtilsFactory.create(appComponent, permissionsUtilsMembersInjector = ConstantProviders.of(PermissionsUtils_MembersInjector.create(applicationUtilsProvider = AppComponent_ProvideApplicationUtilsFactory.create(appComponent, applicationUtilsMembersInjector = ConstantProviders.of(ApplicationUtils_MembersInjector.create(contextProvider = ContextHolder_ProvideContextFactory.create(contextHolder))), contextProvider), contextProvider, loggerProvider)), contextProvider);
        deviceUtilsProvider = AppComponent_ProvideDeviceUtilsFactory.create(appComponent, deviceUtilsMembersInjector = ConstantProviders.of(DeviceUtils_MembersInjector.create(contextProvider, applicationUtilsProvider)), contextProvider);
        AppComponent_ProvideStudyUtilsFactory studyUtilsFactory = (AppComponent_ProvideStudyUtilsFactory) (studyUtilsProvider = AppComponent_ProvideStudyUtilsFactory.create(appComponent, studyUtilsMembersInjector = ConstantProviders.of(StudyUtils_MembersInjector.create(loggerProvider, studyManagerProvider))));
        InjectionModule_ProvideTaskModelParserFactory taskModelParserFactory = (InjectionModule_ProvideTaskModelParserFactory) (taskModelParserProvider = InjectionModule_ProvideTaskModelParserFactory.create(injectionModule, taskModelParserMembersInjector = ConstantProviders.of(TaskModelParser_MembersInjector.create(parseUtilsProvider, permissionsUtilsProvider, deviceUtilsProvider, studyUtilsFactory, operationLockProvider, studyManagerProvider))));
        taskInfoManagerProvider = ScopedProviders.cached(InjectionModule_ProvideTaskInfoManagerFactory.create(injectionModule, taskInfoManagerMembersInjector = ConstantProviders.of(TaskInfoManager_MembersInjector.create(actionOperationProvider, syncHttpOperationQueueProvider, taskModelParserFactory, studyManagerProvider, operationLockProvider))));
        videoQuestionRecorderProvider = SdkModule2_ProvideVideoQuestionRecorderFactory.create(sdkModule2, videoQuestionRecorderMembersInjector = ConstantProviders.of(MemberInjectors.noOp()));
        videoQuestionUploadOperationProvider = SdkModule2_ProvideVideoQuestionUploadOperationFactory.create(sdkModule2, videoQuestionUploadOperationMembersInjector = ConstantProviders.of(VideoQuestionUploadOperation_MembersInjector.create(loggerProvider, studyUtilsProvider, applicationUtilsProvider, surveyManagerProvider)));
        // VideoManager needs CoordinatorSelector, which in turn needs screens that use the video
        // manager. The uploaders and capture providers below therefore receive this placeholder,
        // and its delegate is set in initialize3.
        videoManagerProvider = new DelegatingProvider<>();
        AppModule2_ProvideHttpUploadTaskFactory httpUploadTaskFactory = (AppModule2_ProvideHttpUploadTaskFactory) (httpUploadTaskProvider = AppModule2_ProvideHttpUploadTaskFactory.create(appModule2, httpUploadTaskMembersInjector = ConstantProviders.of(HttpUploadTask_MembersInjector.create(httpClientProvider, loggerProvider, surveyManagerProvider))));
        videoPostUploaderProvider = AppModule2_ProvideVideoPostUploaderFactory.create(appModule2, videoPostUploaderMembersInjector = ConstantProviders.of(VideoPostUploader_MembersInjector.create(loggerProvider, videoManagerProvider, httpUploadTaskFactory, surveyManagerProvider)));
        pendingSnapshotsProvider = AppModule2_ProvidePendingSnapshotsFactory.create(appModule2, pendingSnapshotsMembersInjector = ConstantProviders.of(PendingSnapshots_MembersInjector.create(videoManagerProvider)));
        sessionReplayCaptureProvider = AppModule2_ProvideSessionReplayCaptureFactory.create(appModule2, sessionReplayCaptureMembersInjector = ConstantProviders.of(SessionReplayCapture_MembersInjector.create(loggerProvider, videoManagerProvider)));
        // Almost every handler and controller takes the StateMachine, but the StateMachine's
        // injector needs the registry of those same handlers. This placeholder breaks that loop.
        stateMachineProvider = new DelegatingProvider<>();
        actionFactoryProvider = InjectorModule_ProvideActionFactoryFactory.create(injectorModule, actionFactoryMembersInjector = ConstantProviders.of(MemberInjectors.noOp()));
        presentationLayoutProvider = PresentationModule_ProvidePresentationLayoutFactory.create(presentationModule, presentationLayoutMembersInjector = ConstantProviders.of(PresentationLayout_MembersInjector.create(operationLockProvider, deviceUtilsProvider)));
        // The transitions need PresentationManager, and PresentationManager needs the
        // TransitionSelector built from those transitions. The delegate is set a few lines below,
        // still inside initialize.
        presentationManagerProvider = new DelegatingProvider<>();
        // This placeholder is shared by ChatHeads, RecordManager, BrowserManager and VideoManager.
        // It is filled only in initialize3.
        DelegatingProvider coordinatorSelectorDelegate = (DelegatingProvider) (coordinatorSelectorProvider = new DelegatingProvider<>());
        chatHeadsPresenterProvider = AppModule4_ProvideChatHeadsPresenterFactory.create(appModule4, chatHeadsPresenterMembersInjector = ConstantProviders.of(ChatHeadsPresenter_MembersInjector.create(deviceUtilsProvider, stateMachineProvider, coordinatorSelectorDelegate)));
        ValueProvider recordProvider = recordManagerProvider = ScopedProviders.cached(AppModule2_ProvideRecordManagerFactory.create(appModule2, recordManagerMembersInjector = ConstantProviders.of(RecordManager_MembersInjector.create(videoManagerProvider, deviceUtilsProvider, loggerProvider, contextProvider, urlGeneratorProvider, coordinatorSelectorProvider))));
        ValueProvider chatHeadsProvider = chatHeadsManagerProvider = ScopedProviders.cached(AppModule4_ProvideChatHeadsManagerFactory.create(appModule4, chatHeadsManagerMembersInjector = ConstantProviders.of(ChatHeadsManager_MembersInjector.create(chatHeadsPresenterProvider, operationLockProvider, loggerProvider, contextProvider, applicationUtilsProvider, recordProvider, stateMachineProvider, coordinatorSelectorProvider, deviceUtilsProvider))));
        presentTransitionProvider = PresentationModule_ProvidePresentTransitionFactory.create(presentationModule, presentTransitionMembersInjector = ConstantProviders.of(PresentTransition_MembersInjector.create(presentationManagerProvider, chatHeadsProvider)));
        removeContentTransitionProvider = PresentationModule_ProvideRemoveContentTransitionFactory.create(presentationModule, removeContentTransitionMembersInjector = ConstantProviders.of(RemoveContentTransition_MembersInjector.create(presentationManagerProvider)));
        resizeTransitionProvider = PresentationModule_ProvideResizeTransitionFactory.create(presentationModule, resizeTransitionMembersInjector = ConstantProviders.of(ResizeTransition_MembersInjector.create(presentationManagerProvider)));
        showContentTransitionProvider = PresentationModule_ProvideShowContentTransitionFactory.create(presentationModule, showContentTransitionMembersInjector = ConstantProviders.of(ShowContentTransition_MembersInjector.create(presentationManagerProvider, chatHeadsManagerProvider)));
        PresentationModule_ProvideDismissTransitionFactory dismissTransitionFactory = (PresentationModule_ProvideDismissTransitionFactory) (dismissTransitionProvider = PresentationModule_ProvideDismissTransitionFactory.create(presentationModule, dismissTransitionMembersInjector = ConstantProviders.of(DismissTransition_MembersInjector.create(presentationManagerProvider, chatHeadsManagerProvider))));
        PresentationModule_ProvideTransitionSelectorFactory transitionSelectorFactory = (PresentationModule_ProvideTransitionSelectorFactory) (transitionSelectorProvider = PresentationModule_ProvideTransitionSelectorFactory.create(presentationModule, transitionSelectorMembersInjector = ConstantProviders.of(TransitionSelector_MembersInjector.create(presentationManagerProvider, presentTransitionProvider, removeContentTransitionProvider, resizeTransitionProvider, showContentTransitionProvider, dismissTransitionFactory))));
        ConstantProvider presentationManagerInjector = (ConstantProvider) (presentationManagerMembersInjector = ConstantProviders.of(PresentationManager_MembersInjector.create(presentationLayoutProvider, contextProvider, stateMachineProvider, transitionSelectorFactory, recordManagerProvider)));
        // This resolves the presentation manager placeholder. From here on,
        // presentationManagerProvider returns the single cached PresentationManager.
        DelegatingProvider.setDelegate(presentationManagerProvider, ScopedProviders.cached(PresentationModule_ProvidePresentationManagerFactory.create(presentationModule, presentationManagerInjector)));
        checklistLauncherProvider = InjectorModule_ProvideChecklistLauncherFactory.create(injectorModule, checklistLauncherMembersInjector = ConstantProviders.of(ChecklistLauncher_MembersInjector.create(stateMachineProvider, actionFactoryProvider, presentationManagerProvider, loggerProvider, syncHttpOperationQueueProvider, actionOperationProvider)));
        okChecklistItemProvider = AppModule_ProvideOkChecklistItemFactory.create(appModule, okChecklistItemMembersInjector = ConstantProviders.of(OkChecklistItem_MembersInjector.create(operationLockProvider)));
        permissionsChecklistItemProvider = AppModule_ProvidePermissionsChecklistItemFactory.create(appModule, permissionsChecklistItemMembersInjector = ConstantProviders.of(PermissionsChecklistItem_MembersInjector.create(permissionsUtilsProvider, operationLockProvider, deviceUtilsProvider, loggerProvider)));
        tutorialChecklistItemProvider = AppModule_ProvideTutorialChecklistItemFactory.create(appModule, tutorialChecklistItemMembersInjector = ConstantProviders.of(TutorialChecklistItem_MembersInjector.create(loggerProvider, operationLockProvider)));
        mediaChecklistItemProvider = AppModule_ProvideMediaChecklistItemFactory.create(appModule, mediaChecklistItemMembersInjector = ConstantProviders.of(MediaChecklistItem_MembersInjector.create(deviceUtilsProvider, operationLockProvider, loggerProvider)));
        AppComponent_ProvideStorageCheckerFactory storageCheckerFactory = (AppComponent_ProvideStorageCheckerFactory) (storageCheckerProvider = AppComponent_ProvideStorageCheckerFactory.create(appComponent, storageCheckerMembersInjector = ConstantProviders.of(StorageChecker_MembersInjector.create(contextProvider)), contextProvider));
        AppModule_ProvideStorageChecklistItemFactory storageChecklistItemFactory = (AppModule_ProvideStorageChecklistItemFactory) (storageChecklistItemProvider = AppModule_ProvideStorageChecklistItemFactory.create(appModule, storageChecklistItemMembersInjector = ConstantProviders.of(StorageChecklistItem_MembersInjector.create(deviceUtilsProvider, storageCheckerFactory, operationLockProvider, loggerProvider))));
        // CheckListManager is cached, so the checklist presenter, the handlers and
        // ZalviriaActivity all share one checklist state.
        ValueProvider checkListProvider = checkListManagerProvider = ScopedProviders.cached(AppModule_ProvideCheckListManagerFactory.create(appModule, checkListManagerMembersInjector = ConstantProviders.of(CheckListManager_MembersInjector.create(studyUtilsProvider, okChecklistItemProvider, permissionsChecklistItemProvider, tutorialChecklistItemProvider, mediaChecklistItemProvider, storageChecklistItemFactory, deviceUtilsProvider, permissionsUtilsProvider, loggerProvider, stateMachineProvider, operationLockProvider))));
        checklistPresenterProvider = InjectorModule_ProvideChecklistPresenterFactory.create(injectorModule, checklistPresenterMembersInjector = ConstantProviders.of(ChecklistPresenter_MembersInjector.create(stateMachineProvider, actionFactoryProvider, presentationManagerProvider, loggerProvider, checkListProvider, syncHttpOperationQueueProvider, actionOperationProvider)));
        presentationFinishedActionHandlerProvider = InjectorModule_ProvidePresentationFinishedActionHandlerFactory.create(injectorModule, presentationFinishedActionHandlerMembersInjector = ConstantProviders.of(PresentationFinishedActionHandler_MembersInjector.create(stateMachineProvider, actionFactoryProvider, presentationManagerProvider, loggerProvider)));
        alertDialogHelperProvider = AppComponent_ProvideAlertDialogHelperFactory.create(appComponent, alertDialogHelperMembersInjector = ConstantProviders.of(MemberInjectors.noOp()));
        NavModule_ProvideBrowserSettingsFactory browserSettingsFactory = (NavModule_ProvideBrowserSettingsFactory) (browserSettingsProvider = NavModule_ProvideBrowserSettingsFactory.create(navModule, browserSettingsMembersInjector = ConstantProviders.of(BrowserSettings_MembersInjector.create(operationLockProvider))));
        // Only the injector is created here. The cached BrowserManager provider that uses it is
        // built at the start of initialize2, so this field must be set before initialize2 runs.
        browserManagerMembersInjector = ConstantProviders.of(BrowserManager_MembersInjector.create(loggerProvider, alertDialogHelperProvider, contextProvider, recordManagerProvider, browserSettingsFactory, coordinatorSelectorProvider));
    }

    /**
     * The Coordinator receives its fields from providers and helpers. The helpers
     * getNotificationHelper, getValidManager and getActionFactory build a new instance on each
     * call. This must run only after construction, because several of these providers are
     * delegating placeholders.
     */
    private Coordinator injectCoordinator(Coordinator coordinator) {
        Coordinator_MembersInjector.injectCoordinatorSelector(coordinator, coordinatorSelectorProvider.get());
        Coordinator_MembersInjector.injectNotificationHelper(coordinator, getNotificationHelper());
        Coordinator_MembersInjector.injectInterceptManager(coordinator, interceptManagerProvider.get());
        Coordinator_MembersInjector.injectAnalytics(coordinator, analyticsProvider.get());
        Coordinator_MembersInjector.injectRecordManager(coordinator, recordManagerProvider.get());
        Coordinator_MembersInjector.injectValidManager(coordinator, getValidManager());
        Coordinator_MembersInjector.injectActivityLauncher(coordinator, activityLauncherProvider.get());
        Coordinator_MembersInjector.injectUrlGenerator(coordinator, urlGeneratorProvider.get());
        Coordinator_MembersInjector.injectLogger(coordinator, loggerProvider.get());
        Coordinator_MembersInjector.injectPresentationManager(coordinator, presentationManagerProvider.get());
        Coordinator_MembersInjector.injectActionFactory(coordinator, getActionFactory());
        Coordinator_MembersInjector.injectStateMachine(coordinator, stateMachineProvider.get());
        return coordinator;
    }

    /**
     * Each view gets its own new clients from the helpers. BrowserManager, inside those clients,
     * comes from a cached provider and is shared.
     */
    private InnerBrowserView injectInnerBrowserView(InnerBrowserView view) {
        InnerBrowserView_MembersInjector.injectChromeClient(view, getBrowserChromeClient());
        InnerBrowserView_MembersInjector.injectWebViewClient(view, getBrowserWebViewClient());
        return view;
    }

    private CameraView injectCameraView(CameraView cameraView) {
        // The logger is passed as a lazy wrapper, so the Logger is not resolved while the view is
        // being injected.
        CameraView_MembersInjector.injectLogger(cameraView, ScopedProviders.lazy(loggerProvider));
        CameraView_MembersInjector.injectVideoManager(cameraView, videoManagerProvider.get());
        CameraView_MembersInjector.injectDeviceUtils(cameraView, getDeviceUtils());
        return cameraView;
    }

    private BubbleLinearLayout injectBubbleLinearLayout(BubbleLinearLayout layout) {
        BubbleLinearLayout_MembersInjector.injectDeviceUtils(layout, getDeviceUtils());
        return layout;
    }

    private InterceptView injectInterceptView(InterceptView view) {
        InterceptView_MembersInjector.injectPresenter(view, getInterceptViewPresenter());
        return view;
    }

    private ZalviriaActivity injectZalviriaActivity(ZalviriaActivity activity) {
        ZalviriaActivity_MembersInjector.injectPresentationManager(activity, presentationManagerProvider.get());
        ZalviriaActivity_MembersInjector.injectStateMachine(activity, stateMachineProvider.get());
        ZalviriaActivity_MembersInjector.injectCheckListManager(activity, checkListManagerProvider.get());
        ZalviriaActivity_MembersInjector.injectActivityPresenter(activity, getActivityPresenter());
        return activity;
    }

    private ShowcaseActivity injectShowcaseActivity(ShowcaseActivity activity) {
        ShowcaseActivity_MembersInjector.injectDeviceUtils(activity, getDeviceUtils());
        ShowcaseActivity_MembersInjector.injectUploadBarTextFiller(activity, getUploadBarTextFiller());
        ShowcaseActivity_MembersInjector.injectOperationLock(activity, operationLockProvider.get());
        return activity;
    }

    private void initialize2(final RootModule rootModule, final LogModule logModule, final FactoryModule factoryModule, final SdkModule sdkModule, final AppComponent appComponent, final TaskDataModule taskDataModule, final InjectionModule injectionModule, final ContextHolder contextHolder, final SdkModule2 sdkModule2, final FacetimeModule facetimeModule, final AppModule2 appModule2, final CoordinatorModule coordinatorModule, final InjectorModule injectorModule, final PresentationModule presentationModule, final AppModule4 appModule4, final AppModule appModule, final NavModule navModule, final AppModule3 appModule3, final InterceptModule2 interceptModule2, final NotificationModule notificationModule, final FloatingBarModule floatingBarModule, final TooltipModule tooltipModule, final UploadModule uploadModule, final InterceptModule interceptModule, final BoundsModule boundsModule, final TrackingComponent trackingComponent) {

        // This depends on browserManagerMembersInjector from the end of initialize. Its cached
        // result is shared by every handler below that takes browserManagerProvider.
        ValueProvider browserProvider = browserManagerProvider = ScopedProviders.cached(NavModule_ProvideBrowserManagerFactory.create(navModule, browserManagerMembersInjector));
        mainActionHandlerProvider = InjectorModule_ProvideMainActionHandlerFactory.create(injectorModule, mainActionHandlerMembersInjector = ConstantProviders.of(MainActionHandler_MembersInjector.create(stateMachineProvider, actionFactoryProvider, presentationManagerProvider, loggerProvider, browserProvider, studyManagerProvider)));
        // AppClosedDetector is cached, so the background handler, AppStateController and the
        // screens all share one detector.
        ValueProvider closedDetectorProvider = appClosedDetectorProvider = ScopedProviders.cached(CoordinatorModule_ProvideAppClosedDetectorFactory.create(coordinatorModule, appClosedDetectorMembersInjector = ConstantProviders.of(AppClosedDetector_MembersInjector.create(applicationUtilsProvider, clockProvider, stateMachineProvider, loggerProvider, studyManagerProvider))));
        appBackgroundHandlerProvider = InjectorModule_ProvideAppBackgroundHandlerFactory.create(injectorModule, appBackgroundHandlerMembersInjector = ConstantProviders.of(AppBackgroundHandler_MembersInjector.create(stateMachineProvider, actionFactoryProvider, presentationManagerProvider, loggerProvider, applicationUtilsProvider, closedDetectorProvider)));
        finalQuestionActionHandlerProvider = InjectorModule_ProvideFinalQuestionActionHandlerFactory.create(injectorModule, finalQuestionActionHandlerMembersInjector = ConstantProviders.of(FinalQuestionActionHandler_MembersInjector.create(stateMachineProvider, actionFactoryProvider, presentationManagerProvider, loggerProvider, browserManagerProvider, actionOperationProvider, syncHttpOperationQueueProvider, studyManagerProvider)));
        checkListActionHandlerProvider = InjectorModule_ProvideCheckListActionHandlerFactory.create(injectorModule, checkListActionHandlerMembersInjector = ConstantProviders.of(CheckListActionHandler_MembersInjector.create(stateMachineProvider, actionFactoryProvider, presentationManagerProvider, loggerProvider, browserManagerProvider, checkListManagerProvider)));
        endStudyActionHandlerProvider = InjectorModule_ProvideEndStudyActionHandlerFactory.create(injectorModule, endStudyActionHandlerMembersInjector = ConstantProviders.of(EndStudyActionHandler_MembersInjector.create(stateMachineProvider, actionFactoryProvider, presentationManagerProvider, loggerProvider, browserManagerProvider, applicationUtilsProvider, syncHttpOperationQueueProvider, actionOperationProvider)));
        initialQuestionnaireActionHandlerProvider = InjectorModule_ProvideInitialQuestionnaireActionHandlerFactory.create(injectorModule, initialQuestionnaireActionHandlerMembersInjector = ConstantProviders.of(InitialQuestionnaireActionHandler_MembersInjector.create(stateMachineProvider, actionFactoryProvider, presentationManagerProvider, loggerProvider, browserManagerProvider, actionOperationProvider, syncHttpOperationQueueProvider, studyManagerProvider)));
        // analyticsProvider and activityLauncherProvider are both assigned inside this one
        // expression, innermost first. Coordinator, WebViewController and the screens in
        // initialize3 read these fields afterwards, so this line has to stay ahead of them.
        navigationManagerProvider = ScopedProviders.cached(AppModule3_ProvideNavigationManagerFactory.create(appModule3,
                navigationManagerMembersInjector = ConstantProviders.of(NavigationManager_MembersInjector.create(activityLauncherProvider = ScopedProviders.cached(AppModule3_ProvideActivityLauncherFactory.create(appModule3,
                activityLauncherMembersInjector = ConstantProviders.of(ActivityLauncher_MembersInjector.create(analyticsProvider = ScopedProviders.cached(AppModule3_ProvideAnalyticsFactory.create(appModule3, analyticsMembersInjector = ConstantProviders.of(Analytics_MembersInjector.create(taskInfoManagerProvider, studyManagerProvider, clockProvider, deviceUtilsProvider, loggerProvider)))), actionFactoryProvider, stateMachineProvider, loggerProvider)), contextProvider)), loggerProvider))));
        AppModule3_ProvideTaskQueueFactory taskQueueFactory = (AppModule3_ProvideTaskQueueFactory) (taskQueueProvider = AppModule3_ProvideTaskQueueFactory.create(appModule3, taskQueueMembersInjector = ConstantProviders.of(TaskQueue_MembersInjector.create(httpClientProvider, loggerProvider, surveyManagerProvider))));
        clickStreamEventManagerProvider = ScopedProviders.cached(AppModule3_ProvideClickStreamEventManagerFactory.create(appModule3, clickStreamEventManagerMembersInjector = ConstantProviders.of(ClickStreamEventManager_MembersInjector.create(urlGeneratorProvider, taskQueueFactory, loggerProvider, surveyManagerProvider, taskInfoManagerProvider))));
        taskElapsedTimeManagerProvider = ScopedProviders.cached(CoordinatorModule_ProvideTaskElapsedTimeManagerFactory.create(coordinatorModule, taskElapsedTimeManagerMembersInjector = ConstantProviders.of(TaskElapsedTimeManager_MembersInjector.create(loggerProvider, clockProvider))));
        // This placeholder breaks the loop between FacetimeManager and the video manager. The
        // controllers below capture it, and its delegate is set in initialize3.
        facetimeManagerProvider = new DelegatingProvider<>();
        blockUrlCheckManagerProvider = ScopedProviders.cached(AppModule2_ProvideBlockUrlCheckManagerFactory.create(appModule2, blockUrlCheckManagerMembersInjector = ConstantProviders.of(BlockUrlCheckManager_MembersInjector.create(loggerProvider))));
        // The question, message and redirect intercepts need UrlIntercept, and UrlIntercept needs
        // all three of them. The delegate is set right after they are built.
        urlInterceptManagerProvider = new DelegatingProvider<>();
        InterceptModule2_ProvideInterceptResultHandlerFactory interceptResultHandlerFactory = (InterceptModule2_ProvideInterceptResultHandlerFactory) (interceptResultHandlerProvider = InterceptModule2_ProvideInterceptResultHandlerFactory.create(interceptModule2, interceptResultHandlerMembersInjector = ConstantProviders.of(InterceptResultHandler_MembersInjector.create(loggerProvider))));
        questionInterceptProvider = InterceptModule2_ProvideQuestionInterceptFactory.create(interceptModule2, questionInterceptMembersInjector = ConstantProviders.of(QuestionIntercept_MembersInjector.create(loggerProvider, taskInfoManagerProvider, urlInterceptManagerProvider, interceptResultHandlerFactory)));
        InterceptModule2_ProvideInterceptQuestionHandlerFactory interceptQuestionHandlerFactory = (InterceptModule2_ProvideInterceptQuestionHandlerFactory) (interceptQuestionHandlerProvider = InterceptModule2_ProvideInterceptQuestionHandlerFactory.create(interceptModule2, interceptQuestionHandlerMembersInjector = ConstantProviders.of(InterceptQuestionHandler_MembersInjector.create(loggerProvider))));
        messageInterceptProvider = InterceptModule2_ProvideMessageInterceptFactory.create(interceptModule2, messageInterceptMembersInjector = ConstantProviders.of(MessageIntercept_MembersInjector.create(loggerProvider, taskInfoManagerProvider, urlInterceptManagerProvider, interceptQuestionHandlerFactory)));
        InterceptModule2_ProvideInterceptUrlHandlerFactory interceptUrlHandlerFactory = (InterceptModule2_ProvideInterceptUrlHandlerFactory) (interceptUrlHandlerProvider = InterceptModule2_ProvideInterceptUrlHandlerFactory.create(interceptModule2, interceptUrlHandlerMembersInjector = ConstantProviders.of(InterceptUrlHandler_MembersInjector.create(loggerProvider))));
        redirectInterceptorProvider = InterceptModule2_ProvideRedirectInterceptorFactory.create(interceptModule2, redirectInterceptorMembersInjector = ConstantProviders.of(RedirectInterceptor_MembersInjector.create(loggerProvider, taskInfoManagerProvider, urlInterceptManagerProvider, interceptUrlHandlerFactory)));
        ValueProvider viewProvider = viewManagerProvider = ScopedProviders.cached(CoordinatorModule_ProvideViewManagerFactory.create(coordinatorModule, viewManagerMembersInjector = ConstantProviders.of(ViewManager_MembersInjector.create(loggerProvider, clockProvider, stateMachineProvider))));
        ConstantProvider urlInterceptManagerInjector = (ConstantProvider) (urlInterceptManagerMembersInjector = ConstantProviders.of(UrlInterceptManager_MembersInjector.create(questionInterceptProvider, messageInterceptProvider, redirectInterceptorProvider, clickStreamEventManagerProvider, stateMachineProvider, actionFactoryProvider, taskInfoManagerProvider, viewProvider, loggerProvider)));
        // This resolves the url intercept placeholder to one cached UrlInterceptManager.
        DelegatingProvider.setDelegate(urlInterceptManagerProvider, ScopedProviders.cached(InterceptModule2_ProvideUrlInterceptManagerFactory.create(interceptModule2, urlInterceptManagerInjector)));
        webViewControllerProvider = InjectorModule_ProvideWebViewControllerFactory.create(injectorModule, webViewControllerMembersInjector = ConstantProviders.of(WebViewController_MembersInjector.create(stateMachineProvider, actionFactoryProvider, presentationManagerProvider, loggerProvider, navigationManagerProvider, clickStreamEventManagerProvider, taskElapsedTimeManagerProvider, taskInfoManagerProvider, facetimeManagerProvider, operationLockProvider, recordManagerProvider, blockUrlCheckManagerProvider, urlInterceptManagerProvider, analyticsProvider, syncHttpOperationQueueProvider, viewManagerProvider, studyManagerProvider, actionOperationProvider, permissionsUtilsProvider, browserManagerProvider)));
        NotificationModule_ProvideNotificationHelperFactory notificationHelperFactory = (NotificationModule_ProvideNotificationHelperFactory) (notificationHelperProvider = NotificationModule_ProvideNotificationHelperFactory.create(notificationModule, notificationHelperMembersInjector = ConstantProviders.of(MemberInjectors.noOp()), contextProvider));
        appStateControllerProvider = InjectorModule_ProvideAppStateControllerFactory.create(injectorModule, appStateControllerMembersInjector = ConstantProviders.of(AppStateController_MembersInjector.create(stateMachineProvider, actionFactoryProvider, presentationManagerProvider, loggerProvider, navigationManagerProvider, operationLockProvider, clickStreamEventManagerProvider, taskInfoManagerProvider, videoManagerProvider, analyticsProvider, notificationHelperFactory, recordManagerProvider, studyManagerProvider, studyUtilsProvider, applicationUtilsProvider, appClosedDetectorProvider)));
        appReturnAlertControllerProvider = InjectorModule_ProvideAppReturnAlertControllerFactory.create(injectorModule, appReturnAlertControllerMembersInjector = ConstantProviders.of(AppReturnAlertController_MembersInjector.create(stateMachineProvider, actionFactoryProvider, presentationManagerProvider, loggerProvider, operationLockProvider, alertDialogHelperProvider, contextProvider)));
        chatHeadsFlowControllerProvider = InjectorModule_ProvideChatHeadsFlowControllerFactory.create(injectorModule, chatHeadsFlowControllerMembersInjector = ConstantProviders.of(ChatHeadsFlowController_MembersInjector.create(stateMachineProvider, actionFactoryProvider, presentationManagerProvider, loggerProvider, navigationManagerProvider, clickStreamEventManagerProvider, taskElapsedTimeManagerProvider, taskInfoManagerProvider, facetimeManagerProvider, operationLockProvider, recordManagerProvider, blockUrlCheckManagerProvider, urlInterceptManagerProvider, analyticsProvider, syncHttpOperationQueueProvider, viewManagerProvider, studyManagerProvider, actionOperationProvider, permissionsUtilsProvider, chatHeadsManagerProvider)));
        presentationControllerProvider = InjectorModule_ProvidePresentationControllerFactory.create(injectorModule, presentationControllerMembersInjector = ConstantProviders.of(PresentationController_MembersInjector.create(stateMachineProvider, actionFactoryProvider, presentationManagerProvider, loggerProvider, navigationManagerProvider, clickStreamEventManagerProvider, taskElapsedTimeManagerProvider, taskInfoManagerProvider, facetimeManagerProvider, operationLockProvider, recordManagerProvider, blockUrlCheckManagerProvider, urlInterceptManagerProvider, analyticsProvider, syncHttpOperationQueueProvider, viewManagerProvider, studyManagerProvider, actionOperationProvider, permissionsUtilsProvider)));
        innerBrowserControllerProvider = InjectorModule_ProvideInnerBrowserControllerFactory.create(injectorModule, innerBrowserControllerMembersInjector = ConstantProviders.of(InnerBrowserController_MembersInjector.create(stateMachineProvider, actionFactoryProvider, presentationManagerProvider, loggerProvider, browserManagerProvider)));
        questionnaireControllerProvider = InjectorModule_ProvideQuestionnaireControllerFactory.create(injectorModule, questionnaireControllerMembersInjector = ConstantProviders.of(QuestionnaireController_MembersInjector.create(stateMachineProvider, actionFactoryProvider, presentationManagerProvider, loggerProvider, browserManagerProvider, syncHttpOperationQueueProvider, actionOperationProvider)));
        innerBrowserTaskControllerProvider = InjectorModule_ProvideInnerBrowserTaskControllerFactory.create(injectorModule, innerBrowserTaskControllerMembersInjector = ConstantProviders.of(InnerBrowserTaskController_MembersInjector.create(stateMachineProvider, actionFactoryProvider, presentationManagerProvider, loggerProvider, navigationManagerProvider, clickStreamEventManagerProvider, taskElapsedTimeManagerProvider, taskInfoManagerProvider, facetimeManagerProvider, operationLockProvider, recordManagerProvider, blockUrlCheckManagerProvider, urlInterceptManagerProvider, analyticsProvider, syncHttpOperationQueueProvider, viewManagerProvider, studyManagerProvider, actionOperationProvider, permissionsUtilsProvider, browserManagerProvider)));
        FloatingBarModule_ProvideFloatingBarModelMapperFactory floatingBarModelMapperFactory = (FloatingBarModule_ProvideFloatingBarModelMapperFactory) (floatingBarModelMapperProvider = FloatingBarModule_ProvideFloatingBarModelMapperFactory.create(floatingBarModule, floatingBarModelMapperMembersInjector = ConstantProviders.of(FloatingBarModelMapper_MembersInjector.create(taskInfoManagerProvider, studyManagerProvider))));
        ValueProvider floatingBarProvider;
        floatingBarManagerProvider = floatingBarProvider = ScopedProviders.cached(FloatingBarModule_ProvideFloatingBarManagerFactory.create(floatingBarModule, floatingBarManagerMembersInjector = ConstantProviders.of(FloatingBarManager_MembersInjector.create(loggerProvider, operationLockProvider, recordManagerProvider, studyManagerProvider, facetimeManagerProvider, floatingBarModelMapperFactory, stateMachineProvider, actionFactoryProvider, deviceUtilsProvider))));
        floatingBarTaskHandlerProvider = InjectorModule_ProvideFloatingBarTaskHandlerFactory.create(injectorModule,
                floatingBarTaskHandlerMembersInjector = ConstantProviders.of(FloatingBarTaskHandler_MembersInjector.create(stateMachineProvider, actionFactoryProvider, presentationManagerProvider, loggerProvider, navigationManagerProvider, clickStreamEventManagerProvider, taskElapsedTimeManagerProvider, taskInfoManagerProvider, facetimeManagerProvider, operationLockProvider, recordManagerProvider, blockUrlCheckManagerProvider, urlInterceptManagerProvider, analyticsProvider, syncHttpOperationQueueProvider, viewManagerProvider, studyManagerProvider, actionOperationProvider, permissionsUtilsProvider, floatingBarProvider, chatHeadsManagerProvider)));
        innerBrowserTaskHandlerProvider = InjectorModule_ProvideInnerBrowserTaskHandlerFactory.create(injectorModule, innerBrowserTaskHandlerMembersInjector = ConstantProviders.of(InnerBrowserTaskHandler_MembersInjector.create(stateMachineProvider, actionFactoryProvider, presentationManagerProvider, loggerProvider, browserManagerProvider, taskInfoManagerProvider, syncHttpOperationQueueProvider, actionOperationProvider, facetimeManagerProvider)));
        // tooltipLayoutProvider is assigned inside the TooltipManager injector's arguments, so the
        // layout provider exists before the manager can capture it.
        ValueProvider tooltipProvider = tooltipManagerProvider = ScopedProviders.cached(TooltipModule_ProvideTooltipManagerFactory.create(tooltipModule,
                tooltipManagerMembersInjector = ConstantProviders.of(TooltipManager_MembersInjector.create(tooltipLayoutProvider = TooltipModule_ProvideTooltipLayoutFactory.create(tooltipModule,
                tooltipLayoutMembersInjector = ConstantProviders.of(TooltipLayout_MembersInjector.create(operationLockProvider, deviceUtilsProvider))), stateMachineProvider))));
        tooltipTaskHandlerProvider = InjectorModule_ProvideTooltipTaskHandlerFactory.create(injectorModule, tooltipTaskHandlerMembersInjector = ConstantProviders.of(TooltipTaskHandler_MembersInjector.create(stateMachineProvider, actionFactoryProvider, presentationManagerProvider, loggerProvider, tooltipProvider, chatHeadsManagerProvider, studyManagerProvider, appClosedDetectorProvider)));
        innerBrowserPresenterProvider = InjectorModule_ProvideInnerBrowserPresenterFactory.create(injectorModule, innerBrowserPresenterMembersInjector = ConstantProviders.of(InnerBrowserPresenter_MembersInjector.create(stateMachineProvider, actionFactoryProvider, presentationManagerProvider, loggerProvider, browserManagerProvider)));
        UploadModule_ProvideUploadBarTextFillerFactory uploadBarTextFillerFactory = (UploadModule_ProvideUploadBarTextFillerFactory) (uploadBarTextFillerProvider = UploadModule_ProvideUploadBarTextFillerFactory.create(uploadModule, uploadBarTextFillerMembersInjector = ConstantProviders.of(UploadBarTextFiller_MembersInjector.create(operationLockProvider, contextProvider))));
        ValueProvider uploadBarProvider = uploadBarManagerProvider = ScopedProviders.cached(UploadModule_ProvideUploadBarManagerFactory.create(uploadModule, uploadBarManagerMembersInjector = ConstantProviders.of(UploadBarManager_MembersInjector.create(presentationManagerProvider, loggerProvider, surveyManagerProvider, contextProvider, deviceUtilsProvider, uploadBarTextFillerFactory, stateMachineProvider, actionFactoryProvider, operationLockProvider))));
        uploadBarHandlerProvider = InjectorModule_ProvideUploadBarHandlerFactory.create(injectorModule, uploadBarHandlerMembersInjector = ConstantProviders.of(UploadBarHandler_MembersInjector.create(stateMachineProvider, actionFactoryProvider, presentationManagerProvider, loggerProvider, uploadBarProvider, surveyManagerProvider, alertDialogHelperProvider, syncHttpOperationQueueProvider, actionOperationProvider, contextProvider)));
        simpleTaskHandlerProvider = InjectorModule_ProvideSimpleTaskHandlerFactory.create(injectorModule, simpleTaskHandlerMembersInjector = ConstantProviders.of(SimpleTaskHandler_MembersInjector.create(stateMachineProvider, actionFactoryProvider, presentationManagerProvider, loggerProvider)));
        // The VideoQuestionHandler takes this placeholder. VideoQuestionManager itself waits for
        // facetimeManager and the StateMachine, both of which are resolved in initialize3.
        DelegatingProvider videoQuestionManagerDelegate = (DelegatingProvider) (videoQuestionManagerProvider = new DelegatingProvider<>());
        videoQuestionHandlerProvider = InjectorModule_ProvideVideoQuestionHandlerFactory.create(injectorModule, videoQuestionHandlerMembersInjector = ConstantProviders.of(VideoQuestionHandler_MembersInjector.create(stateMachineProvider, actionFactoryProvider, presentationManagerProvider, loggerProvider, browserManagerProvider, videoQuestionManagerDelegate, syncHttpOperationQueueProvider, actionOperationProvider)));
        interceptManagerProvider = ScopedProviders.cached(InterceptModule_ProvideInterceptManagerFactory.create(interceptModule, interceptManagerMembersInjector = ConstantProviders.of(InterceptManager_MembersInjector.create(stateMachineProvider, loggerProvider, operationLockProvider))));
        studyProfileProvider = ScopedProviders.cached(BoundsModule_ProvideStudyProfileFactory.create(boundsModule));
        trackingParamsProvider = SdkModule_ProvideTrackingParamsFactory.create(sdkModule, trackingParamsMembersInjector = ConstantProviders.of(MemberInjectors.noOp()));
        SdkModule_ProvidePacketRatioFactory packetRatioFactory = (SdkModule_ProvidePacketRatioFactory) (packetRatioProvider = SdkModule_ProvidePacketRatioFactory.create(sdkModule, packetRatioMembersInjector = ConstantProviders.of(PacketRatio_MembersInjector.create(httpClientProvider, loggerProvider, surveyManagerProvider))));
        // Only the injector is created here. The provider built from it is the first line of
        // initialize3.
        welcomeInterceptHandlerMembersInjector = ConstantProviders.of(WelcomeInterceptHandler_MembersInjector.create(stateMachineProvider, actionFactoryProvider, presentationManagerProvider, loggerProvider, applicationUtilsProvider, browserManagerProvider, checkListManagerProvider, operationLockProvider, interceptManagerProvider, surveyManagerProvider, studyManagerProvider, studyProfileProvider, trackingParamsProvider, analyticsProvider, packetRatioFactory));
    }

    private void initialize3(final RootModule rootModule, final LogModule logModule, final FactoryModule factoryModule, final SdkModule sdkModule, final AppComponent appComponent, final TaskDataModule taskDataModule, final InjectionModule injectionModule, final ContextHolder contextHolder, final SdkModule2 sdkModule2, final FacetimeModule facetimeModule, final AppModule2 appModule2, final CoordinatorModule coordinatorModule, final InjectorModule injectorModule, final PresentationModule presentationModule, final AppModule4 appModule4, final AppModule appModule, final NavModule navModule, final AppModule3 appModule3, final InterceptModule2 interceptModule2, final NotificationModule notificationModule, final FloatingBarModule floatingBarModule, final TooltipModule tooltipModule, final UploadModule uploadModule, final InterceptModule interceptModule, final BoundsModule boundsModule, final TrackingComponent trackingComponent) {

        // This needs welcomeInterceptHandlerMembersInjector from the end of initialize2.
        welcomeInterceptHandlerProvider = InjectorModule_ProvideWelcomeInterceptHandlerFactory.create(injectorModule, welcomeInterceptHandlerMembersInjector);
        InjectorModule_ProvideBrowserChecklistActionHandlerFactory browserChecklistActionHandlerFactory;
        browserChecklistActionHandlerProvider = browserChecklistActionHandlerFactory = InjectorModule_ProvideBrowserChecklistActionHandlerFactory.create(injectorModule, browserChecklistActionHandlerMembersInjector = ConstantProviders.of(BrowserChecklistActionHandler_MembersInjector.create(stateMachineProvider, actionFactoryProvider, presentationManagerProvider, loggerProvider, browserManagerProvider, checkListManagerProvider, studyManagerProvider)));
        // The registry lists the providers of every handler and controller, and it must exist
        // before the StateMachine's injector below. Each entry is an uncached provider, so the
        // registry can obtain new handler instances from it.
        stateProviderRegistryProvider = InjectorModule_ProvideStateProviderRegistryFactory.create(injectorModule,
                stateProviderRegistryMembersInjector = ConstantProviders.of(StateProviderRegistry_MembersInjector.create(checklistLauncherProvider, checklistPresenterProvider, presentationFinishedActionHandlerProvider, mainActionHandlerProvider, appBackgroundHandlerProvider, finalQuestionActionHandlerProvider, checkListActionHandlerProvider, endStudyActionHandlerProvider, initialQuestionnaireActionHandlerProvider, webViewControllerProvider, appStateControllerProvider, appReturnAlertControllerProvider, chatHeadsFlowControllerProvider, presentationControllerProvider, innerBrowserControllerProvider, questionnaireControllerProvider, innerBrowserTaskControllerProvider, floatingBarTaskHandlerProvider, innerBrowserTaskHandlerProvider, tooltipTaskHandlerProvider,
                innerBrowserPresenterProvider, uploadBarHandlerProvider, simpleTaskHandlerProvider, videoQuestionHandlerProvider, welcomeInterceptHandlerProvider, browserChecklistActionHandlerFactory)));
        queryBuilderProvider = ScopedProviders.cached(AppModule3_ProvideQueryBuilderFactory.create(appModule3, queryBuilderMembersInjector = ConstantProviders.of(MemberInjectors.noOp())));
        AppComponent_ProvideAppInfoFactory appInfoFactory = (AppComponent_ProvideAppInfoFactory) (appInfoProvider = AppComponent_ProvideAppInfoFactory.create(appComponent, appInfoMembersInjector = ConstantProviders.of(AppInfo_MembersInjector.create(contextProvider)), contextProvider));
        ValueProvider systemInformationProvider;
        systemInformationPacketProvider = systemInformationProvider = ScopedProviders.cached(AppModule3_ProvideSystemInformationPacketFactory.create(appModule3, systemInformationPacketMembersInjector = ConstantProviders.of(SystemInformationPacket_MembersInjector.create(queryBuilderProvider, deviceUtilsProvider, applicationUtilsProvider, urlGeneratorProvider, httpClientProvider, loggerProvider, surveyManagerProvider, appInfoFactory, studyManagerProvider))));
        // systemInformationProvider is the cached SystemInformationPacket built just above. The
        // StateMachine gets that shared instance rather than a new one.
        ConstantProvider stateMachineInjector = (ConstantProvider) (stateMachineMembersInjector = ConstantProviders.of(StateMachine_MembersInjector.create(stateProviderRegistryProvider, studyManagerProvider, operationLockProvider, browserManagerProvider, alertDialogHelperProvider, contextProvider, loggerProvider, presentationManagerProvider, syncHttpOperationQueueProvider, permissionsUtilsProvider, applicationUtilsProvider, taskInfoManagerProvider, checkListManagerProvider, facetimeManagerProvider, surveyManagerProvider, systemInformationProvider, actionFactoryProvider, coordinatorSelectorProvider)));
        // This resolves the state machine placeholder. Every handler created before this point has
        // been holding the placeholder and now receives the single cached StateMachine.
        DelegatingProvider.setDelegate(stateMachineProvider, ScopedProviders.cached(InjectorModule_ProvideStateMachineFactory.create(injectorModule, stateMachineInjector)));
        cookieFilterProvider = TrackingComponent_ProvideCookieFilterFactory.create(trackingComponent, cookieFilterMembersInjector = ConstantProviders.of(CookieFilter_MembersInjector.create(contextProvider, studyProfileProvider, clockProvider, loggerProvider)));
        ValueProvider screenProvider = screenTrackerProvider = ScopedProviders.cached(AppComponent_ProvideScreenTrackerFactory.create(appComponent, screenTrackerMembersInjector = ConstantProviders.of(MemberInjectors.noOp())));
        timelineCallbackProvider = AppModule3_ProvideTimelineCallbackFactory.create(appModule3, timelineCallbackMembersInjector = ConstantProviders.of(TimelineCallback_MembersInjector.create(analyticsProvider, applicationUtilsProvider, screenProvider, taskInfoManagerProvider, actionFactoryProvider, stateMachineProvider)));
        randomFilterProvider = TrackingComponent_ProvideRandomFilterFactory.create(trackingComponent, randomFilterMembersInjector = ConstantProviders.of(RandomFilter_MembersInjector.create(studyProfileProvider)));
        ipFilterProvider = TrackingComponent_ProvideIpFilterFactory.create(trackingComponent, ipFilterMembersInjector = ConstantProviders.of(IpFilter_MembersInjector.create(studyProfileProvider, urlGeneratorProvider, httpClientProvider, loggerProvider)));
        deviceAndOsFilterProvider = TrackingComponent_ProvideDeviceAndOsFilterFactory.create(trackingComponent, deviceAndOsFilterMembersInjector = ConstantProviders.of(DeviceAndOsFilter_MembersInjector.create(contextProvider, studyProfileProvider, deviceUtilsProvider, loggerProvider)));
        enableFilterProvider = TrackingComponent_ProvideEnableFilterFactory.create(trackingComponent, enableFilterMembersInjector = ConstantProviders.of(EnableFilter_MembersInjector.create(studyProfileProvider, loggerProvider)));
        TrackingComponent_ProvideScreenFilterFactory screenFilterFactory = (TrackingComponent_ProvideScreenFilterFactory) (screenFilterProvider = TrackingComponent_ProvideScreenFilterFactory.create(trackingComponent, screenFilterMembersInjector = ConstantProviders.of(ScreenFilter_MembersInjector.create(contextProvider, studyProfileProvider, deviceUtilsProvider, loggerProvider))));
        // The filters list takes screenFilterFactory, which is the same object as
        // screenFilterProvider, plus the other five filter providers.
        TrackingComponent_ProvideFiltersFactory filtersFactory = (TrackingComponent_ProvideFiltersFactory) (filtersProvider = TrackingComponent_ProvideFiltersFactory.create(trackingComponent, randomFilterProvider, ipFilterProvider, deviceAndOsFilterProvider, enableFilterProvider, screenFilterFactory, cookieFilterProvider));
        BoundsModule_ProvideValidManagerFactory validManagerFactory;
        // validManagerFactory and validManagerProvider are the same object. The
        // QuestionnaireScreen below gets the typed handle, while ActivityFinisher and
        // ResourceDownloadScreen get the field.
        validManagerProvider = validManagerFactory = BoundsModule_ProvideValidManagerFactory.create(boundsModule, validManagerMembersInjector = ConstantProviders.of(ValidManager_MembersInjector.create(urlGeneratorProvider, deviceUtilsProvider, studyProfileProvider, studyManagerProvider, filtersFactory, cookieFilterProvider, loggerProvider, httpClientProvider, sdkInfoProvider)));
        questionnaireScreenProvider = ScopedProviders.cached(CoordinatorModule_ProvideQuestionnaireScreenFactory.create(coordinatorModule,
                questionnaireScreenMembersInjector = ConstantProviders.of(QuestionnaireScreen_MembersInjector.create(loggerProvider, contextProvider, stateMachineProvider, actionFactoryProvider, navigationManagerProvider, clickStreamEventManagerProvider, urlGeneratorProvider, appClosedDetectorProvider, syncHttpOperationQueueProvider, cookieFilterProvider, timelineCallbackProvider, operationLockProvider, recordManagerProvider, taskInfoManagerProvider, analyticsProvider, browserManagerProvider, activityLauncherProvider, facetimeManagerProvider, presentationManagerProvider, checkListManagerProvider, validManagerFactory, studyManagerProvider,
                studyUtilsProvider, deviceUtilsProvider, surveyManagerProvider, uploadBarManagerProvider, interceptManagerProvider, taskElapsedTimeManagerProvider, videoQuestionManagerProvider, tooltipManagerProvider))));
        activityFinisherProvider = ScopedProviders.cached(CoordinatorModule_ProvideActivityFinisherFactory.create(coordinatorModule,
                activityFinisherMembersInjector = ConstantProviders.of(ActivityFinisher_MembersInjector.create(loggerProvider, contextProvider, stateMachineProvider, actionFactoryProvider, navigationManagerProvider, clickStreamEventManagerProvider, urlGeneratorProvider, appClosedDetectorProvider, syncHttpOperationQueueProvider, cookieFilterProvider, timelineCallbackProvider, operationLockProvider, recordManagerProvider, taskInfoManagerProvider, analyticsProvider, browserManagerProvider, activityLauncherProvider, facetimeManagerProvider, presentationManagerProvider, checkListManagerProvider, validManagerProvider, studyManagerProvider, studyUtilsProvider,
                deviceUtilsProvider, surveyManagerProvider, uploadBarManagerProvider, interceptManagerProvider, taskElapsedTimeManagerProvider, videoQuestionManagerProvider, tooltipManagerProvider, viewManagerProvider, applicationUtilsProvider, chatHeadsManagerProvider))));
        ValueProvider resourceDownloadProvider = resourceDownloadScreenProvider = ScopedProviders.cached(CoordinatorModule_ProvideResourceDownloadScreenFactory.create(coordinatorModule,
                resourceDownloadScreenMembersInjector = ConstantProviders.of(ResourceDownloadScreen_MembersInjector.create(loggerProvider, contextProvider, stateMachineProvider, actionFactoryProvider, navigationManagerProvider, clickStreamEventManagerProvider, urlGeneratorProvider, appClosedDetectorProvider, syncHttpOperationQueueProvider, cookieFilterProvider, timelineCallbackProvider, operationLockProvider, recordManagerProvider, taskInfoManagerProvider, analyticsProvider, browserManagerProvider, activityLauncherProvider, facetimeManagerProvider, presentationManagerProvider, checkListManagerProvider, validManagerProvider, studyManagerProvider, studyUtilsProvider,
                deviceUtilsProvider, surveyManagerProvider, uploadBarManagerProvider, interceptManagerProvider, taskElapsedTimeManagerProvider, videoQuestionManagerProvider, tooltipManagerProvider, viewManagerProvider, applicationUtilsProvider, chatHeadsManagerProvider, blockUrlCheckManagerProvider, urlInterceptManagerProvider))));
        // The three screens must already be built before this line. CoordinatorSelector's injector
        // captures them, and the coordinator selector placeholder is filled right after.
        ConstantProvider coordinatorSelectorInjector = (ConstantProvider) (coordinatorSelectorMembersInjector = ConstantProviders.of(CoordinatorSelector_MembersInjector.create(studyManagerProvider, questionnaireScreenProvider, activityFinisherProvider, resourceDownloadProvider)));
        DelegatingProvider.setDelegate(coordinatorSelectorProvider, ScopedProviders.cached(CoordinatorModule_ProvideCoordinatorSelectorFactory.create(coordinatorModule, coordinatorSelectorInjector)));
        ConstantProvider videoManagerInjector = (ConstantProvider) (videoManagerMembersInjector = ConstantProviders.of(VideoManager_MembersInjector.create(videoPostUploaderProvider, pendingSnapshotsProvider, sessionReplayCaptureProvider, studyManagerProvider, loggerProvider, coordinatorSelectorProvider)));
        // VideoManager can only be resolved now, because its injector needs the coordinator
        // selector that has just been filled.
        DelegatingProvider.setDelegate(videoManagerProvider, ScopedProviders.cached(AppModule2_ProvideVideoManagerFactory.create(appModule2, videoManagerInjector)));
        FacetimeModule_ProvideFacetimeCaptureFactory facetimeCaptureFactory = (FacetimeModule_ProvideFacetimeCaptureFactory) (facetimeCaptureProvider = FacetimeModule_ProvideFacetimeCaptureFactory.create(facetimeModule, facetimeCaptureMembersInjector = ConstantProviders.of(FacetimeCapture_MembersInjector.create(loggerProvider, applicationUtilsProvider, surveyManagerProvider))));
        ConstantProvider facetimeManagerInjector = (ConstantProvider) (facetimeManagerMembersInjector = ConstantProviders.of(FacetimeManager_MembersInjector.create(loggerProvider, videoManagerProvider, contextProvider, surveyManagerProvider, facetimeCaptureFactory, deviceUtilsProvider, taskElapsedTimeManagerProvider, taskInfoManagerProvider)));
        // FacetimeManager comes after the video manager because its injector takes
        // videoManagerProvider. The placeholder goes live once this line runs.
        DelegatingProvider.setDelegate(facetimeManagerProvider, ScopedProviders.cached(FacetimeModule_ProvideFacetimeManagerFactory.create(facetimeModule, facetimeManagerInjector)));
        ConstantProvider videoQuestionManagerInjector = (ConstantProvider) (videoQuestionManagerMembersInjector = ConstantProviders.of(VideoQuestionManager_MembersInjector.create(videoQuestionRecorderProvider, videoQuestionUploadOperationProvider, surveyManagerProvider, facetimeManagerProvider, operationLockProvider, studyManagerProvider, stateMachineProvider, actionFactoryProvider, urlGeneratorProvider, loggerProvider)));
        // VideoQuestionManager needs facetimeManager and the StateMachine, which are both resolved
        // above. LogMetadata, on the next line, depends on it.
        DelegatingProvider.setDelegate(videoQuestionManagerProvider, ScopedProviders.cached(SdkModule2_ProvideVideoQuestionManagerFactory.create(sdkModule2, videoQuestionManagerInjector)));
        logMetadataProvider = LogModule_ProvideLogMetadataFactory.create(logModule, logMetadataMembersInjector = ConstantProviders.of(LogMetadata_MembersInjector.create(studyManagerProvider, taskInfoManagerProvider, videoQuestionManagerProvider, studyUtilsProvider, applicationUtilsProvider)));
        LogModule_ProvideLogUploaderFactory logUploaderFactory = (LogModule_ProvideLogUploaderFactory) (logUploaderProvider = LogModule_ProvideLogUploaderFactory.create(logModule, logUploaderMembersInjector = ConstantProviders.of(LogUploader_MembersInjector.create(urlGeneratorProvider, loggerProvider, httpClientProvider, surveyManagerProvider))));
        ConstantProvider loggerInjector = (ConstantProvider) (loggerMembersInjector = ConstantProviders.of(Logger_MembersInjector.create(bufferedQueueProvider, surveyManagerProvider, logMetadataProvider, logUploaderFactory)));
        // The Logger is resolved almost last, because LogMetadata and LogUploader reach into much
        // of the graph. No provider here calls get() during wiring, so the placeholder is fine
        // until the constructor returns.
        DelegatingProvider.setDelegate(loggerProvider, ScopedProviders.cached(LogModule_ProvideLoggerFactory.create(logModule, loggerInjector)));
        // serverConfigProvider is assigned inside this expression and is not cached, so each
        // UrlGenerator injection builds a ServerConfig. The UrlGenerator itself is cached on the
        // next line.
        ConstantProvider urlGeneratorInjector = (ConstantProvider) (urlGeneratorMembersInjector = ConstantProviders.of(UrlGenerator_MembersInjector.create(serverConfigProvider = RootModule_ProvideServerConfigFactory.create(rootModule, serverConfigMembersInjector = ConstantProviders.of(ServerConfig_MembersInjector.create(loggerProvider))), deviceUtilsProvider)));
        DelegatingProvider.setDelegate(urlGeneratorProvider, ScopedProviders.cached(RootModule_ProvideUrlGeneratorFactory.create(rootModule, urlGeneratorInjector)));
        // These injectors serve only the get* helpers and inject methods. Those are called after
        // construction, so it does not matter that they come last.
        operationListenerMembersInjector = ConstantProviders.of(OperationListener_MembersInjector.create(httpClientProvider));
        browserWebViewClientMembersInjector = ConstantProviders.of(BrowserWebViewClient_MembersInjector.create(browserManagerProvider));
        browserChromeClientMembersInjector = ConstantProviders.of(BrowserChromeClient_MembersInjector.create(browserManagerProvider));
        activityPresenterMembersInjector = ConstantProviders.of(ActivityPresenter_MembersInjector.create(deviceUtilsProvider, chatHeadsPresenterProvider));
        interceptViewPresenterMembersInjector = ConstantProviders.of(InterceptViewPresenter_MembersInjector.create(interceptManagerProvider));
    }

    /**
     * This calls the factory's provide directly, with the Context taken from contextHolder,
     * instead of going through notificationHelperProvider. Each call returns a new helper.
     */
    private NotificationHelper getNotificationHelper() {
        return NotificationModule_ProvideNotificationHelperFactory.provide(notificationModule, notificationHelperMembersInjector.get(), ContextHolder_ProvideContextFactory.provideContext(contextHolder));
    }

    /**
     * Each call builds a new UploadBarTextFiller. This one is separate from the instance that
     * UploadBarManager receives.
     */
    private UploadBarTextFiller getUploadBarTextFiller() {
        return UploadModule_ProvideUploadBarTextFillerFactory.provide(uploadModule, uploadBarTextFillerMembersInjector.get());
    }

    private ActivityPresenter getActivityPresenter() {
        return PresentationModule_ProvideActivityPresenterFactory.provide(presentationModule, activityPresenterMembersInjector.get());
    }

    private InterceptViewPresenter getInterceptViewPresenter() {
        return InterceptModule_ProvideInterceptViewPresenterFactory.provide(interceptModule, interceptViewPresenterMembersInjector.get());
    }

    @Override
    public void inject(final Coordinator coordinator) {

        injectCoordinator(coordinator);
    }

    @Override
    public void inject(final InnerBrowserView innerBrowserView) {

        injectInnerBrowserView(innerBrowserView);
    }

    @Override
    public void inject(final CameraView cameraView) {

        injectCameraView(cameraView);
    }

    @Override
    public void inject(final BubbleLinearLayout bubbleLinearLayout) {

        injectBubbleLinearLayout(bubbleLinearLayout);
    }

    @Override
    public void inject(final InterceptView interceptView) {

        injectInterceptView(interceptView);
    }

    @Override
    public void inject(final ZalviriaActivity zalviriaActivity) {

        injectZalviriaActivity(zalviriaActivity);
    }

    /**
     * FloatingBarAccessoryView gets nothing injected. The method exists only to satisfy
     * ViewHandler.
     */
    @Override
    public void inject(final FloatingBarAccessoryView floatingBarAccessoryView) {

    }

    @Override
    public void inject(final ShowcaseActivity showcaseActivity) {

        injectShowcaseActivity(showcaseActivity);
    }

    /**
     * This returns a new DeviceUtils on each call. deviceUtilsProvider is not cached either.
     */
    public DeviceUtils getDeviceUtils() {
        return AppComponent_ProvideDeviceUtilsFactory.provide(appComponent, deviceUtilsMembersInjector.get(), ContextHolder_ProvideContextFactory.provideContext(contextHolder));
    }

    /**
     * This returns a new ValidManager on each call. It is not the cached filters or the profile;
     * only StudyProfile, which is cached, is shared between them.
     */
    public ValidManager getValidManager() {
        return BoundsModule_ProvideValidManagerFactory.provide(boundsModule, validManagerMembersInjector.get());
    }

    public BrowserWebViewClient getBrowserWebViewClient() {
        return NavModule_ProvideBrowserWebViewClientFactory.provide(navModule, browserWebViewClientMembersInjector.get());
    }

    public BrowserChromeClient getBrowserChromeClient() {
        return NavModule_ProvideBrowserChromeClientFactory.provide(navModule, browserChromeClientMembersInjector.get());
    }

    /**
     * This returns a new ActionFactory on each call, using the noOp injector.
     */
    public ActionFactory getActionFactory() {
        return InjectorModule_ProvideActionFactoryFactory.provide(injectorModule, actionFactoryMembersInjector.get());
    }

    /**
     * Every module except contextHolder has a default. Any module that is not set is created with
     * its no-argument constructor in build().
     */
    public static final class Builder {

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

        private Builder() {

        }

        /**
         * build() fails if setCacheComponent was never called. Modules that were set but are null
         * cannot reach here, because every setter rejects null. Calling build() twice builds two
         * independent graphs from the same module instances.
         */
        public ViewHandler build() {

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

            // contextHolder is the only required input, because it supplies the Context to every
            // provider that takes contextProvider.
            Checks.requireSet(contextHolder, ContextHolder.class);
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

            return new SdkComponent(rootModule, logModule, factoryModule, sdkModule, appComponent, taskDataModule, injectionModule, contextHolder, sdkModule2, facetimeModule, appModule2, coordinatorModule, injectorModule, presentationModule, appModule4, appModule, navModule, appModule3, interceptModule2, notificationModule, floatingBarModule, tooltipModule, uploadModule, interceptModule, boundsModule, trackingComponent);
        }

        /**
         * This sets contextHolder. Passing null is rejected by Checks.requireNonNull.
         */
        public Builder setCacheComponent(final ContextHolder cacheComponent) {

            this.contextHolder = Checks.requireNonNull(cacheComponent);

            return this;
        }

        public Builder setTrackingComponent(final TrackingComponent trackingComponent) {

            this.trackingComponent = Checks.requireNonNull(trackingComponent);

            return this;
        }

        /**
         * This sets sdkModule.
         */
        public Builder setStorageComponent(final SdkModule storageComponent) {

            this.sdkModule = Checks.requireNonNull(storageComponent);

            return this;
        }

        /**
         * This sets logModule.
         */
        public Builder setNetworkComponent(final LogModule networkComponent) {

            this.logModule = Checks.requireNonNull(networkComponent);

            return this;
        }

        /**
         * This sets uploadModule.
         */
        public Builder setPresentationComponent(final UploadModule presentationComponent) {

            this.uploadModule = Checks.requireNonNull(presentationComponent);

            return this;
        }

        public Builder setAppComponent(final AppComponent appComponent) {

            this.appComponent = Checks.requireNonNull(appComponent);

            return this;
        }
    }
}
