/*
 * Dagger members injector for BaseStudy that sets thirty dependency fields from thirty providers
 * and then calls registerBrowserCallback through onInjected.
 * BaseNavigationCoordinatorMembersInjector also calls its public static setters one by one to fill
 * the inherited fields of a subclass before setting its own. Most setter names follow the provider
 * they are fed from rather than the field they write, so read each method body to find the field
 * it changes.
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

public final class CoordinatorMembersInjector implements MembersInjector<BaseStudy> {
	private Provider<Logger> logger;
	private Provider<Context> context;
	private Provider<StateMachine> eventBus;
	private Provider<ActionFactory> dialogManager;
	private Provider<NavigationManager> resourceLoader;
	private Provider<AppStateProvider> progressTracker;
	private Provider<UrlGenerator> httpClient;
	private Provider<AppCloseDetector> appCloseDetector;
	private Provider<SyncHttpOperationQueue> uiState;
	private Provider<CookieFilter> stateMachine;
	private Provider<TimelineCallback> screenRouter;
	private Provider<ResourceManager> scheduler;
	private Provider<VideoRecordManager> preferences;
	private Provider<TaskInfoManager> networkState;
	private Provider<Analytics> analytics;
	private Provider<InnerBrowserManager> browser;
	private Provider<ActivityLauncher> activityLauncher;
	private Provider<FaceTimeManager> facetime;
	private Provider<PresentationManager> presenter;
	private Provider<CheckListManager> themeHelper;
	private Provider<ValidManager> database;
	private Provider<TaskData> studyManager;
	private Provider<CheckListConfig> taskStore;
	private Provider<DeviceUtils> sessionStore;
	private Provider<SurveyManager> navigator;
	private Provider<UploadBarManager> accountManager;
	private Provider<InterceptManager> interceptor;
	private Provider<TaskElapsedTimeManager> taskController;
	private Provider<VideoQuestionManager> videoQuestion;
	private Provider<TooltipController> tooltipTask;

	public static void injectContext(BaseStudy coordinator, Context context) {
		coordinator.context = context;
	}

	public static void injectInterceptor(BaseStudy coordinator, InterceptManager interceptManager) {
		coordinator.interceptManager = interceptManager;
	}

	/**
	 * Writes the CheckListManager to checklistManager.
	 */
	public static void injectThemeHelper(BaseStudy coordinator, CheckListManager checklistManager) {
		coordinator.checklistManager = checklistManager;
	}

	public static void injectFacetime(BaseStudy coordinator, FaceTimeManager faceTimeManager) {
		coordinator.faceTimeManager = faceTimeManager;
	}

	/**
	 * Stores the detector in the field appClosedDetector.
	 */
	public static void injectAppCloseDetector(BaseStudy coordinator, AppCloseDetector appClosedDetector) {
		coordinator.appClosedDetector = appClosedDetector;
	}

	public static void injectBrowser(BaseStudy coordinator, InnerBrowserManager innerBrowserManager) {
		coordinator.innerBrowserManager = innerBrowserManager;
	}

	/**
	 * The method name does not match the field: it stores a CookieFilter in cookieFilter, and the
	 * StateMachine arrives through injectEventBus.
	 */
	public static void injectStateMachine(BaseStudy coordinator, CookieFilter cookieFilter) {
		coordinator.cookieFilter = cookieFilter;
	}

	/**
	 * Writes the ValidManager to validManager.
	 */
	public static void injectDatabase(BaseStudy coordinator, ValidManager validManager) {
		coordinator.validManager = validManager;
	}

	/**
	 * Writes the ResourceManager to resourceManager.
	 */
	public static void injectScheduler(BaseStudy coordinator, ResourceManager resourceManager) {
		coordinator.resourceManager = resourceManager;
	}

	/**
	 * Writes the SyncHttpOperationQueue to syncHttpOperationQueue.
	 */
	public static void injectUiState(BaseStudy coordinator, SyncHttpOperationQueue syncHttpOperationQueue) {
		coordinator.syncHttpOperationQueue = syncHttpOperationQueue;
	}

	public static void injectPresenter(BaseStudy coordinator, PresentationManager presentationManager) {
		coordinator.presentationManager = presentationManager;
	}

	/**
	 * Writes the SurveyManager to surveyManager.
	 */
	public static void injectNavigator(BaseStudy coordinator, SurveyManager surveyManager) {
		coordinator.surveyManager = surveyManager;
	}

	/**
	 * Writes the VideoRecordManager to recordManager.
	 */
	public static void injectPreferences(BaseStudy coordinator, VideoRecordManager recordManager) {
		coordinator.recordManager = recordManager;
	}

	/**
	 * This is the setter that fills the stateMachine field.
	 */
	public static void injectEventBus(BaseStudy coordinator, StateMachine stateMachine) {
		coordinator.stateMachine = stateMachine;
	}

	/**
	 * Writes the ActionFactory to actionFactory.
	 */
	public static void injectDialogManager(BaseStudy coordinator, ActionFactory actionFactory) {
		coordinator.actionFactory = actionFactory;
	}

	public static void injectStudyManager(BaseStudy coordinator, TaskData studyManager) {
		coordinator.studyManager = studyManager;
	}

	public static void injectTaskController(BaseStudy coordinator, TaskElapsedTimeManager taskElapsedTimeManager) {
		coordinator.taskElapsedTimeManager = taskElapsedTimeManager;
	}

	/**
	 * Writes the TaskInfoManager to taskInfoManager.
	 */
	public static void injectNetworkState(BaseStudy coordinator, TaskInfoManager taskInfoManager) {
		coordinator.taskInfoManager = taskInfoManager;
	}

	/**
	 * Writes the TimelineCallback to timelineCallback.
	 */
	public static void injectScreenRouter(BaseStudy coordinator, TimelineCallback timelineCallback) {
		coordinator.timelineCallback = timelineCallback;
	}

	/**
	 * The ActivityLauncher is stored in innerBridge.
	 */
	public static void injectActivityLauncher(BaseStudy coordinator, ActivityLauncher innerBridge) {
		coordinator.innerBridge = innerBridge;
	}

	/**
	 * The NavigationManager is stored in automaticTouchInterceptManager.
	 */
	public static void injectResourceLoader(BaseStudy coordinator, NavigationManager automaticTouchInterceptManager) {
		coordinator.automaticTouchInterceptManager = automaticTouchInterceptManager;
	}

	/**
	 * The AppStateProvider is stored in clickStreamEventManager.
	 */
	public static void injectProgressTracker(BaseStudy coordinator, AppStateProvider clickStreamEventManager) {
		coordinator.clickStreamEventManager = clickStreamEventManager;
	}

	/**
	 * The Analytics instance is stored in eventManager.
	 */
	public static void injectAnalytics(BaseStudy coordinator, Analytics eventManager) {
		coordinator.eventManager = eventManager;
	}

	/**
	 * Writes the UploadBarManager to uploadBarManager.
	 */
	public static void injectAccountManager(BaseStudy coordinator, UploadBarManager uploadBarManager) {
		coordinator.uploadBarManager = uploadBarManager;
	}

	/**
	 * Writes the UrlGenerator to urlGenerator.
	 */
	public static void injectHttpClient(BaseStudy coordinator, UrlGenerator urlGenerator) {
		coordinator.urlGenerator = urlGenerator;
	}

	/**
	 * The DeviceUtils instance is stored in networkManager.
	 */
	public static void injectSessionStore(BaseStudy coordinator, DeviceUtils networkManager) {
		coordinator.networkManager = networkManager;
	}

	/**
	 * The CheckListConfig is stored in studyUtils.
	 */
	public static void injectTaskStore(BaseStudy coordinator, CheckListConfig studyUtils) {
		coordinator.studyUtils = studyUtils;
	}

	/**
	 * The field it writes is log.
	 */
	public static void injectLogger(BaseStudy coordinator, Logger logger) {
		coordinator.log = logger;
	}

	public static void injectVideoQuestion(BaseStudy coordinator, VideoQuestionManager videoQuestionManager) {
		coordinator.videoQuestionManager = videoQuestionManager;
	}

	public static void injectTooltipTask(BaseStudy coordinator, TooltipController tooltipManager) {
		coordinator.tooltipManager = tooltipManager;
	}

	/**
	 * Both injectMembers methods shown call this after the thirty BaseStudy setters, so
	 * registerBrowserCallback runs on a coordinator whose shared fields are all assigned.
	 */
	public static void onInjected(BaseStudy coordinator) {
		coordinator.registerBrowserCallback();
	}

	@Override
	public void injectMembers(BaseStudy instance) {
		// Each provider is asked for one value per injection, in this order.
		// BaseNavigationCoordinatorMembersInjector repeats the same sequence and must be kept in
		// step with it.
		injectLogger(instance, logger.get());
		injectContext(instance, context.get());
		injectEventBus(instance, eventBus.get());
		injectDialogManager(instance, dialogManager.get());
		injectResourceLoader(instance, resourceLoader.get());
		injectProgressTracker(instance, progressTracker.get());
		injectHttpClient(instance, httpClient.get());
		injectAppCloseDetector(instance, appCloseDetector.get());
		injectUiState(instance, uiState.get());
		injectStateMachine(instance, stateMachine.get());
		injectScreenRouter(instance, screenRouter.get());
		injectScheduler(instance, scheduler.get());
		injectPreferences(instance, preferences.get());
		injectNetworkState(instance, networkState.get());
		injectAnalytics(instance, analytics.get());
		injectBrowser(instance, browser.get());
		injectActivityLauncher(instance, activityLauncher.get());
		injectFacetime(instance, facetime.get());
		injectPresenter(instance, presenter.get());
		injectThemeHelper(instance, themeHelper.get());
		injectDatabase(instance, database.get());
		injectStudyManager(instance, studyManager.get());
		injectTaskStore(instance, taskStore.get());
		injectSessionStore(instance, sessionStore.get());
		injectNavigator(instance, navigator.get());
		injectAccountManager(instance, accountManager.get());
		injectInterceptor(instance, interceptor.get());
		injectTaskController(instance, taskController.get());
		injectVideoQuestion(instance, videoQuestion.get());
		injectTooltipTask(instance, tooltipTask.get());
		onInjected(instance);
	}

}
